/* Stand-in for the VPN SDK, which no registry serves: it replaces the SDK, its backend and the device tunnel. */
package com.anchorfree.hydrasdk.f0;

import com.anchorfree.hydrasdk.exceptions.HydraException;

/** Callback of a request: a() with the result or b() with the error. */
public interface b_2<T> {
    void a(T result);

    void b(HydraException e);
}
