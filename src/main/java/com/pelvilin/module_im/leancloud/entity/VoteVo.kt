/*
 * Immutable vote summary carrying a theme, a status and an id.
 */
package com.pelvilin.module_im.leancloud.entity

data class VoteVo(
    val theme: String,
    val status: Int,
    val id: String
)
