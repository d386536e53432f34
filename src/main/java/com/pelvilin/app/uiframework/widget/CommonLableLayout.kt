/*
 * Builds a labelled row with a title and optional description on the left and, on the right,
 * optional text, an image loaded from a resource or a URL, and an arrow icon, plus an optional
 * bottom divider. Construction runs in a fixed order: the init block copies every styled attribute
 * into fields, falling back to defaults, then recycles the array and calls init. That method
 * inflates the bound layout into this LinearLayout and applies the fields to its child views. The
 * setters and getters that follow work directly on the bound views, so they depend on binding
 * having been set during construction. Taps on the arrow are forwarded to whatever listener was
 * registered last.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.binding.image.ViewAdapter
import com.pelvilin.app.uiframework.databinding.LayoutCommonLableBinding
import com.pelvilin.app.uiframework.util.ResUtils

class CommonLableLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Assigned in init, which runs at the end of construction, so every setter and getter below
     * can use it once the object exists.
     */
    private lateinit var binding: LayoutCommonLableBinding

    /**
     * Stays null until setOnRightItemClickListener is called; while it is null, arrow taps do
     * nothing.
     */
    private var mOnRightItemClickListener: OnRightItemClickListener? = null

    /**
     * The fields from here down hold the attribute values read in the init block; apart from
     * nextMarginLeft, which setRightImgShowVisible reads again, each is read only in init or in
     * its own setter.
     */
    private var titleText: String? = null

    //标题名称颜色
    private var titleColor = 0

    //标题名称尺寸
    private var titleSize = 0

    //标题描述
    private var titleDesc: String? = null

    //标题描述颜色
    private var titleDescColor = 0

    //标题描述尺寸
    private var titleDescSize = 0

    //右侧文本
    private var rightText: String? = null

    private var rightColor = 0

    private var rightSize = 0

    //左侧图标
    private var mLeftIcon = 0

    //右侧图标
    private var mRightIcon = 0

    //右侧最左边图标
    private var mIvRight = 0

    /**
     * When non-empty, its image replaces the one mIvRight put into ivRight, because init loads the
     * URL after the resource.
     */
    private var mIvRightUrl: String? = null

    /**
     * Pixel side length for a square ivRight; 0 or less leaves the inflated layout params
     * untouched.
     */
    private var mIvRightSize = 0

    //右侧图标是否显示
    private var mRightIconVisible = false

    //左侧图标和文字间隔
    private var drawablePadding = 0

    //文字和下一部分图片间隔
    private var nextMarginLeft = 0

    //左间距
    private var marginLeft = 0

    //右间距
    private var marginRight = 0

    //分割线左间距
    private var lineMarginLeft = 0

    //分割线右间距
    private var lineMarginRight = 0

    //是否有底部分割线
    private var mLineBottomVisible = false

    init {
        // Any attribute missing from XML falls back to the second argument of its getter, which is
        // mostly a colour or dimension resolved through ResUtils.
        val array = context.obtainStyledAttributes(
            attributeSet,
            R.styleable.CommonLableLayout
        )

        titleText = array.getString(R.styleable.CommonLableLayout_titleText)
        titleColor = array.getColor(R.styleable.CommonLableLayout_titleColor, ResUtils.getColor(R.color.color_333333))
        titleSize = array.getDimensionPixelSize(R.styleable.CommonLableLayout_titleSize, ResUtils.getDimensionPixelSize(R.dimen.dp_15))

        titleDesc = array.getString(R.styleable.CommonLableLayout_titleDesc)
        titleDescColor = array.getColor(R.styleable.CommonLableLayout_titleDescColor, ResUtils.getColor(R.color.color_999999))
        titleDescSize = array.getDimensionPixelSize(R.styleable.CommonLableLayout_titleDescSize, ResUtils.getDimensionPixelSize(R.dimen.dp_10))

        rightText = array.getString(R.styleable.CommonLableLayout_rightText)
        rightColor = array.getColor(R.styleable.CommonLableLayout_rightColor, ResUtils.getColor(R.color.color_999999))
        rightSize = array.getDimensionPixelSize(R.styleable.CommonLableLayout_rightSize, ResUtils.getDimensionPixelSize(R.dimen.dp_14))

        // A value of 0 means no resource, and init then hides ivLeftIcon; the arrow instead
        // defaults to R.mipmap.ic_right_arrow.
        mLeftIcon = array.getResourceId(R.styleable.CommonLableLayout_leftIcon, 0)
        mRightIcon = array.getResourceId(R.styleable.CommonLableLayout_rightIcon, R.mipmap.ic_right_arrow)
        mIvRight = array.getResourceId(R.styleable.CommonLableLayout_ivRight, 0)
        mIvRightUrl = array.getString(R.styleable.CommonLableLayout_ivRightUrl)
        mIvRightSize = array.getDimensionPixelOffset(R.styleable.CommonLableLayout_ivRightSize, 0)
        mRightIconVisible = array.getBoolean(R.styleable.CommonLableLayout_rightIconVisible, true)
        drawablePadding = array.getDimensionPixelSize(R.styleable.CommonLableLayout_drawablePadding, ResUtils.getDimensionPixelSize(R.dimen.dp_10))

        nextMarginLeft = array.getDimensionPixelSize(R.styleable.CommonLableLayout_nextMarginLeft, ResUtils.getDimensionPixelSize(R.dimen.dp_10))
        marginLeft = array.getDimensionPixelSize(R.styleable.CommonLableLayout_marginLeft, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        marginRight = array.getDimensionPixelSize(R.styleable.CommonLableLayout_marginRight, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        lineMarginLeft = array.getDimensionPixelSize(R.styleable.CommonLableLayout_lineMarginLeft, ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        lineMarginRight = array.getDimensionPixelSize(R.styleable.CommonLableLayout_lineMarginRight, 0)

        mLineBottomVisible = array.getBoolean(R.styleable.CommonLableLayout_lineBottomVisible, false)

        // The array is recycled before init runs, so every attribute must already be copied into a
        // field above.
        array.recycle()
        init(context, attributeSet)
    }

    private fun init(context: Context, attributeSet: AttributeSet?) {
        // With attachToRoot set to true, the inflated layout becomes a child of this LinearLayout
        // before any of its views are configured.
        binding = DataBindingUtil.inflate(
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_common_lable,
            this,
            true
        )
        binding.tvTitle.text = titleText
        binding.tvTitle.setTextColor(titleColor)
        // Sizes from getDimensionPixelSize are already in pixels, so COMPLEX_UNIT_PX stops
        // setTextSize from scaling them again; for example, titleSize="16sp" at a scaled density
        // of 3 gives 48, and the text is drawn at 48px.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

        binding.tvDesc.text = titleDesc
        binding.tvDesc.setTextColor(titleDescColor)
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDescSize.toFloat())
        // A null or empty description is set to GONE so it takes no space.
        binding.tvDesc.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE


        binding.tvRight.text = rightText
        binding.tvRight.setTextColor(rightColor)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize.toFloat())

        // The params fill both dimensions, take their side margins from marginLeft and
        // marginRight, and replace whatever params llTop had in the layout file.
        val params: ViewGroup.LayoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        (params as MarginLayoutParams).setMargins(marginLeft, 0, marginRight, 0)
        binding.llTop.layoutParams = params
        // The divider's insets are applied as padding rather than margins; because lineMarginRight
        // defaults to 0, only the left side is inset by default.
        binding.lineBottom.setPadding(lineMarginLeft, 0, lineMarginRight, 0) //分割线左右的间隔


        // Set unconditionally after the superclass constructor, so it overrides any background
        // given to this view in XML.
        setBackgroundColor(ResUtils.getColor(R.color.color_white))
        if (mLineBottomVisible) {
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.lineBottom.visibility = View.GONE
        }

        if (mLeftIcon != 0) {
            binding.ivLeftIcon.setImageResource(mLeftIcon)
            binding.ivLeftIcon.visibility = View.VISIBLE
            // LayoutParams resolves to LinearLayout.LayoutParams through the superclass; the right
            // margin places drawablePadding pixels after the left icon.
            val linearLayout: ViewGroup.LayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            (linearLayout as MarginLayoutParams).setMargins(0, 0, drawablePadding, 0)
            binding.ivLeftIcon.layoutParams = linearLayout
        } else {
            binding.ivLeftIcon.visibility = View.GONE
        }
        if (mRightIcon != 0) {
            binding.ivRightIcon.setImageResource(mRightIcon)
            binding.ivRightIcon.visibility = View.VISIBLE
            // The arrow gets nextMarginLeft pixels of left margin, the same value that
            // setRightImgShowVisible reapplies later.
            val linearLayout: ViewGroup.LayoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            (linearLayout as MarginLayoutParams).setMargins(nextMarginLeft, 0, 0, 0)
            binding.ivRightIcon.layoutParams = linearLayout
        } else {
            binding.ivRightIcon.visibility = View.GONE
        }
        if (mIvRight != 0) {
            binding.ivRight.setImageResource(mIvRight)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }
        // This runs after the resource branch, so when both are set the URL image is loaded last,
        // with no placeholder because the second argument is null.
        if (!mIvRightUrl.isNullOrEmpty()) {
            ViewAdapter.loadRoundImage(binding.ivRight, null, mIvRightUrl)
            binding.ivRight.visibility = View.VISIBLE
        }
        // The square params replace ivRight's existing params, including any margins it had.
        if (mIvRightSize > 0) {
            val layoutParams: ViewGroup.LayoutParams = LayoutParams(
                mIvRightSize,
                mIvRightSize
            )
            binding.ivRight.layoutParams = layoutParams
        }
        // Runs after the mRightIcon branch, so rightIconVisible decides the arrow's final
        // visibility.
        binding.ivRightIcon.visibility = if (mRightIconVisible) View.VISIBLE else View.GONE
        // Inside this lambda, this refers to the CommonLableLayout, so the listener receives the
        // whole row rather than the arrow.
        binding.ivRightIcon.setOnClickListener {
            if (null != mOnRightItemClickListener) mOnRightItemClickListener?.onItemClick(this)
        }
    }

    //设置titleText
    fun setTitleText(title: String?) {
        this.titleText = title
        binding.tvTitle.text = titleText
    }

    //设置titleTextColor
    fun setTitleTextColor(titleColor: Int) {
        this.titleColor = titleColor
        binding.tvTitle.setTextColor(titleColor)
    }

    /**
     * Like init, hides tvDesc for a null or empty string so it leaves no gap.
     */
    fun setTitleDesc(title: String?) {
        this.titleDesc = title
        binding.tvDesc.text = titleDesc
        binding.tvDesc.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    //设置titleDescColor
    fun setTitleDescColor(titleDescColor: Int) {
        this.titleDescColor = titleDescColor
        binding.tvDesc.setTextColor(titleDescColor)
    }

    /**
     * Unlike the other text setters, this also forces tvRight visible, even when the value is
     * null.
     */
    fun setRightText(value: String?) {
        this.rightText = value
        binding.tvRight.text = rightText
        binding.tvRight.visibility = View.VISIBLE
    }

    fun setIvRight(iconResRight: Int) {
        mIvRight = iconResRight
        binding.ivRight.setImageResource(iconResRight)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * Unlike init, this passes R.drawable.head_def as the placeholder and shows ivRight whether or
     * not url is empty.
     */
    fun setIvRightUrl(url: String?) {
        this.mIvRightUrl = url
        ViewAdapter.loadRoundImage(binding.ivRight, ResUtils.getDrawable(R.drawable.head_def), url)
        binding.ivRight.visibility = View.VISIBLE
    }

    /**
     * size is passed through ResUtils.getDimensionPixelOffset rather than used as pixels; the new
     * square params replace any earlier ones.
     */
    fun setIvRightSize(size: Int) {
        this.mIvRightSize = size
        val layoutParams: ViewGroup.LayoutParams = LayoutParams(
            ResUtils.getDimensionPixelOffset(size),
            ResUtils.getDimensionPixelOffset(size)
        )
        binding.ivRight.layoutParams = layoutParams
    }

    //设置是否显示右侧箭头隐藏
    fun setRightNextVisible(visible: Boolean) {
        binding.ivRightIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * After toggling ivRight, it resets the arrow's margin to the construction-time
     * nextMarginLeft, which discards any value set through setNextMarginLeft.
     */
    fun setRightImgShowVisible(visible: Boolean) {
        binding.ivRight.visibility = if (visible) View.VISIBLE else View.GONE
        setNextMarginLeft(nextMarginLeft.toFloat())
    }

    //设置文字和图片中间间隔
    fun setNextMarginLeft(leftMargin: Float) {
        val linearLayout: ViewGroup.LayoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        (linearLayout as MarginLayoutParams).setMargins(leftMargin.toInt(), 0, 0, 0)
        binding.ivRightIcon.layoutParams = linearLayout
    }

    //设置右边图标
    fun setRightIconRes(iconRes: Int) {
        mRightIcon = iconRes
        binding.ivRightIcon.setImageResource(mRightIcon)
    }


    //获取右侧最左边图标
    val ivRightView: ImageView get() {
        return binding.ivRight
    }

    val titleView: TextView get() {
        return binding.tvTitle
    }

    /**
     * Returns the TextView rather than its text, so callers read or change it directly.
     */
    fun getRightText(): TextView {
        return binding.tvRight
    }

    interface OnRightItemClickListener {
        fun onItemClick(v: View?)
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setOnRightItemClickListener(listener: OnRightItemClickListener) {
        mOnRightItemClickListener = listener
    }
}
