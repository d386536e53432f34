/*
 * Voice-recording tip dialog with an animated icon and a tip text that flips between the slide-up
 * and release-to-cancel messages. The layout binds to this object as its viewModel, so changes to
 * isPressed and tips update the UI. The show and cancel overrides start and stop the icon's
 * animation.
 */
package com.pelvilin.module_im.leancloud.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.pelvilin.app.uiframework.base.ui.BaseDialog
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.DialogVoiceTipsBinding

class VoiceTipsDialog(context: Context) : BaseDialog(context, R.style.DialogTheme) {

    private var mAnimation: AnimationDrawable? = null
    /**
     * Starts true to match the slide-up tip that init sets.
     */
    val isPressed = ObservableBoolean(true)
    val tips = ObservableField<String>()

    init {
        val binding = DataBindingUtil.bind<DialogVoiceTipsBinding>(
            View.inflate(
                context,
                R.layout.dialog_voice_tips, null
            )
        )
        binding?.viewModel = this
        tips.set(context.getString(R.string.slide_up_to_cancel))

        // If the binding is null, mAnimation stays null and show and cancel skip the animation.
        mAnimation = binding?.imgVoiceTip?.drawable as AnimationDrawable?
        setView(binding?.root)

        setCanceledOnTouchOutside(true)

        window?.setBackgroundDrawableResource(R.color.transparent)
        window?.setDimAmount(0f)
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.CenterDialogAnimation)
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are changed and then assigned back so that the window applies the
        // wrap-content size.
        val params = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params
    }

    /**
     * Acts only on a change of state: after true then false, the tip shows the release message,
     * and a second false call does nothing.
     */
    fun setPressed(pressed: Boolean) {
        if (isPressed.get()) {
            if (!pressed) {
                isPressed.set(false)
                tips.set(context.getString(R.string.loosen_finger_to_cancel))
            }
        } else {
            if (pressed) {
                isPressed.set(true)
                tips.set(context.getString(R.string.slide_up_to_cancel))
            }
        }
    }

    override fun show() {
        super.show()
        mAnimation?.start()
    }

    override fun cancel() {
        // A null animation counts as not running.
        if (mAnimation?.isRunning ?: false) {
            mAnimation?.stop()
        }
        super.cancel()
    }

    override fun getWidthIsFull(): Boolean {
        return true
    }
}
