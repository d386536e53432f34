/*
 * A search title bar that inflates a data-bound layout and owns a SearchModel, whose observable
 * keyword, hint and enable fields drive that layout. The setters write into the model, and the
 * binding pushes the changes to the views. Three user actions reach the optional listener: the
 * keyboard search action reports the current keyword, the clear button reports an empty search,
 * and a tap on the holder while the bar is disabled reports a jump. If no listener is set, these
 * events are dropped.
 */
package com.pelvilin.app.uiframework.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.databinding.LayoutSearchFullTitleBarBinding
import com.pelvilin.app.uiframework.util.KeyboardUtil

class SearchFullTitleBarView : FrameLayout {

    lateinit var binding: LayoutSearchFullTitleBarBinding

    lateinit var viewModel: SearchModel

    @JvmOverloads
    constructor(ctx: Context, attrs: AttributeSet? = null) : super(ctx, attrs)

    /**
     * Kotlin runs this block after the super constructor call, so context is already usable for
     * inflation.
     */
    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_search_full_title_bar, this,
                true
            )
        viewModel = SearchModel()
        // This link lets the layout expressions observe the model's fields.
        binding.viewModel = viewModel
        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 3 is the IME "search" action
                return  if (actionId == 3) {
                    if (context is Activity) {
                        KeyboardUtil.hideSoftInput(context as Activity)
                    }
                    // A keyword that was never set is null, so it is sent as "" to keep the
                    // listener's argument non-null.
                    mOnSearchCallBackListener?.onSearch(viewModel.keyword.get()?:"")
                    // Returning true consumes the search action; any other action returns false so
                    // default editor handling still runs.
                    true
                } else {
                    false
                }
            }
        })

        binding.holderSearch.setOnClickListener {
            // Only a disabled bar jumps, which makes it work as a tappable entry; an enabled bar
            // ignores taps on the holder.
            if(!viewModel.enable.get()){
                mOnSearchCallBackListener?.onJump()
            }
        }
        binding.ivClear.setOnClickListener {
            // Clearing also triggers an empty search, so the listener can reset its results.
            viewModel.keyword.set("")
            mOnSearchCallBackListener?.onSearch("")
        }
    }

    fun setKeyword(keyword: String) {
        viewModel.keyword.set(keyword)
    }
    fun setHint(hint: String) {
        viewModel.hint.set(hint)
    }
    fun setEnable(enable: Boolean) {
        viewModel.enable.set(enable)
    }

    var mOnSearchCallBackListener: OnSearchCallBackListener? = null
    fun setOnSearchCallBackListener(onSearchCallBackListener: OnSearchCallBackListener) {
        mOnSearchCallBackListener = onSearchCallBackListener
    }

    interface OnSearchCallBackListener {
        fun onSearch(keyword:String)
        fun onJump()
    }

    open class SearchModel {
        var keyword = ObservableField<String>()
        var hint = ObservableField("搜索")
        var enable =ObservableBoolean(true)
    }

}
