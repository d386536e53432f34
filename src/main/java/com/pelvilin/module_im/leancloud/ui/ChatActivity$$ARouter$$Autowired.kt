/*
 * Fills a ChatActivity's fields from its launch intent, reading each extra under a key spelled
 * exactly like the field it sets. The intent must already carry those extras when inject runs.
 */
package com.pelvilin.module_im.leancloud.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** ARouter resolves this injector by the name "ChatActivity$$ARouter$$Autowired". */
class `ChatActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws ClassCastException for any target that is not a ChatActivity.
        val substitute = target as ChatActivity
        // A missing string extra sets its field to null.
        substitute.mConversationId =
                substitute.intent.getStringExtra("mConversationId")

        substitute.mReceiveId =
                substitute.intent.getStringExtra("mReceiveId")

        substitute.mConversationName =
                substitute.intent.getStringExtra("mConversationName")

        substitute.mFriendRemarkNickName =
                substitute.intent.getStringExtra("mFriendRemarkNickName")

        substitute.mConversationIcon =
                substitute.intent.getStringExtra("mConversationIcon")

        // Unlike the string fields, a missing mChatType extra leaves the field at its current
        // value, which is passed as the default.
        substitute.mChatType =
                substitute.intent.getIntExtra("mChatType", substitute.mChatType)

    }
}
