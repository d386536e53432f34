/*
 * Collects share settings in a Builder, then performShare checks that the builder's Context is an
 * Activity that is not finishing or destroyed before handing off to shareToPlatform, which passes
 * both platform constants to WXShareTask.executeShare. Failures are reported through the builder's
 * OnShareListener with the platform, share type and a message. When no listener is set, those
 * failures pass silently. The object-wide mShareBuilder is set only for the length of one
 * dispatch.
 */
package com.pelvilin.android.util.share

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.annotation.IntDef
import java.io.Serializable

/**
 * <pre>
 * 分享工具类
 * </pre>
 */

object ShareHelper {

    /**
     * Shared by every caller of this singleton object, not by each Builder.
     */
    private var mShareBuilder: Builder? = null

    /**
     * <pre>
     * 通过建造者模式传递参数
     * </pre>
     */
    class Builder(context: Context) : Serializable {

        /**
         * Shares only go ahead when this is an Activity; any other Context ends in the "不存在"
         * failure callback.
         */
        var mContext: Context = context

        /**
         * Defaults mean an unconfigured builder shares a picture to WeChat.
         */
        var mPlatform = PLATFORM_WECHAT

        var mShareType = TYPE_PICTURE

        var mTitle: String? = null

        var mDesc: String? = null

        var mWebUrl: String? = null

        var mImageUrl: String? = null

        var mImagePath: String? = null

        var mOnShareListener: OnShareListener? = null

        /**
         * Accepts any Int; a value other than the two platform constants matches no branch in
         * shareToPlatform, so nothing is shared and no callback fires.
         */
        fun setPlatform(platform: Int): Builder {
            this.mPlatform = platform
            return this
        }

        fun setShareType(type: Int): Builder {
            this.mShareType = type
            return this
        }

        fun setTitle(title: String?): Builder {
            this.mTitle = title
            return this
        }

        fun setDesc(desc: String?): Builder {
            this.mDesc = desc
            return this
        }

        fun setWebUrl(webUrl: String?): Builder {
            this.mWebUrl = webUrl
            return this
        }

        fun setImageUrl(imageUrl: String?): Builder {
            this.mImageUrl = imageUrl
            return this
        }

        fun setImagePath(imagePath: String?): Builder {
            this.mImagePath = imagePath
            return this
        }

        fun setOnShareListener(onShareListener: OnShareListener?): Builder {
            this.mOnShareListener = onShareListener
            return this
        }

        /**
         * Runs synchronously on the calling thread through performShare.
         */
        fun share() {
            performShare(this)
        }
    }

    fun builder(context: Context): Builder {
        return Builder(context)
    }

    /**
     * A null builder returns with no callback, since there is no listener to call.
     */
    fun performShare(builder: Builder?) {
        if (null == builder) {
            return
        }
        val shareListener = builder.mOnShareListener
        val context = builder.mContext
        if (context is Activity) {
            // The check is strictly greater than JELLY_BEAN_MR1, so API 17 itself takes the branch
            // that tests only isFinishing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!context.isFinishing && !context.isDestroyed) {
                    shareToPlatform(context, builder)
                } else {
                    shareListener?.onShareFailed(builder.mPlatform, builder.mShareType, "分享所在Activity已经被销毁")
                }
            } else {
                if (!context.isFinishing) {
                    shareToPlatform(context, builder)
                } else {
                    shareListener?.onShareFailed(builder.mPlatform, builder.mShareType, "分享所在Activity已经被销毁")
                }
            }
        } else {
            // An application or service Context ends here.
            shareListener?.onShareFailed(builder.mPlatform, builder.mShareType, "分享所在Activity不存在")
        }
    }

    private fun shareToPlatform(activity: Activity, builder: Builder) {
        // Holds the builder, and with it its Context, only while the share is dispatched.
        mShareBuilder = builder
        builder.let {
            when (it.mPlatform) {
                PLATFORM_WECHAT, PLATFORM_WECHAT_MOMENTS -> WXShareTask.executeShare(activity, it)
            }
        }
        mShareBuilder = null
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(PLATFORM_WECHAT, PLATFORM_WECHAT_MOMENTS)
    annotation class Platform

    const val PLATFORM_WECHAT = 0x01

    const val PLATFORM_WECHAT_MOMENTS = 0x02

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(TYPE_PICTURE, TYPE_URL)
    annotation class ShareType

    /**
     * TYPE_PICTURE is the Builder default; the type value is never read here except to pass it to
     * the listener and WXShareTask.
     */
    const val TYPE_PICTURE = 0x066

    const val TYPE_URL = 0x067

}
