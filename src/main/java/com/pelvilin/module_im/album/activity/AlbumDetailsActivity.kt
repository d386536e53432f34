/*
 * Shows an album as a list grouped by date, lets the user add images or videos, and deletes or
 * forwards the checked items. Pages of 40 records come from AlbumViewModel; the photoAlbumList
 * observer clears the list on page 1 and passes each page to optList. optList groups records by
 * createTime into a title row (type 1) followed by a content row (type 0). Picked media appear at
 * once as placeholder beans under today's date, are uploaded through OSSHelper on a four-thread
 * EasyThread pool, are registered with photoAdd, and are then replaced by reloading page 1. Edit
 * and selection state travel as EventUtils messages handled in onResponse, and reset posts the
 * messages that leave edit mode.
 */
package com.pelvilin.module_im.album.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelvilin.android.util.OSSHelper
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.PicChoiceHelper
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.isVisible
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.adapter.AlbumListAdapter
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.AlbumIdsBean
import com.pelvilin.module_im.album.bean.AlbumListBean
import com.pelvilin.module_im.album.utils.ParseHelper
import com.pelvilin.module_im.album.vm.AlbumViewModel
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.ActivityAlbumDetailsBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lzh.easythread.EasyThread
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import permissions.dispatcher.ktx.constructPermissionsRequest

import java.util.UUID

class AlbumDetailsActivity : BaseActivity<AlbumViewModel, ActivityAlbumDetailsBinding>() {

    companion object {
        /**
         * Starts the screen with no extras; everything it shows is requested from the view model
         * in initView.
         */
        fun start(c: Context) {
            val intent = Intent(c, AlbumDetailsActivity::class.java)
            c.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_album_details
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
                .title("相册详情")
                .leftIconOnClickListener(View.OnClickListener { view ->
                    val tvText = customToolbar?.contentView?.findViewById<TextView>(com.pelvilin.app.uiframework.R.id.toolbar_left_text)
                    val ivIcon = customToolbar?.contentView?.findViewById<ImageView>(com.pelvilin.app.uiframework.R.id.toolbar_leftButton)
                    // A visible left text means the tap cancels selection and edit mode; the
                    // screen closes only when the text is hidden and the back icon shows.
                    if (tvText?.isVisible()!!) {
                        reset()
                    } else if (ivIcon?.isVisible()!!) {
                        finish()
                    }
                })
                .build()
    }

    fun reset() {
        // isEdit is cleared before the false messages are posted, so when onResponse handles
        // notifyAlbumDetails false its !isEdit branch hides the bottom bar and restores the title.
        isEdit = false
        EventUtils.postMessage(R.id.notifyAlbumDetails, false)
        EventUtils.postMessage(R.id.notifyAlbumEdit, false)
        // Unchecks every bean in the adapter's rows; without this a later delete or share would
        // still pick up the old selection.
        ParseHelper.changeCheck(adapter?.data, false)
    }

    override fun initViewModel(): AlbumViewModel {
        return ViewModelProviders.of(this).get(AlbumViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.llAddAlbum.click {
            selectPhoto()
        }
        // mList is handed to the adapter, and optList reads adapter.data at positions it finds in
        // mList, so both must describe the same rows.
        adapter = AlbumListAdapter(mList)
        binding.rv?.layoutManager = LinearLayoutManager(this)
        loadHelper?.emptyView(null)?.let {
            adapter?.emptyView = it
        }
        binding.rv?.adapter = adapter
        // 绑定
        adapter?.bindToRecyclerView(binding.rv)

        // Pull-to-refresh is off, so the gesture only drives load-more; page 1 is requested
        // directly here and after uploads and deletes.
        binding.sm.setEnableRefresh(false)
        binding.sm.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // pageIndex is advanced before the request; the observer sets it back to 1
                // whenever a page-1 response arrives.
                pageIndex++
                viewModel.accountPhotoAlbum(pageIndex, 40)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                viewModel.accountPhotoAlbum(pageIndex, 40)
            }

        })
        viewModel.accountPhotoAlbum(1, 40)

        initClick()

        // Four worker threads run the upload tasks queued by uploadImgList; onDestroy shuts the
        // pool down.
        executor = EasyThread.Builder.createFixed(4).setPriority(Thread.MAX_PRIORITY).build()
    }

    fun initClick() {
        binding.tvDelete.click {
            // Ids of the checked beans in all groups go into one delete request; the
            // photoAlbumDelete observer reloads page 1 when it succeeds.
            val ids = arrayListOf<String>()
            ParseHelper.getCheckedList(adapter?.data).forEach {
                ids.add(it.id)
            }
            viewModel.deleteAlbumInfo(AlbumIdsBean(ids))
        }
        binding.tvShare.click {
            val mList = ParseHelper.getCheckedList(adapter?.data)
            val list = arrayListOf<ForwardItem>()
            mList.forEach {
                var item = ForwardItem()
                // Type 0 becomes an image item sized from its content path. Type 2 becomes a video
                // item whose cover is the same URL with an OSS video snapshot parameter for the
                // frame at offset 0. Any other type keeps the plain ForwardItem with only the
                // sender fields set.
                if (it.type == 0) {
                    val size = BitmapUtils.getImageSize(it.content)
                    item = ImageForwardItem(it.content ?: "", size[0], size[1])
                    item.type = RecordTypeEnum.Image.value
                } else if (it.type == 2) {
                    item = VideoForwardItem(it.content
                            ?: "", it.videoTime.toLong(), "${it?.content}?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,ar_auto")
                    item.type = RecordTypeEnum.Video.value
                }
                // Every item carries the current user as sender and the current time in
                // milliseconds.
                item.sendId = UserInfoUtils.getUserId()
                item.sendName = UserInfoUtils.getUserNickName()
                item.sendAvatar = UserInfoUtils.getUserAvatar()
                item.sendTime = System.currentTimeMillis()
                list?.add(item)
            }
            // The dialog position, 0 for 逐条转发 (one by one) or 1 for 合并转发 (merged), is passed to
            // ChooseChatActivity, and selection is cleared afterwards. If nothing is checked, only
            // a toast is shown.
            if (list?.isNotEmpty() == true) {
                BottomChoiceDialog(this)
                        .setList(mutableListOf("逐条转发", "合并转发"))
                        .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                ChooseChatActivity.start(this@AlbumDetailsActivity, list, position, "${UserInfoUtils.getUserNickName()}相册图片")
                                reset()
                            }
                        }
                        )
                        .show()
            } else {
                ToastHelper.show("请至少选择一项进行转发")
            }
        }
    }

    fun selectPhoto() {
        // The rationale step proceeds at once, a denial opens the app's settings page, and a
        // never-ask-again answer only shows a toast. The picker opens only when all three
        // permissions are granted.
        val check = constructPermissionsRequest(
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { it.proceed() },
                onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
                onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }
        ) {
            PicChoiceHelper.choiceImageVideo(this, arrayListOf<LocalMedia>(), 1)
        }
        // Nothing is requested until launch is called.
        check.launch()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null && resultCode == RESULT_OK) {
            // Only results under request code 1 are handled.
            if (requestCode == 1) {
                val mediaPictures = PictureSelector.obtainMultipleResult(data)
                if (mediaPictures?.isNotEmpty() == true) {
                    val list = arrayListOf<AlbumBean>()
                    mediaPictures.forEach {
                        // Each picked file becomes a placeholder bean with a random id, its local
                        // path and today's date, so optList files it under today's group before
                        // any upload finishes.
                        val id = UUID.randomUUID().toString()
                        val path = it.filePath
                        val createTime = DateUtil.getNowDate("yyyy-MM-dd")
                        // The duration is stored as whole seconds in text; for example, a value of
                        // 15500 from getVideoDurtioin gives "15".
                        val videoTime = (FileUtil.getVideoDurtioin(it.path) / 1000).toString()
                        // 0：图片，2：视频
                        val type = if (FileUtil.isImageFile(it.filePath)) 0 else 2
                        list.add(AlbumBean(id, path, createTime, videoTime, false, false, false, 0, type, true, null))
                    }
                    // The placeholders are inserted before the uploads start. uploadImgList pairs
                    // mediaPictures[i] with list[i], so both lists must keep the same order.
                    optList(list, true, true)
                    uploadImgList(mediaPictures, list)
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun uploadImgList(mediaPictures: MutableList<LocalMedia>, list: ArrayList<AlbumBean>) {
        mediaPictures.forEachIndexed { index, it ->
            val bean = list[index]
            // Each task is named after its file path and runs on the pool; the bean taken for this
            // index is the placeholder whose loading and progress fields the task updates.
            executor?.setName("MultiTask${it.filePath}")
                    ?.execute {
                        bean.isUploadLoading = true
                        OSSHelper.uploadAsync(it.filePath, object : OSSHelper.UploadListener {
                            override fun onProgress(progress: Double) {
                                // Progress arrives as a fraction and is stored as a percent, so
                                // 0.375 becomes 37; the adapter is not notified here.
                                bean.progress = (progress * 100).toInt()
                            }

                            override fun onSuccess(urls: MutableMap<String, String>) {
                                // The type is chosen from the uploaded URL stored under the local
                                // path key, and for a video the length in seconds is read from the
                                // local file.
                                var type = 0
                                var timeLen = 0
                                if (FileUtil.isImageFile(urls[it.filePath])) {
                                    type = 0
                                }
                                if (FileUtil.isVideoFile(urls[it.filePath])) {
                                    type = 2
                                    timeLen = FileUtil.getVideoDurtioin(it.filePath) / 1000
                                }
                                // If the result map has no URL for this path, nothing is
                                // registered and the placeholder stays in its loading state.
                                urls[it.filePath]?.let { it1 ->
                                    viewModel.photoAdd(it1, type, timeLen, object : RequestCallback<Any> {
                                        override fun onSuccess(data: Any?) {
                                            bean.isUploadLoading = false
                                            adapter?.notifyDataSetChanged()
                                            // Reloading page 1 clears all rows and replaces the
                                            // placeholders with the server's records.
                                            viewModel.accountPhotoAlbum(1, 40)
                                        }
                                    })
                                }
                            }

                            // A failed upload shows a toast, ends the placeholder's loading state
                            // and reloads page 1 so the placeholder is replaced by the server's records.
                            // The SDK calls this on its own thread, so all of it runs on the main thread.
                            override fun onFailure() {
                                runOnUiThread {
                                    ToastHelper.show("上传失败")
                                    bean.isUploadLoading = false
                                    viewModel.accountPhotoAlbum(1, 40)
                                }
                            }

                        })
                    }
        }
    }

    var adapter: AlbumListAdapter? = null

    /**
     * Collects every record received since the last page-1 response.
     */
    private var preList = arrayListOf<AlbumBean>()
    private var mList = arrayListOf<AlbumListBean>()
    /**
     * Number of the last page requested by load-more.
     */
    var pageIndex = 1

    var executor: EasyThread? = null

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.photoAlbumList.observe(this, Observer {

            val list = it.records as ArrayList<AlbumBean>
            val flag = list?.isNotEmpty() == true
            // A page with fewer than 20 records marks the end of the list for load-more.
            val finishLoadMoreWithNoMoreData = list == null || list.size < 20
            // Page 1 rebuilds everything. Grouping state and both lists are cleared even when it
            // has no records.
            if (it.current == 1) {
                pageIndex = 1
                map.clear()
                preList.clear()
                mList.clear()
                if (flag) {
                    preList.addAll(list)
                    // With isFirstPage true and isAdd false, the groups are appended in the
                    // server's order.
                    optList(list, true, false)
                } else {
                    // An empty page 1 still needs a notify so the cleared list and the empty view
                    // are shown.
                    adapter?.notifyDataSetChanged()
                }
                binding?.sm?.finishRefresh(true)
                binding?.sm?.setNoMoreData(finishLoadMoreWithNoMoreData)
            } else {
                if (flag) {
                    preList.addAll(list)
                    optList(list, false, false)
                }
                // Ends load-more immediately and passes on the no-more-data flag computed above.
                binding?.sm?.finishLoadMore(0, true, finishLoadMoreWithNoMoreData)
            }
            // Shows the server's total count, not the number of rows loaded so far.
            binding.tvTotalPic.text = "共${it.total}张照片/视频"
        })

        viewModel.photoAlbumDelete.observe(this, androidx.lifecycle.Observer {
            if (it) {
                ToastHelper.show("删除成功")
                reset()
                // After a delete, page 1 is reloaded so the deleted items disappear from every
                // group.
                viewModel.accountPhotoAlbum(1, 40)
            }
        })
    }

    var map = linkedMapOf<String, ArrayList<AlbumBean>>()

    @SuppressLint("NotifyDataSetChanged")
    private fun optList(list: ArrayList<AlbumBean>, isFirstPage: Boolean, isAdd: Boolean) {
        // When placeholders are added and the list already starts with today's title, the new
        // beans go to the front of row 1, which is the content row under that title, and grouping
        // is skipped. For example, two new photos added while row 0 is today's title end up first
        // in today's group.
        if (isAdd && adapter?.data?.size!! > 0) {
            val firstData = adapter?.data?.get(0)
            if (firstData?.title.equals(DateUtil.getNowDate("yyyy-MM-dd"))) {
                val secData = adapter?.data?.get(1)?.data
                secData?.addAll(0, list)
                adapter?.notifyDataSetChanged()
                return
            }
        }
        // 按创建日期（title）分组
        val map = linkedMapOf<String, ArrayList<AlbumBean>>()
        // The linked map keeps first-seen order: records A(day1), B(day2), C(day1) give day1:[A,C]
        // and then day2:[B].
        list.forEach {
            if (map.containsKey(it.createTime)) {
                map[it.createTime]?.add(it)
            } else {
                val albumBean = arrayListOf<AlbumBean>()
                albumBean.add(it)
                map[it.createTime] = albumBean
            }
        }

        map.forEach {
            // 1：标题，0：内容
            val albumTitle = AlbumListBean(1)
            albumTitle.title = it.key
            val albumTitleContent = AlbumListBean(0)
            albumTitleContent.data = it.value
            // Page 1 builds new rows without looking for existing titles, because its list was
            // just cleared.
            if (isFirstPage) {
                if (isAdd) {
                    // Inserting the content row at 0 and then the title at 0 leaves the title
                    // directly above its content. With several groups, the last group processed
                    // ends up on top.
                    adapter?.data?.add(0, albumTitleContent)
                    adapter?.data?.add(0, albumTitle)
                } else {
                    adapter?.data?.add(albumTitle)
                    adapter?.data?.add(albumTitleContent)
                }
            } else {
                var flag = false
                // On later pages, a date that already has a title row gets its records merged into
                // the row after that title (index + 1): at the front for adds, at the end
                // otherwise. For example, page 2 continuing day D extends D's existing content row
                // instead of adding a second D title.
                mList.forEachIndexed { index, albumListBean ->
                    if (albumListBean.title == it.key) {
                        val secList = adapter?.data?.get(index + 1)
                        if (isAdd) {
                            secList?.data?.addAll(0, it.value)
                        } else {
                            secList?.data?.addAll(it.value)
                        }
                        adapter?.notifyDataSetChanged()
                        flag = true
                    }
                }
                if (flag) {
                    // Once the records are merged, processing moves on to the next group, so no
                    // duplicate title row is added.
                    return@forEach
                }
                if (isAdd) {
                    adapter?.data?.add(0, albumTitleContent)
                    adapter?.data?.add(0, albumTitle)
                } else {
                    adapter?.data?.add(albumTitle)
                    adapter?.data?.add(albumTitleContent)
                }
            }
        }

        adapter?.notifyDataSetChanged()
    }

    private var isEdit = false
    @SuppressLint("SetTextI18n")
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        // A true selection message shows the bottom bar and puts the checked count in the title,
        // so three checked beans give 已选择3项. A false message hides the bar only when edit mode is
        // off.
        if (msg?.what == R.id.notifyAlbumDetails && msg.obj is Boolean) {
            if (msg.obj as Boolean) {
                binding.llBottom.visibility = View.VISIBLE
                val mList = ParseHelper.getCheckedList(adapter?.data)
                val size = mList?.size

                customToolbar?.updateTitle("已选择${size}项")
                customToolbar?.updateLeftTitle("取消")
            } else if (!isEdit) {
                binding.llBottom.visibility = View.GONE
                customToolbar?.updateTitle("相册详情")
                customToolbar?.updateLeftTitle("")
            }
        }
        if (msg?.what == R.id.notifyAlbumEdit) {
            // Every bean gets the edit flag, and all rows are redrawn.
            isEdit = msg.obj as Boolean
            ParseHelper.changeEdit(adapter?.data, isEdit)
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun onDestroy() {
        // Shuts the upload pool down along with the activity.
        executor?.executor?.shutdown()
        super.onDestroy()
    }
}
