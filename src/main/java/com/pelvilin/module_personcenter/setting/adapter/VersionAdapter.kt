/*
 * Binds VersionInfoBean rows to item_version_info views and opens VersionDesActivity with that
 * row's versionContent when the row is tapped.
 */
package com.pelvilin.module_personcenter.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.setting.activity.VersionDesActivity

class VersionAdapter : BaseQuickAdapter<VersionInfoBean, BaseViewHolder>(R.layout.item_version_info) {


    override fun convert(helper: BaseViewHolder, item: VersionInfoBean?) {
        // String templates print null as "null", so a null item shows "Vnull null".
        helper.setText(R.id.tv_des, "V${item?.versionCode} ${item?.versionName}")
        helper.setText(R.id.tv_create_time, item?.createTime)

        helper.itemView.click {
            // Calling toString() on a null versionContent passes the string "null", not null.
            VersionDesActivity.start(mContext, item?.versionContent.toString())
        }

    }
}
