/*
 * Stand-in for the hybrid-app engine's utilities, which can't be had here: pixel and CSS value
 * conversions.
 */
package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.ViewGroup;

public final class UZUtility {

    private UZUtility() {
    }

    public static int dipToPix(int dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** "auto" fills the parent; otherwise a number of pixels, "px" optional. */
    public static int parseCssPixel(String pixel) {
        if ("auto".equals(pixel)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return Integer.parseInt(pixel.replace("px", "").trim());
    }

    /**
     * #rgb, #rrggbb, #aarrggbb, rgb(r,g,b) and rgba(r,g,b,a), with a from 0 to 1 as in CSS or
     * above 1 up to 255; the empty string is transparent.
     */
    public static int parseCssColor(String color) {
        String css = color.trim();
        if (css.isEmpty()) {
            return Color.TRANSPARENT;
        }
        if (css.startsWith("#")) {
            String hex = css.substring(1);
            if (hex.length() == 3) {
                hex = hex.replaceAll("(.)", "$1$1");
            }
            int value = (int) Long.parseLong(hex, 16);
            return hex.length() == 6 ? 0xFF000000 | value : value;
        }
        String[] parts = css.substring(css.indexOf('(') + 1, css.indexOf(')')).split(",");
        int alpha = 255;
        if (parts.length == 4) {
            float a = Float.parseFloat(parts[3].trim());
            alpha = Math.round(a <= 1 ? a * 255 : a);
        }
        return Color.argb(alpha, Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                Integer.parseInt(parts[2].trim()));
    }
}
