package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.DisplayUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack
import com.pelvilin.module_im.leancloud.help.event.SendRedPocketEvent
import com.pelvilin.module_im.leancloud.help.event.TransferEvent
import com.pelvilin.module_im.leancloud.helper.db.IMUser
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permissions.dispatcher.ktx.constructPermissionsRequest

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    @JvmField
    var mReceiveId: String = ""
    @JvmField
    var mChatType = 0
    @JvmField
    var mConversationId: String = ""
    private var mConversation: AVIMConversation? = null

    private var mAdapter: ChatMultiMsgAdapter? = null

    private fun getImageUrlAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // getAttachment must return a HashMap, or this cast throws ClassCastException. Each
        // builder adds its own keys on top of the shared attachment map.
        val m = getAttachment(model) as HashMap<String, Any?>
        m["failurePic"] = model.picUrl.get()
        return m
    }

    private fun getCardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["userDetailModel"] = Gson().toJson(model.cardModel.get())
        return m
    }

    private fun getRedPocketAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["redPocketDetail"] = Gson().toJson(model.redPocketModel.get())
        return m
    }

    private fun getTransferAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["transferDetail"] = Gson().toJson(model.transferModel.get())
        return m
    }

    private fun getRecallAttachment(messageId: String, model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["messageId"] = messageId
        return m
    }

    private fun getGifAttachment(gifUrl: String, model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["stickerUrl"] = gifUrl
        return m
    }

    private fun getChatRecordAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["chatRecordsData"] = Gson().toJson(model.recordForwardModel.get())
        return m
    }

    private fun getScreenShortAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["screenShortStatus"] = model.screenStatus.get()
        return m
    }

    private fun getGroupMemberAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["editMemberData"] = Gson().toJson(model.groupMemberModel.get())
        return m
    }

    private fun getApplyToGroupStateAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        val m = getAttachment(model) as HashMap<String, Any?>
        m["groupId"] = mReceiveId
        m["messageId"] = model.messageId
        m["handleState"] = model.applyToGroupStatus.get()
        return m
    }

    private fun getForwardAttachment(model: ChatMsgItemViewModel): Map<String, Any?> {
        // Unlike the other builders this starts from an empty map, so none of the getAttachment
        // keys are present.
        val m = HashMap<String, Any?>()
        m["isMessageClearEnable"] = viewModel.timeClearStatus.get()
        m["messageClearTimePeriod"] = viewModel.timeClearType.get()
        m["useAsOrigin"] = model.useAsOrigin.get()
        m["remote_file_size"] = model.remoteFileSize.get()
        return m
    }

    /**
     * 检测是否为好友
     */
    fun verifyChatRelation(model: ChatMsgItemViewModel): Boolean {
        // Stays true when mChatType is not 0, since no user lookup is made. It also stays true
        // when the user is null or the relation code is anything other than 0 or 2.
        var isContinue = true
        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack() {

                override fun done(im: IMUser?, e: Exception?) {
                    if (im != null) {
                        when (im.friendAndSelfRelation) {
                            0 -> {//您不是好友关系
                                isContinue = false
                                model.chatStatus.set(ChatState.ERROR)
                                publishSystem("对方已将您从好友列表中删除")
                                LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)//更新消息为失败状态
                            }
                            1 -> {//好友关系，不处理
                            }
                            2 -> {//已将您屏蔽
                                isContinue = false
                                model.chatStatus.set(ChatState.ERROR)
                                publishSystem("对方已屏蔽您的消息")
                                LCChatConversationHelp.getInstance(this@ChatActivity).updateMessageStatus(mConversationId, model.messageUUID, AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed.statusCode)//更新消息为失败状态
                            }
                        }
                    }
                }
            })
        }
        return isContinue
    }

    /**
     * 检测关系
     */
    private fun verifySystemContinue(model: ChatMsgItemViewModel): Boolean {
        // When the relation is 0 or 2, the message is built locally with a fresh random id and the
        // current time, and it is cached as not sent.
        var isContinue = true
        if (mChatType == 0) {
            LCChatProfileCacheHelp.getInstance().queryUser(mReceiveId, object : LCChatProfilesCallBack() {

                override fun done(im: IMUser?, e: Exception?) {
                    if (im != null) {
                        when (im.friendAndSelfRelation) {
                            0, 2 -> {//您不是好友关系 //已将您屏蔽
                                isContinue = false
                                val message = AVIMSystemMessage()
                                message.setAttrs(getAttachment(model))
                                message.text = model.text.get() as String?
                                message.timestamp = System.currentTimeMillis()
                                message.messageId = UUID.randomUUID().toString()
                                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, message, false)//不发送-加入缓存中
                            }
                            1 -> {//好友关系，不处理
                            }
                        }
                    }
                }
            })
        }
        return isContinue
    }

    /**
     * 获取图片宽高
     */
    private fun setPictureWH(picUrl: String?, model: ChatMsgItemViewModel) {
        // Null or blank URLs are skipped, so picWidth and picHeight keep their previous values.
        if (StringUtil.isNullOrWhiteSpace(picUrl))
            return
        // The size is read on the io scheduler and written to the model on the main thread. On
        // failure the error is only printed and the model is left as it was.
        Observable.create(ObservableOnSubscribe<IntArray> { emitter ->
            emitter.onNext(MediaUtils.getImageSizeForUrl(picUrl))
            emitter.onComplete()
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<IntArray> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(imageWh: IntArray) {
                        model.picWidth = imageWh[0]
                        model.picHeight = imageWh[1]
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * 缓存音频文件
     */
    private fun saveAudio(audioPath: String?, model: ChatMsgItemViewModel) {
        if (audioPath.isNullOrEmpty())
            return
        try {
            val audioFileName = StringUtil.getAudioFileName(audioPath)
            val mediaDir = File(PictureFileUtils.getAudioDiskCacheDir(this))
            // Goes on if the directory was just created or already existed. mkdirs() returns false
            // for an existing directory.
            if (mediaDir.mkdirs() || mediaDir.isDirectory) {
                val mediaFile = File(mediaDir, audioFileName)
                if (!FileUtils.fileExists(mediaFile.absolutePath)) {
                    val aVFile = AVFile(audioFileName, audioPath, null)
                    // The voice path is set only once the save reports 100 percent; partial
                    // progress leaves it unchanged.
                    aVFile.saveInBackground(true, object : ProgressCallback() {
                        override fun done(percentDone: Int?) {
                            if (percentDone == 100) {
                                model.voiceFilePath.set(mediaFile.absolutePath)
                            }
                        }
                    })
                } else {
                    model.voiceFilePath.set(mediaFile.absolutePath)
                    LogUtil.e("已存的音频路径====" + mediaFile.absolutePath)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缓存视频
     */
    private fun saveVideo(videoUrl: String?, messageId: String, model: ChatMsgItemViewModel) {
        if (videoUrl.isNullOrEmpty())
            return
        val videoFileName = StringUtil.getVideoFileName(videoUrl)
        val videoDir = File(PictureFileUtils.getVideoDiskCacheDir(this))
        if (videoDir.mkdirs() || videoDir.isDirectory) {
            var videoFile = File(videoDir, videoFileName)
            if (!FileUtils.fileExists(videoFile.absolutePath)) {
                val aVFile = AVFile(videoFileName, videoUrl, null)
                aVFile.saveInBackground(true, object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        if (percentDone == 100) {
                            model.videoFilePath.set(videoFile.absolutePath)
                        }
                    }
                })
            }
        }
    }

    /**
     * 缓存图片
     */
    private fun saveImageAndAddItem(model: ChatMsgItemViewModel, isAddItem: Boolean) {
        // The thumbnail URL takes priority and the full picture URL is the fallback. If both are
        // empty, nothing is cached or added.
        var imageUrl = model.thumbImageUrl.get()
        if (imageUrl.isNullOrEmpty())
            imageUrl = model.picUrl.get()
        if (imageUrl.isNullOrEmpty())
            return
        val imageDir = File(PictureFileUtils.getDiskCacheDir(this))
        if (imageDir.mkdirs() || imageDir.isDirectory) {
            val imageFile = File(imageDir, StringUtil.getPictureFileName(imageUrl))
            if (FileUtils.fileExists(imageFile.absolutePath)) {
                // The file is already on disk, so the size is read synchronously and the item can
                // be added at once.
                val imageWh = MediaUtils.getImageSizeForUrl(imageFile.absolutePath)
                model.picWidth = imageWh[0]
                model.picHeight = imageWh[1]
                //添加至list,因为该消息网络下载属于异步操作，刷新列表会有缝隙
                model.thumbImagePath.set(imageFile.absolutePath)
                if (isAddItem) {
                    checkAddTimeModel(model.releaseTime)
                    mAdapter?.addData(model)
                    smoothToBottom()//自动滚动到底部
                    saveTimeClearStartTime(model)
                }
            } else {
                val imageFileName = StringUtil.getPictureFileName(imageUrl)
                // Same directory and file name as imageFile above, so a later call finds this
                // download through the cached branch.
                val mediaFile = File(PictureFileUtils.getDiskCacheDir(this), imageFileName)
                val aVFile = AVFile(imageFileName, imageUrl, null)
                aVFile.saveInBackground(true, object : ProgressCallback() {
                    override fun done(percentDone: Int?) {
                        if (percentDone == 100) {
                            model.thumbImagePath.set(mediaFile.absolutePath)
                            // This is the same add sequence as the cached branch, run only after
                            // the download completes, so the item appears later than a cached one.
                            if (isAddItem) {
                                checkAddTimeModel(model.releaseTime)
                                mAdapter?.addData(model)
                                smoothToBottom()
                                saveTimeClearStartTime(model)
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * 缓存视频缩略图
     */
    private fun saveVideoThumbImg(picUrl: String, model: ChatMsgItemViewModel) {
        // The Glide load runs only once write permission is granted. The rationale prompt proceeds
        // automatically, and a denial opens the app's settings page.
        val check = constructPermissionsRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                onShowRationale = { request ->
                    request.proceed()
                },
                onPermissionDenied = {
                    PermissionSettingUtil.jumpToAppDetailSetting(this@ChatActivity)
                },
                onNeverAskAgain = {
                    ToastHelper.show(getString(R.string.txt_permission_never))
                }
        ) {
            Glide.with(this@ChatActivity).asBitmap().load(picUrl).into(object : SimpleTarget<Bitmap>() {
                // The full bitmap is passed to saveBitmap, which scales it and records it as a
                // video thumbnail.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    saveBitmap(resource, picUrl, model, "VIDEO")
                }
            })
        }
        // constructPermissionsRequest only builds the request; nothing is asked or loaded until
        // launch().
        check.launch()
    }

    /**
     * 缓存图片缩略图
     */
    fun saveBitmap(resource: Bitmap, url: String, target: ChatMsgItemViewModel, type: String) {
        // 200 dp in pixels is the bound for the thumbnail's longer side.
        val maxHW = DisplayUtil.dpToPixel(this, 200.0f)
        val targetW: Int
        val targetH: Int
        // Integer division, so this branch needs a ratio of 3 or more. With maxHW = 600 px,
        // 900x300 (h x w) gives 9/3 = 3 and a 300x600 box, while 800x400 gives 2 and falls through
        // to the next branch. Width and height must be non-zero or the division throws.
        if (resource.height / resource.width > 2) {//h>w*2
            targetW = maxHW / 2
            targetH = maxHW
        } else if (resource.width / resource.height > 2) {//w>h*2
            targetH = maxHW / 2
            targetW = maxHW
        } else if (resource.height > resource.width) {//h>w
            targetH = maxHW
            targetW = resource.width * maxHW / resource.height
        } else {
            targetW = maxHW
            targetH = resource.height * maxHW / resource.width
        }
        val savePath = BitmapUtil.scaleBitmap(this, resource, targetW, targetH, StringUtil.getPictureFileName(url))
        // Only the exact "VIDEO" type takes the video branch; any other type is cached as an
        // image, and the picture URL is replaced with the local thumbnail path.
        if ("VIDEO".equals(type)) {
            target.videoThumbFilePath.set(savePath)
            LCChatFilePathCacheHelp.getInstance(this).cacheVideoInfo(mConversationId, target.messageId, savePath, target.videoFilePath.get() as String?, target.videoFilePath.get() as String?, target.videoDuration, type, target.id.get() as String?,
                    target.nickName.get() as String?, target.avatar.get() as String?)
        } else {
            target.picUrl.set(savePath)
            LCChatFilePathCacheHelp.getInstance(this).cacheImageInfo(mConversationId, target.messageId, savePath, url, target.picWidth, target.picHeight, type, target.id.get() as String?,
                    target.nickName.get() as String?, target.avatar.get() as String?)
        }
        LogUtil.e("缓存缩略图路径====" + savePath)
    }

    /**
     * Delivered on the main thread because it updates view-model state and publishes into the
     * chat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SendRedPocketEvent) {
        // An unset group nickname is sent as an empty string rather than null.
        event.model?.groupNickName = viewModel.groupInNickName.get() ?: ""
        publishRedPocket(event.model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: TransferEvent) {
        publishForward(event.model)
    }


}
