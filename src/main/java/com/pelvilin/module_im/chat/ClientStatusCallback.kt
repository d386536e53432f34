/*
 * Shows the IM client's connection state in a title TextView. An opened status sets the normal
 * message title and asks the fragment to query unread messages. A null or any other status sets
 * the offline title.
 */
package com.pelvilin.module_im.chat

import android.widget.TextView
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.callback.AVIMClientStatusCallback
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.R

class ClientStatusCallback(
    private val view: TextView,
    val messageFragment: MessageFragment
) : AVIMClientStatusCallback() {

    override fun done(status: AVIMClient.AVIMClientStatus?) {

        LogUtil.i("RefreshEvent 状态码为====" + status?.code)
        if (status != null && status.code == AVIMClient.AVIMClientStatus.AVIMClientStatusOpened.code) {
            view.text =
                messageFragment.getString(R.string.txt_message)
            messageFragment.queryUnreadMessages()
        } else {
            view.text =
                messageFragment.getString(R.string.txt_message_offline)
        }

    }
}
