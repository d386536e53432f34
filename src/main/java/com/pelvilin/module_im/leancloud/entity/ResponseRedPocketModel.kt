/*
 * Wraps a response code and message around a GetRedPocketModel payload that may be null.
 */
package com.pelvilin.module_im.leancloud.entity

data class ResponseRedPocketModel(
        val code: Int,
        val message: String,
        val data: GetRedPocketModel?
)
