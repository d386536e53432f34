package com.pelvilin.android.util.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils

import androidx.core.content.FileProvider

import java.io.File

/**
 * Shares to WeChat through the system share intent, aimed at WeChat's own share screens (friends
 * or moments): a picture (builder.mImagePath, a local file) for TYPE_PICTURE, or the title, text
 * and link for TYPE_URL. The WeChat SDK is not part of this app, so WeChat must be installed.
 */
object WXShareTask {

    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val SHARE_TO_FRIEND = "com.tencent.mm.ui.tools.ShareImgUI"
    private const val SHARE_TO_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI"

    fun executeShare(activity: Activity, builder: ShareHelper.Builder) {
        val listener = builder.mOnShareListener
        if (!isInstalled(activity)) {
            listener?.onShareFailed(builder.mPlatform, builder.mShareType, "未安装微信")
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        intent.component = ComponentName(WECHAT_PACKAGE,
            if (builder.mPlatform == ShareHelper.PLATFORM_WECHAT_MOMENTS) SHARE_TO_MOMENTS else SHARE_TO_FRIEND)
        if (builder.mShareType == ShareHelper.TYPE_PICTURE) {
            val path = builder.mImagePath
            if (TextUtils.isEmpty(path) || !File(path!!).isFile) {
                listener?.onShareFailed(builder.mPlatform, builder.mShareType, "分享的图片不存在")
                return
            }
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, File(path)))
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            if (TextUtils.isEmpty(builder.mWebUrl)) {
                listener?.onShareFailed(builder.mPlatform, builder.mShareType, "分享的链接为空")
                return
            }
            intent.type = "text/plain"
            val text = listOf(builder.mTitle, builder.mDesc, builder.mWebUrl).filter { !it.isNullOrBlank() }
                .joinToString("\n")
            intent.putExtra(Intent.EXTRA_SUBJECT, builder.mTitle)
            intent.putExtra(Intent.EXTRA_TEXT, text)
        }
        try {
            activity.startActivity(intent)
            listener?.onShareSuccess(builder.mPlatform, builder.mShareType)
        } catch (e: ActivityNotFoundException) {
            listener?.onShareFailed(builder.mPlatform, builder.mShareType, "无法打开微信")
        } catch (e: SecurityException) {
            listener?.onShareFailed(builder.mPlatform, builder.mShareType, "无法打开微信")
        }
    }

    private fun isInstalled(activity: Activity): Boolean = try {
        activity.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * A content uri through the app's FileProvider ("<package>.fileprovider") when one is
     * declared, else the file uri.
     */
    private fun uriOf(activity: Activity, file: File): Uri = try {
        FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    } catch (e: Exception) {
        Uri.fromFile(file)
    }
}
