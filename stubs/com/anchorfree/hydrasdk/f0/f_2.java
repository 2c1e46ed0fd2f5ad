/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.f0;

/** Traffic listener: bytes received and sent. */
public interface f_2 {
    void D0(long rx, long tx);
}
