/*
 * Exposes settings-screen requests as LiveData. Each public method calls MeRepository with an
 * anonymous RequestCallback, and that callback's onSuccess writes the result into the matching
 * LiveData for the view to observe. modifyPrivateBean is the state shared by two methods.
 * getBaseConfigInfo fills it from the server and caches four of its flags in
 * SharedpreferenceManager. modifyNewMessage sends those same four flags back and caches them again
 * on success. If modifyNewMessage runs before modifyPrivateBean holds a value, every flag falls
 * back to 0. logOff hands the caller's callback straight through, so its result is handled outside
 * this class.
 */
package com.pelvilin.module_personcenter.setting.vm

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_personcenter.service.MeRepository
import com.pelvilin.module_personcenter.setting.bean.HelpBean
import com.pelvilin.module_personcenter.setting.bean.ModifyPrivateBean

class SettingViewModel(application: Application) : BaseViewModel(application) {

    var meRepository = MeRepository(this)

    var userInfo = MutableLiveData<UserInfo>()
    var hasPassword = ObservableBoolean()
    var phone = ObservableField<String>()
    /**
     * Set to true after each successful sendSmsCode and never reset to false here, so a second
     * success posts true again.
     */
    val sendCodeSuccess = MutableLiveData<Boolean>()

    var versionList = MutableLiveData<PageList<VersionInfoBean>>()
    var helpList = MutableLiveData<PageList<HelpBean>>()
    var hotMobile = MutableLiveData<String>()
    /**
     * Shares its name with the passwordStatus() method. It holds the server's last answer, which
     * may be null.
     */
    val passwordStatus = MutableLiveData<Boolean>()
    var logoutDetail = MutableLiveData<String>()


    var modifyPrivateBean = MutableLiveData<ModifyPrivateBean>()


    fun sendSmsCode(phone: String) {
        meRepository.sendSmsCode(phone, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {
                // LiveData.setValue must run on the main thread, so onSuccess has to be delivered
                // there.
                sendCodeSuccess.value = true
            }
        })
    }

    fun modifyPhone(phone: String, code: String) {
        meRepository.modifyPhone(phone, code, object : RequestCallback<UserInfo> {
            override fun onSuccess(data: UserInfo?) {
                // The returned UserInfo, which may be null, is saved with saveUserData before the
                // toast is shown.
                SharedpreferenceManager.getInstance().saveUserData(data)
                ToastHelper.show("更换成功")
                finishActivity()
            }
        })
    }

    /**
     * The parameter shadows the modifyPrivateBean property, and this call does not update that
     * LiveData.
     */
    fun modifyPrivate(modifyPrivateBean: ModifyPrivateBean) {
        meRepository.modifyPrivate(modifyPrivateBean, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?) {
                Log.e("===", "修改成功")
            }
        })
    }

    fun helpList(pageNum: Int, pageSize: Int) {
        meRepository.helpList(pageNum, pageSize, object : RequestCallback<PageList<HelpBean>> {
            override fun onSuccess(data: PageList<HelpBean>?) {
                // Each success replaces helpList with the returned page, so earlier pages are not
                // appended here.
                helpList.value = data
            }
        })
    }

    fun customerPhone() {
        meRepository.customerPhone(object : RequestCallback<String> {
            override fun onSuccess(data: String?) {
                hotMobile.value = data
            }
        })
    }

    fun versionList(pageNum: Int, pageSize: Int) {
        meRepository.versionList(pageNum, pageSize, object : RequestCallback<PageList<VersionInfoBean>> {
            override fun onSuccess(data: PageList<VersionInfoBean>?) {
                // Each success replaces the list with the returned page rather than adding to it.
                versionList.value = data
            }
        })
    }

    fun passwordStatus() {
        meRepository.passwordStatus(object : RequestCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                passwordStatus.value = data
            }
        })
    }

    fun logoutDetail() {
        meRepository.logoutDetail(object : RequestCallback<String> {
            override fun onSuccess(data: String?) {
                logoutDetail.value = data
            }
        })
    }

    /**
     * The caller's callback goes straight to the repository, and no field in this class changes on
     * log-off.
     */
    fun logOff(callback: RequestCallback<Any>) {
        meRepository.logOff(callback)
    }


    fun modifyNewMessage() {

        // Each flag falls back to 0 when modifyPrivateBean or its value is null. For example, with
        // no bean loaded, all four flags are sent as 0.
        meRepository.modifyNewMessage(
            modifyPrivateBean.value?.newMessageStatus?:0,
            modifyPrivateBean.value?.closeStatus?:0,
            modifyPrivateBean.value?.videoStatus?:0,
            modifyPrivateBean.value?.shockStatus?:0,object : RequestCallback<Any>{
                override fun onSuccess(data: Any?) {
                    // The flags are read again when the request succeeds, not captured when it is
                    // sent. A change made to modifyPrivateBean while the request is in flight is
                    // therefore what gets cached.
                    SharedpreferenceManager.getInstance().putInt("newMessageStatus",modifyPrivateBean.value?.newMessageStatus?:0)

                    SharedpreferenceManager.getInstance().putInt("closeStatus",modifyPrivateBean.value?.closeStatus?:0)
                    SharedpreferenceManager.getInstance().putInt("videoStatus",modifyPrivateBean.value?.videoStatus?:0)
                    SharedpreferenceManager.getInstance().putInt("shockStatus",modifyPrivateBean.value?.shockStatus?:0)

                }
            }
        )
    }

    fun getBaseConfigInfo() {
        meRepository.getBaseConfigInfo(object : RequestCallback<ModifyPrivateBean> {
            override fun onSuccess(data: ModifyPrivateBean?) {
                modifyPrivateBean.value = data

                // A null result clears modifyPrivateBean but leaves the cached preference values
                // unchanged.
                if (data != null) {
                    SharedpreferenceManager.getInstance().putInt("newMessageStatus",data.newMessageStatus)

                    SharedpreferenceManager.getInstance().putInt("closeStatus",data.closeStatus)
                    SharedpreferenceManager.getInstance().putInt("videoStatus",data.videoStatus)
                    SharedpreferenceManager.getInstance().putInt("shockStatus",data.shockStatus)
                }

            }
        })
    }


}
