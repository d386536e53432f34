/*
 * Realm object holding per-receiver chat settings, keyed by receiveId. Every constructor parameter
 * has a default, so the class can be built with no arguments. Every status defaults to 0 except
 * timerClearStatus, which defaults to -1.
 */
package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IMChatConfig (receiveId: String? = "", currentUserId: String? = "", topStatus: Int? = 0, disturbStatus: Int? = 0, timerClearStatus: Int? = -1, screenshortStatus: Int? = 0, forbiddenStatus: Int? = 0, memberProtectionStatus: Int? = 0, approveStatus: Int? = 0) : RealmObject() {
    @PrimaryKey
    var receiveId: String? = null
    var currentUserId: String? = null
    var topStatus: Int? = null
    var disturbStatus: Int? = null
    var timerClearStatus: Int? = null
    var screenshortStatus: Int? = null
    var forbiddenStatus: Int? = null
    var memberProtectionStatus: Int? = null
    var approveStatus: Int? = null


    /**
     * The init block copies parameters over the null field initializers, so a no-argument instance
     * gets the defaults rather than nulls.
     */
    init {
        this.receiveId = receiveId
        this.currentUserId = currentUserId
        this.topStatus = topStatus
        this.disturbStatus = disturbStatus
        this.timerClearStatus = timerClearStatus
        this.screenshortStatus = screenshortStatus
        this.forbiddenStatus = forbiddenStatus
        this.memberProtectionStatus = memberProtectionStatus
        this.approveStatus = approveStatus
    }
}
