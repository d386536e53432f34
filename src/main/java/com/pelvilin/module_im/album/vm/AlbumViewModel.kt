/*
 * Connects album screens to the user, friend and private-chat repositories. Load and delete calls
 * publish their results through LiveData that the UI observes, while photoAdd returns its result
 * straight to the caller's callback. Only success is handled here, so a failed request leaves the
 * LiveData values unchanged.
 */
package com.pelvilin.module_im.album.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.AlbumIdsBean
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.PrivateChatRepository

class AlbumViewModel(application: Application) : BaseViewModel(application) {
    private val userRepository = UserRepository(this)

    private val friendRepository = FriendRepository(this)

    private val privateChatRepository = PrivateChatRepository(this)

    var map = linkedMapOf<String, ArrayList<AlbumBean>>()

    /**
     * Both photoAlbum and accountPhotoAlbum write to this, so it holds whichever page arrived
     * last.
     */
    var photoAlbumList = MutableLiveData<PageList<AlbumBean>>()

    /**
     * Only ever set to true, after a successful delete.
     */
    var photoAlbumDelete = MutableLiveData<Boolean>()



    fun photoAdd(
        content: String,
        type: Int,
        videoTime: Int,
        callback: RequestCallback<Any>,
    ) {
        // Passes the caller's callback through, so success and failure reach the caller directly.
        userRepository.photoAdd(content,type,videoTime,callback = callback)
    }

    fun photoAlbum(id:String,pageNum: Int, pageSize: Int){
        friendRepository.photoAlbum(id,pageNum, pageSize,callback = object : RequestCallback<PageList<AlbumBean>>{
            override fun onSuccess(data: PageList<AlbumBean>) {
                // Assigning value calls setValue, which LiveData requires to run on the main
                // thread.
                photoAlbumList.value = data
            }
        })
    }

    fun accountPhotoAlbum(pageNum: Int, pageSize: Int){
        userRepository.accountPhotoAlbum(pageNum, pageSize,callback = object : RequestCallback<PageList<AlbumBean>>{
            override fun onSuccess(data: PageList<AlbumBean>) {
                photoAlbumList.value = data
            }
        })
    }

    fun deleteAlbumInfo(ids: AlbumIdsBean){
        userRepository.deleteAlbumInfo(ids,callback = object :RequestCallback<Any>{
            override fun onSuccess(data: Any) {
                photoAlbumDelete.value = true
            }

        })
    }


    fun collectMany(requestCollocationBean: RequetColloctionManyBean){
        privateChatRepository.collectMany(requestCollocationBean,callback = object :RequestCallback<Any>{
           override fun onSuccess(data: Any) {
                // Success only shows a toast; nothing is published for observers.
                ToastHelper.showIconToast("收藏成功")
            }
        })
    }
}
