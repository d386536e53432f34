/*
 * Shows and edits the signed-in user's profile. The userInfo LiveData in UserInfoViewModel drives
 * the screen through updataUI. Each edit (sex from a bottom dialog, birthday from a date picker,
 * avatar from the camera or gallery) writes into the current userInfo value and then passes it to
 * updateUseInfo. The avatar takes a longer path: a permission request opens PictureSelector,
 * onActivityResult receives the image, and ossUpload scales and uploads it through OSSHelper,
 * writing the returned URL back into userInfo. Nickname and number edits happen in
 * EditNickNameActivity, and a notify_nickname message makes this screen reload user info.
 */
package com.pelvilin.module_personcenter.common.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.util.OSSHelper
import com.pelvilin.android.viewmodel.UploadViewModel
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.ActivityPersonProfileBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

import java.util.ArrayList
import java.util.Calendar

import permissions.dispatcher.ktx.constructPermissionsRequest

class PersonProfileActivity : BaseActivity<UserInfoViewModel, ActivityPersonProfileBinding>(),
    OnBindClickListener {
    /**
     * Launches the screen from any Context with no extras, so everything shown comes from the view
     * models rather than the intent.
     */
    companion object {
        fun start(c: Context) {
            c.startActivity(Intent(c, PersonProfileActivity::class.java))
        }
    }


    /**
     * Assigned in initView and read with a safe call in initViewObservable, so if observers were
     * registered before initView ran, the upload observer would be silently skipped.
     */
    private var uploadViewModel: UploadViewModel? = null

    /**
     * Built lazily on the first tap of the birthday row, so both range ends and the default
     * selection are fixed at that moment and are not refreshed while the activity lives.
     */
    private val pvTime: TimePickerView by lazy {

        // The lower bound keeps today's month and day but goes back 100 years, so a picker built
        // in year Y accepts dates from the same day in year Y-100 up to the build moment.
        val selectedDate = Calendar.getInstance()// 可选范围的起始日期：一百年前的今天
        selectedDate.set(
            selectedDate.get(Calendar.YEAR) - 100,
            selectedDate.get(Calendar.MONTH),
            selectedDate.get(Calendar.DAY_OF_MONTH))

        // The chosen date is written into the row as yyyy-MM-dd and then read back as the
        // birthday, so the stored value is exactly the text shown; if userInfo has no value yet,
        // only the row text changes and nothing is saved.
        TimePickerBuilder(this,
            OnTimeSelectListener { date, v ->
                binding.clDate.getRightText().text = DateUtil.format(date.time, "yyyy-MM-dd")
                viewModel.userInfo.value?.birthday = binding.clDate.getRightText().text.toString()
                viewModel.userInfo.value?.let {
                    viewModel.updateUseInfo(it)
                }
            })
            .setType(booleanArrayOf(true, true, true, false, false, false))// 只显示年月日
            .setLabel("", "", "", "", "", "")
            .setRangDate(selectedDate, Calendar.getInstance()) // 自定义有效起始年月日
            .setDate(Calendar.getInstance())// 默认选中系统当前时间
            .setCancelText("取消").setCancelColor(Color.parseColor("#97969A"))
            .setSubmitColor(ResUtils.getColor(R.color.color_theme))
            .setSubmitText("确定")
            .setLineSpacingMultiplier(2f)
            .build()

    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    override fun initVariableId(): Int {
        return BR.personInfo
    }

    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_person_profile
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.person_profile)
    }

    /**
     * Both view models come from ViewModelProviders.of(this), so they are scoped to this activity
     * and survive configuration changes.
     */
    override fun initView() {
        super.initView()

        uploadViewModel = ViewModelProviders.of(this).get(UploadViewModel::class.java)
        binding.setLisenter(this)

    }


    /**
     * Dispatches on the tapped row's id; a null view matches no branch and does nothing. The
     * nickname row passes 1 and the number row passes 2 to EditNickNameActivity.
     */
    override fun onViewClick(v: View?) {


        when (v?.id) {
            R.id.cl_nickname -> {  //昵称
                EditNickNameActivity.start(this, 1)
            }
            R.id.cl_yongliao_no -> {   //永聊号
                EditNickNameActivity.start(this, 2)
            }


            R.id.cl_qrcode -> {     // 二维码
                MyQRCodeActivity.start(this)
            }

            R.id.cl_sex -> {     // 性别
                // The dialog position is stored directly as sex, so the list order defines the
                // codes: 0 for 男 and 1 for 女, the same mapping getSexStr reads back.
                BottomChoiceDialog(this).setList(mutableListOf("男", "女"))
                    .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            viewModel.userInfo.value?.sex = position
                            viewModel.userInfo.value?.let {
                                viewModel.updateUseInfo(it)
                            }

                        }

                    }).show()
            }


            R.id.cl_date -> {      // 生日
                pvTime.show()
            }

            R.id.cl_head_pic -> {   // 头像
                // With no avatar yet, the user picks a source at once; once an avatar exists, a
                // tap opens HeadPicActivity with its URL instead of the chooser.
                if (viewModel.userInfo.value?.avatar.isNullOrEmpty()) {
                    BottomChoiceDialog(this).setList(mutableListOf("拍照", "从手机相册选择"))
                        .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                if (position == 0) { //相机
                                    toCamera()
                                } else { //媒体
                                    toPicture()
                                }
                            }
                        }).show()
                } else {
                    viewModel.userInfo.value?.avatar?.let { HeadPicActivity.start(this, it) }
                }
            }
        }
    }

    /**
     * The rationale step proceeds without showing any dialog, and a denial sends the user to the
     * app's system settings page. The camera opens only when the permissions are granted, and
     * request code 909 must match the branch in onActivityResult.
     */
    private fun toCamera() {
        constructPermissionsRequest(
            *arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .forResult(909)
            }
        ).launch()
    }

    /**
     * Uses the same permission flow as toCamera but opens the gallery for a single image with a
     * circular crop and compression; request code 1000 must match the branch in onActivityResult.
     */
    private fun toPicture() {
        constructPermissionsRequest(
            *arrayOf(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE),
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_WeChat_style)  //主题
                    .selectionMode(1)// 单选
                    .isPreviewImage(true)//是否可预览图片
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isZoomAnim(true) //动画
                    .isEnableCrop(true)// 是否裁剪
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .isCompress(true)// 是否压缩
                    .synOrAsy(true) //同步true或异步false 压缩 默认同步
                    .isOpenClickSound(false)// 是否开启点击声音
                    .showCropFrame(false)// 是否显示裁剪矩形边框
                    .showCropGrid(false)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(ArrayList())
                    .isCamera(false)
                    .minimumCompressSize(200)
                    .forResult(1000)
            }
        ).launch()
    }


    /**
     * Both picker codes share one path, and cancelled results or other codes are ignored.
     * ossUpload reads only the first item, so an empty list is filtered out here to keep
     * filtrate[0] from throwing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                909,
                1000,
                -> {
                    val selectList =
                        PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
                    if (selectList.isNotEmpty()) {
                        ossUpload(selectList)
                    }

                }
                else -> {
                }
            }

        }
    }

    /**
     * oss单图片上传
     */
    private fun ossUpload(filtrate: ArrayList<LocalMedia>) {
        // After a successful upload the spinner is hidden by the userInfo observer when user info
        // is next emitted.
        loadHelper.showProgress()
        // The selector can return a blank name, in which case one is derived from the path; the
        // name is handed to scaleBitmap for the scaled copy.
        var fileName: String
        if (StringUtil.isNullOrWhiteSpace(filtrate[0].fileName)) {
            fileName = StringUtil.getPictureFileName(filtrate[0].filePath)
        } else {
            fileName = filtrate[0].fileName
        }

        // Every early exit must hide the spinner itself, because no userInfo emission will follow
        // to hide it.
        if (!FileUtils.fileExists(filtrate[0].filePath)) {
            loadHelper.hideProgress()
            return
        }


        // The upload uses the scaled copy's path, not the original, and that path is also the key
        // looked up in the success map.
        val compressPath = BitmapUtil.scaleBitmap(this, filtrate[0].filePath, fileName)

        if (!FileUtils.fileExists(compressPath)) {
            loadHelper.hideProgress()
            return
        }
        // All UI work in each callback is posted with runOnUiThread, so the callbacks do not need
        // to run on the main thread.
        OSSHelper.uploadAsync(compressPath, object : OSSHelper.UploadListener {
            override fun onSuccess(urls: Map<String, String>) {
                //向服务器提交oss后的图片
                val url = urls[compressPath] //map的key就是本地资源路径
                // A missing or empty URL counts as no result: only the spinner is hidden, and the
                // avatar and userInfo stay unchanged.
                if (!TextUtils.isEmpty(url)) {
                    runOnUiThread {
                        // The new avatar is drawn from the URL right away, and then the same URL
                        // is stored in userInfo and sent through updateUseInfo.
                        ImageLoadUtil.loadCircleImg(this@PersonProfileActivity,
                            url.toString(),
                            binding.clHeadPic.ivRightView,
                            R.drawable.head_def)
                        viewModel.userInfo.value?.avatar = url.toString()
                        viewModel.userInfo.value?.let {
                            viewModel.updateUseInfo(it)
                        }
                    }
                } else {
                    runOnUiThread { loadHelper.hideProgress() }
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    loadHelper.hideProgress()
                    ToastHelper.show("上传失败")
                }
            }

            override fun onProgress(progress: Double) {

            }
        })
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // A second avatar source: a URL delivered by UploadViewModel is applied the same way as an
        // OSS success, being shown, stored in userInfo and saved.
        uploadViewModel?.updateSingleFileLiveData?.observe(this, Observer {
            ImageLoadUtil.loadCircleImg(this@PersonProfileActivity,
                it.url,
                binding.clHeadPic.ivRightView,
                R.drawable.head_def)
            viewModel.userInfo.value?.avatar = it.url
            viewModel.userInfo.value?.let {
                viewModel.updateUseInfo(it)
            }
        })


        // Every emission redraws all rows and hides any spinner, whatever triggered the emission.
        viewModel.userInfo.observe(this, Observer {
            updataUI(it)
            loadHelper.hideProgress()
        })
    }

    /**
     * Rows that already hold a value hide their right-side arrow. The avatar view is always made
     * visible, and the head_def drawable stands in while loading or when the avatar is empty.
     */
    private fun updataUI(it: UserInfo) {

        if (TextUtils.isEmpty(it.birthday)) {
            binding.clDate.ivRightView.visibility = View.VISIBLE
        } else {
            binding.clDate.ivRightView.visibility = View.GONE
        }

        if (TextUtils.isEmpty(it.sex.toString())) {
            binding.clSex.ivRightView.visibility = View.VISIBLE
        } else {
            binding.clSex.ivRightView.visibility = View.GONE
        }

        binding.clMobile.getRightText().text = it.phone   // 手机号码
        binding.clYongliaoNo.getRightText().text = it.silentNumber    // 永聊号
        binding.clHeadPic.ivRightView.visibility = View.VISIBLE

        ImageLoadUtil.loadCircleImg(this@PersonProfileActivity,
            it.avatar,
            binding.clHeadPic.ivRightView,
            R.drawable.head_def)
        binding.clNickname.getRightText().text = it.nickname     // 昵称
        binding.clSex.getRightText().text = getSexStr(it.sex.toString())    //性别
        // Only the first 10 characters of the birthday are shown, so a value with a time part
        // displays just its yyyy-MM-dd part; an empty or null birthday shows 未完善.
        binding.clDate.getRightText().text =
            if (!it.birthday.isNullOrEmpty()) it.birthday?.take(10) else "未完善"   //生日
    }

    /**
     * Maps the codes 0 and 1 to their labels; any other value is shown unchanged, so a code such
     * as 2 displays as "2".
     */
    private fun getSexStr(sex: String): String {
        if ("0" == sex) {
            return "男";
        } else if ("1" == sex) {
            return "女";
        }
        return sex;
    }

    /**
     * Only the notify_nickname message id triggers a reload; any other message gets the base class
     * handling alone, and a null message is ignored here.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg != null && msg.what == R.id.notify_nickname) {
            // 昵称更新后重新获取个人信息
            viewModel.loadUserInfo();
        }
    }

}
