/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.vpnservice;

/** State of the VPN tunnel. */
public enum f2 {
    IDLE,
    CONNECTED
}
