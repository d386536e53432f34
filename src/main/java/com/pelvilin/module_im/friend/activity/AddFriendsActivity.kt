/*
 * An activity that offers four ways to add contacts: scanning a QR code, opening phone contacts, a
 * share sheet, and a search screen. initView fills the share list and then wires each entry's
 * click handler. Scan results come back through onActivityResult. There the JSON result is parsed
 * into a QRCodeBean, and its type decides the next screen: a friend profile, a group join request
 * after a network lookup, or a transfer screen.
 */
package com.pelvilin.module_im.friend.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.viewmodel.QrCodeViewModel
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity
import com.pelvilin.module_im.contacts.activity.MobileContactsListActivity
import com.pelvilin.module_im.databinding.ActivityAddFriendsBinding
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity
import com.pelvilin.module_im.redpocket.bean.TransferType

/**
 * 添加好友
 */
class AddFriendsActivity:BaseActivity<BaseViewModel,ActivityAddFriendsBinding>() {
    companion object {
        /**
         * A null context starts nothing, so callers may pass a nullable one directly.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, AddFriendsActivity::class.java))
        }
    }

    /**
     * initShareData fills this list, and the share dialog reads the same list instance each time
     * it opens.
     */
    val shareIcons: MutableList<BottomChoiceHorizontalDialog.IconItemBean> = arrayListOf()

    /**
     * The ViewModel is created lazily, so it is built only when a scanned group code first needs
     * the lookup.
     */
    private val qrCodeViewModel: QrCodeViewModel by lazy {
        ViewModelProviders.of(this).get(QrCodeViewModel::class.java)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_add_friends
    }

    override fun getToolbarTitle(): String {
        return "添加好友"
    }

    override fun initView() {
        super.initView()
        // Runs before the click handlers are set, so the list already holds its two entries
        // whenever the share dialog can be opened.
        initShareData()
         binding.llScan.click {
             ScannerActivity.start(this)
         }
        binding.llPhone.click {
            MobileContactsListActivity.start(this)
        }
        binding.llWechat.click {
            BottomChoiceHorizontalDialog(this, 2)
                .setList(shareIcons)
                .setOnItemClickListener(object : BottomChoiceHorizontalDialog.OnItemClickListener {
                    // Whichever share item is tapped, the same placeholder toast is shown and the
                    // type string is ignored.
                    override fun onItemClick(type: String) {
                      ToastHelper.show("敬请期待")

                    }
                }).show()
        }
        binding.llHint.click {
            QueryFriendActivity.start(this)
        }

    }

    override fun initVariableId(): Int {
        return 0
    }

    // 分享好友 - 微信好友、朋友圈
    private fun initShareData() {
        // The ids "1" and "2" are the type strings handed to onItemClick. Each call appends two
        // more entries to the list.
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
            "1",
            R.drawable.actionsheet_wechat,
            "微信好友"
        )
        )
        shareIcons.add(
            BottomChoiceHorizontalDialog.IconItemBean(
            "2",
            R.drawable.actionsheet_circle,
            "朋友圈"
        )
        )
    }


    // 解析码
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's request code returning RESULT_OK is parsed. Any other result goes to
        // super only.
        if (resultCode == Activity.RESULT_OK && requestCode == ScannerActivity.REQUEST_CODE_SCAN) {
            // Gson returns null for a null string, so a missing "result" extra gives a null bean
            // and no branch runs. Content that is not valid JSON is ignored.
            val qrCodeBean = try {
                Gson().fromJson(data?.getStringExtra("result"), QRCodeBean::class.java)
            } catch (e: JsonSyntaxException) {
                return
            }
            // A null bean, a null type, or a type matching none of the three statuses falls
            // through and nothing happens.
            when (qrCodeBean?.type) {
                QRCodeType.Add_FRIEND.status -> { //加好友
                    FriendInfoActivity.start(this,qrCodeBean?.info?.id)
                }
                QRCodeType.Add_GROUP.status -> { //加群聊

                    // The progress indicator is hidden in onSuccess, right before the apply screen
                    // opens.
                    this.loadHelper?.showProgress()
                    qrCodeViewModel.detailTwoCode(qrCodeBean.info.id,object : RequestCallback<QrResultGroupBean>{
                        override fun onSuccess(bean: QrResultGroupBean?) {
                            loadHelper?.hideProgress()
                            // Passes the group id from the code, the constant 3, and the status
                            // returned by the lookup. A null response bean gives a null status.
                            AddGroupApplyActivity.start(this@AddFriendsActivity,
                            qrCodeBean.info.id ,3,bean?.status
                        )

                        }
                    })

                }

                QRCodeType.RECEVIE_MONEY.status ->{//转账
                    // let skips the transfer screen entirely when the code carries no info.
                    qrCodeBean?.info?.let {
                        // The recipient id and amount come from the scanned code, and
                        // TransferType.QRCODE.status tags the transfer as started from a code.
                        SendTransferActivity.start(this,it.id,it.money,TransferType.QRCODE.status)
                    }

                }
            }

        }
    }
}
