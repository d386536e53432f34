/*
 * Shows picked complaint images. An entry whose paths are both empty is drawn as the add-picture
 * slot and gets no delete button.
 */
package com.pelvilin.module_im.chat.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.luck.picture.lib.entity.LocalMedia

class ComplainImageAdapter : BaseQuickAdapter<LocalMedia, BaseViewHolder>(
    R.layout.item_complain_image
) {
    override fun convert(helper: BaseViewHolder, item: LocalMedia) {
        val imgView = helper.getView<ImageView>(R.id.iv_img)
        // Uses the compressed file when there is one, otherwise the original path.
        val path = if (!TextUtils.isEmpty(item.compressPath)){
            item.compressPath
        }else {
            item.path
        }
        // 最后一张添加图片
        if (TextUtils.isEmpty(path)) {
            ImageLoadUtil.loadNormalImg(mContext, R.mipmap.addpic, imgView, R.mipmap.addpic)
            helper.setVisible(R.id.iv_del,false)
        } else {
            // In this helper, setGone with true makes the delete button visible for real images.
            helper.setGone(R.id.iv_del,true)
            ImageLoadUtil.loadNormalImg(mContext, path, imgView, R.mipmap.pic_def)
        }
        // Delete taps go to the adapter's child-click listener under iv_del, so the owner decides
        // which entry to remove.
        helper.addOnClickListener(R.id.iv_del)
    }
}
