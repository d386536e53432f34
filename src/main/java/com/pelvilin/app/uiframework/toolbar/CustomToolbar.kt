/*
 * A FrameLayout title bar configured once from a Builder. build passes the builder to the private
 * constructor, which inflates layout_custom_toolbar. It then sets colours, texts, icons and click
 * listeners on the layout's views from the builder's fields, and a non-null search hint switches
 * the bar to a search box. show is the shared rule for text views: set the text, and hide the view
 * when the text is null or empty. After construction only the title and the left title can change,
 * through updateTitle and updateLeftTitle.
 */
package com.pelvilin.app.uiframework.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.pelvilin.app.uiframework.R

/**
 * The app's title bar, a view: back icon and left text, a centred or left title, right text and
 * icon, or a search box. Built by [Builder]; activities get it through [ToolbarUtils], fragments add
 * it to their own layout.
 */
class CustomToolbar private constructor(builder: Builder) : FrameLayout(builder.context!!) {
    /**
     * Inflated with this as parent but not attached, so the layout's params are built for a
     * FrameLayout; init then adds it.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_custom_toolbar, this, false)
    private val titleView: TextView = contentView.findViewById(R.id.toolbar_title)
    private val leftTitleView: TextView = contentView.findViewById(R.id.toolbar_leftTitle)

    init {
        addView(contentView)
        // Without backGroundColor the bar is white.
        setBackgroundColor(builder.backGroundColor ?: Color.WHITE)

        val leftIcon = contentView.findViewById<ImageView>(R.id.toolbar_leftButton)
        // A resource of 0 keeps the layout's own left icon.
        if (builder.leftIconRes != 0) leftIcon.setImageResource(builder.leftIconRes)
        leftIcon.visibility = if (builder.showLeftIcon) View.VISIBLE else View.GONE
        val leftText = contentView.findViewById<TextView>(R.id.toolbar_left_text)
        show(leftText, builder.leftText)
        // With no listener, tapping the left area calls onBackPressed when the context is an
        // Activity, and does nothing otherwise.
        val leftListener = builder.leftIconOnClickListener
            ?: View.OnClickListener { (context as? Activity)?.onBackPressed() }
        contentView.findViewById<View>(R.id.toolbar_leftLayout).setOnClickListener(leftListener)

        show(titleView, builder.title)
        show(leftTitleView, builder.leftTitle)
        // titleColor also colours the left text, but not the right text, which takes
        // rightTextColor.
        builder.titleColor?.let {
            titleView.setTextColor(it)
            leftTitleView.setTextColor(it)
            leftText.setTextColor(it)
        }

        val rightText = contentView.findViewById<TextView>(R.id.toolbar_right_text)
        show(rightText, builder.rightText)
        builder.rightTextColor?.let { rightText.setTextColor(it) }
        // The right listener goes on the whole right layout, not only on the text.
        builder.rightTextOnClickListener?.let {
            contentView.findViewById<View>(R.id.toolbar_rightLayout).setOnClickListener(it)
        }
        val rightIcon = contentView.findViewById<ImageView>(R.id.toolbar_right_button)
        // With rightIconRes 0 the icon keeps whatever visibility and listener the layout gives it.
        if (builder.rightIconRes != 0) {
            rightIcon.setImageResource(builder.rightIconRes)
            rightIcon.visibility = View.VISIBLE
            builder.rightIconOnClickListener?.let { rightIcon.setOnClickListener(it) }
        }

        // Any non-null hint, even an empty one, turns on search mode.
        if (builder.searchHint != null) initSearch(builder)
    }

    private fun initSearch(builder: Builder) {
        titleView.visibility = View.GONE
        contentView.findViewById<View>(R.id.toolbar_searchLayout).visibility = View.VISIBLE
        val etSearch = contentView.findViewById<EditText>(R.id.et_search)
        val ivClear = contentView.findViewById<ImageView>(R.id.iv_clear)
        etSearch.hint = builder.searchHint
        etSearch.gravity = Gravity.CENTER_VERTICAL or
                // A null searchStype gives start gravity, the same as DEF_HINT_LEFT.
                if (builder.searchStype == SearchStype.FULL_HINT_CENTER) Gravity.CENTER_HORIZONTAL else Gravity.START
        // Only an explicit false turns off typing; null behaves like true.
        if (builder.searchIsInput == false) {
            // Not editable: a tap opens the search page instead.
            etSearch.isFocusable = false
            etSearch.isCursorVisible = false
            etSearch.setOnClickListener(builder.searchJumpOnClickListener)
            // Returning here skips the text watcher, the clear button and the search action.
            return
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the box holds text.
                ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })
        // Setting empty text fires afterTextChanged, which hides the clear icon again.
        ivClear.setOnClickListener { etSearch.setText("") }
        // Only the search action is consumed; it passes the current text to auctionSearchListener.
        // Other actions return false and get default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                builder.auctionSearchListener?.invoke(etSearch.text.toString())
                true
            } else false
        }
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A non-empty title makes the title view visible again, even in search mode, where initSearch
     * had hidden it.
     */
    fun updateTitle(title: String?) {
        show(titleView, title)
    }

    fun updateLeftTitle(title: String?) {
        show(leftTitleView, title)
    }

    enum class SearchStype {
        /** The hint is centred and the box fills the bar. */
        FULL_HINT_CENTER,

        /** The hint starts at the left. */
        DEF_HINT_LEFT
    }

    /**
     * Each setter stores a value and returns this builder for chaining; only the CustomToolbar
     * constructor reads the fields. context may be null here, but it must be set by the time build
     * is called.
     */
    class Builder(val context: Context?) {
        internal var title: String? = null
        internal var leftTitle: String? = null
        internal var leftText: String? = null
        internal var leftIconRes = 0
        internal var showLeftIcon = true
        internal var leftIconOnClickListener: View.OnClickListener? = null
        internal var titleColor: Int? = null
        internal var backGroundColor: Int? = null
        internal var rightText: String? = null
        internal var rightTextColor: Int? = null
        internal var rightTextOnClickListener: View.OnClickListener? = null
        internal var rightIconRes = 0
        internal var rightIconOnClickListener: View.OnClickListener? = null
        internal var searchHint: String? = null
        internal var searchStype: SearchStype? = SearchStype.FULL_HINT_CENTER
        internal var searchIsInput: Boolean? = true
        internal var searchJumpOnClickListener: View.OnClickListener? = null
        /**
         * Called with the box's text when the keyboard's search action fires.
         */
        internal var auctionSearchListener: ((String) -> Unit)? = null

        fun title(title: String?) = apply { this.title = title }
        fun leftTitle(leftTitle: String?) = apply { this.leftTitle = leftTitle }
        fun leftText(leftText: String?) = apply { this.leftText = leftText }
        fun leftIconRes(@DrawableRes res: Int) = apply { leftIconRes = res }
        fun showLeftIcon(show: Boolean) = apply { showLeftIcon = show }
        fun leftIconOnClickListener(listener: View.OnClickListener) = apply { leftIconOnClickListener = listener }
        fun titleColor(@ColorInt color: Int) = apply { titleColor = color }
        fun backGroundColor(@ColorInt color: Int) = apply { backGroundColor = color }
        fun rightText(text: String?) = apply { rightText = text }
        fun rightTextColor(@ColorInt color: Int) = apply { rightTextColor = color }
        fun rightTextOnClickListener(listener: View.OnClickListener) = apply { rightTextOnClickListener = listener }
        fun rightIconRes(@DrawableRes res: Int) = apply { rightIconRes = res }
        fun rightIconOnClickListener(listener: View.OnClickListener) = apply { rightIconOnClickListener = listener }
        fun searchHint(hint: String?) = apply { searchHint = hint }
        fun searchStype(stype: SearchStype?) = apply { searchStype = stype }
        fun searchIsInput(isInput: Boolean?) = apply { searchIsInput = isInput }
        fun searchJumpOnClickListener(listener: View.OnClickListener) = apply { searchJumpOnClickListener = listener }
        fun auctionSearchListener(listener: (String) -> Unit) = apply { auctionSearchListener = listener }

        /**
         * Throws if context is null, because the constructor passes context!! to FrameLayout.
         */
        fun build() = CustomToolbar(this)
    }
}
