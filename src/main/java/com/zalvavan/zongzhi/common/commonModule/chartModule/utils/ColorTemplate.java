package com.zalvavan.zongzhi.common.commonModule.chartModule.utils;

import android.graphics.Color;

/**
 * Palettes of the dashboard charts. PIE_COLORS colours slices and legend texts; PIE_COLORS_TRA
 * holds the same colours, translucent, as the legend tiles' backgrounds, entry for entry.
 * PIE_COLORS_2 is the palette for pies of up to eight slices.
 */
public class ColorTemplate {

    public static final int[] PIE_COLORS = {
            rgb("#2ec7c9"), rgb("#5ab1ef"), rgb("#ffb980"), rgb("#d87a80"),
            rgb("#8d98b3"), rgb("#e5cf0d"), rgb("#97b552"), rgb("#95706d"),
            rgb("#dc69aa"), rgb("#07a2a4"), rgb("#9a7fd1"), rgb("#588dd5"),
            rgb("#f5994e"), rgb("#c05050"), rgb("#59678c"), rgb("#c9ab00")
    };

    public static final int[] PIE_COLORS_TRA = translucent(PIE_COLORS, 0x33);

    public static final int[] PIE_COLORS_2 = {
            rgb("#a6cee3"), rgb("#0559fb"), rgb("#b2df8a"), rgb("#b84a5b"),
            rgb("#101566"), rgb("#fdbf6f"), rgb("#ff7f00"), rgb("#cab2d6")
    };

    /**
     * "#rrggbb" as an opaque colour.
     */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        return Color.rgb(r, g, b);
    }

    private static int[] translucent(int[] colors, int alpha) {
        int[] result = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            result[i] = Color.argb(alpha, Color.red(colors[i]), Color.green(colors[i]), Color.blue(colors[i]));
        }
        return result;
    }
}
