// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout: what refresh and load-more listeners may call back on.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends the refresh indicator after delayed milliseconds. */
    void finishRefresh(int delayed);

    /** Ends the load-more state after delayed milliseconds, so the next load more can start. */
    void finishLoadMore(int delayed);
}
