/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk;

public class HydraSDKConfig {
    public static v newBuilder() {
        return new v();
    }
}
