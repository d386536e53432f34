/*
 * Loads one page of collected items through UserRepository and publishes it in the collectList
 * LiveData. Observers of that field receive each result instead of a callback.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.CollocationBean

class CollectionViewModel(application: Application): BaseViewModel(application) {

    val userRepository = UserRepository(this)

    var collectList: MutableLiveData<PageList<CollocationBean>> = MutableLiveData()

    fun collectList(pageNum: Int, pageSize: Int, key: String) {
        // Only onSuccess is overridden. Each successful page replaces the previous value,
        // including a null page, because the data is stored exactly as received.
        userRepository.collectList(pageNum, pageSize, key, object : RequestCallback<PageList<CollocationBean>>{
            override fun onSuccess(data: PageList<CollocationBean>?) {
                collectList.value = data
            }
        })
    }
}
