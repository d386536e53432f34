/*
 * Connects profile screens to MeRepository. It publishes the stored user on resume, sends profile
 * edits, refreshes the user from the server and loads or removes collected items. Each request
 * overrides only onSuccess of its RequestCallback, which updates LiveData, the shared preference
 * cache or the UI, so failures fall to the callback's defaults. After an edit, updateUseInfo calls
 * loadUserInfo, so the fresh server copy replaces both the LiveData value and the saved user.
 */
package com.pelvilin.module_personcenter.common.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.User
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.bean.CollocationBean
import com.pelvilin.module_personcenter.common.bean.CollocationDeleteBean
import com.pelvilin.module_personcenter.service.MeRepository

class UserInfoViewModel(application: Application) : BaseViewModel(application){
    var meRepository: MeRepository = MeRepository(this)
    var userInfo = MutableLiveData<UserInfo> ()

    var collectList = MutableLiveData<PageList<CollocationBean>> ()
    override fun onResume() {
        super.onResume()
        // Set even when getUserData returns null, so observers can receive a null user.
        userInfo.value = (UserInfoUtils.getUserData())
    }


    //修改昵称头像等
    fun updateUseInfo(userBean:UserInfo) {
        meRepository.updataUserInfo(userBean,object :RequestCallback<Any>{
            override fun onSuccess(data: Any?) {
                ToastHelper.show("修改成功")
                loadUserInfo()
            }
        })
    }

    //修改昵称专用
    fun updateNickname(userBean:UserInfo) {
        meRepository.updataUserInfo(userBean,object :RequestCallback<Any>{
            override fun onSuccess(data: Any?) {
                ToastHelper.show("修改成功")
                EventUtils.postMessage(R.id.notify_nickname)
                // Unlike updateUseInfo, this does not reload the user: it posts notify_nickname
                // and closes the screen, leaving the listeners of that message to refresh
                // themselves.
                finishActivity()
            }
        })
    }


    //获取用户信息
    fun loadUserInfo(){
        meRepository.getUserInfo("",object :RequestCallback<UserInfo>{
            override fun onSuccess(data: UserInfo?) {
                userInfo.value = data
                // The cache is written before notify_userinfo is posted, so listeners that read
                // preferences see the new user. The account status falls back to 0 when data or
                // its status is null.
                SharedpreferenceManager.getInstance().saveUserData(data as User?)
                SharedpreferenceManager.getInstance().setAccountStatus(data?.accountStatus?:0)
                EventUtils.postMessage(R.id.notify_userinfo)
            }
        })
    }

    //收藏列表

    fun collectList(pageNum:Int,pageSize:Int,key:String){
        meRepository.collectList(pageNum,pageSize,key,object :RequestCallback<PageList<CollocationBean>>{
            override fun onSuccess(data: PageList<CollocationBean>?) {
                // Replaces the whole page value, so appending pages is left to observers.
                collectList.value = data
            }
        })
    }


    //取消收藏
    fun deleteColloction(collocationDeleteBean: CollocationDeleteBean,callback: RequestCallback<Any>){
        // The caller's callback is passed straight through, so the caller handles success, errors
        // and refreshing the list.
        meRepository.deleteColloction(collocationDeleteBean,callback)
    }




}
