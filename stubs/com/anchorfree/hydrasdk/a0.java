/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;

/** The credentials of the current session. */
public class a0 {
    private final ServerCredentials credentials;

    a0(ServerCredentials credentials) {
        this.credentials = credentials;
    }

    public ServerCredentials b() {
        return credentials;
    }
}
