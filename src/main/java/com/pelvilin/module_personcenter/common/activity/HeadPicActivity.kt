/*
 * Shows the user's current avatar full-screen and lets them replace it with a new photo from the
 * camera or the gallery. The toolbar's right icon opens a two-item choice dialog. Each choice
 * first asks for runtime permissions, then launches PictureSelector with its own request code.
 * onActivityResult sends either result to ossUpload, which scales the first picked file, uploads
 * it asynchronously, shows it in the image view and passes the new avatar URL to the view model.
 * The progress indicator shown at the start of the upload is hidden either by the userInfo
 * observer or by ossUpload's own failure branches.
 */
package com.pelvilin.module_personcenter.common.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.ActivityHeadPicBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * UserInfoViewModel's userInfo LiveData holds the profile object whose avatar field this screen
 * rewrites after a successful upload.
 */
class HeadPicActivity : BaseActivity<UserInfoViewModel, ActivityHeadPicBinding>() {
    companion object {
        /**
         * The "headPicPath" extra key must match the one initView reads back; otherwise the image
         * view gets a null path.
         */
        fun start(c: Activity, headPicPath: String) {
            c.startActivity(Intent(c, HeadPicActivity::class.java).putExtra("headPicPath", headPicPath))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_head_pic
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun isLightColor(): Boolean {
        return false
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .backGroundColor(color(this, R.color.black))
            .leftIconRes(R.mipmap.nav_back_white)
            .rightIconRes(R.mipmap.nav_more_white)
            .title("个人头像")
            .titleColor(color(this, R.color.color_white))
            .rightIconOnClickListener {
                // The list order fixes the positions handled below: position 0 opens the camera,
                // and any other position, here only 1, opens the gallery.
                BottomChoiceDialog(this)
                    .setList(mutableListOf("拍照", "从手机相册选择"))
                    .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            when (position) {
                                0 -> {//拍照
                                    toCamera()
                                }
                                else -> {//手机相册选择
                                    toPicture()
                                }
                            }
                        }
                    }).show()
            }.build();
    }

    override fun initView() {
        super.initView()
        // This is null when the activity was started without the extra; R.mipmap.pic_def is passed
        // as the fallback image.
        var path = intent.getStringExtra("headPicPath");
        ImageLoadUtil.loadNormalImgOfInside(this, path, binding.ivHeadPic, R.mipmap.pic_def)
    }

     /**
      * Requests camera and storage permissions. The rationale callback goes straight on to the
      * system prompt, a denial sends the user to the app's settings page, and never-ask-again only
      * shows a toast. Only the granted lambda opens the camera, using request code 909, which
      * onActivityResult matches.
      */
     fun toCamera() {
        constructPermissionsRequest(
            permissions = *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onShowRationale = { request: PermissionRequest ->
                request.proceed()
            },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            //执行照相
            PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).forResult(909)
        }.launch()
    }

     /**
      * Uses the same permission flow as toCamera, but the granted branch opens the gallery with
      * request code 1000.
      */
     fun toPicture() {
        constructPermissionsRequest(
            permissions = *arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onShowRationale = { request: PermissionRequest ->
                request.proceed()
            },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            // Single-selection mode with a fixed circular crop and compression, which is why
            // ossUpload reads only the first entry of the result list.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_WeChat_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .isEnableCrop(true)
                .circleDimmedLayer(true)// 是否圆形裁剪
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .isCompress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isOpenClickSound(false)// 是否开启点击声音
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .selectionData(arrayListOf())// 是否传入已选图片
                .isCamera(false) // 不显示拍照按钮
                .minimumCompressSize(200)// 小于该大小的图片不压缩
                .forResult(1000)
        }.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picker results are ignored, so no progress indicator is shown for them.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                //拍照
                909 -> {
                    // Both request codes are handled the same way. The emptiness check keeps
                    // ossUpload from indexing element 0 of an empty list.
                    var selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>;
                    if (selectList.isNotEmpty()) {
                        ossUpload(selectList);
                    }
                }
                //选择照片
                1000 -> {
                    var selectList = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (selectList.isNotEmpty()) {
                        ossUpload(selectList);
                    }
                }
            }
        }
    }

    /**
     * OSS上传图片
     *
     * @param localMedia 需要上传的图片
     */
    private fun ossUpload(localMedia: ArrayList<LocalMedia>) {
        // The progress indicator is hidden by the userInfo observer in initViewObservable on
        // success, and in this method when the upload cannot complete.
        loadHelper.showProgress();
        // When the picker reported a null or whitespace-only name, a name is derived from the file
        // path instead.
        val fileName: String = if (StringUtil.isNullOrWhiteSpace(localMedia[0].fileName)) {
            StringUtil.getPictureFileName(localMedia[0].filePath)
        } else {
            localMedia[0].fileName
        }
        if (FileUtils.fileExists(localMedia[0].filePath)) {

            // The scaled copy is what gets uploaded, not the original, and its path is also the
            // key for the URL lookup in onSuccess.
            val compressPath = BitmapUtil.scaleBitmap(this, localMedia[0].filePath, fileName);

            if (FileUtils.fileExists(compressPath)) {
                // 上传至OSS
                OSSHelper.uploadAsync(compressPath, object : OSSHelper.UploadListener {
                    override fun onSuccess(urls: MutableMap<String, String?>) {
                        // The result map is keyed by local path, so the URL is read back with the
                        // same compressPath string that was passed to uploadAsync.
                        var g = urls[compressPath]
                        if (!TextUtils.isEmpty(g)) {
                            // Upload callbacks may arrive off the main thread, so view and
                            // view-model updates are posted with runOnUiThread.
                            runOnUiThread {
                                ImageLoadUtil.loadCircleImg(this@HeadPicActivity, g, binding.ivHeadPic, R.drawable.head_def)
                                // Changes the current user object in place and then sends it to
                                // updateUseInfo; if userInfo holds null, both steps are skipped.
                                viewModel.userInfo.value?.avatar = g.toString()
                                viewModel.userInfo.value?.let { viewModel.updateUseInfo(it) }
                            }
                        } else {
                            // An empty URL ends the flow with the old image still shown.
                            runOnUiThread { loadHelper.hideProgress() }
                        }
                    }

                    override fun onFailure() {
                        runOnUiThread {
                            loadHelper.hideProgress()
                            ToastHelper.show("上传失败")
                        }
                    }

                    // Progress values are not displayed; only the indeterminate indicator is used.
                    override fun onProgress(progress: Double) {

                    }
                })
            } else {
                // Scaling produced no file, so the indicator started at the top of this method is
                // hidden here.
                loadHelper.hideProgress()
            }
        } else {
            loadHelper.hideProgress()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any emission of userInfo, including the one expected after updateUseInfo, hides the
        // indicator.
        viewModel.userInfo.observe(this, Observer {
            loadHelper.hideProgress()
        })
    }
}
