/*
 * An empty fragment with an empty Listener interface for its host to implement.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.fragments;

import androidx.fragment.app.Fragment;

/**
 * Screen of the VIP servers. Its host implements Listener.
 */
public class VipServerFragment extends Fragment {
    public interface Listener {
    }
}
