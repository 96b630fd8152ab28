/*
 * Stand-in for the hybrid-app engine's module base class, which can't be had here. The engine
 * creates a module with its page; the module puts its views into the page's window.
 */
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {
    private final UZWebView page;

    public UZModule(UZWebView webView) {
        page = webView;
    }

    public Activity context() {
        return (Activity) page.getContext();
    }

    /**
     * fixedOn and fixed pick a frame and whether the view scrolls with the page; the stand-in page
     * has one window and does not scroll, so they change nothing.
     */
    public void insertViewToCurWindow(View view, RelativeLayout.LayoutParams params, String fixedOn, boolean fixed) {
        page.addView(view, params);
    }

    public void removeViewFromCurWindow(View view) {
        page.removeView(view);
    }
}
