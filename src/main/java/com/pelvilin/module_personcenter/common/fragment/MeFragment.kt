/*
 * Runs a personal-center screen that fills in the user's name, number and avatar, sends taps to
 * other screens, and acts on wallet and scan results. initView attaches the fragment as the
 * layout's click listener and asks for user info, and onResponse fills the header when a
 * notify_userinfo message arrives. A wallet tap requests the balance, and the balanceBean observer
 * set up in initViewObservable picks the wallet screen. A scan tap starts the scanner, whose JSON
 * result returns through onActivityResult and is sent to a friend, group or transfer screen by its
 * type.
 */
package com.pelvilin.module_personcenter.common.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.pelvilin.android.activity.ScannerActivity
import com.pelvilin.android.bean.QRCodeBean
import com.pelvilin.android.bean.QRCodeType
import com.pelvilin.android.bean.QrResultGroupBean
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.listener.OnBindClickListener
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.ARouterUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_personcenter.BR
import com.pelvilin.module_personcenter.R
import com.pelvilin.module_personcenter.common.activity.CollocationActivity
import com.pelvilin.module_personcenter.common.activity.MyQRCodeActivity
import com.pelvilin.module_personcenter.common.activity.PersonProfileActivity
import com.pelvilin.module_personcenter.common.vm.MeViewModel
import com.pelvilin.module_personcenter.common.vm.UserInfoViewModel
import com.pelvilin.module_personcenter.databinding.FragmentMeBinding
import com.pelvilin.module_personcenter.setting.activity.HelpActivity
import com.pelvilin.module_personcenter.setting.activity.SettingActivity
import com.pelvilin.module_personcenter.wallet.activity.AuthActivity
import com.pelvilin.module_personcenter.wallet.activity.OpenChangeDesActivity
import com.pelvilin.module_personcenter.wallet.activity.SmallChangeActivity
import com.pelvilin.module_personcenter.wallet.bean.BalanceBean
import com.pelvilin.module_personcenter.wallet.vm.WalletViewModel
import com.pelvilin.android.viewmodel.QrCodeViewModel

class MeFragment : BaseFragment<MeViewModel, FragmentMeBinding>(), OnBindClickListener {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this) and built lazily on first use, so
     * repeated reads return the same instance while the fragment's scope lives.
     */
    private val userInfoViewModel by lazy {
        ViewModelProviders.of(this).get(UserInfoViewModel::class.java)
    }

    /**
     * Its balance() call and the balanceBean observer must reach the same instance, which the lazy
     * delegate and fragment scope give.
     */
    private val walletViewModel by lazy {
        ViewModelProviders.of(this).get(WalletViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_me
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewModel(): MeViewModel {
        return ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    /**
     * Used only for the group-code lookup in onActivityResult, so it is not created unless a group
     * code is scanned.
     */
    private val qrCodeViewModel by lazy {
        ViewModelProviders.of(this).get(QrCodeViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        // Lets the layout's bound click handlers call onViewClick below.
        binding.listener = this
        // The header is filled later in onResponse, not here.
        userInfoViewModel.loadUserInfo()
    }

    override fun isOpen(): Boolean {
        return true
    }

    override fun isNeedTopPadding(): Boolean {
        return false
    }

    override fun onViewClick(v: View?) {
        // A null view or an id not listed falls through without any action.
        when (v?.id) {
            //扫一扫
            R.id.ll_scan -> {
                // Each branch except ll_money acts only when verifyAccount() returns true.
                if (verifyAccount()) {
                    ScannerActivity.start(this)
                }
            }
            //头像
            R.id.iv_head_pic -> {
                // activity?.let skips navigation when the fragment has no host activity.
                if (verifyAccount()) activity?.let { PersonProfileActivity.start(it) }
            }
            //相册
            R.id.ll_album -> {
                if (verifyAccount()) activity?.let { ARouterUtils.start(it, "/im/personAlbumActivity") }
            }
            //设置
            R.id.ll_setting -> {
                if (verifyAccount()) {
                    activity?.let { SettingActivity.start(it) }
                }
            }
            //二维码
            R.id.iv_qrcode -> {
                if (verifyAccount()) {
                    MyQRCodeActivity.start(activity)
                }
            }
            //钱包
            R.id.ll_money -> {
                // Opens nothing directly; the screen is picked by the balanceBean observer once
                // the result is published.
                walletViewModel.balance()
            }
            //帮助与设置
            R.id.ll_help -> {
                if (verifyAccount()) {
                    HelpActivity.start(activity)
                }
            }
            R.id.ll_collection -> {
                if (verifyAccount()) {
                    CollocationActivity.start(activity)
                }
            }
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Observed with the fragment as lifecycle owner, so each balance value published while
        // active triggers one navigation. For example, chargeStatus 1 with realStatus 0 opens
        // AuthActivity with 0. A chargeStatus other than 0 or 1 opens nothing.
        walletViewModel.balanceBean.observe(this, Observer<BalanceBean> { bean ->
            when (bean.chargeStatus) {
                //未开通零钱
                0 -> {
                    OpenChangeDesActivity.start(activity)
                }
                //已开通
                1 -> {
                    when (bean.realStatus) {
                        //已实名认证
                        1 ->
                            SmallChangeActivity.start(activity)
                        else ->
                            AuthActivity.start(activity, bean.realStatus)
                    }
                }
            }
        })
    }

    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        when (msg?.what) {
            R.id.notify_userinfo -> {
                val userInfo = UserInfoUtils.getUserData()
                // If no user data is stored, userInfo is null and the name text is set to null.
                binding?.tvUserName?.text = userInfo?.nickname
                // The fixed prefix is always shown, followed by silentNumber or nothing when user
                // data or the number is null.
                binding?.tvUserNo?.text = "\u752c\u804a\u53f7\uff1a${userInfo?.silentNumber ?: ""}"
                activity?.let {
                    ImageLoadUtil.loadCircleImg(
                        it,
                        userInfo?.avatar,
                        binding.ivHeadPic,
                        R.drawable.head_def
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Only an OK result with the scanner's request code is handled here; every other
            // request code or a cancelled result is ignored.
            resultCode == Activity.RESULT_OK && requestCode == ScannerActivity.REQUEST_CODE_SCAN -> {
                // Result of the scanner started from this screen
                val qrCodeBean = try {
                    // With no "result" extra, fromJson receives null and returns null. Malformed
                    // JSON throws a JsonSyntaxException, which is a JsonParseException, so both
                    // cases leave qrCodeBean null.
                    Gson().fromJson(data?.getStringExtra("result"), QRCodeBean::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                // A null bean or an unknown type matches no branch, so the scan is silently
                // dropped.
                when (qrCodeBean?.type) {
                    QRCodeType.Add_FRIEND.status -> {
                        // Passes the scanned id as accountId and starts the route for a result
                        // with request code 100.
                        ARouter.getInstance().build("/im/FriendInfoActivity")
                            .withString("accountId", qrCodeBean.info.id)
                            .navigation(activity, 100)

                    }
                    QRCodeType.Add_GROUP.status -> {
                        // The progress shown here is hidden only inside onSuccess.
                        loadHelper?.showProgress()
                        // Asks the server about the scanned group id before choosing between an
                        // apply screen and the chat.
                        qrCodeViewModel.detailTwoCode(
                            qrCodeBean.info.id,
                            object : RequestCallback<QrResultGroupBean> {
                                override fun onSuccess(bean: QrResultGroupBean?) {
                                    loadHelper?.hideProgress()
                                    // A missing response or any status other than 1 opens the
                                    // apply screen for that group. For example, status 0 leads to
                                    // AddGroupApplyActivity with request code 300, and status 1
                                    // opens the chat.
                                    if (null == bean || bean.status != 1) {
                                        ARouter.getInstance()
                                            .build("/group/AddGroupApplyActivity")
                                            .withString("groupId", qrCodeBean.info.id)
                                            .navigation(activity, 300)
                                    } else {
                                        // The bundle carries the group id, chat id, name and
                                        // avatar from the response, together with a chat type of
                                        // 1.
                                        val bundle = Bundle()
                                        bundle.putString("mReceiveId", bean.groupId)
                                        bundle.putString("mConversationId", bean.groupChatId)
                                        bundle.putString("mConversationName", bean.groupName)
                                        bundle.putString("mConversationIcon", bean.groupAvatar)
                                        bundle.putInt("mChatType", 1)
                                        ARouterUtils.start(activity, "/chat/ChatActivity", bundle)
                                    }
                                }
                            })

                    }
                    QRCodeType.RECEVIE_MONEY.status -> {
                        // A null info object skips the transfer screen entirely.
                        qrCodeBean.info?.let {
                            val bundle = Bundle()
                            bundle.putString("id", it.id)
                            bundle.putDouble("amount", it.money)
                            // The id and the amount, stored as a Double, go in one bundle, and the
                            // screen is started for a result with request code 200.
                            ARouter.getInstance().build("/im/SendTransferActivity").with(bundle)
                                .navigation(activity, 200)
                        }
                    }
                }
            }
        }
    }
}
