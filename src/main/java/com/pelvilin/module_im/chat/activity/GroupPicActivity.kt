/*
 * Shows a group's current avatar in a circle and lets the user replace it. The toolbar's right
 * icon opens a two-item dialog, and each choice asks for runtime permissions before opening the
 * PictureSelector camera (request 909) or the cropping, compressing gallery (request 1000).
 * onActivityResult passes the picked file to ossUpload, which uploads it, shows the new image,
 * stores its URL in the view model and calls modifyGroupAvatar to save it for the group. On
 * success the cached conversation avatar is updated and an event is posted, and one progress
 * dialog stays up from the start of the upload until the modify request ends.
 */
package com.pelvilin.module_im.chat.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.app.net.callback.RequestMultiplyToastCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.vm.ChatP2GDetailViewModel
import com.pelvilin.module_im.databinding.ActivityGroupPicBinding
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 群头像
 */
class GroupPicActivity : BaseActivity<ChatP2GDetailViewModel, ActivityGroupPicBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_group_pic
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .backGroundColor(color(this,R.color.black))
            .leftIconRes(R.mipmap.nav_back_white)
            .rightIconRes(R.mipmap.nav_more_white)
            .title("群头像").titleColor(color(this,R.color.color_white))
            .rightIconOnClickListener {
                val bottomDialog = BottomChoiceDialog(this)
                val list = mutableListOf<String>("拍照", "从手机相册选择")
                bottomDialog
                    .setList(list)
                    .setOnItemClickListener(object :BottomChoiceDialog.OnItemClickListener{
                        override fun onItemClick(position: Int) {
                            // Position 0 is the first list entry, taking a photo, and every other
                            // position opens the gallery.
                            if (position == 0) {
                                toCamera()
                            } else {
                                toPicture()
                            }
                        }

                    })
                    .show()
            }
            .build()
    }


    override fun initView() {
        super.initView()

        // Loads the avatar from the headPicPath extra that start puts in the intent, passing
        // pic_def as the default image.
        ImageLoadUtil.loadCircleImg(this,intent.getStringExtra("headPicPath"),binding.ivHeadPic,R.mipmap.pic_def)
    }

    /**
     * 调起照相机
     */
    fun toCamera(){
        // The trailing block runs only once both permissions are granted, and onShowRationale
        // proceeds at once without explaining anything to the user.
        val check = constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                //权限被拒绝后引导用户到应用配置页
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            // The request code 909 must match the branch in onActivityResult, or the photo is
            // never uploaded.
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(909)
        }
        // The request does nothing until launch is called, so building it alone never opens the
        // camera.
        check.launch()
    }

    /**
     * 调起相册
     */
    fun toPicture(){
        val check = constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                //权限被拒绝后引导用户到应用配置页
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            // Single selection mode with cropping and compression on, so exactly one edited image
            // comes back under request code 1000.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .selectionMode(1)
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(true)// 是否裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(ArrayList())
                .isCamera(false)
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .forResult(1000)
        }
        check.launch()
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns a result code other than RESULT_OK and is ignored, which leaves
        // the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                909, 1000 -> {
                    // Both request codes share this path, and ossUpload reads only element 0, so
                    // an empty result starts no upload.
                    val localMedia = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (localMedia.isNotEmpty()){
                        ossUpload(localMedia)
                    }
                }
            }
        }
    }

    /**
     * 上传oss
     */
    private fun ossUpload(localMedia:ArrayList<LocalMedia>) {
        // The progress dialog is hidden when the upload fails or returns no URL, and when the
        // request of modifyGroupAvatar succeeds or fails.
        loadHelper.showProgress()
        // The gallery crops and then compresses, so compressPath holds the cropped picture.
        val filePath = localMedia[0].let { if (it.isCompressed) it.compressPath else it.filePath }
        OSSHelper.uploadAsync(filePath, object : OSSHelper.UploadListener {
            override fun onSuccess(urls: Map<String, String>) {
                // The result map is looked up with the same local path that was uploaded, and a
                // missing or empty URL only hides the progress dialog without any message.
                val url = urls[filePath]
                if(url.isNullOrEmpty()){
                    // Every UI change from the listener goes through runOnUiThread, so it runs on
                    // the main thread whichever thread calls the listener.
                    runOnUiThread { loadHelper.hideProgress() }
                    return
                }
                runOnUiThread {
                    ImageLoadUtil.loadCircleImg(
                        this@GroupPicActivity,
                        url,
                        binding.ivHeadPic,
                        R.drawable.head_def
                    )
                        // modifyGroupAvatar passes only the group id, and its success path reads
                        // groupAvatar, so the URL is stored first.
                        viewModel.groupAvatar.set(url)
                        modifyGroupAvatar()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    loadHelper.hideProgress()
                    ToastHelper.show("上传失败")
                }
            }

            // Upload progress is ignored, and the progress dialog is the only sign that work is
            // going on.
            override fun onProgress(progress: Double) {

            }

        })
    }

    /**
     * 修改群头像
     */
    fun modifyGroupAvatar(){
        // The id sent with the request comes from the intent extra, but the success path reads
        // viewModel.groupId, so both must name the same group.
        viewModel?.modifyAvatar(intent.getStringExtra("groupId"),object :RequestMultiplyToastCallback<Any>{
            override fun onFail(exception: BaseException) {
                loadHelper.hideProgress()
            }

            override fun onSuccess(data: Any?) {
                loadHelper.hideProgress()
                // Updates the cached last-conversation entry for this group id so that chat lists
                // show the new avatar.
                LCChatLastConversationHelp.getInstance(this@GroupPicActivity)
                    .updateFriendAvatarByReceiveId(
                        viewModel.groupId.get(),
                        viewModel.groupAvatar.get()
                    )
                val bundle = Bundle()
                bundle.putString("groupId", viewModel.groupId.get())
                bundle.putString("groupAvatar", viewModel.groupAvatar.get())
                // Posts the group id and new avatar URL under notifyGroupAvatarModify, so any
                // screen that listens for this id can refresh its own copy.
                EventUtils.postMessage(R.id.notifyGroupAvatarModify, bundle)
                ToastHelper.show(ResUtils.getString(R.string.str_modify_success))
            }

        })
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun isLightColor(): Boolean {
        return false
    }

    companion object {

        /**
         * Puts in the two extras this activity reads: headPicPath for the first image in initView
         * and groupId for the modify request.
         */
        fun start(c: Activity, groupId:String, headPicPath: String) {
            val intent = Intent(c, GroupPicActivity::class.java)
            intent.putExtra("groupId", groupId)
            intent.putExtra("headPicPath", headPicPath)
            c.startActivity(intent)
        }

    }
}
