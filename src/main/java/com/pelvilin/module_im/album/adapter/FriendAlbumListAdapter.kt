/*
 * Binds each friend-album day as a row holding a non-scrolling four-column grid of its items, with
 * day and month labels cut from the date.
 */
package com.pelvilin.module_im.album.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.widget.ScrollGridLayoutManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.FriendAlbumListBean

class FriendAlbumListAdapter() :
    BaseQuickAdapter<FriendAlbumListBean, BaseViewHolder>(R.layout.friend_album_list){

    /**
     * Reassigned on every bind, so these hold only the last bound row's grid adapter and manager.
     */
    var adapter:FriendAlbumItemAdapter? = null
    var layoutManager: ScrollGridLayoutManager? = null


    override fun convert(helper: BaseViewHolder, item: FriendAlbumListBean?) {


        val rv: RecyclerView?                     = helper.getView(R.id.rv)
        // adapterPosition - 1 becomes the group index that the item adapter uses for its preview
        // offset.
        adapter = FriendAlbumItemAdapter(this,helper.adapterPosition -1)
        layoutManager = ScrollGridLayoutManager(mContext,4)
        layoutManager?.setmCanVerticalScroll(false)
        rv?.layoutManager=layoutManager
        rv?.adapter=adapter
        adapter?.setNewData(item?.list)
        // The date needs at least 10 characters: the day comes from characters 8–10 and the month
        // from 5–7, followed by 月.
        helper.setText(R.id.tv_day,item?.date?.substring(8,10))
        helper.setText(R.id.tv_month,"${item?.date?.substring(5,7)}月")
    }
}
