/*
 * One red-pocket receipt: receiver id, amount, nickname, avatar and time, built on AbsViewModel.
 */
package com.pelvilin.module_im.leancloud.entity

import com.pelvilin.app.uiframework.base.bean.AbsViewModel

data class GetRedPocketModel(
    val receiveId: String,
    val pskAmount: Double,
    val nickName: String,
    val avatar: String,
    val receiveTime: String
) : AbsViewModel()
