/*
 * Holds four strings of a query result; only check is reassignable.
 */
package com.pelvilin.module_personcenter.bean

data class QueryBackBean (
    val status: String,
    var check: String,
    val orderStatus: String,
    val orderErrorMessage: String
)
