/*
 * Shows the images and videos cached for one conversation, grouped by month, and lets the user
 * select items to forward, collect, delete or save to the system album. initView must read the
 * intent extras first, because getTestData queries the file-path cache by conversationId. Its
 * records become QueryChatImgBean items, and getList folds them into month groups for the adapter.
 * The toolbar's right text toggles selection mode, which shows the bottom bar and the adapter's
 * checkboxes. onViewClick handles the bottom bar, acting on adapter.checkDatas and then toggling
 * the mode again.
 */
package com.pelvilin.module_im.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.color
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.vm.AlbumViewModel
import com.pelvilin.module_im.chat.adapter.QueryChatImgListAdapter
import com.pelvilin.module_im.chat.entity.QueryChatImgBean
import com.pelvilin.module_im.chat.entity.QueryChatImgListBean
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.chat.entity.forward.RecordTypeEnum
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.databinding.ActivityQueryImgvideoBinding
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.helper.db.IMFilePathModel
import java.io.File
import java.util.UUID

/**
 * The activity also acts as the binding's click listener (set in initView), so the bottom bar's
 * views route to onViewClick.
 */
class QueryImgVideoActivity : BaseActivity<AlbumViewModel, ActivityQueryImgvideoBinding>(), OnBindClickListener {
    private var adapter: QueryChatImgListAdapter? = null

    /**
     * Selection-mode flag, flipped only by the toolbar handler; the back button, the bottom bar
     * and the adapter checkboxes all follow it.
     */
    private var isSelectStatus = false

    private var conversationId: String = ""
    private var conversationName = ""
    private var chatType = 0
    /**
     * Month key to items. A linked map keeps groups in the order each month is first seen, so list
     * order follows the order the cache returned records in. The map is a field, so entries
     * persist between getList calls.
     */
    var map= linkedMapOf<String, ArrayList<QueryChatImgBean>>()

    companion object {
        fun start(
            c: Context?,
            conversationId: String,
            conversationName: String,
            chatType: Int
        ) {
            // A null context makes the elvis return from start, so nothing is launched.
            val intent = Intent(c ?: return, QueryImgVideoActivity::class.java)
            intent.putExtra("conversation_id", conversationId)
            intent.putExtra("conversation_name", conversationName)
            intent.putExtra("conversation_type", chatType)
            c?.startActivity(intent)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int =
        R.layout.activity_query_imgvideo

    override fun initViewModel(): AlbumViewModel =
        ViewModelProviders.of(this).get(AlbumViewModel::class.java)

    override fun getToolBar(): CustomToolbar? {
        return CustomToolbar.Builder(this)
            .backGroundColor(color(this, R.color.color_232323))
            .title("图片及视频")
            .titleColor(color(this, R.color.color_white))
            .rightText("选择")
            .rightTextColor(color(this, R.color.color_white))
            .rightTextOnClickListener(object : View.OnClickListener {
                // The label is chosen from the state before the flip: leaving selection mode shows
                // "选择" again, entering it shows "取消". Hiding the back button keeps selection mode
                // from being left by navigating back. Adapter data is restored only when entering
                // the mode.
                override fun onClick(view: View) {
                    ((view.findViewById<View>(R.id.toolbar_rightLayout) as LinearLayout).getChildAt(
                        1
                    ) as TextView).text =
                        if (isSelectStatus) "选择" else "取消"
                    isSelectStatus = !isSelectStatus
                    customToolbar?.contentView?.findViewById<ImageView>(
                        R.id.toolbar_leftButton
                    )?.visibility = if (isSelectStatus) View.GONE else View.VISIBLE
                    binding.llBottom.visibility = if (isSelectStatus) View.VISIBLE else View.GONE
                    adapter?.setCheckBoxStatus(isSelectStatus)
                    if (isSelectStatus) {
                        adapter?.restoreData()
                    }
                }
            })
            .leftIconRes(R.mipmap.nav_back_white)
            .build()
    }

    override fun initView() {
        super.initView()
        // Inside apply, a bare name would resolve against the Intent first, so conversationId is
        // qualified with the activity. Missing extras fall back to an empty id and chat type 0.
        intent.apply {
            this@QueryImgVideoActivity.conversationId = getStringExtra("conversation_id") ?: ""
            conversationName = getStringExtra("conversation_name") ?: ""
            chatType = getIntExtra("conversation_type", 0)
        }

        binding.listener = this

        adapter = QueryChatImgListAdapter()
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // The load helper's empty view is shown by the adapter when the month list has no groups.
        loadHelper?.emptyView(null)?.let { adapter?.setEmptyView(it) }
        binding.rv?.adapter = adapter

        // getTestData runs here, after the extras are read above, because its query needs the
        // conversation id.
        adapter?.setNewData(getList(getTestData()))
    }

    /**
     * Groups items by the first seven characters of createTime. getTestData formats it as
     * "yyyy-MM-dd", so the key is "yyyy-MM": two items from the same month land in one list under
     * one key. A null createTime, or one shorter than seven characters, throws here.
     */
    private fun getList(data :ArrayList<QueryChatImgBean>): ArrayList<QueryChatImgListBean> {

        val list = arrayListOf<QueryChatImgListBean>()
        for (i in data.indices) {

            if (map.containsKey(data[i].createTime!!.substring(0,7))) {
                map[data[i].createTime!!.substring(0,7)]?.add(data[i])
            }else{
                val temList= arrayListOf<QueryChatImgBean>()
                temList.add(data[i])
                map[data[i].createTime!!.substring(0,7)]=temList
            }
        }

        for ((key, value) in map) {
            list.add(QueryChatImgListBean(key,value))
        }
        return list

    }

    override fun isLightColor(): Boolean = false

    override fun initVariableId(): Int = 0


    /**
     * Maps each cached IMIMFilePathModel record to a QueryChatImgBean, defaulting missing ids and
     * sender fields to empty strings. The creation time is reduced to a day string for grouping.
     * The returned list holds whatever the callback added before queryFileListByConversationId
     * returned.
     */
    private fun getTestData(): ArrayList<QueryChatImgBean> {
        val list = arrayListOf<QueryChatImgBean>()

        LCChatFilePathCacheHelp.getInstance(this).queryFileListByConversationId(conversationId, object: LCChatFilePathCacheHelp.QueryFileListCallBack {
            override fun onCallBack(models: List<IMFilePathModel>?) {
                if (models != null) {
                    for (model in models) {
                        list.add(QueryChatImgBean(
                            model.messageId?:"",
                            model.imgUrl,model.imgFilePath,model.imgWidth,model.imgHeight,
                            model.videoUrl,model.videoFilePath,model.videoThumbUrl,model.videoDuration,
                            DateUtil.format(model.createTime, "yyyy-MM-dd"),
                            model.sendAccountId?:"",model.sendNickName?:"",model.sendAvatar?:"",
                            model.fileType?:"",
                            false,false))
                    }
                }

            }
        })
        return list
    }

    /**
     * selectData is read separately in each branch from the adapter's checked items. The two lines
     * after the when run for every click, including one on a view with no matching id.
     */
    override fun onViewClick(v: View?) {
        var selectData: List<QueryChatImgBean>? = null
        when (v?.id) {
            //分享/合并转发
            R.id.fl_share -> {
                selectData = adapter?.checkDatas
                if (null != selectData && selectData.isNotEmpty()) {
                    BottomChoiceDialog(this@QueryImgVideoActivity)
                        .setList(
                            mutableListOf("逐条转发", "合并转发"))
                        .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                            override fun onItemClick(position: Int) {
                                // Inside this apply block, this is the ArrayList of forward items,
                                // so that list is what ChooseChatActivity receives. The dialog
                                // position, 0 for "逐条转发" and 1 for "合并转发", is passed on with it.
                                arrayListOf<ForwardItem>().apply {
                                    selectData?.forEach {
                                        add(getForwardItem(it))
                                    }

                                    // Chat type 0 builds a title from both nicknames. Any other
                                    // type uses a generic group title.
                                    val title=if (chatType== 0) {
                                        "${UserInfoUtils.getUserNickName()}和${conversationName}的聊天记录"
                                    } else {
                                        "群聊的聊天记录"
                                    }

                                    ChooseChatActivity.start(
                                        this@QueryImgVideoActivity,
                                        this,
                                        position,
                                        title
                                    )
                                }
                            }

                        })
                        .show()
                }

            }

            //收藏
            R.id.fl_colloction -> {
                // Each selection becomes a request carrying a URL chosen by type and a type code:
                // IMG gives imgUrl and 3, VIDEO gives videoUrl and 4. Anything else gives imgUrl
                // and 1. collectMany is called even when nothing is selected, in which case the
                // list is empty.
                val list= arrayListOf<RequestCollocationBean>()
                selectData = adapter?.checkDatas
                if (null != selectData && selectData.isNotEmpty()) {
                    selectData.forEach {
                        list.add(RequestCollocationBean(
                            when (it.type) {
                                "IMG" -> it.imgUrl ?: ""
                                "VIDEO" -> it.videoUrl ?: ""
                                else -> it.imgUrl ?: ""
                            },
                            when (it.type) {
                                "IMG" -> 3
                                "VIDEO" -> 4
                                else -> 1
                            },
                            it.sendNickName ?: "",
                            it.sendAccountId ?: "", it.createTime
                        ))
                    }
                }
                viewModel.collectMany(RequetColloctionManyBean(list))
            }

            //删除
            R.id.fl_delete -> {
                // Selected ids are joined with ";" and posted as a notifyDeleteMessagesNotice
                // event; two ids a and b are sent as "a;b". A null id throws at the !!.
                val deleteList= arrayListOf<String>()
                selectData = adapter?.checkDatas
                if (null != selectData) {
                    selectData.forEach {
                        deleteList.add(it.id!!)
                    }
                    EventUtils.postMessage(
                        R.id.notifyDeleteMessagesNotice,
                        deleteList.joinToString(";")
                    )
                }

                // Matching items are removed through the group's iterator, since removing from the
                // list while iterating it would throw ConcurrentModificationException. Each
                // removed item also has its cached file-path record deleted for this conversation.
                adapter?.data?.forEach {it ->
                    val iterator = it.list.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        selectData?.forEach {
                                    if (item.id == it.id) {
                                        iterator.remove()
                                        LCChatFilePathCacheHelp.getInstance(this).deleteFilePath(conversationId, item.id)
                                    }
                                }
                    }

                }
                // The RecyclerView is refreshed only after every group has been pruned. A group
                // emptied this way stays in adapter.data.
                adapter?.notifyDataSetChanged()
            }
            //下载
            R.id.fl_download -> {
                // Only items whose local file exists are copied into the "album" cache directory
                // and then saved to the system album. Others are skipped without notice, yet the
                // toast still shows once a selection exists.
                selectData = adapter?.checkDatas
                if (null != selectData) {
                    selectData.forEach {
                        val diskCacheDir =
                            FileUtils.getDiskCacheDir(this, "album")
                        when (it.type) {
                            "IMG" -> {
                                if (FileUtils.fileExists(it.imgFilePath)) {
                                    // A random UUID with its four dashes stripped gives a
                                    // 32-character name, so copies of the same source file never
                                    // collide.
                                    val uuid = UUID.randomUUID().toString()
                                    val imgName =
                                        uuid
                                            .replace("-", "") + ".jpg"
                                    val file =
                                        File(diskCacheDir, imgName)
                                    FileUtils.copyFile(
                                        it.imgFilePath,
                                        file.absolutePath
                                    )
                                    FileUtils.saveImageToPhotoAlbum(
                                        this,
                                        file,
                                        imgName
                                    )
                                }
                            }
                            "VIDEO" -> {
                                if (FileUtils.fileExists(it.videoPath)) {
                                    val uuid = UUID.randomUUID().toString()
                                    val videoName =
                                        uuid
                                            .replace("-", "") + ".mp4"
                                    val file =
                                        File(diskCacheDir, videoName)
                                    FileUtils.copyFile(
                                        it.videoPath,
                                        file.absolutePath
                                    )
                                    FileUtils.saveVideoToPhotoAlbum(
                                        this,
                                        file,
                                        videoName
                                    )
                                }
                            }
                        }
                    }
                    ToastHelper.show("已保存至系统相册")
                }
            }
        }
        // Adapter data is restored first. The click on the toolbar's right layout then runs the
        // selection toggle again, so the screen leaves selection mode after a bottom action.
        adapter?.restoreData()
        customToolbar?.contentView?.findViewById<LinearLayout>(R.id.toolbar_rightLayout)?.performClick()
    }

    /**
     * Builds the forward payload for one item. IMG and VIDEO produce typed items with their media
     * fields, using 0 or "" where values are missing. Any other type yields a bare ForwardItem
     * with no record type set.
     */
    private fun getForwardItem(bean: QueryChatImgBean): ForwardItem {

        var item: ForwardItem =ForwardItem()

        when (bean.type) {
            "IMG" -> {
                val imgUrl = bean.imgUrl ?: ""
                val imgWidth = bean.imgWidth ?: 0
                val imgHeight = bean.imgHeight ?: 0
                item = ImageForwardItem(imgUrl, imgWidth, imgHeight)
                item.type = RecordTypeEnum.Image.value
            }

            "VIDEO" -> {
                val videoUrl = bean.videoUrl ?: ""
                val videoDuration = bean.videoDuration ?: 0L
                val videoThumbUrl = bean.videoThumbUrl ?: ""
                item = VideoForwardItem(videoUrl, videoDuration, videoThumbUrl)
                item.type = RecordTypeEnum.Video.value
            }

        }

                item.sendId = bean.sendAccountId

                item.sendName = bean.sendNickName

                item.sendAvatar = bean.sendAvatar

                // The forward time is the current clock, not the item's createTime, so every item
                // forwarded in one action carries nearly the same time.
                item.sendTime = System.currentTimeMillis()


        return item

    }

}
