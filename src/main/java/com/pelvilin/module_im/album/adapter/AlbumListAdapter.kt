/*
 * Shows an album as date-header rows (type 1), each followed by a picture-group row (type 0)
 * rendered in a nested four-column grid that does not scroll itself. Tapping a header flips its
 * check flag and the flags of the pictures in the next row. It then posts
 * ParseHelper.checkDate(data) on notifyAlbumDetails and rebinds the list. For the sticky helper,
 * headers are the float type and groups its members.
 */
package com.pelvilin.module_im.album.adapter

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obneno.stickrecyclerview.StickHelper
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FastClickHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.widget.ScrollGridLayoutManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.AlbumListBean
import com.pelvilin.module_im.album.utils.ParseHelper

class AlbumListAdapter(data: ArrayList<AlbumListBean>) :
    BaseMultiItemQuickAdapter<AlbumListBean, BaseViewHolder>(data), StickHelper {


    init {
        addItemType(0, R.layout.item_date_album)
        addItemType(1, R.layout.item_date_album_header)
    }

    override fun convert(helper: BaseViewHolder, item: AlbumListBean?) {
        when (helper.itemViewType) {
            0 -> {
                val rv: RecyclerView? = helper.getView(R.id.rv)
                // The nested adapter gets the index of the row just above, this group's header, so
                // a group at position 5 passes 4.
                adapter = AlbumItemAdapter(this, helper.adapterPosition - 1)
                layoutManager = ScrollGridLayoutManager(mContext, 4)
                layoutManager?.setmCanVerticalScroll(false)
                rv?.layoutManager = layoutManager
                rv?.adapter = adapter
                adapter?.setNewData(item?.data)
            }
            1 -> {
                // Today's date shows as 今天, and other titles show the month and day cut from
                // characters 5–7 and 8–10, so a title must be at least 10 characters long.
                helper.setText(R.id.title, if (DateUtil.isSameDay(DateUtil.strToDate(item?.title))) "今天" else "${item?.title?.substring(5, 7)}月${item?.title?.substring(8, 10)}日")
                val cb: CheckBox = helper.getView(R.id.cb)
                // Toggling the date header toggles every picture of the following group
                helper.getView<LinearLayout>(R.id.frameLayout).click {
                    if (FastClickHelper.isNotFastClick) {
                        // The group for this header is taken to be the very next row, so a header
                        // in the last position has no group to read.
                        val bean = data[helper.adapterPosition + 1]
                        bean?.data?.forEach {
                            // Pictures take the inverse of the header's flag before the header
                            // flips, so both end up equal: a false flag turns every picture and
                            // the header true. A null flag leaves the pictures alone while the
                            // header becomes true.
                            if (null != item?.check) {
                                it.isCheck = !item.check!!
                            }
                        }
                        if (item != null) {
                            item.check = !(item.check ?: false)
                        }
                        // After the flip this flag is non-null whenever item exists, so the event
                        // goes out on each tap.
                        if (null != item?.check) {
                            EventUtils.postMessage(R.id.notifyAlbumDetails, ParseHelper.checkDate(data))
                        }
                        // A full rebind redraws the header checkbox and the nested grid with the
                        // new flags.
                        notifyDataSetChanged()
                    }
                }
                // A null flag shows as unchecked.
                cb.isChecked = item?.check ?: false

            }
        }
    }


    /**
     * Overwritten on every bind of a group row, so these hold only the most recently bound row's
     * nested adapter and layout manager.
     */
    var adapter: AlbumItemAdapter? = null
    var layoutManager: ScrollGridLayoutManager? = null

    override fun isFloatType(position: Int): Boolean {
        return getItemViewType(position) == 1
    }

    override fun isFloatMembers(position: Int): Boolean {
        return getItemViewType(position) == 0
    }
}
