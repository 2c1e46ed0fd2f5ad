package com.alterio.fastvpnvpnmaster.vpnunblockwebsites;

/**
 * Attribute ids of a styleable, as an int array.
 */
public final class StyleableIds {
    /**
     * Index 0 of values obtained with this array belongs to useragentParam. Keep the order when
     * adding attributes.
     */
    public static final int[] attrIds = {
            R.attr.useragentParam
    };
}
