/*
 * A base for BaseQuickAdapter lists whose rows use data binding. convert binds each row view, sets
 * its viewModel variable to the item, then passes the binding and the item to the subclass's
 * onConvert. The two listener slots are only stored here, for subclasses to read.
 */
package com.pelvilin.module_im.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.pelvilin.app.uiframework.BR
import com.pelvilin.app.uiframework.base.bean.AbsViewModel
import com.pelvilin.app.uiframework.base.listener.OnViewModelClickListener

abstract class BaseDataAdapter<DB : ViewDataBinding, VM : AbsViewModel> : BaseQuickAdapter<VM, BaseViewHolder> {

    protected open var listener: OnViewModelClickListener<AbsViewModel>? = null
    protected var mItemListener: OnViewModelClickListener<VM>? = null

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    override fun convert(helper: BaseViewHolder, item: VM) {
        helper.itemView?.let { view ->
            val binding = DataBindingUtil.bind<DB>(view)
            binding?.let {
                it.setVariable(BR.viewModel, item)
                onConvert(it, item)

            }
        }

    }

    abstract fun onConvert(binding: DB, model: VM)


    override fun setNewData(data: MutableList<VM>?) {
        super.setNewData(data)
        // The load-more check needs an attached RecyclerView, so before attachment it is skipped.
        if (recyclerView != null) {
                disableLoadMoreIfNotFullPage()
        }
    }

    open fun addOnViewModelClickListener(listener: OnViewModelClickListener<AbsViewModel>) {
        this.listener = listener
    }

    open fun addOnItemClickListener(listener: OnViewModelClickListener<VM>) {
        this.mItemListener = listener
    }

}
