/*
 * Stand-in for the hybrid-app engine's page, which can't be had here. The page is the one window
 * (a RelativeLayout set as its Activity's content) into which modules put their views; it has no
 * web content and does not scroll.
 */
package com.uzmap.pkg.uzcore;

import android.app.Activity;
import android.widget.RelativeLayout;

public class UZWebView extends RelativeLayout {

    public UZWebView(Activity activity) {
        super(activity);
        // The engine's start: resources are looked up in the app that shows this page.
        UZResourcesIDFinder.context = activity.getApplicationContext();
        activity.setContentView(this);
    }
}
