/*
 * Shows the user's saved collection as a paged list with keyword search, full-screen preview of
 * media items, and a multi-select mode for forwarding or deleting entries. The pager wraps the
 * adapter and the refresh layout. Each page request calls viewModel.collectList with the current
 * key, and the observed collectList LiveData hands results back through onPageSuccess. The
 * toolbar's right text toggles isSelectStatus, which swaps the back button for the bottom action
 * bar and flags every row. Forward, delete and paging leave multi-select by clicking the toolbar's
 * right layout again.
 */
package com.pelvilin.module_personcenter.common.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvilin.android.util.UrlUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.KeyboardUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.adapter.ColloctionListAdapter
import com.pelvilin.module_personcenter.common.bean.CollocationBean
import com.pelvilin.module_personcenter.common.bean.CollocationDeleteBean
import com.pelvilin.module_personcenter.common.bean.ColloctionType
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.ActivityColloctionBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import androidx.lifecycle.ViewModelProviders

class CollocationActivity: BaseRecyclerActivity<CollocationBean, UserInfoViewModel, ActivityColloctionBinding>(), OnBindClickListener {

    /**
     * Search keyword sent with every page request; it changes only when the keyboard's search
     * action fires, so typing alone never filters the list.
     */
    private var key = ""

    /**
     * True while multi-select mode is on; read by the toggle, by paging and by the row flags set
     * in the toggle.
     */
    private var isSelectStatus:Boolean = false

    /**
     * Pager built in initView; stays null before that, so every use goes through a safe call.
     */
    private var createPage: PageWrapper<CollocationBean>? = null

    private var adapter: ColloctionListAdapter? = null

    companion object {
        /**
         * A null context means nothing is started.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, CollocationActivity::class.java))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_colloction
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initViewModel(): UserInfoViewModel {
        return ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .backGroundColor(this.color(R.color.color_white))
            .title("收藏")
            .titleColor(this.color(R.color.color_333333))
            .rightText("多选")
            .rightTextColor(this.color(R.color.color_333333))
            .rightTextOnClickListener(object:View.OnClickListener{
                // The label is set from the old state before the flag flips, so it always names
                // what the next tap does. Example: with isSelectStatus false, the label becomes
                // the cancel text, the flag becomes true, the back button hides, the bottom bar
                // shows, and every row gets isShow = true.
                override fun onClick(view: View) {
                    // Takes the second child of the right layout as the label view.
                    val viewLeft: View = view.findViewById<LinearLayout>(R.id.toolbar_rightLayout).getChildAt(1)
                    val tvLeft: TextView? = viewLeft as TextView

                    tvLeft?.text = if(isSelectStatus) "多选" else "取消多选"
                    isSelectStatus = !isSelectStatus

                    val view = customToolbar?.contentView
                    view?.findViewById<ImageView>(R.id.toolbar_leftButton)?.visibility = if(isSelectStatus) View.GONE else View.VISIBLE
                    binding.llBottom.visibility = if(isSelectStatus) View.VISIBLE else View.GONE

                    // map is used only for its side effect of setting isShow on each loaded row;
                    // the returned list is discarded, and the next line redraws all rows.
                    adapter?.data?.map { item -> item.isShow = isSelectStatus }
                    adapter?.notifyDataSetChanged()
                }
            })
            .leftIconRes(R.mipmap.nav_back)
            .build()
    }

    /**
     * Order matters: the adapter must exist before the empty view, pager and click listener are
     * attached to it, and binding.listener routes fl_share/fl_delete taps to onViewClick.
     */
    override fun initView() {
        super.initView()

        binding.listener = this

        initSearch()

        adapter = ColloctionListAdapter(arrayListOf())

        binding.rv?.layoutManager = LinearLayoutManager(this@CollocationActivity)

        // An empty view is set only when loadHelper supplies one.
        loadHelper?.emptyView(null)?.let { adapter?.emptyView = it }

        //初始化分页控件
        createPage = createPage(adapter as BaseQuickAdapter<CollocationBean, BaseViewHolder>, binding.sm, object : PageListener {
            // Leaves multi-select before loading a page so new rows don't arrive under a stale
            // selection; the guard is needed because the click toggles rather than resets.
            override fun onPage(page: Int, size: Int) {
                if(isSelectStatus) customToolbar?.contentView?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.performClick()
                viewModel?.collectList(page, size, key)
            }
        },true)

        //分割线
        RecyclerViewDivider.with(this)
            .inset(0, 0)
            .color(ResUtils.getColor(R.color.color_base_bg))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_8)).build().addTo(binding.rv)

        binding.rv?.adapter = adapter

        // Tapping a row opens a preview; the null-safe cast means a non-CollocationBean item does
        // nothing.
        adapter?.setOnItemClickListener { adapter, view, position ->
            getPicturePreview(adapter.getItem(position) as? CollocationBean)
        }
    }

    /**
     * 预览
     */
    private fun getPicturePreview(item: CollocationBean?) {
        // Builds a one-item media list for the external previewer. IMG and GIF both use image/jpeg
        // and VIDEO uses video/mp4. Any other type, such as TEXT, adds nothing, so no preview
        // opens.
        item?.let {
            val selectList: MutableList<LocalMedia> = ArrayList()
            val media = LocalMedia()
            when(item.type)
            {
                //图片
                ColloctionType.IMG.status ->{
                    media.path = item.collectionContent
                    media.mimeType = "image/jpeg"
                    selectList.add(media)
                }
                //动图
                ColloctionType.GIF.status ->{
                    media.path = item.collectionContent
                    media.mimeType = "image/jpeg"
                    selectList.add(media)
                }
                ColloctionType.VIDEO.status ->{
                    media.path = item.collectionContent
                    media.mimeType = "video/mp4"
                    selectList.add(media)
                }
            }
            // openExternalPreview starts at index 0, which is the only item in the list.
            if (selectList.size > 0) {
                val selectStyle = PictureParameterStyle()
                PictureSelector.create(this)
                    .setPictureStyle(selectStyle)
                    .isNotPreviewDownload(true)
                    .isPreviewVideo(true)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(0, selectList)
            }
        }
    }

    /**
     * 初始化搜索功能
     */
    private fun initSearch() {
        // Only onTextChanged acts: the clear icon shows exactly when the field holds at least one
        // character.
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                binding.ivClear.visibility =
                    if (s == null || TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
            }
        })
        // Clearing the text doesn't reset key or reload, so the list stays filtered until the next
        // search action.
        binding.ivClear.click {
            binding.etSearch.setText("")
        }

        binding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search action is consumed by returning true; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Surrounding whitespace is trimmed, so "  cat " is sent as "cat".
                    key = binding.etSearch.text.toString().trim()
                    // Asks the pager to load again with the new key, then hides the keyboard.
                    createPage?.loadPage(true)
                    KeyboardUtil.hideSoftInput(this@CollocationActivity)
                    return true
                }
                return false
            }

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every page result from the view model goes into the base class's paging handler.
        viewModel.collectList.observe(this, Observer { page -> onPageSuccess(page) })
    }

    /**
     * Both buttons act on rows whose isSelect is set; with nothing selected, neither does
     * anything.
     */
    override fun onViewClick(v: View?) {
        when(v?.id){
            //转发
            R.id.fl_share ->{
                // filter returns a new list of the selected rows; apply runs on that list only
                // when the adapter exists.
                adapter?.data?.filter{b -> b.isSelect}
                    ?.apply {
                        if(isNotEmpty()){
                            val array = JsonArray()

                            // Maps each selected row to a typed JSON object: TEXT becomes 1 with
                            // URL-decoded text, IMG 2, VIDEO 3 and GIF 8, each carrying its url.
                            // Other types are skipped, so the array can be shorter than the
                            // selection. Example: one text row and one GIF row give
                            // [{"type":1,"text":...},{"type":8,"url":...}].
                            map { b ->
                                when(b.type){
                                    ColloctionType.TEXT.status ->{
                                        array.add(JsonObject().apply {
                                            addProperty("type", 1)
                                            addProperty("text", UrlUtils.toURLDecoded(b.collectionContent))
                                        })
                                    }
                                    ColloctionType.IMG.status ->{
                                        array.add(JsonObject().apply {
                                            addProperty("type", 2)
                                            addProperty("url", b.collectionContent)
                                        })
                                    }
                                    ColloctionType.VIDEO.status ->{
                                        array.add(JsonObject().apply {
                                            addProperty("type", 3)
                                            addProperty("url", b.collectionContent)
                                        })
                                    }
                                    ColloctionType.GIF.status ->{
                                        array.add(JsonObject().apply {
                                            addProperty("type", 8)
                                            addProperty("url", b.collectionContent)
                                        })
                                    }
                                }
                            }

                            //收起多选状态栏
                            customToolbar?.contentView?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.performClick()

                            //恢复数据
                            adapter?.restoreData()

                            // The serialized array is posted as the event payload only after
                            // multi-select is closed and the adapter's data is restored.
                            EventUtils.postMessage(R.id.notify_forward_collect, array.toString())
                        }
                    }
            }
            //删除
            R.id.fl_delete ->{
                adapter?.data?.filter{b -> b.isSelect}
                    ?.apply {
                        if(isNotEmpty()){
                            // Collects the id of every selected row, in list order, for a single
                            // delete request.
                            val ids = arrayListOf<String>()
                            map { b -> ids.add(b.id) }

                            viewModel.deleteColloction(CollocationDeleteBean(ids), object:RequestCallback<Any>{
                                // On success, leaves multi-select, reloads the list so deleted
                                // rows disappear, and shows a confirmation toast.
                                override fun onSuccess(data: Any?) {
                                    //收起管理状态栏
                                    customToolbar?.contentView?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.performClick()
                                    createPage?.loadPage(true)
                                    ToastHelper.showIconToast("删除成功")
                                }
                            })
                        }
                    }
            }
        }
    }

}
