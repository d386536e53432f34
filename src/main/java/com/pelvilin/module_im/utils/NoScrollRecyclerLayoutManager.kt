/*
 * A vertical linear layout manager that refuses vertical scrolling, so the RecyclerView never
 * scrolls its items itself.
 */
package com.pelvilin.module_im.utils

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollRecyclerLayoutManager(context: Context?) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
