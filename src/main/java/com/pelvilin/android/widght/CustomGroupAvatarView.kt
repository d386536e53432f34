/*
 * Builds a round group avatar from up to four image URLs. The constructor inflates a layout that
 * holds a recycler, binds an AvatarAdapter to it and clips the whole view to an oval. setDatas
 * trims the list to four entries, or pads it up to four, and hands it to the adapter. The adapter
 * sizes each image to half of the view's measured height, which is read after the first layout
 * pass, and gives each position a 1dp inset on two sides.
 */
package com.pelvilin.android.widght

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelvilin.app.common.R
import com.pelvilin.app.common.databinding.CustomLayoutGroupChatAvatarBinding
import com.pelvilin.app.common.databinding.LayoutCustomHeaderBinding
import com.pelvilin.app.uiframework.base.adapter.BaseDataBindingHolder
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil

class CustomGroupAvatarView : LinearLayout {
    constructor(ctx: Context) : this(ctx, null)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        mBinding = DataBindingUtil.inflate<CustomLayoutGroupChatAvatarBinding>(
            LayoutInflater.from(context),
            R.layout.custom_layout_group_chat_avatar,
            null,
            false
        )
        mAdapter = AvatarAdapter()
        mAdapter?.bindToRecyclerView(mBinding?.recycler)
        addView(mBinding?.root ?: null)

        // The oval spans the view's current bounds, so a square view is clipped to a circle.
        // Clipping is switched on here, when the outline is first requested.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view?.clipToOutline = true
                outline?.setOval(Rect(0, 0, view?.width ?: 0, view?.height ?: 0))
            }
        }

        // Runs after layout and replaces the dp_44 default with the real height. Cells bound after
        // this use the real height; cells bound earlier keep the default.
        post {
            mMeasuredHeight = measuredHeight
        }
    }

    /**
     * Property initializers run before the constructor body, so this default is already set when
     * the posted update later replaces it.
     */
    private var mMeasuredHeight = ResUtils.getDimensionPixelOffset(R.dimen.dp_44)

    /**
     * Marker entry for an empty cell; convert recognises it and loads it with a different
     * drawable.
     */
    private var mDefault = "-1"
    private var mBinding: CustomLayoutGroupChatAvatarBinding? = null
    private var mAdapter: AvatarAdapter? = null
    /**
     * With four or more entries only the first four are shown. With fewer, the caller's own list
     * is padded with markers: two URLs give a loop of 0..1, which adds two markers for four in
     * all, and an empty list gets four markers. A null list stays null and is passed to the
     * adapter as is.
     */
    fun setDatas(datas: ArrayList<String>?) {
        if ((datas?.size ?: 0) >= 4) {
            mAdapter?.setNewData(datas?.subList(0, 4))
        } else {
            // Fill up to four cells with placeholder entries
            for (i in 0..(3 - (datas?.size ?: 0))) {
                datas?.add(mDefault)
            }
            mAdapter?.setNewData(datas)
        }
    }

    inner class AvatarAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<LayoutCustomHeaderBinding>>(R.layout.layout_custom_header) {
        override fun convert(helper: BaseDataBindingHolder<LayoutCustomHeaderBinding>, item: String?) {
            val llp = helper.dataBinding?.ivHeader?.layoutParams
                ?: LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With the 44dp default, each image is 22dp tall.
            llp.height = mMeasuredHeight / 2
            helper.dataBinding?.ivHeader?.layoutParams = llp

            if (helper.dataBinding?.ivHeader != null) {
                if (item?.equals(mDefault) == true) {
                    ImageLoadUtil.loadNormalImg(this@CustomGroupAvatarView.context, item, helper.dataBinding?.ivHeader, R.drawable.drawable_F4F3F4)
                } else {
                    ImageLoadUtil.loadNormalImg(this@CustomGroupAvatarView.context, item, helper.dataBinding?.ivHeader, R.drawable.head_def_square)
                }
            }

            // Each position gets a 1dp inset on two sides: 0 on the right and bottom, 1 on the
            // left and bottom, 2 on the top and right, 3 on the left and top. Any other position
            // keeps its existing padding.
            when (helper.layoutPosition) {
                0 -> {
                    helper.dataBinding?.ivHeader?.setPadding(0, 0, ResUtils.getDimensionPixelOffset(R.dimen.dp_1), ResUtils.getDimensionPixelOffset(R.dimen.dp_1))
                }
                1 -> {
                    helper.dataBinding?.ivHeader?.setPadding(ResUtils.getDimensionPixelOffset(R.dimen.dp_1), 0, 0, ResUtils.getDimensionPixelOffset(R.dimen.dp_1))
                }
                2 -> {
                    helper.dataBinding?.ivHeader?.setPadding(0, ResUtils.getDimensionPixelOffset(R.dimen.dp_1), ResUtils.getDimensionPixelOffset(R.dimen.dp_1), 0)
                }
                3 -> {
                    helper.dataBinding?.ivHeader?.setPadding(ResUtils.getDimensionPixelOffset(R.dimen.dp_1), ResUtils.getDimensionPixelOffset(R.dimen.dp_1), 0, 0)
                }
            }
        }
    }

}
