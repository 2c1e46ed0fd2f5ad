/*
 * A TextView that, when inflated with attributes, sets its typeface to a bold font obtained from
 * FontCache by file name.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.activitieslist;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alterio.fastvpnvpnmaster.vpnunblockwebsites.fonts.FontCache;

public class PreferenceTextView extends TextView {
    public PreferenceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this two-argument constructor exists, the one layout inflation calls.
        applyFont(context);
    }

    private void applyFont(Context context) {
        Typeface typeface = FontCache.get("Montserrat-Bold.otf", context);
        setTypeface(typeface);
    }
}
