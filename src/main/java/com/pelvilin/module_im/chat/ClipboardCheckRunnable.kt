/*
 * Reads the system clipboard for plain text that carries a group-token marker. It sends that text
 * to the view model's squeakSearch. A successful lookup clears the clipboard and opens the
 * group-apply screen. A failed lookup, or any clipboard content without the marker, changes
 * nothing.
 */
package com.pelvilin.module_im.chat

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean

class ClipboardCheckRunnable constructor(val messageFragment: MessageFragment) : Runnable {
    override fun run() {
        val mClipboard =
            messageFragment.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (mClipboard != null && mClipboard.hasPrimaryClip()) {

            val checkText = mClipboard.primaryClipDescription?.hasMimeType(
                ClipDescription.MIMETYPE_TEXT_PLAIN
            )
            if (checkText!!) {
                // Only the first item of the primary clip is examined.
                val item = mClipboard.primaryClip?.getItemAt(0)
                LogUtil.e("剪贴板最新的一条数据" + item?.text)
                item?.text?.let {
                    // Empty text ends the run without any request.
                    if (it.toString() == "") {
                        return
                    }
                    val squeakContent = it.toString()
                    // Only text containing this marker is searched; all other text is ignored.
                    if (squeakContent.contains("#甬聊群口令#")) {
                        messageFragment.viewModel?.squeakSearch(squeakContent,object : RequestMultiplyCallback<GroupInfoBean>{
                            override fun onSuccess(data: GroupInfoBean?) {
                                messageFragment.clearClipboard()


                                // A null result opens the screen with an empty group id and a null
                                // status; the mode argument is always 2.
                                AddGroupApplyActivity.start(
                                    messageFragment.activity as Context,
                                    data?.groupId ?: "", 2, data?.status
                                )
                            }


                            // Failures are silent and leave the clipboard untouched.
                            override fun onFail(exception: BaseException) {

                            }

                        })

                    }
                }
            }

        }
    }

}
