/*
 * Handles a LeanCloud client status check by setting the message title text and choosing the next
 * step.
 */
package com.pelvilin.module_im.chat

import android.widget.TextView

import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.callback.AVIMClientStatusCallback

import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.R

class VerifyConnectStatusCallback(private val textView: TextView, private val fragment: MessageFragment) :
        AVIMClientStatusCallback() {
    override fun done(status: AVIMClient.AVIMClientStatus?) {
        LogUtil.i("当前状态码为====${status?.code}")
        // Only the opened status counts as connected. A null status or any other code shows the
        // resume text and asks the fragment to reopen the client instead of querying unread
        // messages.
        if (status != null && status.code == AVIMClient.AVIMClientStatus.AVIMClientStatusOpened.code) {
            textView.text = fragment.getString(R.string.txt_message)
//          查询离线消息
            fragment.queryUnreadMessages()
        } else {
            textView.text = fragment.getString(R.string.txt_message_resume)
            fragment.reOpenClient()
        }
    }
}
