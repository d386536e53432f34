package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.content.Context
import android.media.MediaPlayer
import android.os.CountDownTimer
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.glide.GlideEngine
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.album.bean.ChatAlbumBean
import com.pelvilin.module_im.album.bean.RequestListImageBean
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.util.LCIMTimeUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.style.PictureParameterStyle
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import permissions.dispatcher.ktx.constructPermissionsRequest

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(),
    View.OnLayoutChangeListener {

    lateinit var mConversationId: String
    private var mAdapter: ChatMultiMsgAdapter? = null
    private var mPlayer: MediaPlayer? = null
    private var defaultInterval: Long = 2 * 60 * 1000
    private var mAtUserMaps: HashMap<String, String> = hashMapOf()

    /**
     * 保存倒计时开始时间,并显示倒计时
     */
    internal fun saveTimeClearStartTime(model: ChatMsgItemViewModel) {
        // Only messages with timeClearStatus 1 count down. A start time of 0 means the countdown
        // has not begun yet. The start time is stored before the timer starts, so a later visit
        // resumes from the saved time instead of restarting.
        if (model.timeClearStatus.get() == 1) {

            if (model.timeClearStart == 0L) {
                model.timeClearStart = System.currentTimeMillis()

                LCChatConversationHelp.getInstance(this).updateTimeClearStartTime(
                    mConversationId,
                    model.messageId,
                    model.timeClearStart,
                    object : LCChatConversationHelp.UpdateStatuSuccessCallBack {
                        override fun onCallBack() {
                            startTimeClearCountDown(model)
                        }
                    })

            } else {
                startTimeClearCountDown(model)
            }
        }
    }

    /**
     * 显示倒计时
     */
    private fun startTimeClearCountDown(model: ChatMsgItemViewModel) {
        if (model.timeClearType.get() > 0) {
            val curTime = System.currentTimeMillis() - model.timeClearStart
            if (curTime < model.timeClearType.get().times(1000)) {

                val mTimeClearTimer = object : CountDownTimer(
                    model.timeClearType.get().times(1000) - curTime,
                    1000
                ) {
                    override fun onTick(millisUntilFinished: Long) {
                        model.timeClearSurplusTxt.set((millisUntilFinished / 1000).toString())
                    }

                    override fun onFinish() {
                        deleteMessage(model.messageId, model.messageUUID)
                    }
                }
                mTimeClearTimer.start()
            } else {
                deleteMessage(model.messageId, model.messageUUID)
            }
        } else {
            model.timeClearSurplusTxt.set("即刻")
        }
    }

    /**
     * 添加一条时间数据
     */
    internal fun checkAddTimeModel(releaseTime: Long) {
        // A time divider is added when the list is empty or the new time is more than
        // defaultInterval (120000 ms) after the last item. A gap of exactly 2 minutes adds none.
        if (mAdapter?.data != null && mAdapter!!.data.isNotEmpty()) {
            if (releaseTime - mAdapter!!.data.last().createTime > defaultInterval) {
                addTimeModel(releaseTime)
            }
        } else {
            addTimeModel(releaseTime)
        }
    }

    private fun addTimeModel(releaseTime: Long) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(
                LCIMTimeUtil.getConversationTime(releaseTime)
            )
            mAdapter?.addData(this)
        }
    }

    /**
     * Same as the other overload, but appends to the given list instead of the adapter, so a batch
     * can be built before it is shown.
     */
    private fun addTimeModel(releaseTime: Long, list: ArrayList<ChatMsgItemViewModel>) {
        ChatMsgItemViewModel().apply {
            messageType = ChatMsgItemViewModel.TYPE_TIME
            chatType.set(ChatMsgType.TIME)
            createTime = releaseTime
            chatTime.set(
                LCIMTimeUtil.getConversationTime(releaseTime)
            )
            list.add(this)
        }
    }

    /**
     * 手机振动
     */
    fun startVibrate() {
        val check = constructPermissionsRequest(
            Manifest.permission.VIBRATE,
            onShowRationale = { request -> request.proceed() },
            onPermissionDenied = { PermissionSettingUtil.jumpToAppDetailSetting(this) },
            onNeverAskAgain = { ToastHelper.show(getString(R.string.txt_permission_never)) }
        ) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            //震动
            val anim = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
            binding.root.startAnimation(anim)
            //震动节奏
            val mPattern = longArrayOf(300, 200, 300, 200, 300, 200)
            //震动一次
            vibrator?.vibrate(mPattern, -1, null)
        }
        check.launch()
    }

    private fun pausePlayVoice() {
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer?.pause()
            mAdapter?.stopVoiceAnim()
        }
    }

    //打开Gif、image图片资源
    private fun goPicturePreview(url: String?) {
        if (mAdapter?.data == null || mAdapter?.data?.isNullOrEmpty() == true) return
        if (url.isNullOrEmpty()) return

        val selectMedias: ArrayList<LocalMedia> = arrayListOf()
        var position = 0
        // Builds the preview list from every GIF, image and video in chat order, so the user can
        // swipe across all of them.
        mAdapter?.data?.forEach {
            when (it.chatType.get()) {
                ChatMsgType.GIF -> {
                    LocalMedia().apply {

                        path = it.gifUrl.get()
                        mimeType = "image/jpeg"
                        selectMedias.add(this)

                    }
                }
                ChatMsgType.IMG -> {
                    LocalMedia().apply {
                        //设置本地图片
                        if (FileUtils.fileExists(it.picPath.get())) {
                            originalPath = it.picUrl.get()
                            path = it.picPath.get()
                        } else {
                            //设置远程加载图片
                            originalPath = it.picUrl.get()
                            path = it.picUrl.get()
                            //设置预览小图(如果有加载小图的加载小图.没有的自动加载其他的)
                            compressPath =
                                if (!it.thumbImageUrl.get().isNullOrEmpty()) it.thumbImageUrl.get() else it.picUrl.get()
                            isOriginal = it.useAsOrigin.get() == 1
                            size = it.remoteFileSize.get()
                            isCompressed = true
                        }
                        mimeType = "image/jpeg"
                        selectMedias.add(this)
                    }
                }
                ChatMsgType.VIDEO -> {
                    LocalMedia().apply {
                        path = it.videoFilePath.get()
                        coverImage = it.videoThumbFilePath.get()
                        mimeType = "video/mp4"
                        selectMedias.add(this)
                    }
                }
                else -> {
                }
            }
        }

        // The preview opens at the last item whose path or originalPath matches url, or at 0 if
        // none matches.
        selectMedias.forEachIndexed { index, localMedia ->
            if (localMedia.path == url || localMedia.originalPath == url) {
                position = index
            }
        }

        val selectorStyle = PictureParameterStyle()
        selectorStyle.isShowTitle = false

        PictureSelector.create(this)
            .setPictureStyle(selectorStyle)
            .isNotPreviewDownload(true)
            .isPreviewVideo(true)
            .imageEngine(GlideEngine.createGlideEngine())
            .onPreviewDownloadListener { downloadPath -> downloadImageUrl(downloadPath) }
            .openExternalPreview(position, selectMedias)

    }

    private fun downloadImageUrl(imageUrl: String?) {
        if (imageUrl == null) return

        if (mAdapter?.data != null) {
            // Matches both picUrl and thumbImageUrl because the preview may pass either one.
            var imageList: List<ChatMsgItemViewModel> = mAdapter!!.data.filter {
                it.picUrl.get() == imageUrl || it.thumbImageUrl.get() == imageUrl
            }
            val url = imageList[0].picUrl.get()
            val suffix = StringUtil.getPictureFileName(url)
            val downloadDir = File(PictureFileUtils.getDiskCacheDir(this))
            // Stops if the cache directory neither could be created nor already exists.
            if (!downloadDir.mkdirs() && !downloadDir.isDirectory) {
                return
            }
            val downloadFile = File(downloadDir, suffix)

            val AVFile = AVFile(suffix, url, null)
            AVFile.saveInBackground(
                true,
                object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        // picPath is set only when progress reports 100.
                        if (percentDone == 100) {
                            imageList[0].picPath.set(downloadFile.absolutePath)
                        }
                    }
                }
            )
        }

    }

    /**
     * Scrolls so the item just above position is at the top.
     */
    private fun smoothToPosition(position: Int) {
        (binding.recyclerChat.getLayoutManager() as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            position - 1,
            0
        )
    }

    internal fun smoothToTop() {
        (binding.recyclerChat.getLayoutManager() as LinearLayoutManager?)!!.scrollToPositionWithOffset(
            0,
            0
        )
    }

    internal fun smoothToBottom() {
        val layoutManager = binding.recyclerChat.getLayoutManager() as LinearLayoutManager?
        if (mAdapter!!.itemCount - layoutManager!!.findLastVisibleItemPosition() < 4) {
            layoutManager.scrollToPositionWithOffset(
                mAdapter!!.itemCount - 1,
                0
            )
        }
    }

    internal fun smoothToBottomPosition() {
        val layoutManager = binding.recyclerChat.getLayoutManager() as LinearLayoutManager?
        layoutManager!!.scrollToPositionWithOffset(
            mAdapter!!.itemCount - 1,
            0
        )
    }

    /**
     * 移动
     */
    fun moveImage(data: ArrayList<ChatAlbumBean>?) {
        if (data != null) {
            var bean = RequestListImageBean(data)

            viewModel.photoListAdd(bean, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {
                    ToastHelper.show("移动成功")
                    // After a successful move, multi-select mode is left and the adapter's
                    // selection is restored.
                    viewModel.isMultiChoose.set(false)
                    mAdapter?.restoreDatas()
                }

            })
        }
    }

    /**
     * addAtInfo
     */
    private fun setAtUserContent(userId: String, nickName: String) {
        if (!mAtUserMaps.containsKey(userId)) {
            mAtUserMaps[userId] = nickName

            // If the user already typed "@", only the nickname is appended. Otherwise "@" is added
            // first. The zero-width space plus a space ends the mention. Each userId is inserted
            // only once.
            if (viewModel.chatContent.get() != null && (viewModel.chatContent.get() as String).endsWith(
                    "@"
                )
            ) {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s%s\u200B ",
                        viewModel.chatContent.get(),
                        nickName
                    )
                )
            } else {
                findViewById<EditText>(R.id.edit_chat).setText(
                    String.format(
                        "%s@%s\u200B ",
                        viewModel.chatContent.get(),
                        nickName
                    )
                )
            }
            // Puts the cursor after the inserted mention.
            findViewById<EditText>(R.id.edit_chat).setSelection(findViewById<EditText>(R.id.edit_chat).text.length)
        }
    }
}
