/*
 * Stand-in for the hybrid-app engine's resource finder, which can't be had here: looks the app's
 * resources up by name.
 */
package com.uzmap.pkg.uzcore;

import android.content.Context;

public final class UZResourcesIDFinder {
    /** The app's context, set when the engine creates its page. */
    static Context context;

    private UZResourcesIDFinder() {
    }

    public static int getResLayoutID(String name) {
        return find(name, "layout");
    }

    public static int getResIdID(String name) {
        return find(name, "id");
    }

    private static int find(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
