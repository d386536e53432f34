/*
 * A data binding adapter that lets layout XML set up a RecyclerView through the itemLayout,
 * itemModels, itemListener and itemDecoration attributes. Because requireAll is false, any of them
 * may be absent, and a missing itemLayout arrives as 0. Each call builds a new adapter that binds
 * every row's viewModel variable, sets it on the view, and loads the models.
 */
package com.pelvilin.module_im.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.BR
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.app.uiframework.base.listener.OnViewModelClickListener

object RecyclerBindingAdapter {

    /**
     * 为 RecyclerView 注入[itemLayout]  和  数据[itemModels] 到一个默认的 Adapter
     *
     * @param view Databinding 对应的 view
     * @param itemLayout item_layout 的layout
     * @param itemModels 数据集合
     */
    @BindingAdapter(value = ["itemLayout", "itemModels", "itemListener", "itemDecoration"], requireAll = false)
    @JvmStatic
    fun <VM : AbsViewModel> onAdapterBinding(
        view: RecyclerView,
        @LayoutRes itemLayout: Int,
        itemModels: List<VM?>?,
        listener: OnViewModelClickListener<VM>?,
        itemDecoration: RecyclerView.ItemDecoration?
    ) {
        val adapter = object : BaseQuickAdapter<VM, BaseViewHolder>(itemLayout) {
            override fun convert(helper: BaseViewHolder, item: VM) {
                helper.itemView?.let {
                    DataBindingUtil.bind<ViewDataBinding>(it)?.setVariable(BR.viewModel, item)
                }

            }
        }

        // Binding can call this again, so a decoration is added only while the view has none; this
        // prevents stacking, and any later decoration is ignored.
        if(view.itemDecorationCount==0 && itemDecoration!=null){
            view.addItemDecoration(itemDecoration)
        }

        view.adapter = adapter
        // The item is looked up in adapter.data at click time, so the listener gets the model at
        // the tapped position.
        listener?.let { adapter.setOnItemClickListener { _, v, position -> it.onClick(v, adapter.data[position]) } }

        adapter.setNewData(itemModels as MutableList<VM>?)
    }

}
