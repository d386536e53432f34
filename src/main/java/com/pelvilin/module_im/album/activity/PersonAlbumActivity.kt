/*
 * The personal album screen works as a navigation hub. Tapping the public album row opens
 * AlbumDetailsActivity, and the toolbar's right icon opens AlbumSpaceActivity. BaseActivity gets
 * the layout and the toolbar from the overrides here.
 */
package com.pelvilin.module_im.album.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityPersonAlbumBinding

/**
 * 个人相册
 */
class PersonAlbumActivity : BaseActivity<BaseViewModel, ActivityPersonAlbumBinding>() {

    companion object {
        fun start(c: Context) {
            Intent(c, PersonAlbumActivity::class.java).apply {
                c.startActivity(this)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_person_album
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()

        //公共相册
        binding.llPublicAlbum.click {
            // Inside the click lambda, this still refers to the activity, which serves as the
            // launch context.
            AlbumDetailsActivity.start(this)
        }
    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .rightIconRes(R.mipmap.nav_storage)
            .title("个人相册")
            .rightIconOnClickListener { AlbumSpaceActivity.start(this) }
            .build()

    }
}
