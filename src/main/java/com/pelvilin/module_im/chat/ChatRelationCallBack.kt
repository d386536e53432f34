/*
 * Lets a profile lookup veto the caller's next step through a shared Ref flag, which this callback
 * only ever clears.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMUser

import kotlin.jvm.internal.Ref

class ChatRelationCallBack(private val isContinue:Ref.BooleanRef) : LCChatProfilesCallBack {
    override fun done(imUser: IMUser?, exception: Exception?) {
        // A null user, or any relation value other than 0 or 2, leaves the flag as the caller set
        // it.
        if (imUser != null) {
            when (imUser.selfAndFriendRelation){
                0 ->{
                    isContinue.element = false
                }
                2 ->{
                    isContinue.element = false
                }
            }
        }
    }
}
