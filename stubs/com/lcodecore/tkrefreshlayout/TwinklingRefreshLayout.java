/*
 * Stand-in for com.lcodecorex:tkrefreshlayout's TwinklingRefreshLayout (not served by a registry):
 * a FrameLayout that keeps its header view and the load-more and overscroll flags.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Flags and header are only stored and read back; nothing reacts to drags or loads more, unlike
 * the library's layout, which acts on them.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private View headerView;
    private boolean autoLoadMore = true, enableLoadmore = true, enableOverScroll = true;

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public boolean isAutoLoadMore() {
        return autoLoadMore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    public boolean isEnableLoadmore() {
        return enableLoadmore;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public boolean isEnableOverScroll() {
        return enableOverScroll;
    }

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }
}
