/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.f0;

import com.anchorfree.hydrasdk.exceptions.HydraException;
import com.anchorfree.hydrasdk.vpnservice.f2;

/** VPN state listener. */
public interface i {
    void vpnStateChanged(f2 state);

    void vpnError(HydraException e);
}
