/*
 * Stand-in for the pull-to-refresh library's layout, which can't be had here: a header indicator
 * above the content and a footer indicator below it, each shown only while enabled.
 */
package com.fly.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DaisyRefreshLayout extends LinearLayout {
    private final TextView header;
    private final TextView footer;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    public DaisyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = indicator("Refreshing");
        footer = indicator("Loading more");
    }

    private TextView indicator(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    /** The content from XML takes the room that the indicators leave. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEnableRefresh(boolean enable) {
        refreshEnabled = enable;
        update();
    }

    public void setEnableLoadMore(boolean enable) {
        loadMoreEnabled = enable;
        update();
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        update();
    }

    public void setLoadMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
        update();
    }

    public void setHeaderBgColor(int color) {
        header.setBackgroundColor(color);
    }

    public void setHeaderTextColor(int color) {
        header.setTextColor(color);
    }

    public void setFooterBgColor(int color) {
        footer.setBackgroundColor(color);
    }

    public void setFooterTextColor(int color) {
        footer.setTextColor(color);
    }

    private void update() {
        header.setVisibility(refreshEnabled && refreshing ? VISIBLE : GONE);
        footer.setVisibility(loadMoreEnabled && loadingMore ? VISIBLE : GONE);
    }
}
