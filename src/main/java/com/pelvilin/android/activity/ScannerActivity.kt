/*
 * Runs a camera screen that scans two-dimensional codes and hands the decoded text back to whoever
 * started it. Callers launch it through the companion start methods. onStart asks for permissions
 * and, once they are granted, starts the camera and code detection; onStop and onDestroy release
 * them. Decoded text arrives in onScanQRCodeSuccess, which either rejects all-digit text or
 * returns it as the "result" extra with RESULT_OK. The toolbar's right text opens a one-image
 * gallery picker whose pick comes back in onActivityResult and is decoded by the same view.
 */
package com.pelvilin.android.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.pelvilin.app.common.R
import com.pelvilin.app.uiframework.base.ui.BaseToolbarActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import permissions.dispatcher.ktx.constructPermissionsRequest

@SuppressLint("LogNotTimber")
class ScannerActivity : BaseToolbarActivity(), QRCodeView.Delegate {

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar
            .Builder(this)
            .leftIconRes(R.mipmap.nav_back_white)
            .titleColor(ResUtils.getColor(R.color.color_white))
            .rightTextColor(ResUtils.getColor(R.color.color_white))
            .backGroundColor(ResUtils.getColor(R.color.color_black))
            .rightTextOnClickListener(View.OnClickListener {
                // An empty list means the picker opens with nothing preselected.
                selectMedia(ArrayList())
            })
            .title("扫一扫")
            .rightText("相册")
            .build()
    }

    companion object {
        const val REQUEST_CODE_SCAN = 1000
        /**
         * The scanned text comes back to the fragment's onActivityResult with REQUEST_CODE_SCAN
         * and the "result" string extra; a null fragment does nothing.
         */
        fun start(c: Fragment?) {
            c?.run {
                startActivityForResult(Intent(activity, ScannerActivity::class.java), REQUEST_CODE_SCAN)
            }

        }

        fun start(c: Activity?) {
            c?.run {
                startActivityForResult(Intent(this, ScannerActivity::class.java), REQUEST_CODE_SCAN)
            }
        }
    }

    private var mZXingView: ZXingView? = null
    private var mFlashlight: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_scan)
        mZXingView = findViewById(R.id.zxingview)
        mFlashlight = findViewById(R.id.iv_scan_light)
        mZXingView?.setDelegate(this)
        // Limits detection to two-dimensional codes; null passes no hint map.
        mZXingView?.setType(BarcodeType.TWO_DIMENSION, null)
        mFlashlight?.setOnClickListener {
            // The isDark field holds the torch state, so each tap flips the torch and swaps the
            // icon to match.
            if (!isDark) {
                isDark = true
                mZXingView?.openFlashlight()
                mFlashlight?.setImageResource(R.mipmap.scan_light_pre)
            } else {
                isDark = false
                mZXingView?.closeFlashlight()
                mFlashlight?.setImageResource(R.mipmap.scan_light_def)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Scanning is restarted on every onStart to pair with stopCamera in onStop, so the camera
        // is picked up again each time the screen becomes visible.
        scan()
    }

    /**
     * True while the torch is on; only the flashlight click listener changes it.
     */
    private var isDark = false

    /**
     * 请求相机权限并开始扫描
     */
    @SuppressLint("CheckResult")
    private fun scan() {
        //请求相机权限
        this.constructPermissionsRequest(
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                val string = getString(R.string.txt_permission_never)
                ToastHelper.show(string)
            },
            requiresPermission = {
                mZXingView?.startCamera()
                mZXingView?.startSpotAndShowRect()
            }
        ).launch()
    }

    override fun onStop() {
        // The camera is released whenever the screen is not visible, including while the gallery
        // picker is open.
        mZXingView?.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mZXingView?.onDestroy()
        super.onDestroy()
    }

    /**
     * 震动
     */
    private fun vibrate() {
        (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
    }

    /**
     * 获取二维码扫描结果的回调
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        // Detection is restarted before the result is handled, so a null result leaves the screen
        // still scanning.
        mZXingView?.startSpot()
        result?.run {
            // All-digit text is rejected: "12345" shows the invalid-code toast and finishes
            // without setting a result, while "abc123" is returned with RESULT_OK.
            if (isNumeric(this)) {
                ToastHelper.show("无效的二维码")
                finish()
            } else {
                val intent = Intent()
                intent.putExtra("result",result)
                setResult(RESULT_OK,intent)
                finish()
            }
        } ?: run {
            ToastHelper.show("无扫描结果")
        }
    }

    /**
     * 是否是数字
     */
    private fun isNumeric(str: String?) = str != null && "" != str.trim { it <= ' ' } && str.matches(Regex("^[0-9]*$"))

    /**
     * The parameter shadows the isDark field, so brightness changes never alter the torch state.
     * The warning line is appended at most once; when light returns, the tip is cut at the
     * warning's index, so any text after it is dropped too.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = mZXingView?.scanBoxView?.tipText
        if (isDark) {
            if (!tipText?.contains("\n环境过暗，请打开闪光灯")!!) {
                mZXingView?.scanBoxView?.tipText = (tipText?.plus("\n环境过暗，请打开闪光灯"))
            }
        } else {
            if (tipText?.contains("\n环境过暗，请打开闪光灯")!!) {
                val index = tipText.indexOf("\n环境过暗，请打开闪光灯")
                mZXingView?.scanBoxView?.tipText = (tipText.substring(0, index))
            }
        }
    }

    /**
     * 打开相机出错
     */
    override fun onScanQRCodeOpenCameraError() {
        Log.e("===", "打开相机出错")
    }

    /**
     * 请求选择图片的requestCode
     */
    private val REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Spotting and the scan box restart before the result check, so scanning resumes even if
        // the pick was cancelled or came from another request.
        mZXingView!!.startSpotAndShowRect()
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            val array = PictureSelector.obtainMultipleResult(data) as ArrayList<LocalMedia>
            // Only the first item is decoded, since the picker allows one selection. The decoded
            // text is expected through the delegate set in onCreate.
            if (!array.isNullOrEmpty() && array.size > 0) {
                mZXingView?.decodeQRCode(array[0].path)
            }
        }
    }


    private fun selectMedia(localMediaList: ArrayList<LocalMedia>) {
        // Compression is off, so the path passed to decodeQRCode is the image the user picked.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCompress(false)
            .isWeChatStyle(true) // 是否开启微信图片选择风格
            .maxSelectNum(1) // 最大选择数量
            .selectionMedia(localMediaList)
            .loadImageEngine(GlideEngine.createGlideEngine())
            .forResult(REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY)
    }

    override fun isLightColor(): Boolean {
        return false
    }
}
