/*
 * Keeps each asset typeface by its file name after the first load, so every later get for that
 * name returns the same Typeface object; AppPartsTest relies on that identity.
 */
package com.alterio.fastvpnvpnmaster.vpnunblockwebsites.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the assets, each once per name.
 */
public class FontCache {
    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface get(String name, Context context) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            cache.put(name, typeface);
        }
        return typeface;
    }
}
