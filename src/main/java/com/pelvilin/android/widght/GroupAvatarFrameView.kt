/*
 * Shows a group avatar either as one circular image or as the four-cell CustomGroupAvatarView,
 * chosen by how many entries the avatar string holds. The layout is inflated in a property
 * initializer, which runs before the constructor body adds its root.
 */
package com.pelvilin.android.widght

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.LayoutGroupAvatarFrameBinding
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

class GroupAvatarFrameView : LinearLayout {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        addView(mBinding?.root)
    }

    private var mBinding: LayoutGroupAvatarFrameBinding? =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_group_avatar_frame,
            null, false)


    /**
     * A null or blank string shows the head_def drawable in the single image. Otherwise the string
     * is split on the full-width comma. One piece loads as a circular image; two or more go to the
     * composite view, which shows at most four. The hidden view is set to INVISIBLE rather than
     * GONE, so it keeps its layout space.
     */
    fun setGroupAvatar(avatars: String?) {
        if (StringUtil.isNullOrWhiteSpace(avatars)) {
            (findViewById<ImageView>(R.id.groupAvatar)).setImageDrawable(ResUtils.getDrawable(R.drawable.head_def))
            findViewById<ImageView>(R.id.groupAvatar).visibility = View.VISIBLE
            findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.INVISIBLE
        } else if (avatars != null) {
            val list = avatars.split("，")
            if (list.size == 1) {
                findViewById<ImageView>(R.id.groupAvatar).visibility = View.VISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.INVISIBLE
                ImageLoadUtil.loadCircleImg(context, list[0],
                    (findViewById<ImageView>(R.id.groupAvatar)),
                    R.drawable.head_def)
            } else {
                findViewById<ImageView>(R.id.groupAvatar).visibility = View.INVISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).visibility = View.VISIBLE
                findViewById<CustomGroupAvatarView>(R.id.customGroupAvatar).setDatas(list as ArrayList<String>)
            }
        }
    }
}
