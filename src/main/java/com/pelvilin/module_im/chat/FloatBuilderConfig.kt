/*
 * Supplies the floating window's callbacks, which restyle its FloatLayout by screen position. It
 * gets a centre background while being dragged, and a left or right background on touch-down and
 * at drag end.
 */
package com.pelvilin.module_im.chat

import android.view.MotionEvent

import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.view.FloatLayout
import com.lzf.easyfloat.interfaces.FloatCallbacks

object FloatBuilderConfig : (FloatCallbacks.Builder) -> Unit {
    override fun invoke(builder: FloatCallbacks.Builder) {
        builder.createResult { isCreated, msg, view -> }
        builder.show {  }
        builder.hide {  }
        builder.dismiss {  }
        builder.touchEvent { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // The left background is picked when the layout's on-screen x is under 100
                    // pixels, otherwise the right one: x 40 gives left, x 900 gives right.
                    val location = IntArray(2)
                    view.findViewById<FloatLayout>(R.id.fl).getLocationOnScreen(location)
                    view.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(if (location[0] < 100) R.drawable.shape_browser_left else R.drawable.shape_browser_right)

                }
            }
        }
        builder.drag { view, motionEvent -> view.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(R.drawable.shape_browser_center) }
        // Repeats the touch-down check so the centre background set during the drag is replaced
        // once the window settles.
        builder.dragEnd { view -> val location = IntArray(2)
            view.findViewById<FloatLayout>(R.id.fl).getLocationOnScreen(location)
            view.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(if (location[0] < 100) R.drawable.shape_browser_left else R.drawable.shape_browser_right) }

    }

}
