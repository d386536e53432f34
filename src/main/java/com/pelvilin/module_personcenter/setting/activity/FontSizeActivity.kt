/*
 * Lets the user pick the chat text size with a FontResizeView slider and previews it on three
 * sample text views. Each slider change is stored in mFointSize and applied to the previews. The
 * value is written under "chatTextSize" in shared preferences only when the toolbar's right text
 * is tapped. On start, a previously saved size is pushed to the slider and the previews.
 */
package com.pelvilin.module_personcenter.setting.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.databinding.ActivityFontSizeBinding
import com.pelvilin.module_personcenter.setting.view.FontResizeView

class FontSizeActivity : BaseActivity<BaseViewModel, ActivityFontSizeBinding>() {
    companion object {
        fun start(c: Context?) {
            c?.startActivity(Intent(c, FontSizeActivity::class.java))
        }
    }

    /**
     * Preview views resized by setTextFontSize; filled in initView before the first resize.
     */
    private val listTxtView = mutableListOf<TextView>()
    /**
     * Last size reported by the slider. It stays 0 until the slider changes, so tapping done
     * before any change stores 0, which initView reads as nothing saved.
     */
    private var mFointSize = 0f

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_font_size
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolBar(): CustomToolbar? {
        val toolbar: CustomToolbar = CustomToolbar.Builder(this)
            .title("设置字体大小")
            .rightText("完成")
            .rightTextOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    ToastHelper.show("设置成功")
                    // The toast is shown before the value is stored, and the activity stays open.
                    SharedpreferenceManager.getInstance()
                        .putFloat("chatTextSize", mFointSize)
                }
            })
            .build()
        return toolbar
    }

    override fun initView() {
        super.initView()

        listTxtView.add(binding.txtMyMsg)
        listTxtView.add(binding.txtMyMsg1)
        listTxtView.add(binding.txtMyMsg2)
        binding.fontResizeView.setOnFontChangeListener(object : FontResizeView.OnFontChangeListener{
            override fun onFontChange(f: Float) {
                mFointSize = f
                setTextFontSize(f)
            }
        })
        // 0f is the default for a missing key and means no size was saved; the preview then uses
        // the slider's current size.
        var f = SharedpreferenceManager.getInstance().getFloat("chatTextSize", 0f)
        if (f == 0f) {
            f = binding.fontResizeView.getFontSize()
        } else {
            binding.fontResizeView.setFontSize(f)
        }
        // Only a size of exactly 15f also sets the slider grade to 2; for other sizes no grade is
        // set here.
        if (f == 15f){
            binding.fontResizeView.setSliderGrade(2)
        }
        setTextFontSize(f)
    }

    /**
     * 改变聊天字体大小
     * @param size
     */
    private fun setTextFontSize(size: Float) {
        for (voView in listTxtView) {
            // The TextView.textSize setter treats the value as sp.
            voView.textSize=size;
        }
    }
}
