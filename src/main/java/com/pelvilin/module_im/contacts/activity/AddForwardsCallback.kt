/*
 * Handles the server reply to a batch forward. The returned id, the activity's forward title and
 * the chosen items become one record item, which is previewed in a send dialog for the current
 * receiver. Confirming the dialog hands the items to the activity, which then either publishes
 * them to an existing chat or first creates a group, depending on the chat type.
 */
package com.pelvilin.module_im.contacts.activity

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordForwardItem
import com.pelvilin.module_im.chat.entity.forward.TextForwardItem
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean

class AddForwardsCallback(private val activity: ChooseFriendsListActivity, private val list: ArrayList<ForwardItem>) :
    RequestCallback<BatchForwardBean> {

    override fun onSuccess(data: BatchForwardBean?) {
        // A null reply does not stop the flow; the record item just gets an empty id.
        val id = data?.id ?: ""
        val forwardItems = arrayListOf<ForwardItem>(RecordForwardItem(id, activity.mForwardTitle, list))
        CardSendDialog(activity).run {
            setNickName(activity.currentReceiveName ?: "")
                    .setAvatar(activity.currentReceiveAvatar ?: "")
                    .setCardName(activity.getCardContent(list))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        override fun onSend(value: String?) {
                            // A non-null dialog value is added after the record, so the items sent
                            // are the record first and then the text, for example 2 items.
                            value?.let { forwardItems.add(TextForwardItem(it)) }
                            activity.currentForwardItems = forwardItems
                            // Only chat types 0 and 1 act here; any other type stores the items
                            // and sends nothing.
                            if (activity.currentChatType == 0) {
                                activity.publishMessage()
                            } else if (activity.currentChatType == 1) {
                                activity.groupCreate()
                            }
                        }
                    })
            show()
        }
    }
}
