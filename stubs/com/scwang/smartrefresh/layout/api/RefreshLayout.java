// Stand-in for SmartRefreshLayout (not served): what a refresh or load-more listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh(boolean success);

    void finishLoadMore(boolean success);

    void finishLoadMore();
}
