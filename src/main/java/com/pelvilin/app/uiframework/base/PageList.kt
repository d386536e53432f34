/*
 * Gson model of one page of results: the records, and the counters named by their JSON keys "all",
 * "pages", "size", "total" and "current".
 */
package com.pelvilin.app.uiframework.base

import com.google.gson.annotations.SerializedName

data class PageList<T>(
    @SerializedName("records")
    val records: List<T>,
    @SerializedName("all")
    val all: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int,
    @SerializedName("current")
    val current: Int
)
