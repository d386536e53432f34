/*
 * Shows a friend's album as a paged list of photos grouped by creation time. The companion start
 * puts the account id into the intent. initView wires the refresh layout so that both
 * pull-to-refresh and load-more call AlbumViewModel.photoAlbum with that id and the tracked page
 * number, and autoRefresh starts page 1. Each page arrives through photoAlbumList, getList folds
 * it into the shared map, and the whole grouped list then replaces the adapter data.
 */
package com.pelvilin.module_im.album.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.adapter.FriendAlbumListAdapter
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.FriendAlbumListBean
import com.pelvilin.module_im.album.vm.AlbumViewModel
import com.pelvilin.module_im.databinding.ActivitySeeFriendAlbumBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SeeFriendAlbumActivity : BaseRecyclerActivity<FriendAlbumListBean, AlbumViewModel, ActivitySeeFriendAlbumBinding>() {

    override fun getToolbarTitle() = "TA的相册"

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_see_friend_album

    override fun initViewModel() = ViewModelProviders.of(this).get(AlbumViewModel::class.java)

    override fun initVariableId() = 0

    private var adapter: FriendAlbumListAdapter? = null

    companion object {

        /**
         * The id is read back with !! on every refresh and load-more, so the activity must be
         * started with a non-null buddyAccountId.
         */
        fun start(c: Context?, buddyAccountId: String?) {
            c?.run {
                startActivity(Intent(this, SeeFriendAlbumActivity::class.java).putExtra("buddyAccountId", buddyAccountId))
            }
        }
    }

    override fun initView() {
        super.initView()

        adapter = FriendAlbumListAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)

        loadHelper?.emptyView(null)?.run { adapter?.emptyView = this }

        binding.sm.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page counter advances before the request; onRefresh resets it to 1, and the
                // observer treats current == 1 as a reset.
                pageIndex += 1
                viewModel.photoAlbum(intent.getStringExtra("buddyAccountId")!!, pageIndex, 40)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                viewModel.photoAlbum(intent.getStringExtra("buddyAccountId")!!, pageIndex, 40)
            }
        })

        // Triggers onRefresh once, which requests the first page.
        binding.sm.autoRefresh()

        RecyclerViewDivider
                .with(this)
                .color(ResUtils.getColor(R.color.color_base_bg))
                .inset(ResUtils.getDimensionPixelSize(R.dimen.dp_15), 0)
                .size(ResUtils.getDimensionPixelSize(R.dimen.dp_05))
                .build()
                .addTo(binding.rv)

        binding.rv?.adapter = adapter
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.photoAlbumList.observe(this, Observer<PageList<AlbumBean>> {
            val albumList = it.records as ArrayList<AlbumBean>
            val isNotEmpty = albumList.isNotEmpty()
            // A page with fewer than 20 records tells the refresh layout there is no more data.
            val noMore = albumList.size < 20

            if (it.current == 1) {
                // A first page resets the grouping map and the list; an empty one shows the empty
                // view.
                map.clear()
                val data = getList(albumList)
                adapter?.setNewData(data)

                binding.sm?.finishRefresh(true)
                binding.sm?.setNoMoreData(noMore)
            } else {
                // map still holds every group from earlier pages, so getList returns the full
                // grouped list so far. Replacing the data rather than appending keeps the earlier
                // groups and merges new items into them.
                if (isNotEmpty) adapter?.setNewData(getList(albumList))

                // Arguments are zero delay, success, and whether the list has ended.
                binding.sm?.finishLoadMore(0, true, noMore)
            }
        })
    }

    var pageIndex = 1

    /**
     * Insertion-ordered groups keyed by createTime, shared across pages and cleared only when page
     * 1 arrives.
     */
    var map = linkedMapOf<String, ArrayList<AlbumBean>>()

    /**
     * Appends each record to its createTime group, creating the group the first time that time is
     * seen, then emits one FriendAlbumListBean per group in first-seen order. For example, page 1
     * with A(t1), B(t1), C(t2) gives [t1:[A,B], t2:[C]]; page 2 with D(t2), E(t3) then gives
     * [t1:[A,B], t2:[C,D], t3:[E]].
     */
    private fun getList(albumList: ArrayList<AlbumBean>): ArrayList<FriendAlbumListBean> {

        val list = arrayListOf<FriendAlbumListBean>()

        albumList.forEach {
            if (map.containsKey(it.createTime)) {
                map[it.createTime]?.add(it)
            } else {
                val temp = arrayListOf<AlbumBean>()
                temp.add(it)
                map[it.createTime] = temp
            }
        }

        map.forEach { (key, value) ->
            list.add(FriendAlbumListBean(key, value))
        }

        return list
    }
}
