/*
 * Shows chat images grouped by date, with one nested four-column grid per group, and offers bulk
 * operations over all groups. Each bind creates a new QueryChatImgItemAdapter that holds a
 * reference back to this adapter, so cell taps can reach every group. setCheckBoxStatus,
 * checkDatas and restoreData all read or write the isShow and isCheck flags of the same beans the
 * cells display.
 */
package com.pelvilin.module_im.chat.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.widget.ScrollGridLayoutManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.QueryChatImgBean
import com.pelvilin.module_im.chat.entity.QueryChatImgListBean
import java.util.Calendar

class QueryChatImgListAdapter :
    BaseQuickAdapter<QueryChatImgListBean, BaseViewHolder>(R.layout.query_chat_img_list) {

    /**
     * Reassigned on every convert, so it refers to the most recently bound row's grid.
     */
    var adapter: QueryChatImgItemAdapter? = null
    var layoutManager: ScrollGridLayoutManager? = null

    override fun convert(helper: BaseViewHolder, item: QueryChatImgListBean?) {
        val view = helper.getView<RecyclerView>(R.id.rv)

        // The group index passed down is the adapter position minus one.
        adapter = QueryChatImgItemAdapter(this@QueryChatImgListAdapter,helper.adapterPosition - 1)
        layoutManager = ScrollGridLayoutManager(mContext, 4)
        // Vertical scrolling of the inner grid is switched off.
        layoutManager?.setmCanVerticalScroll(false)
        view?.layoutManager = layoutManager
        view?.adapter = adapter
        adapter?.setNewData(item?.list)
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar2.time = DateUtil.strToDateTemp(item?.date)
        // If the group's date falls in the current year and month, the label reads "这个月".
        // Otherwise Calendar.MONTH is zero-based, so a March date gives 2 and is shown as 3月.
        if(calendar[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar[Calendar.MONTH] == calendar2[Calendar.MONTH]){
            helper.setText(R.id.tv_date,"这个月")
        }else{
            helper.setText(R.id.tv_date, "${calendar2[Calendar.YEAR]}年${calendar2[Calendar.MONTH] + 1}月")
        }
    }


    /**
     * The refresh rebinds every row, and each rebind builds fresh grids that show or hide the
     * checkboxes.
     */
    fun setCheckBoxStatus(isSelectStatus: Boolean) {
        data.forEach {
            it.list.forEach { l ->
                l.isShow = isSelectStatus
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Builds a new list on each read, in group order and then item order. It is empty when nothing
     * is checked.
     */
    val checkDatas: MutableList<QueryChatImgBean> get() {
        val listOf = ArrayList<QueryChatImgBean>()
        data.forEach {
            it.list.forEach { l ->
                if (l.isCheck) listOf.add(l)
            }
        }
        return listOf
    }

    /**
     * Clears only the checked beans. The refresh runs once per group, and not at all when data is
     * empty.
     */
    fun restoreData() {
        data.forEach {
            it.list.filter { ck ->
                ck.isCheck
            }.forEach {ck->
                ck.isCheck = false
            }
            notifyDataSetChanged()
        }
    }

}
