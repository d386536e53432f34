/*
 * Wraps the personal-center endpoints of MeService. Each method builds the request arguments and
 * hands the resulting call, with the caller's RequestCallback, to BaseRepository.execute. The
 * arguments are a bean, a plain value or a small JSON object converted by getRequestBody. The
 * repository is built with the BaseViewModel that owns it, and getBaseUrl reports
 * ApiManager.getApiClientUrl. modifyNewMessage alone goes through executeQuietly instead of
 * execute.
 */
package com.pelvilin.module_personcenter.service

import com.google.gson.JsonObject
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_personcenter.bean.QueryBackBean
import com.pelvilin.module_personcenter.common.bean.CollocationBean
import com.pelvilin.module_personcenter.common.bean.CollocationDeleteBean
import com.pelvilin.module_personcenter.setting.bean.HelpBean
import com.pelvilin.module_personcenter.setting.bean.ModifyPrivateBean
import com.pelvilin.module_personcenter.wallet.bean.BalanceBean
import com.pelvilin.module_personcenter.wallet.bean.BillBean
import com.pelvilin.module_personcenter.wallet.bean.RealInfoBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBean
import com.pelvilin.module_personcenter.wallet.bean.RedFlowDetailsBean
import com.pelvilin.module_personcenter.wallet.bean.RedPacketBean
import com.pelvilin.module_personcenter.wallet.bean.WithdrawRuleBean

/**
 * 接口调用
 */
class MeRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {

    /**
     * The service instance is obtained once per repository from BaseRepository.getService and
     * shared by every method below.
     */
    private val mApi: MeService = getService(MeService::class.java)

    override fun getBaseUrl(): String {
        return ApiManager.getApiClientUrl()
    }

    fun updataUserInfo(userInfo: UserInfo, callback: RequestCallback<Any>) {
        // Sends the whole UserInfo bean as the body; the result is untyped, so callers react only
        // to success.
        execute(mApi.updataUserInfo(userInfo), callback)
    }

    /**
     * The body is {"accountId": accountId}; loadUserInfo passes an empty string.
     */
    fun getUserInfo(accountId: String, callback: RequestCallback<UserInfo>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", accountId)
        execute(mApi.getUserInfo(jsonObject.getRequestBody()), callback)
    }

    fun sendSmsCode(phone: String, callback: RequestCallback<Any>) {
        // The phone number reaches the service as a plain argument rather than inside a JSON body.
        execute(mApi.sendSmsCode(phone), callback)
    }

    /**
     * Body is {"newPhone": newPhone, "smsCode": smsCode}, and on success the callback receives a
     * UserInfo.
     */
    fun modifyPhone(newPhone: String, smsCode: String, callback: RequestCallback<UserInfo>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("newPhone", newPhone)
        jsonObject.addProperty("smsCode", smsCode)
        execute(mApi.modifyPhone(jsonObject.getRequestBody()), callback)
    }

    fun rechargePackageList(callback: RequestCallback<List<RechargeBean>>) {
        execute(mApi.rechargePackageList(), callback)
    }

    fun balance(callback: RequestCallback<BalanceBean>) {
        // Like customerPhone, passwordStatus and logoutDetail, this passes the fixed string "test"
        // to the service rather than a caller value.
        execute(mApi.balance("test"), callback)
    }

    fun chargeAuthorize(callback: RequestCallback<Any>) {
        execute(mApi.chargeAuthorize(), callback)
    }

    /**
     * name, idCard and mac are all added as JSON string properties in one body.
     */
    fun real(name: String, idCard: String, mac: String, callback: RequestCallback<UserInfo>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("name", name)
        jsonObject.addProperty("idCard", idCard)
        jsonObject.addProperty("mac", mac)
        execute(mApi.real(jsonObject.getRequestBody()), callback)
    }

    fun realInfo( businessType: String,callback: RequestCallback<RealInfoBean>) {
        execute(mApi.realInfo(businessType), callback)
    }

    /**
     * Both values are added as strings, so for example rechargeAmount "30" is sent as the JSON
     * string "30", not as a number.
     */
    fun rechargeOrder(rechargePackageId: String,rechargeAmount: String, callback: RequestCallback<RechargeBackBean>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("rechargePackageId", rechargePackageId)
        jsonObject.addProperty("rechargeAmount",rechargeAmount)
        execute(mApi.rechargeOrder(jsonObject.getRequestBody()), callback)
    }

    /**
     * Body is {"requestId": requestId}, the same shape that withdrawQuery sends to its own
     * endpoint.
     */
    fun rechargeQuery(requestId: String, callback: RequestCallback<QueryBackBean>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("requestId", requestId)
        execute(mApi.rechargeQuery(jsonObject.getRequestBody()), callback)
    }

    fun clientTokenCreate(businessType: String, callback: RequestCallback<RechargeBackBean>) {
        execute(mApi.clientTokenCreate(businessType), callback)
    }

    /**
     * page and size become JSON numbers and type a string: chargeFlow(1, 20, "all", cb) sends
     * {"pageNum":1,"pageSize":20,"type":"all"}. redFlow builds the identical body for its own
     * endpoint.
     */
    fun chargeFlow(page: Int, size: Int, type: String, callback: RequestCallback<PageList<BillBean>>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", page)
        jsonObject.addProperty("pageSize", size)
        jsonObject.addProperty("type", type)
        execute(mApi.chargeFlow(jsonObject.getRequestBody()), callback)
    }

    fun withdrawalOrder(withdrawalOrder: Double, callback: RequestCallback<RechargeBackBean>) {
        // The Double goes to the service as is, with no JSON body built here.
        execute(mApi.withdrawalOrder(withdrawalOrder), callback)
    }

    fun withdrawQuery(requestId: String, callback: RequestCallback<QueryBackBean>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("requestId", requestId)
        execute(mApi.withdrawQuery(jsonObject.getRequestBody()), callback)
    }

    fun withdrawRule( callback: RequestCallback<WithdrawRuleBean>) {
        execute(mApi.withdrawRule(), callback)
    }

    fun redFlowDetail( callback: RequestCallback<RedFlowDetailsBean>) {
        execute(mApi.redFlowDetail(), callback)
    }

    fun redFlow(page: Int, size: Int, type: String, callback: RequestCallback<PageList<RedPacketBean>>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", page)
        jsonObject.addProperty("pageSize", size)
        jsonObject.addProperty("type", type)
        execute(mApi.redFlow(jsonObject.getRequestBody()), callback)
    }

    fun modifyPrivate(modifyPrivateBean: ModifyPrivateBean, callback: RequestCallback<Any>) {
        execute(mApi.modifyPrivate(modifyPrivateBean), callback)
    }

    // 获取帮助列表
    fun helpList(pageNum: Int,pageSize: Int,callback: RequestCallback<PageList<HelpBean>>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        execute(mApi.helpList(jsonObject.getRequestBody()), callback)
    }

    //收藏列表
    fun collectList(pageNum: Int,pageSize: Int,key:String,callback: RequestCallback<PageList<CollocationBean>>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("key", key)
        execute(mApi.collectList(jsonObject.getRequestBody()), callback)
    }

    //取消收藏
    fun deleteColloction(collocationDeleteBean: CollocationDeleteBean, callback: RequestCallback<Any>){
        execute(mApi.deleteColloction(collocationDeleteBean), callback)
    }

    //客服电话
    fun customerPhone(callback: RequestCallback<String>) {
        execute(mApi.customerPhone("test"), callback)
    }

    // 客户端版本更新列表
    fun versionList(pageNum: Int,pageSize: Int,callback: RequestCallback<PageList<VersionInfoBean>>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        jsonObject.addProperty("platformType", "android")
        execute(mApi.versionList(jsonObject.getRequestBody()), callback)
    }

    // 是否设置密码
    fun passwordStatus(callback: RequestCallback<Boolean>){
        execute(mApi.passwordStatus("test"), callback)
    }


    // 注销之前查询
    fun logoutDetail( callback: RequestCallback<String>){
        execute(mApi.logoutDetail("test"), callback)
    }


    // 注销账号
    fun logOff( callback: RequestCallback<Any>){
        execute(mApi.logOff(), callback)
    }


    // 通知和消息 -开关消息
    fun modifyNewMessage(newMessageStatus: Int,closeStatus:Int,videoStatus:Int,shockStatus:Int,callback: RequestCallback<Any>){
        val jsonObject = JsonObject()
        jsonObject.addProperty("newMessageStatus", newMessageStatus)
        jsonObject.addProperty("closeStatus", closeStatus)
        jsonObject.addProperty("videoStatus", videoStatus)
        jsonObject.addProperty("shockStatus", shockStatus)

        // Unlike every other request in this class, this one runs through executeQuietly rather
        // than execute.
        executeQuietly(mApi.modifyNewMessage(jsonObject.getRequestBody()), callback)
    }

    // 获取基础配置信息
    fun getBaseConfigInfo(callback: RequestCallback<ModifyPrivateBean>){
        // Passes an empty string to the service; the result is the same bean type that
        // modifyPrivate sends.
        execute(mApi.getBaseConfigInfo(""), callback)
    }



}
