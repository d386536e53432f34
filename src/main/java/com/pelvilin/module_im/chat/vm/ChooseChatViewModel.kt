/*
 * Supplies forwarding operations through one UserRepository built with this view model.
 * batchForward submits a BatchForwardBody and returns a BatchForwardBean, and batchForwardDetail
 * fetches the forwarded items for an id as a list.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField

import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel

class ChooseChatViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 关键词
     */
    var keywords: ObservableField<String> = ObservableField()

    val userRepository = UserRepository(this)

    /**
     * 批量转发
     *
     * @param batchForwardBody  批量转发请求体
     * @param callback 批量转发回调
     */
    fun batchForward(
            batchForwardBody: BatchForwardBody,
            callback: RequestCallback<BatchForwardBean>
    ) {
        // The result reaches only the given callback; this view model keeps no copy of it.
        userRepository.batchForward(batchForwardBody, callback)

    }

    /**
     * 批量转发消息详情
     */
    fun batchForwardDetail(id: String, callback: RequestCallback<List<BatchForwardModel>>) {
        userRepository.batchForwardDetail(id, callback)
    }
}
