/*
 * Shows a paged list of complaint reasons and, when one is tapped, opens ComplainActivity with
 * that reason's id plus the complaint type and complained-about id taken from the launching
 * intent. The activity hands the adapter, binding.sm and a PageListener to createPage, and the
 * listener's onPage asks ComplainViewModel for each page. Pages posted to the view model's
 * reasonList are passed to onPageSuccess. Both intent extras are expected to be set through start.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.adapter.ReasonAdapter
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.chat.vm.ComplainViewModel
import com.pelvilin.module_im.databinding.ActivityComplainListBinding

class ComplainReasonListActivity : BaseRecyclerActivity<ComplainReasonBean, ComplainViewModel, ActivityComplainListBinding>() {

    /**
     * Built in initView and read with !! when the pager is created, so it must exist before
     * createPage runs.
     */
    private var adapter: ReasonAdapter? = null
    private var createPage: PageWrapper<ComplainReasonBean>? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_complain_list
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): ComplainViewModel {
        return ViewModelProviders.of(this).get(ComplainViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        adapter = ReasonAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The empty view is attached only when loadHelper exists and returns a view; otherwise the
        // adapter keeps its default.
        loadHelper?.emptyView(null)?.let {
            adapter?.emptyView = it
        }
        // The listener below is the only place reason pages are requested.
        createPage = createPage(adapter!!, binding.sm, object : PageListener {
            override fun onPage(page: Int, pageSize: Int) {
                // Complaint type "0" requests reason type "1", any other type requests "2"
                viewModel.complaintReasonList(page, pageSize, when {
                    "0" == intent.getStringExtra("complaintType") -> {
                        "1"
                    }
                    else -> {
                        "2"
                    }
                })
            }
        }, true)

        binding.rv?.adapter = adapter
        // i is the clicked position and is used to fetch the reason bean.
        adapter?.setOnItemClickListener { _, _, i ->
            this.adapter?.getItem(i)?.let {
                // A reason with a null id is ignored, so no complaint screen opens for it.
                val id = it.id ?: return@setOnItemClickListener
                // Both extras are read again here, so they pass through unchanged from start to
                // ComplainActivity.
                ComplainActivity.start(this,
                        intent.getStringExtra("complaintType"),
                        id,
                        intent.getStringExtra("beComplaintId"))

            }
        }

        binding.notice.click {
            ComplainNoticeActivity.start(this)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each PageList emitted while this activity is active goes to onPageSuccess.
        viewModel.reasonList.observe(this, Observer<PageList<ComplainReasonBean>> {
            onPageSuccess(it)
        })
    }

    override fun getToolbarTitle(): String? {
        return "投诉"
    }

    companion object {
        /**
         * complaintType controls the reason type requested in onPage and is forwarded on item
         * click, as is beComplaintId.
         */
        fun start(c: Activity, complaintType: String, beComplaintId: String) {
            val intent = Intent(c, ComplainReasonListActivity::class.java)
            intent.putExtra("complaintType", complaintType)
            intent.putExtra("beComplaintId", beComplaintId)
            c.startActivity(intent)
        }
    }
}
