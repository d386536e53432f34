/*
 * Carries ten integer status flags, each defaulting to 0. SettingViewModel writes only the first
 * four to preferences.
 */
package com.pelvilin.module_personcenter.setting.bean

class ModifyPrivateBean(
    var newMessageStatus: Int = 0,
    var closeStatus: Int = 0,
    var videoStatus: Int = 0,
    var shockStatus: Int = 0,
    var addPhoneStatus: Int = 0,
    var addSilentStatus: Int = 0,
    var addGroupStatus: Int = 0,
    var addCodeStatus: Int = 0,
    var addCardStatus: Int = 0,
    var verificationStatus: Int = 0
)
