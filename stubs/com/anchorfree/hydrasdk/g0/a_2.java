/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.g0;

import com.anchorfree.hydrasdk.api.data.ServerCredentials;

public class a_2 {
    /** The country of the given credentials. */
    public static String b(ServerCredentials credentials) {
        return credentials.getCountry();
    }
}
