/*
 * Builds a group QR-code card: the group id, name and avatar come from the "bundle" extra, an
 * avatar bitmap is obtained, and a QR image encoding the group id is drawn with that bitmap as its
 * logo. The avatar comes from Glide when a URL is given, otherwise from fetching members and
 * snapshotting the composite avatar view. The save button writes a snapshot of llTop through
 * SaveImageTask, while sharing draws the card into the cached saveImage, writes it to a disk-cache
 * file and posts a forward event with its path. createQrCode clears saveImage so the next share
 * redraws the card, and callers open the screen through start with a Bundle.
 */
package com.pelvilin.module_im.qrcode.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.pelvilin.android.bean.Info
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.task.LogicCallback
import com.pelvilin.android.task.SaveImageTask
import com.pelvilin.android.widght.CustomGroupAvatarView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.QRCodeHelper
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.image.BitmapUtils
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityGroupQrCodeBinding
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.qrcode.vm.GroupQRViewModel
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File

class GroupQRCodeActivity : BaseActivity<GroupQRViewModel, ActivityGroupQrCodeBinding>(),
        OnBindClickListener {
    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_group_qr_code

    override fun initViewModel(): GroupQRViewModel =
        ViewModelProviders.of(this).get(GroupQRViewModel::class.java)

    //是否修改了ToolBar titile颜色
    override fun isLightColor(): Boolean = true

    override fun getToolBar(): CustomToolbar = CustomToolbar.Builder(this)
        .title("群二维码名片")
        .backGroundColor(ResUtils.getColor(R.color.color_base_bg))
        .build()

    /**
     * With no "bundle" extra nothing is loaded and no QR code is drawn, but the share item is
     * still registered by initShareData.
     */
    override fun initView() {
        binding.listener = this

        val bundle = intent.getBundleExtra("bundle")
        bundle?.apply {
            viewModel.groupId.set(getString("groupId"))
            viewModel.groupNickName.set(getString("groupName"))
            viewModel.groupAvatar.set(getString("groupAvatar"))
            // A null or empty avatar URL means there is no single image to load, so the avatar is
            // composed from member avatars instead.
            if (viewModel.groupAvatar.get().isNullOrEmpty()) {
                loadGroupAvatar()
            } else {
                Glide.with(this@GroupQRCodeActivity)
                        .asBitmap()
                        .load(viewModel.groupAvatar.get())
                        .apply(
                                RequestOptions().placeholder(R.drawable.head_def).centerCrop()
                        )
                        .into(object : SimpleTarget<Bitmap>() {
                            // The loaded avatar becomes the QR logo; the placeholder is only shown
                            // while loading and never reaches createQrCode.
                            override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                            ) {
                                createQrCode(resource)
                            }

                            // errorDrawable may be null; if the conversion yields no bitmap,
                            // createQrCode returns early and no QR code is shown.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                                createQrCode(
                                        BitmapUtils.drawableToBitamp(errorDrawable)
                                )
                            }
                        })
            }
        }

        initShareData()
    }

    /**
     * Only onSuccess is handled, so a failed member request leaves the QR image empty.
     */
    private fun loadGroupAvatar() {
        viewModel?.getMemberList(
            1, 4, viewModel.groupId.get() ?: "", "",
            object : RequestCallback<PageList<MemberInfo>> {
                override fun onSuccess(data: PageList<MemberInfo>?) {
                    val avatars = arrayListOf<String>()
                    // Null avatars become empty strings so each member keeps its slot, e.g. three
                    // members with one null avatar still give three entries.
                    data?.records?.map {
                        avatars.add(it.avatar ?: "")
                    }
                    // The list is cleared before refilling so a repeated load replaces the old
                    // avatars rather than appending to them.
                    viewModel.groupAvatars.clear()
                    viewModel.groupAvatars.addAll(avatars)

                    val view = findViewById<CustomGroupAvatarView>(R.id.group_avatar_view)
                    createBitmap(view)
                }
            }
        )
    }

    /**
     * The 100 ms delay gives the avatar view time to redraw with the new avatars before it is
     * snapshotted at its measured size.
     */
    private fun createBitmap(view: View) {
        view.postDelayed({
            createQrCode(
                BitmapUtils.getViewBitmap(view, view.measuredWidth, view.measuredHeight)
            )
        }, 100)
    }

    /**
     * Encodes Gson JSON of QRCodeBean(3, Info(groupId)) at the dp_250 size in black on white, with
     * the avatar padded by drawBg4Bitmap using dp_25 as the logo.
     */
    private fun createQrCode(resource: Bitmap?) {
        if (resource == null) return

        val info = Info(viewModel.groupId.get() ?: "")
        val info2SendQRCode = QRCodeBean(3, info)
        val jsonString = Gson().toJson(info2SendQRCode)
        QRCodeHelper.syncEncodeQRCode(
            jsonString,
            ResUtils.getDimensionPixelSize(R.dimen.dp_250),
            Color.BLACK,
            Color.WHITE,
            BitmapUtils.drawBg4Bitmap(
                ResUtils.getDimensionPixelOffset(R.dimen.dp_25),
                resource
            ),
            object : QRCodeHelper.OnCreateQRCodeCallback {
                override fun onQRCodeResult(bitmap: Bitmap?) {
                    binding.ivQrcode.setImageBitmap(bitmap)
                    // Clearing saveImage forces buildSaveImage to redraw the card, so a shared
                    // image never shows an older QR code.
                    saveImage = null
                }
            }
        )
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.tv_save_image -> {
                // The progress indicator is hidden only in the save callback, and the toast
                // appends msg.obj after the success text.
                loadHelper.showProgress()
                SaveImageTask.save(
                    object : LogicCallback {
                        override fun call(msg: Message?) {
                            loadHelper.hideProgress()
                            ToastHelper.show("保存成功至" + msg?.obj)
                        }
                    },
                    BitmapUtils.getViewBitmap(binding.llTop)
                )
            }
            R.id.tv_share -> {
                // The dialog lists shareIcons, which initShareData filled with a single item.
                val dialog = BottomChoiceHorizontalDialog(this, 1)
                dialog.setList(shareIcons)
                    .setOnItemClickListener(object : BottomChoiceHorizontalDialog.OnItemClickListener {
                        override fun onItemClick(type: String) {
                            // Only type "0" is handled; other item types do nothing.
                            if (type == "0") {//转发给甬聊好友
                                buildSaveImage()
                                saveImage?.apply {
                                    val sdPictureDir =
                                        File(PictureFileUtils.getDiskCacheDir(this@GroupQRCodeActivity))
                                    // mkdirs returns false when the folder already exists, so
                                    // isDirectory is checked as well to allow reuse of an existing
                                    // cache folder.
                                    val isMkdirs = sdPictureDir.mkdirs()
                                    if (isMkdirs || sdPictureDir.isDirectory) {
                                        // The fixed file name means each share overwrites the
                                        // previous card image.
                                        val imgFile = File(sdPictureDir, "MY_YL_CARD.jpg")
                                        FileUtils.saveBitmap(imgFile.absolutePath, saveImage)
                                        shareYlFriend(imgFile.absolutePath)
                                    }
                                }
                            }
                        }

                    })
                    .show()
            }
        }
    }

    /**
     * Holds the drawn card between shares; buildSaveImage fills it and createQrCode resets it to
     * null.
     */
    var saveImage: Bitmap? = null
    private fun buildSaveImage() {
        // The card is drawn once and reused until a new QR image arrives, which clears it.
        // llTop must already be laid out: Bitmap.createBitmap throws when width or
        // height is zero.
        if (saveImage == null) {
            saveImage = Bitmap.createBitmap(
                binding.llTop.width,
                binding.llTop.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(saveImage!!)
            // Drawing llTop onto the canvas captures its current contents, including the QR image,
            // into saveImage.
            binding.llTop.draw(canvas)
        }
    }

    /**
     * 分享类型，点击事件标识
     * 0:转发给甬聊好友
     */
    val shareIcons: MutableList<BottomChoiceHorizontalDialog.IconItemBean> = mutableListOf()
    /**
     * Appends rather than replaces, so each call adds one more share item to the dialog.
     */
    private fun initShareData() {
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
                "0",
                R.drawable.actionsheet_friends,
                "甬聊好友"
            )
        )
    }

    /**
     * 转发图片到甬聊好友
     */
    private fun shareYlFriend(url: String) {
        // Nothing is posted if the file is missing; otherwise the event carries e.g.
        // [{"type":2,"url":"<cache dir>/MY_YL_CARD.jpg"}] under notify_forward_collect.
        if (FileUtils.fileExists(url)) {//分享图片
            val array = JsonArray()
            val json = JsonObject()
            json.addProperty("type", 2)
            json.addProperty("url", url)
            array.add(json)
            EventUtils.postMessage(R.id.notify_forward_collect, array.toString())
        }
    }

    companion object {
        fun start(c: Context?, bundle: Bundle) {
            // A null context returns before any Intent is built, so nothing is started.
            val intent = Intent(c ?: return, GroupQRCodeActivity::class.java)
            intent.putExtra("bundle", bundle)
            c?.startActivity(intent)
        }
    }
}
