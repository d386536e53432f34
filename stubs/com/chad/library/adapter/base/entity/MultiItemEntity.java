/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which no Maven repository serves
 * (only the incompatible 3.x API is). Written from this project's callers only.
 * MultiItemEntity: an item that names its own row type; BaseMultiItemQuickAdapter picks the row
 * layout registered for that type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /**
     * The row type, as registered with BaseMultiItemQuickAdapter.addItemType.
     */
    int getItemType();
}
