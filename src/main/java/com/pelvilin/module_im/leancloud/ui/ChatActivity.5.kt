package com.pelvilin.module_im.leancloud.ui

import android.Manifest
import android.media.AudioRecord
import android.media.MediaPlayer
import android.view.View
import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.PicChoiceHelper
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityChatBinding
import com.pelvilin.module_im.leancloud.help.RecordHelper
import com.pelvilin.module_im.leancloud.help.util.LCIMNotificationUtils
import com.pelvilin.module_im.leancloud.vm.ChatViewModel
import com.longrou.jcamera.JCamera
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Semaphore
import permissions.dispatcher.ktx.constructPermissionsRequest

private const val CROP_PHOTO = 4

class ChatActivity : BaseActivity<ChatViewModel, ActivityChatBinding>(), View.OnLayoutChangeListener {

    var mConversation: AVIMConversation? = null

    var mAdapter: ChatMultiMsgAdapter? = null

    private var hasRecordPermission = false

    //录音
    private var bos: ByteArrayOutputStream? = null

    private var mRecordThread: Thread? = null
    private var running: Boolean = false
    private var start: Boolean = false
    private val semaphoreStart =
        Semaphore(0)
    private val semaphoreStop =
        Semaphore(0)
    private var mAudioRecord: AudioRecord? = null
    private var mAudioBufSize //录音缓冲区大小
        = 0

    private var mFilePath = ""

    private var mPlayer: MediaPlayer? = null


    /**
     * 清除未读消息
     */
    private fun clearUnreadCount() {
        // Elvis binds tighter than >, so a null conversation counts as 0 unread and sends no read
        // receipt.
        if (mConversation?.unreadMessagesCount ?: 0 > 0) { //有未读消息，发送已读回执
            mConversation?.read()
        }
    }

    private fun initAudioRecord() {
        // 1, 16000, 16, 2 are the Android constants for microphone source, 16 kHz, mono input and
        // 16-bit PCM; the WAV header in saveRecord assumes the same rate and channel count.
        mAudioBufSize = AudioRecord.getMinBufferSize(
            16000,
            16,
            2
        )
        mAudioRecord =
            AudioRecord(1, 16000, 16, 2, mAudioBufSize)
    }

    private fun initAudio() {

        val audioDir = File(PictureFileUtils.getAudioDiskCacheDir(this))
        if (!audioDir.exists()) {
            audioDir.mkdirs()
        }
        bos = ByteArrayOutputStream()
        // Must be true before initRecord starts the thread, or startRecord's loop ends at once;
        // bos must also exist first because the thread dereferences it with !!.
        running = true

        initRecord()

        var startRecordTime = 0L

        binding.txtAudio.addOnVoiceChangedListener { state ->
            when (state) {
                3 -> { // 取消录音
                    if (!hasRecordPermission) return@addOnVoiceChangedListener
                    start = false
                    // Blocks until the recording thread finishes its pass and releases
                    // semaphoreStop, so the file exists before it is deleted.
                    semaphoreStop.acquire() // 等待录音线程停止
                    deleteVoice()
                }
                2 -> { // 结束录音
                    if (!hasRecordPermission) return@addOnVoiceChangedListener

                    start = false
                    // Waits for the recording thread to stop and write the WAV, so the file is
                    // complete before it is published or deleted.
                    semaphoreStop.acquire() // 等待录音线程停止
                    val recordInterval = System.currentTimeMillis() - startRecordTime
                    // Clips under one second, e.g. 800 ms, are discarded instead of sent.
                    if (recordInterval < 1000) { // 录音时间过短
                        ToastHelper.show("录音时间太短，请重新录制")
                        deleteVoice()
                    } else {
                        publishVoiceMsg(recordInterval)
                    }
                }
                1 -> { // 开始录音
                    if (!hasRecordPermission) {
                        ToastHelper.show("请去设置中的应用管理打开录音权限")
                        return@addOnVoiceChangedListener
                    }
                    pausePlayVoice()
                    // The name has one-second resolution, so two recordings started in the same
                    // second share a path and the later overwrites the earlier.
                    val voiceName = DateUtil.format(
                        System.currentTimeMillis(),
                        DateUtil.PATTERN_yyyyMMddHHmmss
                    )
                    mFilePath = File(
                        PictureFileUtils.getAudioDiskCacheDir(this),
                        "$voiceName.wav"
                    ).absolutePath

                    start = true
                    // Wakes the recording thread waiting in startRecord; one release starts
                    // exactly one capture pass.
                    semaphoreStart.release() // 发射信号量，释放其中一个
                    startRecordTime = System.currentTimeMillis()
                }
            }
        }
    }

    private fun deleteVoice() {
        val file = File(mFilePath)
        if (file.exists()) {
            file.delete()
        }
    }

    fun initRecord() {

        constructPermissionsRequest(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                hasRecordPermission = false
                binding.txtAudio.setTipDialogEnable(false)
                ToastHelper.show("已拒绝录音权限")
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                hasRecordPermission = true
                mRecordThread = Thread { startRecord() }
                mRecordThread?.start()
            }
        ).launch()
    }

    /**
     * Same capture loop as startRecord but without the semaphore handshake; bos must already be
     * created by initAudio.
     */
    fun doubleCheck() {
        constructPermissionsRequest(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                hasRecordPermission = false
                binding.txtAudio.setTipDialogEnable(false)
                ToastHelper.show("已拒绝录音权限")
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (mAudioRecord == null) {
                    initAudioRecord()
                }
                mAudioRecord?.startRecording()
                bos!!.reset()
                while (start) {
                    val bs =
                        ByteArray(if (2048 > mAudioBufSize) 2048 else mAudioBufSize)
                    val len = mAudioRecord?.read(bs, 0, bs.size) ?: 0
                    bos!!.write(bs, 0, len)
                }
                mAudioRecord?.stop()
                if (running) {
                    saveVoice(bos!!)
                }
            }
        ).launch()
    }

    fun startRecord() {
        while (running) {
            try {
                // Waits for the next start signal; onDestroy also releases this so the thread
                // wakes and leaves through the running check below.
                semaphoreStart.acquire()
                if (!running) {
                    break
                }
                if (mAudioRecord == null) {
                    initAudioRecord()
                }
                mAudioRecord?.startRecording()
                // Clears the previous clip so each file holds only this pass's samples.
                bos!!.reset()
                while (start) {
                    // Reads at least 2048 bytes per call: a minimum buffer of 1280 gives a
                    // 2048-byte array, one of 4096 gives 4096.
                    val bs =
                        ByteArray(if (2048 > mAudioBufSize) 2048 else mAudioBufSize)
                    val len = mAudioRecord?.read(bs, 0, bs.size) ?: 0
                    bos!!.write(bs, 0, len)
                }
                mAudioRecord?.stop()
                // A pass ended by onDestroy (running false) is not written to disk.
                if (running) {
                    saveVoice(bos!!)
                }
                // Pairs with the acquire in state 2 or 3 on the UI side; one release per finished
                // pass.
                semaphoreStop.release() // 录音线程停止
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveVoice(bos: ByteArrayOutputStream) {
        val bs = bos.toByteArray()
        saveRecord(bs)
    }

    private fun saveRecord(wav: ByteArray) {
        try {
            // The header is built with the PCM length, then the PCM is appended in the same buffer
            // and written in one go.
            val outputStream = FileOutputStream(mFilePath)
            // 生成WAV文件头
            val header = RecordHelper.makeHeader(wav.size, 16000, 1.toShort())

            // 在文件头后追加PCM数据
            header.write(wav, 0, wav.size)
            header.writeTo(outputStream)

            outputStream.close()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        EventUtils.postMessage(R.id.refreshConnectState)
        LCIMNotificationUtils.addTag(mConversation?.conversationId)
        mAdapter?.onResume()
    }

    override fun onPause() {
        super.onPause()

        pausePlayVoice()
        if (hasRecordPermission) {
            binding.txtAudio.showOrHideTipsDialog(false)
        }
        // Paired with addTag in onResume, so the tag is set only while this screen is in the
        // foreground.
        LCIMNotificationUtils.removeTag(mConversation?.conversationId)
        mAdapter?.onPause()
    }

    override fun onDestroy() {
        running = false
        start = false
        try {
            mPlayer?.stop()
            mPlayer?.release()

            mAdapter?.stopVoiceAnim()
            // Releasing both semaphores wakes a recording thread blocked in acquire, which then
            // sees running == false and exits its loop.
            semaphoreStart.release()
            semaphoreStop.release()

            mRecordThread?.stop()
            mAudioRecord?.stop()
            mAudioRecord?.release()

            mAdapter?.onDestory()

            stopScreenShotListen()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    fun toPhoto() {
        var jump = true
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (jump) {
                    // Keeps the picker to one launch per call even if the grant callback fires
                    // again.
                    jump = false
                    PicChoiceHelper.choiceAll(this, 9, 60, true, arrayListOf(), 1)
                }
            }
        ).launch()
    }

    fun toVideo() {
        var jump = true
        constructPermissionsRequest(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (jump) {
                    jump = false
                    JCamera.getInstance().allowPhoto(true).allowRecord(true).setMaxRecordTime(15)
                        .start(this, CROP_PHOTO)
                }
            }
        ).launch()
    }
}
