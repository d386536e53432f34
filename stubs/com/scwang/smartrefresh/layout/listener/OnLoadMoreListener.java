/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no Maven repository
 * serves (2.x is served, in another package). Written from this project's callers only.
 * OnLoadMoreListener: told when the layout starts loading more (pull-up gesture, or the content
 * scrolled to its end).
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
