/*
 * Shows a payment QR code for the current user and lets them save a capture of the screen. setUI
 * turns the user id and the current money into a QRCodeBean, serializes it with Gson and loads the
 * avatar with Glide. It then hands the JSON and the avatar bitmap to QRCodeHelper, whose callbacks
 * put the result into ivQrcode. The amount comes back from SettingAmoutActivity through
 * onActivityResult, which updates money and runs setUI again. saveImage caches a capture of the
 * whole window, and each new QR image or amount clears it so the next save captures the screen
 * again.
 */
package com.pelvilin.module_im.qrcode.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.pelvilin.android.bean.Info
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.task.LogicCallback
import com.pelvilin.android.task.SaveImageTask
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.app.uiframework.util.image.ScreenCaptureUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityQrCodeBinding
import com.pelvilin.module_im.qrcode.vm.QRViewModel

class QRCodeActivity :BaseActivity<QRViewModel,ActivityQrCodeBinding>(){
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_qr_code
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): QRViewModel {
        return ViewModelProviders.of(this).get(QRViewModel::class.java)
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .titleColor(ResUtils.getColor(R.color.color_white))
            .title("二维码收款")
            .leftIconRes(R.mipmap.nav_back_white)
            .backGroundColor(ResUtils.getColor(R.color.color_F5931F))
            .build()
    }

    override fun isLightColor(): Boolean {
      return false
    }
    /**
     * Read on first access and then kept for the life of this activity, so later changes to the
     * stored user are not seen here; a null user leaves the encoded id as an empty string.
     */
    private val userInfo:UserInfo? by lazy {  UserInfoUtils.getUserData() }
    /**
     * Amount put into the QR payload; it stays 0.0 until a parseable amount returns from
     * SettingAmoutActivity.
     */
    var money = 0.0

    override fun initView() {
        super.initView()
        // SettingAmoutActivity is started for a result, which onActivityResult picks up.
        binding.tvSettingAmount.click{
            SettingAmoutActivity.start(this)
        }
        setUI()
        initLisenter()
    }

    private fun  setUI(){
        val userInfo = this.userInfo
        val id = userInfo?.id?:""
        // The payload is QRCodeBean(0, Info(id, money)) as JSON, so after an amount of 12.5 the
        // JSON carries 12.5 beside the user id.
        val info = Info(id, money)
        val qrCode = QRCodeBean(0, info)
        Glide.with(this).asBitmap()
            .load(this@QRCodeActivity.userInfo?.avatar)
            .apply(RequestOptions()
                .placeholder(R.drawable.head_def)
                .centerCrop())
            .into(object : SimpleTarget<Bitmap>(){
                // On success, two encodings of the same payload run. The first uses the avatar
                // cropped to a circle as the centre image. The second, createQR, draws the avatar
                // over a background, and both callbacks write to ivQrcode.
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?) {
                    qrCode?.let {
                        QRCodeHelper.syncEncodeQRCode(Gson().toJson(qrCode), ResUtils.getDimensionPixelSize(
                            R.dimen.dp_250
                        ), Color.BLACK, Color.WHITE, BitmapUtils.getCircleBitmap(resource),object :QRCodeHelper.OnCreateQRCodeCallback{
                            override fun onQRCodeResult(bitmap: Bitmap?) {
                                binding.ivQrcode.setImageBitmap(bitmap)
                                // Clearing the cached capture makes the next save grab the screen
                                // again with the new QR shown.
                                saveImage = null
                            }

                        })
                    }
                    createQR(qrCode,resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // When the avatar fails to load, the error drawable is converted to a bitmap
                    // and used as the centre image, so a QR code is still produced.
                    createQR(qrCode,BitmapUtils.drawableToBitamp(errorDrawable))
                }
            })
    }
    /**
     * Encodes the payload at dp_250 size, black on white, with the bitmap drawn over a background
     * by BitmapUtils.drawBg4Bitmap using a dp_25 offset; a null bean does nothing.
     */
    private fun createQR(
        qrCodeBean: QRCodeBean?,
        resource: Bitmap
    ){
        qrCodeBean?.let {
            QRCodeHelper.syncEncodeQRCode(
                Gson().toJson(qrCodeBean), ResUtils.getDimensionPixelSize(
                    R.dimen.dp_250
                ), Color.BLACK, Color.WHITE,
                BitmapUtils.drawBg4Bitmap(
                    ResUtils.getDimensionPixelOffset(
                        R.dimen.dp_25
                    ), resource
                ),object :QRCodeHelper.OnCreateQRCodeCallback{
                    override fun onQRCodeResult(bitmap: Bitmap?) {
                        binding.ivQrcode.setImageBitmap(bitmap)
                        saveImage = null
                    }
                })
        }
    }
    private fun initLisenter(){
        binding.tvSavePic.click{
            // Progress stays visible until the save callback fires. buildSaveImage must run before
            // SaveImageTask.save, so the task gets the current capture rather than null on the
            // first tap.
            loadHelper.showProgress()
            buildSaveImage()
            SaveImageTask.save(

                object :LogicCallback{
                    override fun call(msg: Message?) {
                        // The callback switches to the UI thread before hiding progress and
                        // showing the toast, which appends msg.obj to its text.
                        this@QRCodeActivity.runOnUiThread(Runnable {
                            loadHelper.hideProgress()
                            ToastHelper.show("保存成功至"+msg?.obj)
                        })

                    }

                },saveImage)
        }
    }
    var saveImage:Bitmap?=null
    /**
     * Captures the whole window only when nothing is cached. Later saves reuse the capture until
     * the amount changes or a new QR image arrives.
     */
    fun buildSaveImage() {
        if (saveImage==null) {
            saveImage=  ScreenCaptureUtil.getViewBp(window.decorView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the amount screen with request code 100 is handled; a
        // cancel or any other request leaves the QR unchanged.
        if ((resultCode == RESULT_OK)&&requestCode==SettingAmoutActivity.SETTING_AMOUNT_CODE) {
            val amout = data?.getStringExtra("amount")
            // Text that does not parse as a number, such as "abc", is ignored. "12.5" shows ¥12.5,
            // sets money to 12.5 and rebuilds the code.
            if (!TextUtils.isEmpty(amout) && amout?.toDoubleOrNull() != null) {
                binding?.tvIncomeAmount?.visibility = View.VISIBLE
                binding?.tvIncomeAmount?.text = "¥${amout}"
                money =amout?.toDouble()?:0.0
                // Drop the old capture so a save after the change shows the new amount.
                saveImage = null
                setUI()
            }
        }
    }

    companion object{
        /**
         * A null context does nothing.
         */
        fun start(c:Context?){
            c?.startActivity(Intent(c,QRCodeActivity::class.java))
        }
    }
}
