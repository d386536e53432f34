/*
 * Lets the user compose a group red packet, checks and mirrors the amount input, and sends the
 * request through RedPocketViewModel.sendGroup. When the view model publishes a RedBackBean, the
 * fragment opens the WalletPay payment UI. On a SUCCESS or PROCESS callback it polls redQuery
 * every 1.5 s until the order is sent, fails, or more than five inconclusive replies arrive. The
 * wallet callback, the poll and stopTask share paying, count and subscribe, and every terminal
 * path and onDestroy go through stopTask. A successful send returns a RedPocketModel to the
 * hosting activity and finishes it.
 */
package com.pelvilin.module_im.redpocket.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.pelvilin.android.enums.ChooseUserPageType
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException
import com.pelvilin.app.uiframework.base.ui.BaseFragment
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity
import com.pelvilin.module_im.databinding.FragmentSendRedpocketGroupBinding
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.bean.RedType
import com.pelvilin.module_im.redpocket.bean.RequestGroupRedBean
import com.pelvilin.module_im.redpocket.vm.RedPocketViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.concurrent.TimeUnit

class SendRedPacketFragment : BaseFragment<RedPocketViewModel, FragmentSendRedpocketGroupBinding>() {

    companion object {
        /**
         * Packs the packet type, group id and member count into arguments. initView and the
         * member-selection click read them back under the same keys, so any renamed key must
         * change in both places.
         */
        fun newInstance(type: Int, groupId: String, memberCount: Int): SendRedPacketFragment {
            val bundle = Bundle().also {
                it.putInt("type", type)
                it.putString("groupId", groupId)
                it.putInt("memberCount", memberCount)
            }
            return SendRedPacketFragment().also { it.arguments = bundle }
        }
    }

    /**
     * Counts successful redQuery replies in the current poll. It is reset to 0 when polling starts
     * and compared with 5 to give up.
     */
    internal var count = 0
    /**
     * Holds the last request sent, so the success path can copy its remark and amount into the
     * returned RedPocketModel.
     */
    internal var requestGroupRedBean: RequestGroupRedBean? = null
    /**
     * Handle of the running poll. Both query callbacks check isDisposed first, so replies that
     * arrive after stopTask are ignored.
     */
    internal var subscribe: Disposable? = null
    /**
     * Every change is broadcast through EventUtils under notifyPayingStatus.
     */
    var paying = true
    private var type = 1
    /**
     * Member ids chosen on the selection screen. An empty list shows the all-members label set in
     * onActivityResult.
     */
    private var selectMemberIds = ArrayList<String>()


    override fun getLayoutId(): Int = R.layout.fragment_send_redpocket_group

    override fun initVariableId(): Int = 0

    override fun initViewModel(): RedPocketViewModel {
        return ViewModelProviders.of(this).get(RedPocketViewModel::class.java)
    }

    override fun initView() {
        super.initView()

        // Falls back to 0 when no argument is set, replacing the field's initial 1.
        type = arguments?.getInt("type", 0) ?: 0

        if (type == RedType.FIXED.status) {
            binding.tvMoneyType.text = "单个金额"
        } else if (type == RedType.RANDOM.status) {
            binding.tvMoneyType.text = "总金额"
        }


        binding.tvGroupMembers.text = "本群共" + arguments?.getInt("memberCount", 0) + "人"

        binding.tvSend.click {
            if (binding.etAmount.text.isNullOrEmpty()) {
                ToastHelper.show("请输入金额")
                return@click
            }

            if (binding.etRedpocketCount.text.isNullOrEmpty()) {
                ToastHelper.show("请输入红包个数")
                return@click
            }

            val groupId = arguments?.getString("groupId") ?: ""
            val totalAmount = binding.tvIncomeAmount.text?.toString()?.toDouble() ?: 0.0
            val remark = if (TextUtils.isEmpty(binding.etRemark.text.toString())) "恭喜发财，大吉大利" else binding.etRemark.text.toString()
            // For RANDOM packets the single amount is sent as 0.0 and only the total carries the
            // value.
            val amount: Double = if (type == RedType.RANDOM.status) 0.0 else binding.etAmount.text?.toString()?.toDouble() ?: 0.0

            requestGroupRedBean = RequestGroupRedBean(
                groupId = groupId,
                redType = type,
                redCount = binding.etRedpocketCount.text.toString().toInt(),
                singleAmount = amount,
                remark = remark,
                accountIds = this.selectMemberIds,
                amount = totalAmount
            )
            requestGroupRedBean?.let {
                viewModel?.sendGroup(it)
            }
        }

        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(edt: Editable?) {
                // Limits input to at most 7 integer digits and 2 decimals. Example: with "12.345",
                // posDot is 2 and SUB is 3, which is more than 2, so the character before the
                // cursor is deleted, leaving "12.34" when typing at the end.
                val temp = edt.toString()

                val posDot = temp.indexOf(".")
                val index = binding.etAmount.selectionStart
                // 输入首位为点时，抛弃该次输入
                if (posDot == 0) {
                    // A leading dot clears the whole field, so ".5" becomes empty.
                    edt?.delete(0, temp.length)
                } else if (posDot < 0) {
                    //整数的长度 不能大于7位
                    if (temp.length > 7) {
                        // Removes the character just before the cursor (index-1 to index), which
                        // assumes the cursor sits right after the newly typed character.
                        edt?.delete(index - 1, index)
                    }
                } else {
                    // 整数的长度 不能大于7位 小数位长度 不能大于2位
                    if (posDot > 7) {
                        edt?.delete(index - 1, index)
                    } else {
                        val SUB = temp.length - posDot - 1
                        if (SUB > 2) {
                            edt?.delete(index - 1, index)
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs before afterTextChanged trims the input, so the button state and
                // tvIncomeAmount first see the raw text. The deletion then fires onTextChanged
                // again with the trimmed text.
                if (s != null && s.toString().isNotEmpty()) {

                    binding.tvIncomeAmount.text = s.toString()
                    binding.tvSend.setBackgroundResource(R.drawable.rectangle_round_ff5745_4)
                    binding.tvSend.isEnabled = true
                    binding.tvSend.isClickable = true
                } else {
                    binding.tvIncomeAmount.text = "0.00"
                    binding.tvSend.setBackgroundResource(R.drawable.rectangle_round_80ff5745_4)
                    binding.tvSend.isEnabled = false
                    binding.tvSend.isClickable = false
                }
                // For FIXED packets, updateAmount overwrites the copied text with amount × count.
                updateAmount()
            }
        })

        binding.etRedpocketCount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Recomputes the fixed total whenever the packet count changes.
                updateAmount()
            }

        })

        binding.llSelectMember.click {
            arguments?.getString("groupId")?.let {
                // The chosen members come back through onActivityResult.
                ChooseFriendsListActivity.start(this, ChooseUserPageType.PAGE_SELECT_RED_POCKET, it)
            }
        }
    }

    private fun updateAmount() {
        // Leaves the total untouched while the amount begins with a dot, which afterTextChanged
        // clears.
        if (binding.etAmount.text.toString().startsWith(".")) {
            return
        }
        if (type == RedType.FIXED.status) {
            // Example: amount "2.50" and count "3" give 2.50 × 3 = "7.50". An empty count
            // multiplies by 0, giving "0.00", and an empty amount shows "0.0".
            binding.tvIncomeAmount.text = if (TextUtils.isEmpty(binding.etAmount.text.toString().trim())) "0.0"
            else
                (binding.etAmount.text.toString().trim().toBigDecimal() * (if (TextUtils.isEmpty(binding.etRedpocketCount.text.toString().trim())) 0 else binding.etRedpocketCount.text.toString().trim()
                    .toInt()).toBigDecimal()).toString()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Runs for each send response. It sets paying to true and broadcasts it before the wallet
        // opens.
        viewModel?.redBackBean?.observe(this, Observer { bean: RedBackBean ->
            paying = true
            EventUtils.postMessage(R.id.notifyPayingStatus, paying)
            WalletPay.getInstance().also { walletPay ->
                activity?.let { walletPay.init(it) }
                walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
                    override fun callback(source: String?, status: String?, errorMessage: String?) {
                        // A SUCCESS or PROCESS status from the wallet starts polling the server
                        // for the order result; any other status ends paying at once.
                        if ("SUCCESS" == status ||
                            "PROCESS" == status
                        ) {
                            count = 0
                            // Disposes any earlier poll so that only one interval runs at a time.
                            subscribe?.dispose()
                            // The first tick fires after 1.5 s and then every 1.5 s. Each tick
                            // calls redQuery even while an earlier query is still outstanding.
                            subscribe = Observable.interval(
                                1500, 1500,
                                TimeUnit.MILLISECONDS
                            ) //延迟1.5s，每隔1.5s查询一次
                                .subscribeOn(Schedulers.io()) //子线程中进行任务轮询
                                .observeOn(AndroidSchedulers.mainThread()) //切换回主线程
                                .subscribe {
                                    viewModel?.redQuery(bean.requestId ?: "",
                                        object : RequestMultiplyCallback<QueryBackBean> {
                                            override fun onFail(exception: BaseException) {
                                                // The "!= false" check also treats a null subscribe
                                                // as stopped.
                                                if (subscribe?.isDisposed != false) return
                                                stopTask()
                                                val message = if (TextUtils.isEmpty(exception.message)) "转账失败" else exception.message.toString()
                                                ToastHelper.show(message)
                                            }

                                            override fun onSuccess(data: QueryBackBean?) {
                                                if (subscribe?.isDisposed != false) return
                                                // Only successful replies raise count; a failed
                                                // query stops polling right away.
                                                count++
                                                if ("SEND".equals(data?.orderStatus, false) || "SUCCESS".equals(data?.orderStatus, false)) {
                                                    bean?.status = "SEND"
                                                    stopTask()
                                                    val intent = Intent() // 创建一个Intent存放数据
                                                    // The returned model takes redId from the send
                                                    // response and the remark and total from
                                                    // requestGroupRedBean.
                                                    intent.putExtra("redPocket", RedPocketModel(bean.redId, UserInfoUtils.getUserId(), UserInfoUtils.getUserNickName(), requestGroupRedBean?.remark
                                                        ?: "", requestGroupRedBean?.amount ?: 0.0, "") as Serializable?) // 存放数据
                                                    activity?.setResult(RESULT_OK, intent) // 设置返回数据
                                                    activity?.finish()
                                                } else if ("FAIL".equals(data?.orderStatus, false)) {
                                                    stopTask()
                                                    val message = if (!TextUtils.isEmpty(data?.orderErrorMessage)) data?.orderErrorMessage.toString() else "红包发送失败"
                                                    ToastHelper.show(message)
                                                } else {
                                                    // With 1.5 s ticks, the sixth inconclusive reply
                                                    // gives up after about nine seconds.
                                                    if (count > 5) {
                                                        stopTask()
                                                        ToastHelper.show("红包发送失败")
                                                    }
                                                }
                                            }
                                        })
                                }
                        } else {
                            paying = false
                            EventUtils.postMessage(R.id.notifyPayingStatus, paying)
                        }
                    }
                })
                // The callback is registered above before evoke, so the wallet's result always has
                // a handler.
                walletPay.evoke(bean.merchantId, bean.walletId, bean.token, AuthType.REDPACKET.name)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Accepts the result only for request code 6 with RESULT_OK. If the id list is missing,
        // the code throws NullPointerException.
        if (resultCode == RESULT_OK && requestCode == 6) {
            selectMemberIds = data?.getStringArrayListExtra("chooseFriends")
                ?: throw NullPointerException("null cannot be cast to non-null type kotlin.collections.ArrayList<kotlin.String> /* = java.util.ArrayList<kotlin.String> */")
            binding.tvSelectedMember.text = if (selectMemberIds.size == 0) "群内所有人" else data?.getStringExtra("nameText")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval so it does not keep querying after the fragment is destroyed.
        stopTask()
    }

    /**
     * The shared exit for every poll outcome. It disposes the poll and broadcasts paying as false.
     */
    internal fun stopTask() {
        subscribe?.dispose()
        paying = false
        EventUtils.postMessage(R.id.notifyPayingStatus, paying)
    }
}
