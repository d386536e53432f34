/*
 * Screen for sending a red packet to one buddy. It limits the typed amount, asks the view model to
 * create the order, and through PayObserver and PayCallback launches wallet payment and polls the
 * order status. While paying is true, the back icon and back key do nothing. A confirmed send
 * returns a RedPocketModel as the activity result and finishes; stopTask ends polling on failure,
 * timeout or destroy.
 */
package com.pelvilin.module_im.redpocket.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.BR
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySendRedpocketP2pBinding
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel

import io.reactivex.disposables.Disposable

class SendRedPocketP2PActivity : BaseActivity<RedPocketViewModel, ActivitySendRedpocketP2pBinding>() {

    override fun initViewModel(): RedPocketViewModel {
        return ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_send_redpocket_p2p
    }

    override fun getToolBar(): CustomToolbar {
        return CustomToolbar.Builder(this)
            .backGroundColor(ResUtils.getColor(R.color.color_FF5745))
            .leftIconRes(R.mipmap.nav_back_white)
            .leftIconOnClickListener(View.OnClickListener {
                // This matches onKeyDown, so the screen cannot be left while a payment is in
                // progress.
                if (!paying) {
                    finish()
                }
            })
            .title("发送零钱红包")
            .titleColor(ResUtils.getColor(R.color.color_white))
            .build()
    }

    override fun initView() {
        super.initView()
        binding.tvSend.click {
            if (viewModel.redPocketAmount.get().isNullOrEmpty()) {
                ToastHelper.show("请输入金额")
                return@click
            }
            // buddyAccountId comes from the intent built by start. Only a null remark falls back
            // to the default greeting; an empty string is sent as is.
            viewModel.sendSingle(
                intent.getStringExtra("buddyAccountId"),
                viewModel.redPocketAmount.get()?.toDouble() ?: 0.toDouble(),
                viewModel.redPocketRemark.get() ?: "恭喜发财，大吉大利"
            )
        }
        // Caps the amount at 7 integer digits and 2 decimals by deleting the character just before
        // the cursor, which is normally the one just typed.
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable?) {
                val temp = edt.toString()
                val posDot = temp.indexOf(".")
                val selectionStart = binding.etAmount.selectionStart
                // A leading dot clears everything, so ".5" becomes empty.
                if (posDot == 0) {
                    edt?.delete(0, temp.length)
                    return
                }
                // With no dot, up to 7 digits pass; typing an eighth, as in "12345678", removes it
                // again.
                if (posDot < 0) {
                    if (temp.length <= 7) {
                        return
                    } else {
                        edt?.delete(selectionStart-1, selectionStart)
                    }
                    return
                }
                // The dot's index equals the number of integer digits, so more than 7 before the
                // dot is rejected.
                if (posDot > 7) {
                    edt?.delete(selectionStart-1, selectionStart);
                    return
                }
                // Decimal count is length minus posDot minus 1; for "12.345" that is 6-2-1=3, so
                // the trailing 5 is removed and "12.34" remains.
                if (temp.length - posDot - 1 > 2) {
                    edt?.delete(selectionStart-1, selectionStart);
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The preview and the send button follow the field: empty shows "0.00" with a
                // faded, disabled button, while any text is echoed and enables it.
                if (s.isNullOrEmpty()) {
                    binding.tvIncomeAmount.text = "0.00"
                    binding.tvSend.setBackgroundResource(R.drawable.rectangle_round_80ff5745_4)
                    binding.tvSend.isEnabled = false
                    binding.tvSend.isClickable = false
                } else {
                    binding.tvIncomeAmount.text = s.toString()
                    binding.tvSend.setBackgroundResource(R.drawable.rectangle_round_ff5745_4)
                    binding.tvSend.isEnabled = true
                    binding.tvSend.isClickable = true
                }
            }

        })
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each new redBackBean value from the view model starts one wallet payment through
        // PayObserver.
        viewModel.redBackBean.observe(this, PayObserver(this))
    }

    /**
     * Read by the back icon and onKeyDown to block leaving; set by PayObserver and cleared by
     * PayCallback or stopTask.
     */
    var paying = false//支付界面时候禁止销毁
    /**
     * Set by PayCallback to the 1.5-second polling interval.
     */
    internal var subscribe: Disposable? = null//定时器
    /**
     * Counts answered status queries in the current poll and is reset to 0 by PayCallback.
     */
    internal var count = 0//查询网络次数

    /**
     * 支付后查询网络
     */
    internal fun queryStatus(redBackBean: RedBackBean) {
        // Called on every interval tick; a missing requestId is sent as an empty string.
        viewModel.redQuery(requestId = redBackBean.requestId ?: "",
            callback = object : RequestMultiplyCallback<QueryBackBean> {
                override fun onSuccess(data: QueryBackBean?) {
                    // This is true when subscribe is null or disposed, so answers that arrive
                    // after polling stopped are ignored.
                    if (subscribe?.isDisposed != false) return
                    count++
                    if (data?.orderStatus == "SEND" || data?.orderStatus == "SUCCESS") {
                        redBackBean?.status = "SEND"
                        stopTask()
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                "redPocket", RedPocketModel(
                                    pocketId = redBackBean.redId,
                                    senderId = UserInfoUtils.getUserId(),
                                    senderName = UserInfoUtils.getUserNickName(),
                                    title = viewModel.redPocketRemark.get() ?: "",
                                    pocketAmount = viewModel.redPocketAmount.get()!!.toDouble(),
                                    groupNickName = ""
                                )
                            )
                        )
                        finish()
                        paying = false
                    } else if (data?.orderStatus == "FAIL") {
                        stopTask()
                        ToastHelper.show(if (TextUtils.isEmpty(data?.orderErrorMessage)) "红包发送失败" else data?.orderErrorMessage.toString())
                    } else {
                        // Pending statuses are retried until the sixth answer (count 6 > 5), about
                        // nine seconds of ticks, which then ends as a failure.
                        if (count > 5) {
                            stopTask()
                            ToastHelper.show("红包发送失败")
                        }
                    }
                }

                // A request error stops polling at once, unlike an unknown status, which is
                // retried.
                override fun onFail(exception: BaseException) {
                    if (subscribe?.isDisposed != false) return
                    stopTask()
                    ToastHelper.show(if (TextUtils.isEmpty(exception.message)) "转账失败" else exception.message.toString())
                }

            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the timer here keeps ticks from calling queryStatus after the activity is
        // destroyed.
        stopTask()
    }

    /**
     * Only disposes the timer and leaves subscribe non-null, so the disposed checks in queryStatus
     * still treat it as stopped.
     */
    private fun stopTask() {
        if (subscribe != null) {
            subscribe!!.dispose()
        }
        paying = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the back key while paying, so the activity stays open.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (paying) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun isLightColor(): Boolean {
        return false
    }

    companion object {
        /**
         * A null context does nothing; otherwise c must be an Activity, because it is cast to
         * launch this screen for a result with request code 17.
         */
        fun start(c: Context?, buddyAccountId: String) {
            if (c != null) {
                (c as Activity).startActivityForResult(Intent(c, SendRedPocketP2PActivity::class.java)
                        .putExtra("buddyAccountId", buddyAccountId), 17)
            }
        }
    }
}
