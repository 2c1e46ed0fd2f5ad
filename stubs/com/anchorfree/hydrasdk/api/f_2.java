/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.api;

/** An auth method; a() is the anonymous one. */
public class f_2 {
    public static f_2 a() {
        return new f_2();
    }
}
