/*
 * The album space screen, which has no logic of its own: it gives the base activity its layout and
 * a toolbar titled "相册空间" with a right icon that has no click handler. start launches it from a
 * Context.
 */
package com.pelvilin.module_im.album.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityAlbumSpaceBinding

class AlbumSpaceActivity : BaseActivity<BaseViewModel, ActivityAlbumSpaceBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_album_space
    }

    override fun initView() {
        super.initView()

    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this).rightIconRes(R.drawable.nav_problem)
            .title("相册空间").build()
    }

    companion object {
        /**
         * No new-task flag is added, so callers are expected to pass an Activity context.
         */
        fun start(c: Context) {
            Intent(c, AlbumSpaceActivity::class.java).apply {
                c.startActivity(this)
            }
        }
    }

    override fun initVariableId(): Int {
        return 0
    }
}
