/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.f0;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/** Callback of a request without a result. */
public interface c_2 {
    void complete();

    void a(HydraException e);
}
