package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.BitmapUtil
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.VideoUtil
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.dialog.CardSendDialog
import com.pelvilin.module_im.enums.ChatMsgType
import com.pelvilin.module_im.leancloud.entity.AddressModel
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.leancloud.help.CheckAudioPermission
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.pelvilin.module_im.map.MapLocationActivity
import com.longrou.jcamera.JCamera
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import permissions.dispatcher.ktx.constructPermissionsRequest
import java.io.File
import java.io.FileNotFoundException

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    fun toMap(){
        val locationCheck =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Guards against launching the map screen more than once if requiresPermission is invoked
        // again during this request; each toMap call starts a new request with its own flag.
        var isNotJump = true
        constructPermissionsRequest(
            *locationCheck,
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            onShowRationale = {

            },
            requiresPermission = {
                if(isNotJump){
                    isNotJump = false
                    // Request code 3 is handled in onActivityResult, which reads address, detail,
                    // lat and lng from the result.
                    startActivityForResult(
                        Intent(this, MapLocationActivity::class.java), 3)
                }
            }
        ).launch()
    }

    private fun publishTxtMsg(text: String) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }

        // 生成消息体
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_TEXT
        model.chatType.set(ChatMsgType.TXT)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.isMineMsg().set(true)
        model.text.set(text)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        // Clears the input only after the text has been captured in the model.
        viewModel.chatContent.set("")
        smoothToBottom()

        // Caches the conversation with this message before sending, so the cached conversation
        // holds it even while the send is still in progress.
        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getTxtMessage(mConversation, model, getAttachment(model)),
            false
        )
        // 发送
        publishTxtMessage(model)
    }

    /**
     * 发送图片
     */
    private fun publishPicList(imgList: List<LocalMedia>) {
        if (!verifyConversation()) {
            return
        }
        // Two passes. This loop compresses every image and stores the result in compressPath
        // before any message is built, because the second loop reads its size and thumbnail from
        // compressPath.
        val iterator = imgList.iterator()
        //压缩图片
        var filePath: String
        while (iterator.hasNext()) {
            var reduceUri: String?
            val localMedia = iterator.next()
            // The compressed file takes the media's own file name, or one derived from filePath
            // when that name is blank.
            if (StringUtil.isNullOrWhiteSpace(localMedia.fileName)){
                filePath = StringUtil.getPictureFileName(localMedia.filePath)
            }else{
                filePath = localMedia.fileName
            }
            reduceUri = BitmapUtil.scaleBitmap(this@ChatActivity, localMedia.filePath, filePath)
            localMedia.compressPath = reduceUri
        }

        // An image whose path is empty or whose file is gone is skipped with a toast, and the rest
        // of the list is still sent.
        imgList.forEach {
            if (TextUtils.isEmpty(it.filePath)) {
                ToastHelper.show("图片不存在")
                return@forEach
            }
            val file = File(it.filePath)
            if (!file.exists()) {
                ToastHelper.show("图片不存在")
                return@forEach
            }
            val picWidth: Int
            val picHeight: Int

            // 生成消息体
            val imageInfo = BitmapUtils.getImageSize(it.compressPath)
            // Width and height are read from the compressed file, so they describe the thumbnail
            // rather than the original.
            picWidth = imageInfo[0]
            picHeight = imageInfo[1]

            val model = ChatMsgItemViewModel()
            model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
            model.chatType.set(ChatMsgType.IMG)
            //设置发送消息是阅后即焚/限时阅读的模式
            model.timeClearStatus.set(viewModel.timeClearStatus.get())
            model.timeClearType.set(viewModel.timeClearType.get())


            // Stored as 1 or 0 so the original-image choice travels with the message.
            model.useAsOrigin.set(if (it.isOriginal) 1 else 0)

            model.picPath.set(it.filePath)
            model.thumbImagePath.set(it.compressPath)
            model.remoteFileSize.set(it.size)

            model.picWidth = picWidth
            model.picHeight = picHeight
            model.isMineMsg().set(true)

            //检查添加是否显示时间
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(model)
            smoothToBottom()

            LCChatConversationHelp.getInstance(this).cacheConversation(
                mConversation,
                AVIMMessageHelper.getImgFileMessage(
                    mConversation,
                    model,
                    getImageAttachment(model)
                ), false
            )
            // 发送
            publishImgMessage(model)
        }
    }

    /**
     * 发送url图片
     */
    private fun publishPicUrl(imgUrl: String?, width: Int, height: Int) {
        if (!verifyConversation()) {
            return
        }
        if (TextUtils.isEmpty(imgUrl)) {
            ToastHelper.show("图片不存在")
            return
        }

        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_IMG
        model.chatType.set(ChatMsgType.IMG)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())
        model.picUrl.set(imgUrl)
        model.thumbImageUrl.set(imgUrl)
        model.picWidth = width
        model.picHeight = height
        model.isMineMsg().set(true)

        //保存远程图片
        saveImageAndAddItem(model=model,isAddItem = false)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getImgUrlMessage(mConversation, model, getImageUrlAttachment(model)),
            false
        )
        // 发送
        publishImgUrlMessage(model)
    }

    /**
     * 发送语音。
     */
    @Throws(FileNotFoundException::class)
    private fun publishVoiceMsg(length: Long) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }
        if (FileUtils.fileExists(mFilePath)) {
            // Below Android M there is no runtime permission prompt, so recording access is
            // checked directly and the send is abandoned if it is missing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !CheckAudioPermission.isHasPermission()) {
                ToastHelper.show("请去设置中的应用管理打开录音权限")
                return
            }
            // 生成消息体
            val model = ChatMsgItemViewModel()
            model.isMineMsg().set(true)
            model.messageType = ChatMsgItemViewModel.TYPE_MINE_AUDIO
            model.chatType.set(
                ChatMsgType.VOICE
            )
            //设置录音时长
            val second = (length / 1000).toInt()
            model.voiceLength = second
            model.voiceDuration.set("$second\"")
            model.voiceFilePath.set(mFilePath)
            //设置发送消息是阅后即焚/限时阅读的模式
            model.timeClearStatus.set(viewModel.timeClearStatus.get())
            model.timeClearType.set(viewModel.timeClearType.get())

            //检查添加是否显示时间
            checkAddTimeModel(System.currentTimeMillis())
            mAdapter?.addData(model)
            smoothToBottom()

            LCChatConversationHelp.getInstance(this).cacheConversation(
                mConversation,
                AVIMMessageHelper.getAudioMessage(mConversation, model, getAttachment(model)),
                false
            )
            publishVoiceMessage(model)
        } else {
            ToastHelper.show("录音失败，请重新录制")
        }
    }

    private fun publishVideo(videoUrl: String?, videoThumbUrl: String?, duration: Long) {
        if (!verifyConversation()) {
            return
        }
        if (videoUrl.isNullOrEmpty()) {
            ToastHelper.show("视频不存在")
            return
        }

        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
        model.chatType.set(ChatMsgType.VIDEO)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.videoFilePath.set(videoUrl)
        model.picUrl.set(videoThumbUrl)
        model.videoDuration = duration
        model.isMineMsg().set(true)

        //保存视频缩略图
        saveVideoThumbImg(videoThumbUrl ?: "", model)

        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        LCChatConversationHelp.getInstance(this).cacheConversation(
            mConversation,
            AVIMMessageHelper.getVideoUrlMessage(
                mConversation,
                model,
                getVideoAttachment(model)
            ),
            false
        )
        // 发送
        publishVideoUrlMessage(model)
    }

    private fun publishVideo(media: LocalMedia) {
        // 检查会话是否存在
        if (!verifyConversation()) {
            return
        }

        // 生成消息体
        if (TextUtils.isEmpty(media.filePath)) {
            return
        }
        val file = File(media.filePath)
        if (!file.exists()) {
            ToastHelper.show("视频不存在")
            return
        }
        val model = ChatMsgItemViewModel()
        model.messageType = ChatMsgItemViewModel.TYPE_MINE_VIDEO
        model.chatType.set(ChatMsgType.VIDEO)
        //设置发送消息是阅后即焚/限时阅读的模式
        model.timeClearStatus.set(viewModel.timeClearStatus.get())
        model.timeClearType.set(viewModel.timeClearType.get())

        model.videoDuration = media.duration
        model.videoFilePath.set(media.filePath)

        model.isMineMsg().set(true)
        //检查添加是否显示时间
        checkAddTimeModel(System.currentTimeMillis())
        mAdapter?.addData(model)
        smoothToBottom()

        // 发送
        publishVideoMessage(model)
    }

    internal var mAdapter: ChatMultiMsgAdapter? = null

    /**
     * 该会话的客户端代理
     */
    internal lateinit var mConversation: AVIMConversation

    var mConversationName: String? = null
    var mConversationIcon: String? = null

    private var mOnKeyBoardClickListener: OnKeyBoardClickListener? = null

    /**
     * Path of the recorded voice file. publishVoiceMsg shows a recording failure if no file exists
     * here.
     */
    private var mFilePath = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every request code below needs a successful result carrying data, so cancelled or empty
        // results are ignored.
        if (data == null || resultCode != Activity.RESULT_OK) return

        if (requestCode == 1) {
            val images = PictureSelector.obtainMultipleResult(data)
            if(images.isNullOrEmpty()){
                return
            }
            // Only a single mp4 selection is sent as a video. Any other selection goes through the
            // image path.
            if (images.size == 1 && images[0].mimeType == "video/mp4") {
                //发送视频
                publishVideo(images[0])
                return
            }
            images?.let { publishPicList(it) }
        }
        else if (requestCode == 4) {
            val filePath = JCamera.getResultPath(data)
            if (JCamera.resultIsImg(data))//是否是图片
            {
                val localMedia = LocalMedia()
                // Camera output has only a path, so the same path is used for the Android Q path
                // as well.
                localMedia.path = filePath
                localMedia.androidQToPath = filePath
                publishPicList(arrayListOf(localMedia))

            } else {
                val localMedia = LocalMedia()
                localMedia.path = filePath
                localMedia.androidQToPath = filePath
                val duration = VideoUtil.getVideoDuration(filePath)
                localMedia.duration = duration!!
                publishVideo(localMedia)
            }

        }
        else if (requestCode == 3) {
            // 发送地图选择的位置
            val adress: String = data.getStringExtra("address") ?: ""
            val detail: String = data.getStringExtra("detail") ?: ""
            // Missing coordinates default to 0.0.
            val latitude = data.getDoubleExtra("lat", 0.0)
            val longitude = data.getDoubleExtra("lng", 0.0)
            data.getStringExtra("adcode")

            val addressModel = AddressModel(adress, detail, latitude, longitude)
            publishAddress(addressModel)
        }
        else if (requestCode == 6) {
            val contacts = data.getSerializableExtra("chooseFriends") as Contacts?
            if (contacts != null) {
                CardSendDialog(this)
                    .setNickName(mConversationName ?: "")
                    .setAvatar(mConversationIcon ?: "")
                    .setCardName(String.format(getString(R.string.str_card_name), contacts.nickName))
                    .setOnCardClickListener(object : CardSendDialog.OnCardClickListener {
                        // The card is sent first; any text entered in the dialog is then sent as a
                        // separate message through the keyboard listener.
                        override fun onSend(value: String?) {
                            publishCard(contacts)
                            value?.let {
                                mOnKeyBoardClickListener?.onSendClick(it)
                            }
                        }
                    }).show()
            }
        }
        else if (requestCode == 9) {
            val contacts = data.getSerializableExtra("chooseFriends")
            if (contacts is Contacts) {
                setAtUserContent(
                    contacts.getId(),
                    if (contacts.groupNickName.isNullOrEmpty()) contacts.ni else contacts.groupNickName
                )
            }
            // Checked independently of the chosen contact, so one result can add both a single
            // mention and an all-members mention.
            if (data.getBooleanExtra("atAll", false)) {
                setAtUserContent("atAll", "所有人")
            }
        }
        else if(requestCode == 16){
            // Kept in a field because publishForwardMessage takes no arguments.
            mForwardMessages = data.getSerializableExtra("transfer_content") as ArrayList<ForwardItem>?
            publishForwardMessage()
        }
        else if (requestCode == 17) {
            val obj = data.getSerializableExtra("redPocket")
            if (obj is RedPocketModel) {
                val redModel = obj
                // A missing group nickname is sent as an empty string.
                var groupNickName = viewModel.groupInNickName.get()
                if (groupNickName == null) {
                    groupNickName = ""
                }
                redModel.setGroupNickName(groupNickName)
                publishRedPocket(redModel)
            }
        }
        else if (requestCode == 18) {
            val objT = data.getSerializableExtra("transferMoney")
            if(objT is RedPocketModel){
                //转账
                publishForward(objT)
            }
        }
    }

    /**
     * 转发接收
     */
    private var mForwardMessages:List<ForwardItem>? = null
}
