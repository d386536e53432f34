/*
 * Shows a loading overlay as a DialogFragment using the view_load layout. Callers use the
 * companion show, which creates the dialog, makes it non-cancelable, shows it tagged with the
 * class's simple name and returns it so it can be dismissed later.
 */
package com.pelvilin.app.uiframework.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.pelvilin.app.uiframework.R

class LoadingDialog : DialogFragment() {

    private val TAG = javaClass.simpleName

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.view_load, container)
    }

    private fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }
    companion object {
        fun show(manager: FragmentManager): LoadingDialog {
            val dialog = LoadingDialog()
            // Blocks dismissal by the back key and by outside touches, so only the caller can
            // close it.
            dialog.isCancelable = false
            dialog.show(manager)

            return dialog
        }
    }
}
