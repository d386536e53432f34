/*
 * Runs the long-press menu actions for one message row, each through the chat activity that
 * listener holds: copy to the clipboard, multi-select, forward via ChooseChatActivity, recall,
 * delete and favourite. Recall deletes the message locally and then publishes the recall; a
 * device-wide preference flag makes the first recall show a tip dialog first, and later recalls
 * skip it. Favourite turns the message type into a media code and sends a collect request through
 * the activity's view model.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.dialog.MessageLongClickWindow
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * The actions of the long-press menu of one message (copy, multi-select, forward, recall, delete,
 * favourite).
 *
 * Handles the long-press popup actions for one message row; model is the row that was pressed.
 */
class PopWindowClickListener(
    val listener: ChatActivity.ChatAdapterLongClickListener,
    val model: ChatMsgItemViewModel
) :
    MessageLongClickWindow.OnPopWindowClickListener {

    /** 复制 */
    override fun onCopy(content: String?) {
        //复制
        StringUtil.copyToClip(content)
    }

    /** 多选 */
    override fun onMultiChoose(messageModel: ChatMsgItemViewModel?) {
        /*multi-choose mode on*/
        listener.activity.viewModel.isMultiChoose.set(true)

        /*itemView is selected*/
        model.isMultiChecked.set(true)
        // Every loaded row shows its checkbox so more messages can be picked; only the pressed row
        // is checked at the start.
        listener.activity.mAdapter?.data?.forEach {
            it.isShowCheckBox.set(true)
        }

    }

    /** 转发 */
    override fun onForward(messageModel: ChatMsgItemViewModel?) {
        // A null message opens nothing.
        messageModel?.let {
            ChooseChatActivity.start(
                listener.activity,
                listener.activity.getForwardItem(it)
            )
        }
    }

    /** 撤回 */
    override fun onRecall(messageModel: ChatMsgItemViewModel?) {
        // The flag is false until the tip has been shown once; after that a recall deletes and
        // publishes at once.
        if (SharedpreferenceManager.getInstance()
                .getBoolean("is_first_recall", false)
        ) {
            listener.activity.deleteMessage(messageModel?.messageId, messageModel?.messageUUID)
            listener.activity.publishRecall(messageModel?.messageId)
        } else {
            // The flag is set before the dialog appears, so the tip is never shown again, even if
            // this dialog is cancelled.
            SharedpreferenceManager.getInstance().putBoolean("is_first_recall", true)
            val dialog = ConfirmDialog(listener.activity)
            dialog.setTitle(ResUtils.getString(R.string.tip))
                .setMessage(ResUtils.getString(R.string.str_tip_recall_message))
                .setConfirmText(ResUtils.getString(R.string.know), true)
                .setListener(object : ConfirmDialog.DialogListener {

                    // Cancel only closes the dialog; the message is neither deleted nor recalled.
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        //先本地删除
                        listener.activity.deleteMessage(
                            messageModel?.messageId,
                            messageModel?.messageUUID
                        )
                        // The recall is published after the local delete, with the messageId
                        // alone; a null messageModel passes null.
                        listener.activity.publishRecall(messageModel?.messageId)
                    }

                }).show()
        }
    }

    /** 删除 */
    override fun onDelete(messageModel: ChatMsgItemViewModel?) {
        listener.activity.deleteMessage(messageModel?.messageId, messageModel?.messageUUID)
    }

    /** 收藏 */
    override fun onFavour(messageModel: ChatMsgItemViewModel?) {
        // Codes: text 1, gif 2, image 3, video 4. Any other type still sends a request, with an
        // empty url and code 0.
        val id = messageModel?.messageType
        var url = ""
        var mediaType = 0
        when (id) {
            ChatMsgItemViewModel.TYPE_MINE_TEXT,
            ChatMsgItemViewModel.TYPE_OTHER_TEXT -> {
                // Only text is URL-encoded. A null text becomes the string "null" through the
                // template before encoding.
                url = UrlUtils.toURLEncoded("${messageModel?.text?.get()}")
                mediaType = 1
            }
            ChatMsgItemViewModel.TYPE_MINE_GIF,
            ChatMsgItemViewModel.TYPE_OTHER_GIF -> {
                url = "${messageModel?.gifUrl?.get()}"
                mediaType = 2
            }
            ChatMsgItemViewModel.TYPE_MINE_IMG,
            ChatMsgItemViewModel.TYPE_OTHER_IMG -> {
                url = "${messageModel?.picUrl?.get()}"
                mediaType = 3
            }
            ChatMsgItemViewModel.TYPE_MINE_VIDEO,
            ChatMsgItemViewModel.TYPE_OTHER_VIDEO -> {
                // A video favourite sends its local file path, not a remote url.
                url = "${messageModel?.videoFilePath?.get()}"
                mediaType = 4
            }
        }
        // The last value is the current time in milliseconds as text, e.g. "1700000000000"; a null
        // nickName or id becomes "null".
        listener.activity.viewModel.collect(
            RequestCollocationBean(
                url,
                mediaType,
                "${messageModel?.nickName?.get()}",
                "${messageModel?.id?.get()}",
                "${System.currentTimeMillis()}"
            )
        )
    }

    /** 加密為相冊 */
    override fun onEncryptAlbum(messageId: String?) {
    }
}
