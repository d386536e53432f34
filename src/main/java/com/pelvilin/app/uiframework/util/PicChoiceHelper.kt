/*
 * Opens the PictureSelector gallery or camera from an Activity or Fragment and launches it with
 * forResult and the given request code, 188 by default. Each public entry wraps its host with
 * PictureSelector.create and passes a media type to one of four private builders. These builders
 * set the theme, counts, grid, preview, crop and compression options, then launch the picker.
 * Previously picked LocalMedia can be passed as list so the picker starts with those items
 * selected. Results come back later through the host's result callback, not as return values.
 */
package com.pelvilin.app.uiframework.util

import android.app.Activity
import androidx.fragment.app.Fragment
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object PicChoiceHelper {

    /**
     * Images only. With maxSelectNum 1, openPhoto uses single selection; with any other value,
     * such as the default 9, it uses multiple selection.
     */
    fun choiceImage(
        activity: Activity,
        maxSelectNum: Int = 9,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        openPhoto(
            PictureSelector.create(activity),
            PictureMimeType.ofImage(),
            maxSelectNum,
            supportGif,
            list,
            requestCode
        )
    }

    /**
     * Same settings and defaults as the Activity version, but the picker is created from the
     * Fragment.
     */
    fun choiceImage(
        fragment: Fragment,
        maxSelectNum: Int = 9,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        openPhoto(
            PictureSelector.create(fragment),
            PictureMimeType.ofImage(),
            maxSelectNum,
            supportGif,
            list,
            requestCode
        )
    }

    /**
     * Opens capture directly instead of the gallery, and cropping is on by default.
     */
    fun openCamera(
        activity: Activity,
        maxSelectNum: Int = 1,//可以选择多少张图片
        supportCrop: Boolean = true,//裁剪
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        openCamera(
            PictureSelector.create(activity),
            PictureMimeType.ofImage(),
            maxSelectNum,
            supportCrop,
            list,
            requestCode
        )
    }

    /**
     * Fragment form of the camera entry, with the same defaults.
     */
    fun openCamera(
        fragment: Fragment,
        maxSelectNum: Int = 1,
        supportCrop: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        openCamera(
            PictureSelector.create(fragment),
            PictureMimeType.ofImage(),
            maxSelectNum,
            supportCrop,
            list,
            requestCode
        )
    }


    // 视频
    fun choiceVideo(
        activity: Activity,
        maxSelectNum: Int = 1,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // Reuses openPhoto with the video type, so supportGif still reaches isGif and selection
        // follows the same maxSelectNum rule.
        openPhoto(
            PictureSelector.create(activity),
            PictureMimeType.ofVideo(),
            maxSelectNum,
            supportGif,
            list,
            requestCode
        )
    }

    /**
     * Fragment form of choiceVideo. Its default maxSelectNum of 1 gives single selection.
     */
    fun choiceVideo(
        fragment: Fragment,
        maxSelectNum: Int = 1,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        openPhoto(
            PictureSelector.create(fragment),
            PictureMimeType.ofVideo(),
            maxSelectNum,
            supportGif,
            list,
            requestCode
        )
    }

    // 图片 + 视频
    fun choiceAll(
        activity: Activity,
        maxSelectNum: Int = 9,
        maxVideoSecond: Int = 60,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // Mixed images and videos. openAll fixes the grid at 4 columns, regardless of type.
        openAll(
            PictureSelector.create(activity),
            PictureMimeType.ofAll(),
            maxSelectNum,
            maxVideoSecond,
            supportGif,
            list,
            requestCode
        )
    }

    /*
    微信风格选择图片和视频
    */
    fun choiceImageVideo(
        activity: Activity,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // Only the preselected list and the request code can be set by the caller. Every other
        // option is fixed in openPhoto2.
        openPhoto2(
            PictureSelector.create(activity),
            PictureMimeType.ofAll(),
            list,
            requestCode
        )
    }

    /**
     * Shared gallery builder for the image and video entries. forResult ends the chain and
     * launches the picker with everything set before it.
     */
    private fun openPhoto(
        pictureSelector: PictureSelector,
        mediaType: Int,
        maxSelectNum: Int = 9,
        supportGif: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // Span count is 3 when mediaType equals PictureConfig.TYPE_IMAGE and 4 otherwise.
        // Selection mode is SINGLE only when maxSelectNum is 1, so 9 gives MULTIPLE. At least one
        // item must be picked, crop and compression are off, and the original-image toggle is
        // shown.
        pictureSelector.openGallery(mediaType)
            .theme(R.style.picture_white_style) // 主题样式设置 具体参考 values/styles
            .minSelectNum(1)                      // 最小选择数量
            .maxSelectNum(maxSelectNum)                      // 最大图片选择数量
            .imageSpanCount(if (PictureConfig.TYPE_IMAGE == mediaType) 3 else 4)            // 每行显示个数
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)                // 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
            .isPreviewImage(true)                 // 是否可预览图片
            .isPreviewVideo(true)                 // 是否可预览视频
            .isOriginalImageControl(true)         // 是否开启原图功能（也可作用压缩图上，开发者自己选择要显示的地方即可）
            .imageEngine(GlideEngine.createGlideEngine())
            .isGif(supportGif)                    // 是否显示gif图片
            .isZoomAnim(true)                      // 图片列表点击 缩放效果
            .isEnableCrop(false) // 是否裁剪
            .isCompress(false) // 是否压缩
            .synOrAsy(true)                       //同步true或异步false 压缩
            .isOpenClickSound(false)              // 是否开启点击声音
            .selectionData(list)              // 传入已选图片
            .minimumCompressSize(200)                 // 小于200kb的图片不压缩
            .forResult(requestCode)
    }

    /**
     * Builder behind choiceImageVideo. It takes no count or gif arguments and always uses the
     * WeChat theme.
     */
    private fun openPhoto2(
        pictureSelector: PictureSelector,
        type: Int,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // Unlike openPhoto, multiple selection is fixed here up to 2000 items, GIFs are always
        // hidden, and there is no original-image toggle.
        pictureSelector.openGallery(type)
            .theme(R.style.picture_WeChat_style) // 主题样式设置 具体参考 values/styles
            .minSelectNum(1) // 最小选择数量
            .maxSelectNum(2000) // 最大图片选择数量
            .imageSpanCount(if (PictureConfig.TYPE_IMAGE == type) 3 else 4) // 每行显示个数
            .selectionMode(PictureConfig.MULTIPLE) // 多选
            .isPreviewImage(true) // 是否可预览图片
            .isPreviewVideo(true) // 是否可预览视频
            .imageEngine(GlideEngine.createGlideEngine())
            .isGif(false) // 是否显示gif图片
            .isZoomAnim(true) // 图片列表点击 缩放效果
            .isEnableCrop(false) // 是否裁剪
            .isCompress(false) // 是否压缩
            .synOrAsy(true) //同步true或异步false 压缩
            .isOpenClickSound(false) // 是否开启点击声音
            .selectionData(list) // 传入已选图片
            .minimumCompressSize(200) // 小于200kb的图片不压缩
            .forResult(requestCode)
    }

    /**
     * Camera builder. After capture, uCrop runs only when supportCrop is true, with a free-form,
     * non-circular box and its frame and grid hidden.
     */
    private fun openCamera(
        pictureSelector: PictureSelector,
        type: Int,
        maxSelectNum: Int = 1,
        supportCrop: Boolean = true,
        list: List<LocalMedia>? = null,
        requestCode: Int = 188
    ) {
        // SINGLE mode is set unconditionally, so a maxSelectNum above 1 from the entry points
        // doesn't turn on multiple selection.
        pictureSelector.openCamera(type)
            .theme(R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .selectionMode(PictureConfig.SINGLE)
            .isPreviewImage(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(supportCrop) // 是否裁剪
            .isCompress(false) // 是否压缩
            .hideBottomControls(true) // 不显示uCrop工具栏
            .freeStyleCropEnabled(true) // 裁剪框是否可拖拽
            .circleDimmedLayer(false) // 是否圆形裁剪
            .showCropFrame(false)
            .showCropGrid(false)
            .isOpenClickSound(false)
            .selectionData(list)
            .previewEggs(false)
            .minimumCompressSize(200) // 小于200kb的图片不压缩
            .forResult(requestCode)
    }


    /**
     * Gallery builder for mixed media. It uses the default theme and, like openPhoto, turns on the
     * original-image toggle.
     */
    private fun openAll(pictureSelector: PictureSelector, type: Int,
                        maxSelectNum:Int=9,
                        maxVideoSecond:Int=60,
                        supportGif: Boolean = true,
                        list: List<LocalMedia>? = null,
                        requestCode: Int = 188

    ) {
        // maxVideoSelectNum(1) sets the video limit to one, separate from maxSelectNum. Selection
        // mode follows maxSelectNum: with the default 9 it is MULTIPLE, and with 1 it is SINGLE.
        pictureSelector.openGallery(type)
            .theme(R.style.picture_default_style) // 主题样式设置 具体参考 values/styles
            .maxSelectNum(maxSelectNum)
            .maxVideoSelectNum(1) // 视频最大选择数量
            .minSelectNum(1)
            .imageSpanCount(4)
            .selectionMode(if (maxSelectNum == 1) PictureConfig.SINGLE else PictureConfig.MULTIPLE)
            .isPreviewImage(true)
            .isPreviewVideo(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .isGif(supportGif)
            .isZoomAnim(true)
            .isEnableCrop(false) // 是否裁剪
            .isCompress(false) // 是否压缩
            .synOrAsy(true)
            .isOpenClickSound(false)
            .selectionData(list)
            .minimumCompressSize(200) // 小于200kb的图片不压缩
            .isOriginalImageControl(true)
            .forResult(requestCode)
    }



}
