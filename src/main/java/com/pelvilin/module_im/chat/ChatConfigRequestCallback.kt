/*
 * Finishes a network config fetch by storing the statuses on the item's model, re-sorting and
 * redrawing the whole chat list, and writing the values to the local cache so later loads take the
 * cached path.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCacheHelp
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ChatConfigRequestCallback(private val callBack: ChatConfigCallBack) : RequestCallback<ChatConfigBean> {
    override fun onSuccess(data: ChatConfigBean?) {
        callBack.model.topStatus.set(data?.topStatus ?: 0)
        callBack.model.disturbStatus.set(data?.disturbStatus ?: 0)
        // The three stable sorts run from the least to the most significant key, so the final
        // order is topStatus descending, then draftTime, then releaseTime. For example, two items
        // with topStatus 1 keep the newer draft first. Every adapter item must be a
        // ChatItemViewModel or the cast throws.
        callBack.fragment.mAdapter?.data?.apply {
            if (this.size > 1) {
                this.sortByDescending { (it as ChatItemViewModel).releaseTime }
            }
        }
        callBack.fragment.mAdapter?.data?.apply {
            if (this.size > 1) {
                this.sortByDescending { (it as ChatItemViewModel).draftTime }
            }
        }
        callBack.fragment.mAdapter?.data?.apply {
            if (this.size > 1) {
                this.sortByDescending { (it as ChatItemViewModel).topStatus.get() }
            }
        }
        callBack.fragment.mAdapter?.notifyDataSetChanged()

        // Cache keys: "0" = top status, "1" = disturb status, "2" = screenshot status
        val settings = HashMap<String, Int>()
        settings ["0"] = data?.topStatus ?:0
        settings ["1"] = data?.disturbStatus ?:0
        settings ["2"] = data?.screenshotStatus ?:0
        LCChatConfigCacheHelp.getInstance(callBack.fragment.activity).cacheChatConfig(callBack.model.receiveId.get(),settings)
    }
}
