/*
 * Two callbacks: one receives the first visible item's position, and the other takes no arguments.
 */
package com.pelvilin.module_im.album.view;

public interface OnStickyChangeListener {
    /**
     * 是否显示当前Item
     *
     * @param firstVisibleItem 第一个显示的Item
     */
    void onScrollable(int firstVisibleItem);

    void onInVisible();
}
