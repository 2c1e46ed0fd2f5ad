/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk;

/** Builder of HydraSDKConfig; the stand-in has no use for its flags. */
public class v {
    public v d(boolean flag) {
        return this;
    }

    public v b(boolean flag) {
        return this;
    }

    public v c(boolean flag) {
        return this;
    }

    public HydraSDKConfig a() {
        return new HydraSDKConfig();
    }
}
