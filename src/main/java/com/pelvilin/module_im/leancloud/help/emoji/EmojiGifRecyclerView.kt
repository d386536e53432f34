/*
 * Shows sticker images in a RecyclerView inside a FrameLayout and passes the tapped sticker to a
 * listener. At construction the data-bound layout is inflated, its RecyclerView gets a GifAdapter
 * and spacing decoration, and the root is added as a child of this view. Callers supply items
 * through setDatas and register an EmojiClickListener. A tap looks up the item by its position in
 * the adapter's data. Each row chooses GIF or still-image loading by the suffix of its pics URL.
 */
package com.pelvilin.module_im.leancloud.help.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.decoration.SpacesItemDecoration
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemEmojiGifBinding
import com.pelvilin.module_im.databinding.LayoutEmojisGifBinding

class EmojiGifRecyclerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var mBinding: LayoutEmojisGifBinding? = null
    private var mAdapter: GifAdapter? = null
    /**
     * Set by setEmojiClickListener; while it is null, taps are dropped.
     */
    private var emojiClickListener: EmojiClickListener? = null

    /**
     * Runs once per construction, so the view tree and adapter exist before any setter can be
     * called.
     */
    init {
        initView()
    }


    private fun initView() {
        // The layout is inflated with a null parent, so the XML root's own layout params are
        // dropped. addView below then applies FrameLayout's default match_parent params.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_emojis_gif,
            null,
            false
        )
        mAdapter = GifAdapter(R.layout.item_emoji_gif)
        // Sets this adapter on the RecyclerView and lets the adapter refer to it.
        mAdapter?.bindToRecyclerView(mBinding?.recyclerGif)
        mBinding?.recyclerGif
            ?.addItemDecoration(
                SpacesItemDecoration(
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_10),
                    ResUtils.getDimensionPixelOffset(R.dimen.dp_10)
                )
            )

        addView(mBinding?.root)

        // position indexes the adapter's current data list, and the adapter's type parameter keeps
        // every item an EmotionGifBean.
        mAdapter?.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { baseQuickAdapter, _, position ->
                emojiClickListener?.onEmojiGifClick(baseQuickAdapter.data[position] as EmotionGifBean)
            }
    }


    /**
     * An inner class, so convert can use the outer view's context for image loading.
     */
    inner class GifAdapter(layoutResId: Int) :
        BaseQuickAdapter<EmotionGifBean, BaseViewHolder>(layoutResId) {

        override fun convert(helper: BaseViewHolder, item: EmotionGifBean?) {
            val binding: ItemEmojiGifBinding? = DataBindingUtil.bind(helper.itemView)
            // The suffix test is case-sensitive: "a.gif" goes to loadGif, while "a.GIF", "a.png"
            // or a null item or pics go to loadNormalImg.
            if (item?.pics?.endsWith(".gif") == true) {
                ImageLoadUtil.loadGif(
                    context,
                    item.pics,
                    binding?.ivGif,
                    R.drawable.holder_image
                )
            } else {
                ImageLoadUtil.loadNormalImg(
                    context,
                    item?.pics,
                    binding?.ivGif,
                    R.drawable.holder_image
                )
            }
        }
    }

    /**
     * Replaces the whole list rather than appending to it, and later click positions refer to this
     * new list.
     */
    fun setDatas(datas: List<EmotionGifBean>) {
        mAdapter?.setNewData(datas)
    }

    /**
     * Passing null stops click delivery.
     */
    fun setEmojiClickListener(emojiClickListener: EmojiClickListener?) {
        this.emojiClickListener = emojiClickListener
    }

    /**
     * Property initializers and init blocks run in declaration order, so this list is filled only
     * after initView has run.
     */
    private val gifUrl = arrayListOf<String>(
        "http://img.soogif.com/l0N5XEZ3ERT3wFOOzlmqRdnE9livVY6G.gif",
        "http://img.soogif.com/qNWyFRf7Vv6BssrVd5e60ugmy9ThrpDh.gif",
        "http://img.soogif.com/VNqRu15uWFgRxbkew8a75z9YIVPZxram.gif",
        "http://img.soogif.com/ViYgaZ8x0jMG39cyOHfmvFoytLK4R7PE.gif",
        "http://img.soogif.com/mb7M08ujAx0oT4g5HLDaJGRKVhN0PQHe.gif",
        "http://img.soogif.com/pIhNEWbFGEMviZX9XetSHWFSrNhqLZfP.gif",
        "http://img.soogif.com/u6rxlEZyxAozWmS3lJMH14CEMt0fvkoq.gif",
        "http://img.soogif.com/6Bej4EtUM3xvG3IAVIyi72GVn89xlQqN.gif",
        "http://img.soogif.com/CxREaq5s53QpmF87nzdcf5e7jFstXj65.gif",
        "http://img.soogif.com/VYi4KkadaLADbIINDfQLYpVCodQ09h3g.gif",
        "http://img.soogif.com/MAoweOtFzB0CTi8QrqYC1XG0frcK2qnz.gif",
        "http://img.soogif.com/TSzyUv7sKkBjdzgNyGk3P25fkY1FD5Vp.gif",
        "http://img.soogif.com/MJALhRtr5i1EkHh9IoY26I3Um18gYN0z.gif",
        "http://img.soogif.com/TOsTasjQbFYseEeIO1dTdcDPoSulUhTq.gif",
        "http://img.soogif.com/Slt22BG1w4dlDGDGGD5NgqRYxMxh1wwa.gif",
        "http://img.soogif.com/VCfA4D0aWb2We05nHy0jrXqVPr3GZQpF.gif",
        "http://img.soogif.com/xSDf5VuHUAGt5ZY1FtaAoPxJSpEfybYl.gif",
        "http://img.soogif.com/9JTmMHZTnA0BGVi82ZKyzMmxNAjD0zRM.gif",
        "http://img.soogif.com/xRiqUxspcadj8pxeHwsiZum4nE7VjRnW.gif",
        "http://img.soogif.com/rMXQbGlsymgDqx7fY4On0G20X6wuKByp.gif",
        "http://img.soogif.com/S4JeTRmAroy9VwMDkctaeLiXcfRVZITI.gif",
        "http://img.soogif.com/Z9XU2RNfbXV1SkMPgqBCqqcRZgSdqPtp.gif",
        "http://img.soogif.com/0CY5yiP0m7BNNlnG47LY0LALvn2nbpO3.gif",
        "http://img.soogif.com/g2EjtA7WD94rlyVqeEMXYfI4nfx4RIrz.gif",
        "http://img.soogif.com/VCszrPcvOwmjYwBpTFPloMbuCYuDBgDK.gif"
    )
}
