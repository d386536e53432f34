/*
 * Connects the wallet screens to MeRepository. Each public method starts one request, and on
 * success it either pushes the result into a MutableLiveData field or passes it to a callback the
 * caller supplies. No method returns data directly, so screens must observe the fields before
 * calling the loaders. Several methods write to the same field, and the last successful response
 * wins. These callbacks override only onSuccess, so other outcomes fall to RequestCallback's own
 * defaults.
 */
package com.pelvilin.module_personcenter.wallet.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.vos.User
import com.pelvilin.module_personcenter.bean.QueryBackBean
import com.pelvilin.module_personcenter.service.MeRepository
import com.pelvilin.module_personcenter.wallet.activity.SmallChangeActivity
import com.pelvilin.module_personcenter.wallet.bean.BalanceBean
import com.pelvilin.module_personcenter.wallet.bean.BillBean
import com.pelvilin.module_personcenter.wallet.bean.RealInfoBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBean
import com.pelvilin.module_personcenter.wallet.bean.RedFlowDetailsBean
import com.pelvilin.module_personcenter.wallet.bean.RedPacketBean
import com.pelvilin.module_personcenter.wallet.bean.WithdrawRuleBean

class WalletViewModel(application: Application) : BaseViewModel(application) {

    var meRepository = MeRepository(this)

    /**
     * Holds only the latest page from chargeFlow. Loading page 1 and then page 2 leaves only page
     * 2 here, so any merging of pages is up to the observer.
     */
    var billList = MutableLiveData<PageList<BillBean>>()

    var redList = MutableLiveData<PageList<RedPacketBean>>()

    var rechargePackageList = MutableLiveData<List<RechargeBean>>()

    var balanceBean = MutableLiveData<BalanceBean>()

    var chargeAuthorize = MutableLiveData<Boolean>()

    /**
     * Written by rechargeOrder, the one-argument clientTokenCreate and withdrawalOrder, so an
     * observer cannot tell which of them produced the current value.
     */
    var rechargeBackBean = MutableLiveData<RechargeBackBean>()

    var withdrawRuleBean = MutableLiveData<WithdrawRuleBean>()

    var redFlowDetailsBean = MutableLiveData<RedFlowDetailsBean>()

    var realInfoBean = MutableLiveData<RealInfoBean>()

    /**
     * 获取充值列表
     */
    fun rechargePackageList(){
        meRepository.rechargePackageList(object : RequestCallback<List<RechargeBean>>{
            override fun onSuccess(data: List<RechargeBean>) {
                // Setting value directly requires onSuccess to run on the main thread, because
                // LiveData's setValue throws when called from any other thread.
                rechargePackageList.value = data
            }
        })
    }

    /**
     * 获取余额信息
     */
    fun balance(){
        meRepository.balance(object : RequestCallback<BalanceBean>{
            override fun onSuccess(data: BalanceBean) {
                balanceBean.value = data
            }

        })
    }

    /**
     * 获取授权状态
     */
    fun chargeAuthorize(){
        meRepository.chargeAuthorize(object : RequestCallback<Any>{
            override fun onSuccess(data: Any) {
                // The response body is ignored. This class only ever sets the flag to true and
                // never resets it to false.
                chargeAuthorize.value = true
            }
        })
    }

    /**
     * 提交提现实名认证
     */
    fun real(name:String,idCard:String,mac:String){
        meRepository.real(name,idCard,mac,object :RequestCallback<UserInfo>{
            override fun onSuccess(data: UserInfo) {
                // The cast requires the returned UserInfo to really be a User. Otherwise it throws
                // ClassCastException, and neither navigation step runs.
                SharedpreferenceManager.getInstance().saveUserData(data as User)

                // The user is saved first, so the stored data is in place before
                // SmallChangeActivity starts and the current screen finishes.
                startActivity(SmallChangeActivity::class.java)
                finishActivity()
            }
        })
    }

    /**
     * 获取实名信息
     */
    fun realInfo(){
        meRepository.realInfo("test",object :RequestCallback<RealInfoBean>{
            override fun onSuccess(data: RealInfoBean) {
                realInfoBean.value = data
            }
        })
    }


    /**
     * 生成充值订单
     */
    fun rechargeOrder(rechargePackageId:String,rechargeAmount:String){
        meRepository.rechargeOrder(rechargePackageId,rechargeAmount,object :RequestCallback<RechargeBackBean>{
            override fun onSuccess(data: RechargeBackBean) {
                rechargeBackBean.value = data
            }

        })
    }

    /**
     * 充值查询状态
     */
    fun rechargeQuery(requestId:String,callback: RequestCallback<QueryBackBean>){
        // The result goes straight to the caller's callback and is not stored in any field, so
        // each caller handles its own query outcome.
        meRepository.rechargeQuery(requestId,callback)
    }

    /**
     * 创建会话令牌
     */
    fun clientTokenCreate(businessType:String){
        meRepository.clientTokenCreate(businessType,object:RequestCallback<RechargeBackBean>{
            override fun onSuccess(data: RechargeBackBean) {
                rechargeBackBean.value = data
            }
        })
    }

    /**
     * Unlike the overload above, this one leaves rechargeBackBean untouched and delivers the
     * response only to the given callback.
     */
    fun clientTokenCreate(businessType:String,callback: RequestCallback<RechargeBackBean>){
        meRepository.clientTokenCreate(businessType,callback)
    }
    /**
     * 查询充值/提现流水
     */
    fun chargeFlow(page:Int,size:Int,type:String){
        meRepository.chargeFlow(page,size,type,object : RequestCallback<PageList<BillBean>> {
            override fun onSuccess(data: PageList<BillBean>) {
                billList.value = data
            }
        })

    }

    /**
     * 提现下单
     */
    fun withdrawalOrder(amount:Double){
        // The amount is passed through as given, with no range or zero check in this class.
        meRepository.withdrawalOrder(amount,object :RequestCallback<RechargeBackBean>{
            override fun onSuccess(data: RechargeBackBean) {
                rechargeBackBean.value = data
            }

        })
    }

    /**
     * 提现结果查询
     */
    fun withdrawQuery(requestId:String,callback: RequestCallback<QueryBackBean>){
        // As with rechargeQuery, the outcome reaches only the supplied callback and does not
        // appear in any LiveData field.
        meRepository.withdrawQuery(requestId,callback)
    }

    /**
     * 获取提现规则
     */
    fun withdrawRule(){
        meRepository.withdrawRule(object :RequestCallback<WithdrawRuleBean>{
            override fun onSuccess(data: WithdrawRuleBean) {
                withdrawRuleBean.value = data
            }

        })
    }

    /**
     * 红包流水详情
     */
    fun redFlowDetail(){
        meRepository.redFlowDetail(object :RequestCallback<RedFlowDetailsBean>{
            override fun onSuccess(data: RedFlowDetailsBean) {
                redFlowDetailsBean.value = data
            }

        })

    }
    /**
     * 查询红包流水
     */
    fun redFlow(page:Int,size:Int,type:String){
        // page, size and type go to the repository unchanged. Each success replaces redList as a
        // whole, just as chargeFlow does with billList.
        meRepository.redFlow(page,size,type,object :RequestCallback<PageList<RedPacketBean>>{
            override fun onSuccess(data: PageList<RedPacketBean>) {
                redList.value = data
            }
        })
    }
}
