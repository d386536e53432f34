/*
 * Sets up the floating window's view when it is created. It picks a side background, fills the
 * FloatLayout with the fragment's getBrowerList() data, and opens BrowerListActivity with that
 * list on click.
 */
package com.pelvilin.module_im.chat

import android.view.View

import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.BrowerListActivity
import com.pelvilin.module_im.chat.view.FloatLayout
import com.lzf.easyfloat.interfaces.OnInvokeView

internal class FloatInvokeView constructor(private val fragment: MessageFragment) : OnInvokeView {
    override fun invoke(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // Only x from 1 to 100 picks the left background; x 0 falls to the right one.
        view.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(if (location[0] <= 100 && location[0] != 0) R.drawable.shape_browser_left else R.drawable.shape_browser_right)
        view.findViewById<FloatLayout>(R.id.fl).setmData(fragment.getBrowerList())
        view.findViewById<View>(R.id.fl).click{
            // The fragment must still be attached to an activity when clicked, since activity!!
            // throws otherwise.
            BrowerListActivity.start(fragment.activity!!,fragment.getBrowerList())
        }
    }
}
