/*
 * A frame holding one TextView, created in the constructor. setNativeAd fills the TextView with
 * the ad's headline, and setStyles paints the frame with the style's background colour. The two
 * setters are independent and may be called in either order.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows a native ad: its headline, on the background of its style.
 */
public class TemplateViews extends FrameLayout {
    private final TextView headlineView;

    public TemplateViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        headlineView = new TextView(context);
        addView(headlineView);
    }

    public void setStyles(NativeAdStyle styles) {
        setBackgroundColor(styles.getBackgroundColor());
    }

    public void setNativeAd(NativeAd nativeAd) {
        headlineView.setText(nativeAd.getHeadline());
    }
}
