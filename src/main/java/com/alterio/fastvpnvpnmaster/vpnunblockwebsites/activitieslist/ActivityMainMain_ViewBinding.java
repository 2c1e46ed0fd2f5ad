/*
 * Binds the main activity's layout into the activity's fields and connects two click handlers, in
 * the form ButterKnife's binders use. The constructor looks up each required view by id in the
 * given root, casts it, and assigns it to the activity. The connect button and server-chooser
 * views are also kept in this object so that unbind can detach their listeners later. unbind
 * expects to run once after construction, because it dereferences fields that it then sets to
 * null.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alterio.fastvpn.vpnmaster.vpnunblockwebsites.R;

public class ActivityMainMain_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can remove the click listener; unbind also clears it.
     */
    private View connectBtnView;
    private View currentServerBtnView;


    public ActivityMainMain_ViewBinding(final ActivityMainMain activity, View view) {
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.server_ip = Utils.findRequiredViewAsType(view, R.id.server_ip, "field 'server_ip'", TextView.class);
        activity.timerTextView = Utils.findRequiredViewAsType(view, R.id.tv_timer, "field 'timerTextView'", TextView.class);
        // This uses findRequiredView and then castView instead of findRequiredViewAsType, so the
        // untyped View can be stored and given a listener. The description string names both the
        // field and the method, and it goes into the error ButterKnife raises when the id is not
        // in the layout.
        View connectBtn =
                Utils.findRequiredView(view, R.id.connect_btn, "field 'connectBtnImageView' and method 'onConnectBtnClick'");
        activity.connectBtnImageView = Utils.castView(connectBtn, R.id.connect_btn, "field 'connectBtnImageView'", ImageView.class);
        this.connectBtnView = connectBtn;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier click is
        // still being handled, so rapid taps do not call onConnectBtnClick twice.
        connectBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onConnectBtnClick(view);
            }
        });
        activity.connectionStateTextView = Utils.findRequiredViewAsType(view, R.id.connection_state, "field 'connectionStateTextView'", TextView.class);
        activity.connectionProgressBar = Utils.findRequiredViewAsType(view, R.id.connection_progress, "field 'connectionProgressBar'", ProgressBar.class);
        activity.card_server_list = Utils.findRequiredViewAsType(view, R.id.vpn_location, "field 'card_server_list'", RelativeLayout.class);
        View serverBtn =
                Utils.findRequiredView(view, R.id.optimal_server_btn, "field 'currentServerBtn' and method 'onServerChooserClick'");
        activity.currentServerBtn = Utils.castView(serverBtn, R.id.optimal_server_btn, "field 'currentServerBtn'", LinearLayout.class);
        this.currentServerBtnView = serverBtn;
        serverBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onServerChooserClick(view);
            }
        });
        activity.country_flag = Utils.findRequiredViewAsType(view, R.id.flag_image, "field 'country_flag'", ImageView.class);
        activity.selectedServerTextView = Utils.findRequiredViewAsType(view, R.id.flag_name, "field 'selectedServerTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        // Setting the listeners to null releases the anonymous listeners, and with them their
        // reference to the activity.
        connectBtnView.setOnClickListener(null);
        connectBtnView = null;
        currentServerBtnView.setOnClickListener(null);
        currentServerBtnView = null;
    }
}
