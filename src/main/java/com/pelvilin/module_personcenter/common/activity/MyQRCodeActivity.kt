/*
 * Shows the signed-in user's avatar, sex icon and nickname next to a QR code that encodes a
 * QRCodeBean, serialized to JSON with Gson and built from the user id. The avatar bitmap is passed
 * to QRCodeHelper for embedding in the code. initView loads the avatar through Glide, and both the
 * success path and the failure path feed the QR encoder. Every QR result is set on ivQrcode and
 * clears the cached snapshot saveImage. The save and share actions each call buildSaveImage first,
 * which renders llTop into saveImage only while it is null. Saving hands the snapshot to
 * SaveImageTask, and sharing writes it to a cache file and posts that file's path as an event.
 */
package com.pelvilin.module_personcenter.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvilin.android.bean.Info
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.task.LogicCallback
import com.pelvilin.android.task.SaveImageTask
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.android.util.getSexIcon
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityMyQrCodeBinding
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

class MyQRCodeActivity : BaseActivity<BaseViewModel, ActivityMyQrCodeBinding>() {
    /**
     * Cached bitmap snapshot of llTop used for saving and sharing; null means it must be rebuilt,
     * and each new QR result resets it to null.
     */
    var saveImage: Bitmap? =null
    /**
     * Share targets for the bottom dialog; initShareData adds one entry with type "0", which is
     * the only type the share click handler acts on.
     */
    val shareIcons: MutableList<BottomChoiceHorizontalDialog.IconItemBean> = mutableListOf()

    override fun getLayoutId(savedInstanceState: Bundle?): Int =R.layout.activity_my_qr_code

    override fun initViewModel(): BaseViewModel =
        ViewModelProviders.of(this).get(BaseViewModel::class.java)

    override fun getToolBar(): CustomToolbar = CustomToolbar.Builder(this)
        .title("我的二维码")
        .backGroundColor(ResUtils.getColor(R.color.color_base_bg))
        .build()

    override fun initVariableId(): Int {
        return 0
    }

    override fun isLightColor() = true

    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, MyQRCodeActivity::class.java))
        }
    }


    override fun initView() {
        super.initView()
        initShareData()
        val userData = UserInfoUtils.getUserData()
        ImageLoadUtil.loadCircleImg(this, userData?.avatar, binding.ivHeadPic, R.drawable.head_def)
        binding.ivSex.setImageResource(getSexIcon(userData?.sex))
        binding.tvUserName.text = userData?.nickName

        // A missing user gives an empty id, so a QR code is still encoded rather than skipped.
        val id1 = userData?.id ?: ""
        var info = Info(id1, 0.0)
        val bean = QRCodeBean(type = 2, info = info)
        // The avatar is loaded as a bitmap rather than into a view because the encoder needs the
        // pixels as the QR logo; the placeholder only affects the request options.
        Glide.with(this)
            .asBitmap()
            .load(userData?.avatar)
            .apply(RequestOptions().placeholder(R.drawable.head_def).centerCrop())
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // This encode uses a circular crop of the avatar, while createQR below encodes
                    // again with a background drawn around it; both callbacks write to ivQrcode,
                    // so the image shown is whichever result is delivered last.
                    bean?.let {
                        QRCodeHelper.syncEncodeQRCode(
                            Gson().toJson(it), ResUtils.getDimensionPixelSize(R.dimen.dp_250), Color.BLACK,
                            Color.WHITE, BitmapUtils.getCircleBitmap(resource), object : QRCodeHelper.OnCreateQRCodeCallback {
                                override fun onQRCodeResult(bitmap: Bitmap?) {
                                    binding.ivQrcode.setImageBitmap(bitmap)
                                    saveImage = null
                                }
                            })
                    }
                    createQR(bean, resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // On a failed avatar load the error drawable is converted to a bitmap, so a QR
                    // code is still produced with that image in place of the avatar.
                    createQR(bean, BitmapUtils.drawableToBitamp(errorDrawable))
                }
            })
        initLisenter()
    }

    private fun initShareData() {
        shareIcons.add(BottomChoiceHorizontalDialog.IconItemBean("0", R.drawable.actionsheet_friends, "甬聊好友"))
    }

    /**
     * Encodes the bean as JSON into a QR bitmap of dp_250 pixels, black on white, using the
     * resource framed by drawBg4Bitmap with a dp_25 offset. Does nothing when the bean is null.
     */
    fun createQR(
        qrCodeBean: QRCodeBean?,
        resource: Bitmap
    ) {
        qrCodeBean?.let {
            QRCodeHelper.syncEncodeQRCode(
                Gson().toJson(it), ResUtils.getDimensionPixelSize(R.dimen.dp_250), Color.BLACK,
                Color.WHITE, BitmapUtils.drawBg4Bitmap(ResUtils.getDimensionPixelOffset(R.dimen.dp_25), resource),
                object : QRCodeHelper.OnCreateQRCodeCallback {
                    override fun onQRCodeResult(bitmap: Bitmap?) {
                        binding.ivQrcode.setImageBitmap(bitmap)
                        saveImage = null
                    }
                })
        }
    }

    private fun initLisenter() {
        binding.tvSaveImage.click {
            // The progress indicator stays visible until SaveImageTask calls back, and that
            // callback is the only place it is hidden.
            loadHelper.showProgress()
            buildSaveImage()
            SaveImageTask.save(object :LogicCallback{
                override fun call(msg: Message?) {
                    loadHelper.hideProgress()
                    // Whatever the task's message carries in obj is appended to the success toast;
                    // a null message shows "null" through string concatenation.
                    ToastHelper.show("保存成功至"+msg?.obj)
                }
            },saveImage)
        }
        binding.tvShare.click {
            BottomChoiceHorizontalDialog(this,1).apply {
                setList(shareIcons)
                setOnItemClickListener(object :BottomChoiceHorizontalDialog.OnItemClickListener{
                    override fun onItemClick(type: String) {
                        // "0" matches the single IconItemBean id added in initShareData.
                        if (type == "0") {
                            buildSaveImage()
                            if(saveImage!=null){
                                val tempFile = File(PictureFileUtils.getDiskCacheDir(this@MyQRCodeActivity))
                                // mkdirs returns false when the directory already exists, so
                                // isDirectory lets an existing cache directory still be used.
                                if (tempFile.mkdirs() || tempFile.isDirectory) {
                                    // A fixed file name is used, so each share writes to the same
                                    // path in the cache directory.
                                    val file = File(tempFile, "MY_YL_CARD.jpg")
                                    FileUtils.saveBitmap(file.absolutePath, saveImage)
                                    shareYlFriend(file.absolutePath)
                                }
                            }

                        }

                    }
                })
            }.show()
        }
    }


    /**
     * 分享jpg 到好友
     */
    fun shareYlFriend(file: String?) {
        if (FileUtils.fileExists(file)) {
            val array = JsonArray()
            val obj = JsonObject()
            obj.addProperty("type", 2)
            obj.addProperty("url", file)
            array.add(obj)
            EventUtils.postMessage(R.id.notify_forward_collect, array.toString())
        }
    }

    /**
     * Draws the current llTop layout into a new ARGB_8888 bitmap the same size as the view, and
     * reuses the existing snapshot while saveImage is non-null.
     */
    fun buildSaveImage() {
        if (saveImage == null) {
            saveImage = Bitmap.createBitmap(
                binding.llTop.width,
                binding.llTop.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(saveImage!!)
            // The snapshot is cached until a new QR image arrives, which clears it.
            // Bitmap.createBitmap throws if llTop has not been laid out yet, because its width or
            // height is then zero.
            binding.llTop.draw(canvas)
        }
    }
}
