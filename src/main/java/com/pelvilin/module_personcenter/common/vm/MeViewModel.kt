/*
 * Copies the locally stored user into bindable fields and LiveData each time the screen resumes,
 * so the profile shows changes saved elsewhere while it was away.
 */
package com.pelvilin.module_personcenter.common.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.util.StringUtil

class MeViewModel(application: Application) : BaseViewModel(application) {

    var userInfo = MutableLiveData<UserInfo>()
    var id: String = ""
    var avatar = ObservableField<String>()
    var nickName = ObservableField<String>("")
    var silentNumber = ObservableField<String>("")


    override fun onResume() {
        super.onResume()
        // When getUserData returns null the block is skipped, so id and every field keep whatever
        // values they held before.
        UserInfoUtils.getUserData()?.let {
            id = it.id
            avatar.set(it.avatar)
            nickName.set(StringUtil.isEmptyValue(it.nickName))
            silentNumber.set(StringUtil.isEmptyValue(it.silentNumber))
            userInfo.value = it
        }


    }


}
