/*
 * Copies a user's remark nickname into the shared reference when the profile lookup returns a
 * non-empty one. An error, a null user or an empty name leaves the reference unchanged.
 */
package com.pelvilin.android.phoneapp.business.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser

import kotlin.jvm.internal.Ref

class JoinRedPocketViewCallback(private val senderRemarkNickName: Ref.ObjectRef<String?>) : LCChatProfilesCallBack {
    override fun done(imUser: IMUser?, exception: Exception?) {
        imUser?.remarkNickName?.let {
            if (it.isNotEmpty()) {
                senderRemarkNickName.element = imUser.remarkNickName
            }
        }
    }
}
