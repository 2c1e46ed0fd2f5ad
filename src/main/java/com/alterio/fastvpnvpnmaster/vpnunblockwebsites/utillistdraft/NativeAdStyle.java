/*
 * A style whose only value, the background colour, is always white. The Builder takes no settings,
 * and each build returns a new instance.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.utillistdraft;

import android.graphics.Color;

/**
 * How TemplateViews shows a native ad.
 */
public class NativeAdStyle {
    private final int backgroundColor = Color.WHITE;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public static class Builder {
        public NativeAdStyle build() {
            return new NativeAdStyle();
        }
    }
}
