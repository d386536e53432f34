package com.pelvilin.module_im.leancloud.ui

import android.media.MediaMetadataRetriever
import android.util.Log
import android.view.View
import cn.leancloud.AVException
import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMAudioMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage
import cn.leancloud.im.v2.messages.AVIMVideoMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.HashMap

/**
 * Chat screen that publishes each kind of message. Every publish path ends the same way: the
 * model's chatStatus becomes ERROR or SUCCESS, the model takes the sent message's messageId, and
 * the conversation is cached with that message. Only success paths call saveTimeClearStartTime.
 */
class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    internal var mAdapter: ChatMultiMsgAdapter? = null

    internal var mConversation: AVIMConversation? = null

    @JvmField
    var mConversationId: String? = null

    private var mFilePath: String? = ""

    /**
     * Cleared after every text send, on success and failure alike, so collected mentions apply to
     * one message only.
     */
    private var mAtUserMaps: HashMap<String, String> = HashMap()

    /**
     * 组装文本消息
     */
    private fun publishTxtMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        LCIMPublishHelper.publishTxtMsg(mConversation, model, getTxtAttachment(model), object : OnSendMessageListener {
            // On failure the messageId is still copied and the message cached, so the failed
            // message keeps its id in the local conversation.
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                LogUtil.e("发送消息--------->异常===》$errorMsg")
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                mAtUserMaps.clear()
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                LogUtil.e("发送消息--------->正常")
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                mAtUserMaps.clear()
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                saveTimeClearStartTime(model)
            }
        })

    }

    /**
     * The lock covers only the checks and starting the upload. The upload callback runs later,
     * outside it.
     */
    @Synchronized
    private fun publishImgMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }

        // A missing picture is not retried. If the model already has a message, it is dropped from
        // the local cache and from the list.
        if (model.picPath.get().isNullOrEmpty() || !File(model.picPath.get()!!).exists()) {
            ToastHelper.show("要发布的图片不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        // When offline, the model is marked ERROR without any upload, and no messageId is
        // assigned.
        if (!NetworkUtil.isConnected(this)) {
            model.chatStatus.set(ChatState.ERROR)
            return
        }

        // The thumbnail is uploaded when there is one; an empty thumbImagePath falls back to
        // picPath.
        val localImgPath = if (model.thumbImagePath.get().isNullOrEmpty()) model.picPath.get() else model.thumbImagePath.get()

        val file = AVFile(StringUtil.getPictureFileName(localImgPath!!), File(localImgPath))
        file.saveInBackground(object : PublishImgProgressCallback(file, model) {
        })
    }

    // Publishes the image message once the picture file has been uploaded
    private open inner class PublishImgProgressCallback(var avim: AVFile?, var model: ChatMsgItemViewModel?) : ProgressCallback() {
        /**
         * Progress is ignored; the bubble keeps its current status until done().
         */
        override fun progressInBackground(percentDone: Int) {

        }

        /**
         * An upload failure only marks ERROR. No message is sent, no messageId is set, and nothing
         * is cached.
         */
        override fun done(e: AVException?) {
            if (null != e) {
                //失败了
                model?.chatStatus?.set(ChatState.ERROR)
            } else {
                LCIMPublishHelper.publishImgMsg(mConversation, avim, model, getAttachment(model!!), object : OnSendMessageListener {
                    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                        model?.chatStatus?.set(ChatState.ERROR)
                        mFilePath = model!!.picPath.get()
                        model?.messageId = imMsg.messageId

                        LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                    }

                    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                        model?.messageId = imMsg.messageId
                        model?.chatStatus?.set(ChatState.SUCCESS)
                        // Image info is cached only for image messages whose content is not a file
                        // URL. Other messages skip this cache and only the conversation is cached.
                        if (!StringUtil.isFileURL(imMsg.content) && imMsg is AVIMImageMessage) {
                            LCChatFilePathCacheHelp.getInstance(this@ChatActivity).cacheImageInfo(mConversationId, model!!.messageId,
                                    model!!.picPath.get().toString()
                                    , imMsg.content, model!!.picWidth, model!!.picHeight, "IMG", model!!.id.get().toString(), model!!.nickName.get().toString(),
                                    model!!.avatar.get().toString())
                        }
                        LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                        //清除失败时间
                        saveTimeClearStartTime(model!!)
                    }
                })
            }
        }
    }

    /**
     * 发布图片Url
     */
    private fun publishImgUrlMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        // Only a non-empty URL is required here; nothing checks that the URL is reachable.
        if (model.picUrl.get().isNullOrEmpty()) {
            ToastHelper.show("要发布的图片不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        LCIMPublishHelper.publishImgUrlMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                // The local path is cached as empty, because this image exists only at its URL.
                LCChatFilePathCacheHelp.getInstance(this@ChatActivity).cacheImageInfo(mConversationId, model.messageId,
                        "", model.picUrl.get(), model.picWidth, model.picHeight, "IMG", model.id.get(), model.nickName.get(),
                        model.avatar.get())
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 组装语音消息
     */
    private fun publishVoiceMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        // Same rule as for images: a missing voice file removes an existing message from the cache
        // and the list instead of retrying.
        if (model.voiceFilePath.get().isNullOrEmpty() || !File(model.voiceFilePath.get()!!).exists()) {
            ToastHelper.show("要发布的语音不存在")
            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }

        LCIMPublishHelper.publishAudioMsg(mConversation, model, getAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                mFilePath = model.voiceFilePath.get()
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)
                if (imMsg is AVIMAudioMessage) {
                    // The local voice path is stored in the sent message's attrs under
                    // "failureVoice".
                    imMsg.attrs.put("failureVoice", model.voiceFilePath.get())
                    // toInt truncates, and anything under 1 becomes 1. For example, 2.7 shows 2"
                    // and 0.4 shows 1". The rounded value is only logged.
                    var d = imMsg.duration
                    var i = d.toInt()
                    Log.i("ChatMsg", "聊天语音时长 ——> $d ——> $i ——> ${Math.round(d)}")
                    if (d < 1) {
                        i = 1
                    }
                    model.voiceLength = i
                    model.voiceDuration.set("$i\"")

                }
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                // Marks the voice status of this message id as 1 in the conversation store.
                LCChatConversationHelp.getInstance(this@ChatActivity).updateVoiceStatusByMessageId(mConversationId, model!!.messageId, 1)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发送视频Url
     */
    private fun publishVideoUrlMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        // Only emptiness is checked. Unlike the local-file paths, nothing is removed from the list
        // here.
        if (model.videoFilePath.get().isNullOrEmpty()) {
            ToastHelper.show("要发布的视频不存在")
            return
        }
        LCIMPublishHelper.publishVideoUrlMsg(mConversation, model, getVideoAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布视频文件
     */
    private fun publishVideoMessage(model: ChatMsgItemViewModel) {
        //处理、发布视频
        if (model.videoFilePath.get().isNullOrEmpty() || !File(model.videoFilePath.get()!!).exists()) {
            ToastHelper.show("要发布的视频不存在")

            if (model.avimMessage != null) {
                mConversation?.removeFromLocalCache(model.avimMessage)
                mAdapter?.removeData(model)
            }
            return
        }
        // The first frame is read on the io thread. Creating and sending the message then happens
        // on the main thread in onComplete.
        Observable.just(model.videoFilePath.get())
                .subscribeOn(Schedulers.io())
                .map(object : Function<String?, String?> {
                    override fun apply(t: String?): String? {
                        //保存第一帧图片
                        val media = MediaMetadataRetriever()
                        media.setDataSource(model.videoFilePath.get())
                        // Frame at time 0, closest to that time. The !! throws if no frame can be
                        // read, and the error then goes to onError.
                        val frameAtTime = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST)
                        saveBitmap(frameAtTime!!, model.videoFilePath.get() ?: "", model, "VIDEO")
                        return model.videoThumbFilePath.get()
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<String?> {

                    // The emitted path is unused; onComplete reads videoThumbFilePath from the
                    // model instead.
                    override fun onNext(t: String?) {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    // Runs only if the frame step finished without throwing. Otherwise nothing is
                    // added to the list or sent.
                    override fun onComplete() {
                        //发布视频
                        model.avimMessage = LCIMPublishHelper.createVideoMsg(mContext, model.videoFilePath.get()
                                , model.videoDuration * 1000, model.id.get(), model.videoThumbFilePath.get())

                        // If no message could be built, the cached video info for this id is
                        // deleted and nothing is shown.
                        if (model!!.avimMessage == null) {
                            LCChatFilePathCacheHelp.getInstance(this@ChatActivity).deleteVideoCacheInfo(model!!.conversationId, model!!.messageId)
                            return
                        }
                        // The model's existing messageId is copied onto the new message, so the
                        // list item and cache entries refer to the same id.
                        model.avimMessage!!.messageId = model.messageId
                        model.conversationId = mConversationId

                        //添加到界面
                        model.chatStatus.set(ChatState.SEND_ING)

                        LCIMPublishHelper.setMessageDestOrFrom(model)

                        //添加消息
                        mAdapter?.addData(model)

                        // Two steps: this send must succeed before publishVideoMsg publishes with
                        // the video attachment. On failure only the first message is cached,
                        // marked ERROR.
                        mConversation?.sendMessage(model!!.avimMessage, object : AVIMConversationCallback() {
                            override fun done(e: AVIMException?) {
                                if (e != null) {
                                    model.chatStatus.set(ChatState.ERROR)
                                    model.messageId = model.avimMessage!!.messageId

                                    LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, model!!.avimMessage as AVIMMessage, false)

                                } else {
                                    //发送明细成功
                                    publishVideoMsg(model)
                                }
                            }
                        })
                    }

                    // Failures before sending are dropped without marking the model or informing
                    // the user.
                    override fun onError(e: Throwable) {
                    }

                })
    }

    /**
     * Second step of a local video send. It is also called directly once the first send has
     * succeeded.
     */
    internal fun publishVideoMsg(model: ChatMsgItemViewModel) {
        LCIMPublishHelper.publishVideoMsg(mConversation, model, getVideoAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId
                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                if (imMsg is AVIMVideoMessage) {

                    // After a successful send the local video file is deleted recursively. From
                    // here on, videoFilePath must be read as the remote URL.
                    FileUtils.delFile(File(model.videoFilePath.get()!!), true)

                    // Must come before cacheVideoInfo, which reads videoFilePath and so stores the
                    // URL in both path arguments.
                    model.videoFilePath.set(imMsg.fileUrl)

                    Log.i("ChatMsg", "视频路径 ——> ${imMsg.fileUrl}")

                    LCChatFilePathCacheHelp.getInstance(this@ChatActivity).cacheVideoInfo(mConversationId, model!!.messageId,
                            model!!.picUrl.get(), imMsg.fileUrl, model!!.videoFilePath.get(), model!!.videoDuration, "VIDEO",
                            model!!.id.get(), model!!.nickName.get(), model!!.avatar.get())
                }

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发送地址
     */
    private fun publishAddressMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        // Same status and caching pattern as text, with the address attachment.
        LCIMPublishHelper.publishAddressMsg(mConversation, model, getAddressAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布名片
     */
    private fun publishCardMessage(model: ChatMsgItemViewModel) {
        if (!verifyChatRelation(model)) {
            return
        }
        // Same status and caching pattern, with the card attachment.
        LCIMPublishHelper.publishCardMsg(mConversation, model, getCardAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)
                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

    /**
     * 发布红包
     */
    private fun publishRedPocketMessage(model: ChatMsgItemViewModel) {

        if (!verifyChatRelation(model)) {
            return
        }
        // Same status and caching pattern, with the red pocket attachment.
        LCIMPublishHelper.publishRedPocketMsg(mConversation, model, getRedPocketAttachment(model), object : OnSendMessageListener {
            override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
                model.chatStatus.set(ChatState.ERROR)
                model.messageId = imMsg.messageId

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

            }

            override fun onCompleteListener(imMsg: AVIMTypedMessage) {
                model.messageId = imMsg.messageId
                model.chatStatus.set(ChatState.SUCCESS)

                LCChatConversationHelp.getInstance(this@ChatActivity).cacheConversation(mConversation, imMsg, false)

                //清除失败时间
                saveTimeClearStartTime(model)
            }
        })
    }

}
