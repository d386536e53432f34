/*
 * Holds a red pocket's sender name, avatar, amount, status and title, plus a receipt list that may
 * be null.
 */
package com.pelvilin.module_im.leancloud.entity

data class RedPocketDTO(
    val nickName: String,
    val avatar: String,
    val pskAmount: Double,
    val status: Int,
    val title: String,
    val receiveReds: List<GetRedPocketModel>?
)
