/*
 * Shows a web page in a WebView and tracks its current address and title in browserBean. The
 * address comes from a "browserBean" extra, a "url" extra or the query of the intent's data URI. A
 * bottom sheet opened from the title bar can pin the page as a floating window, copy or open the
 * link, reload it, or share it to a chat. Pinned pages are kept as a JSON list in shared
 * preferences under "browserList" and shown by one app-wide EasyFloat window tagged "yl". Pages
 * call the app through the JsInterface registered as "android"; each call stores a JavaScript
 * callback name in the companion object and posts a message that returns to onResponse, which runs
 * that callback.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvilin.android.bean.ThirdIntentBean
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceHorizontalDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.view.FloatLayout
import com.pelvilin.module_im.databinding.ActivityBrowserWebBinding
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.anim.AppFloatDefaultAnimator
import com.lzf.easyfloat.anim.DefaultAnimator
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern

import java.net.MalformedURLException
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayList
import java.util.UUID

import org.json.JSONObject

class BrowserWebActivity : BaseActivity<BaseViewModel, ActivityBrowserWebBinding>() {
    /**
     * The page currently shown. Its url follows each finished load, its title follows the
     * WebChromeClient, and a non-empty id marks it as pinned in the saved list. Every bottom-sheet
     * action reads it.
     */
    var browserBean: BrowerBean? = null




    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_browser_web
    override fun initVariableId(): Int = 0


    /**
     * Runs the whole setup again for the new intent, so the menu, settings, clients and loaded
     * page are all rebuilt.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
           init(intent)
        }
    }
    override fun initView() {
        super.initView()
         init(intent)
    }

    /**
     * browserBean is resolved first because initLisenter builds the first menu item from its id.
     * The settings and both clients are installed before any loadUrl call, so the first page
     * already reports its title and finished URL.
     */
    private fun init(intent: Intent) {
        val data = intent.data
        val query = data?.query
        Log.e("===","query"+query)
        // A parcelled BrowerBean takes priority. The plain "url" extra builds a new bean only when
        // no bean was passed and the string is non-empty, so an empty url leaves browserBean null.
        browserBean = intent.getParcelableExtra("browserBean")
        val  url=intent.getStringExtra("url")?:""
        if (browserBean==null&&url.length>0){
            browserBean=BrowerBean()
            browserBean!!.url=url
        }

        initLisenter()
        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false

        val webView = findViewById<WebView>(R.id.webView)!!
        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.databaseEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSettings.setAppCachePath(this.getDir("appCache", Context.MODE_PRIVATE).path)
        webSettings.databasePath = this.getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(this.getDir("geolocation", Context.MODE_PRIVATE).path)
        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.textSize = WebSettings.TextSize.NORMAL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        }
        // History and cache are cleared on every init, so after onNewIntent, back navigation
        // cannot return to the previously shown page.
        binding.webView.clearHistory()
        binding.webView.clearCache(true)
        binding.webView.webChromeClient=object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A null title becomes the text "null" through toString().
                browserBean?.title=title.toString()
            }
        }

        binding.webView.webViewClient=object : WebViewClient() {

            // Only URLs starting with "http", which includes "https", load here through the
            // default handling. Any other scheme is sent out as an ACTION_VIEW intent, and the
            // load is consumed by returning true. If no app accepts the intent, the exception is
            // swallowed and the link does nothing.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                if (url!!.startsWith("http")) {
                    return super.shouldOverrideUrlLoading(view, url)
                } else {
                    // non-http schemes are handed to other apps
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                    }

                }
                return true
            }

            // Stores the finished URL both in browserBean and in the static webUrl. The
            // JsInterface calls read the host from webUrl, so after a redirect they see the final
            // address.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                browserBean?.url= url?:""
                webUrl=  url?:""
                Log.e("===","onPageFinished"+url)
            }
        }
        if (!TextUtils.isEmpty(query)){
            val querys = query!!.split("&")
            val params=querys.drop(1).joinToString("&")
            val url=querys[0].substringAfter("=")+if (params.isEmpty()) "" else "?$params"
            binding.webView.loadUrl(formatEncode(url))
        }else{
            binding.webView.loadUrl(browserBean?.url)
        }
        findViewById<WebView>(R.id.webView)!!.addJavascriptInterface(JsInterface(this), "android")
    }
    /**
     * Rebuilds the URL through the multi-argument URI constructor, which quotes characters that
     * are illegal in each part. For example, a space in the path becomes %20, while characters
     * that are already valid are kept. If parsing raises MalformedURLException or
     * URISyntaxException, the input is returned unchanged. An empty input returns "".
     */
    fun formatEncode(originUrl: String): String {
        if (TextUtils.isEmpty(originUrl)) {
            return ""
        }
        var demoString: String = originUrl
        try {
            val u = URL(originUrl)
            val uri = URI(
                u.protocol,
                u.userInfo,
                u.host,
                u.port,
                u.path,
                u.query,
                u.ref
            )
            demoString = uri.toURL().toString()
        }catch (e: MalformedURLException) {
        } catch (e: URISyntaxException) {
        }
        return demoString;
    }
    /**
     * The five bottom-sheet items, keyed "1" to "5". The same list object is handed to each new
     * dialog, so index 0, the pin toggle, must be refreshed through setFristTab whenever
     * browserBean.id changes.
     */
    val tabIcons: MutableList<BottomChoiceHorizontalDialog.IconItemBean> = ArrayList();

    private fun initLisenter() {

        // Clearing first keeps the list at five items when init runs again from onNewIntent.
        tabIcons.clear()
        tabIcons.add(BottomChoiceHorizontalDialog.IconItemBean("1", if (!TextUtils.isEmpty(browserBean?.id)) R.drawable.actionsheet_cancel else R.drawable.actionsheet_add, if (!TextUtils.isEmpty(browserBean?.id)) "取消浮窗" else "浮窗"));
        tabIcons.add(BottomChoiceHorizontalDialog.IconItemBean("2", R.drawable.actionsheet_link, "复制链接"));
        tabIcons.add(BottomChoiceHorizontalDialog.IconItemBean("3", R.drawable.actionsheet_browser, "浏览器打开"));
        tabIcons.add(BottomChoiceHorizontalDialog.IconItemBean("4", R.drawable.actionsheet_refresh, "刷新"));
        tabIcons.add(BottomChoiceHorizontalDialog.IconItemBean("5", R.drawable.actionsheet_share, "分享"));
        // The back arrow steps back through WebView history while it can and finishes only when
        // there is none. The close button always finishes at once.
        binding.title.leftCustomView.findViewById<ImageView>(R.id.nav_back).click {
            if (binding.webView.canGoBack()){
                binding.webView.goBack()
            }else{
                finish()
            }
        }
        binding.title.leftCustomView.findViewById<ImageView>(R.id.nav_close).click {
            finish()
        }
        // Only action 4 from the title bar opens the sheet; all other actions are ignored.
        binding.title.setListener({ view, action, str ->
            if (action == 4) {


                val dialog = BottomChoiceHorizontalDialog(this, 5)
                        .setList(tabIcons)
                        .setOnItemClickListener { type ->
                            when (type) {
                                "1"->{
                                    // Unpinning. cancelFloat removes saved entries by matching
                                    // them against browserBean.id, so the id can only be cleared
                                    // afterwards. The first item is then redrawn with the add
                                    // icon.
                                    if (!TextUtils.isEmpty(browserBean?.id)){
                                        cancelFloat()
                                        browserBean?.id="";
                                        setFristTab()

                                    }else{
                                        val list = getBrowerList()

                                        // Five or more saved pages (size > 4) block a new pin.
                                        // Confirming opens BrowerListActivity with the saved list
                                        // instead, so the user can remove pages there.
                                        if (list.size>4){
                                            ConfirmDialog(this)
                                                .setConfirmText("确定",true)
                                                .setTitle("浮窗已满，清理后可继续新增")
                                                .setListener(object : ConfirmDialog.DialogListener {
                                                    override fun onConfirm(dialog: ConfirmDialog?) {
                                                        dialog?.dismiss()
                                                        BrowerListActivity.start(this@BrowserWebActivity,getBrowerList())
                                                    }
                                                    override fun onCancel(dialog: ConfirmDialog?) {

                                                        dialog?.dismiss()
                                                    }
                                                })
                                                .show();
                                        }else{
                                            // A fresh random id is set before the bean is added,
                                            // so the saved copy and browserBean share the id that
                                            // cancelFloat later matches on. The list is then
                                            // saved, the float is shown or refreshed, and this
                                            // activity closes.
                                            browserBean?.id=(UUID.randomUUID().toString())
                                            setFristTab()
                                            browserBean?.let { list.add(it) }

                                            saveBrowserList(list)
                                            showFloat()
                                            notifyView()
                                            finish()

                                        }
                                    }
                                }
                                "2"->{StringUtil.copyToClip(browserBean?.url)} //复制链接
                                "3"->{val uri = Uri.parse(browserBean?.url)
                                    // Opens the current URL in whatever app handles ACTION_VIEW
                                    // for it.
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    startActivity(intent)} //浏览器打开
                                "4"->{binding.webView.loadUrl(browserBean?.url) } //刷新
                                "5"->{//分享
                                    // Sharing builds a ThirdIntentBean of type 5 that uses the
                                    // page title and puts the URL in both desc and linkUrl.
                                    // ChooseChatActivity then picks the target chat.
                                    val thirdIntentBean: ThirdIntentBean = ThirdIntentBean()
                                    thirdIntentBean.title=browserBean?.title
                                    thirdIntentBean.desc=browserBean?.url
                                    thirdIntentBean.linkUrl=browserBean?.url
                                    thirdIntentBean.type = 5.toInt();

                                    ChooseChatActivity.start(this@BrowserWebActivity,thirdIntentBean)
                                }
                            }
                        }
                dialog.show()

            }
        })
    }
    /**
     * Replaces only index 0, using the same icon and label rule as initLisenter; the other four
     * items stay as they are.
     */
    fun setFristTab(){
        tabIcons.set(0,  BottomChoiceHorizontalDialog.IconItemBean("1", if (!TextUtils.isEmpty(browserBean?.id)) R.drawable.actionsheet_cancel else R.drawable.actionsheet_add, if (!TextUtils.isEmpty(browserBean?.id)) "取消浮窗" else "浮窗"))

    }

    /**
     * Overwrites the whole list under "browserList" as Gson JSON. Every reader parses this key
     * again, so no copy of the list is kept in memory between calls.
     */
    fun saveBrowserList(list:ArrayList<BrowerBean>){
        SharedpreferenceManager.getInstance().putString("browserList", Gson().toJson(list));
    }
    fun getBrowerList():ArrayList<BrowerBean>{
        val listString= SharedpreferenceManager.getInstance().getString("browserList", "[]");
        // A missing key reads as "[]", which gives an empty list. Gson builds a List type as an
        // ArrayList, so the declared ArrayList result matches.
        val list =  Gson().fromJson<ArrayList<BrowerBean>>(listString, object : TypeToken<List<BrowerBean?>?>() {}.getType())

        return list;

    }

    /**
     * Parses the saved list, removes every entry whose id equals browserBean.id (so duplicates all
     * go), saves the list, refreshes the float and shows a toast. Once no entries remain, the "yl"
     * float is hidden.
     */
    fun cancelFloat(){
        val listString= SharedpreferenceManager.getInstance().getString("browserList", "[]");
        val  list =  Gson().fromJson<ArrayList<BrowerBean>>(listString, object : TypeToken<List<BrowerBean?>?>() {}.getType())

        val it = list.iterator()
        while (it.hasNext()) {
            val s = it.next()
            // Needs browserBean and its id to be non-null; the only caller reaches this after
            // checking that the id is non-empty.
            if (browserBean?.id?.equals(s.id)!!){
                it.remove()
            }
        }
        saveBrowserList(list);
        notifyView()
        ToastHelper.show("已取消悬浮")
        if (list.size==0){
            EasyFloat.hideAppFloat("yl");
        }
    }
    /**
     * Pushes a fresh read of the saved list into the FloatLayout inside the "yl" float. If that
     * float view does not exist, nothing happens.
     */
    fun notifyView(){


        val float = EasyFloat.getAppFloatView("yl")
        float?.findViewById<FloatLayout>(R.id.fl)?.setmData(getBrowerList())

    }
    /**
     * If the "yl" float is already showing, only its contents are refreshed. Otherwise it is built
     * from float_view at the right edge, vertically centred and offset 200 px, and snaps to the
     * nearer side after a drag. It is shown only while the app is in the foreground and is
     * filtered out on BrowerListActivity.
     */
    fun showFloat(){


        if (EasyFloat.appFloatIsShow("yl")) {
            notifyView()
        } else {
            EasyFloat.with(this)
                .setLayout(R.layout.float_view) { v: View ->
                    val intArray = intArrayOf(0, 0)
                    v.getLocationOnScreen(intArray)

                    // Side rule at creation: an x above 100, or exactly 0, gives the right-hand
                    // shape, and anything else gives the left-hand shape. The 0 case matches the
                    // END gravity used for the first placement.
                    v.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(if (intArray[0]>100||intArray[0]==0) R.drawable.shape_browser_right else R.drawable.shape_browser_left)

                    v.findViewById<FloatLayout>(R.id.fl).setmData(getBrowerList())
                    // Tapping the float opens the list screen with the saved pages read at tap
                    // time.
                    v.findViewById<View>(R.id.fl).click {
                        BrowerListActivity.start(this@BrowserWebActivity,getBrowerList())
                    }
                }
                     .setShowPattern(ShowPattern.FOREGROUND)
                     .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                     .setGravity(Gravity.END or Gravity.CENTER_VERTICAL, 0, 200) //设置初始位置，偏移量
                     .setAnimator(DefaultAnimator())  //设置拖拽吸边动画

                     .setTag("yl") //根据Tag区分浮窗
                     .setAppFloatAnimator(AppFloatDefaultAnimator())
                     .setFilter(BrowerListActivity::class.java) //指定在某个页面过滤掉，即不显示
                     .registerCallback {
                         createResult { isCreated, msg, view ->

                         }
                         show { view ->  }
                         hide { view -> }
                         dismiss { }
                         // On touch down, the side is chosen with x < 100 meaning left. This
                         // differs from the creation rule at x = 0: here 0 gives the left shape,
                         // while at creation it gives the right one. For example, x = 50 gives
                         // left and x = 400 gives right.
                         touchEvent { view, event ->
                             if (event.action==MotionEvent.ACTION_DOWN){
                                 val imageView = view.findViewById<FloatLayout>(R.id.fl)
                                 val intArray = intArrayOf(0, 0)
                                 imageView.getLocationOnScreen(intArray)
                                 imageView.setBackgroundResource(if (intArray[0]<100) R.drawable.shape_browser_left else R.drawable.shape_browser_right)
                             }
                         }
                         // While the float is being dragged, the centred shape is used; dragEnd
                         // chooses a side again with the same x < 100 rule.
                         drag { view, motionEvent ->
                             view.findViewById<FloatLayout>(R.id.fl).setBackgroundResource(R.drawable.shape_browser_center)
                         }
                         dragEnd {
                             val imageView = it.findViewById<FloatLayout>(R.id.fl)
                             val intArray = intArrayOf(0, 0)
                             imageView.getLocationOnScreen(intArray)
                             imageView.setBackgroundResource(if (intArray[0]<100) R.drawable.shape_browser_left else R.drawable.shape_browser_right)
                         }
                     }
                     .show()
            EasyFloat.showAppFloat("yl")
        }









    }

    /**
     * With exactly one saved page, the float is hidden while this activity is in front and shown
     * again in onStop. With zero or two or more saved pages, neither call changes it.
     */
    override fun onResume() {
        super.onResume()

        val list = getBrowerList()
        if (list.size==1){
            EasyFloat.hideAppFloat("yl")
        }
    }
    override fun onStop() {
        super.onStop()

        val list = getBrowerList()

        if (list.size==1){
           EasyFloat.showAppFloat("yl")
        }

    }
    /**
     * Loads about:blank before destroy() so the page stops running, and both happen before
     * super.onDestroy while the binding still holds the view.
     */
    override fun onDestroy() {

        binding.webView.loadUrl("about:blank");
        binding.webView.destroy();
        super.onDestroy()

    }

    /**
     * The hardware back key behaves like nav_back. When there is no history, finish() runs and the
     * event still passes to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * These statics are shared by every instance of this activity and by JsInterface. The latest
     * JavaScript call and the latest finished page overwrite them.
     */
    companion object {
        var jsCallback:String?=null
        var webUrl: String? = null
         /**
          * Sets only the "browserBean" extra, so init takes the parcelled-bean path.
          */
         fun start(c: Activity, browserBean: BrowerBean) {
            c.startActivity(Intent(c, BrowserWebActivity::class.java).apply {
               putExtra("browserBean",browserBean)

                })
        }
    }
    /**
     * Handles messages posted through EventUtils. Login and share results carry a String obj,
     * while the user-id request carries none and reads the id here. Each value is JSON-quoted into
     * a string argument for the function named by jsCallback. For example, jsCallback "cb" with
     * obj {"code":1} runs javascript:cb("{\"code\":1}"), so the page receives a string, not an
     * object.
     */
    override fun onResponse(msg: Message?) {
        super.onResponse(msg)
        if (msg?.what==R.id.jsLoginCallback){
            findViewById<WebView>(R.id.webView)!!.loadUrl("javascript:$jsCallback(${JSONObject.quote(msg!!.obj as String)});")
        } else if (msg?.what==R.id.jsShareCallback){
            val obj= msg?.obj
            obj as String
            findViewById<WebView>(R.id.webView)!!.loadUrl("javascript:$jsCallback(${JSONObject.quote(obj)});")
        }
        else if (msg?.what==R.id.jsUserIdCallback){
            val userId=UserInfoUtils.getUserId()
            findViewById<WebView>(R.id.webView)!!.loadUrl("javascript:$jsCallback(${JSONObject.quote(userId)});")
        }

    }



    /**
     * Android runs JavascriptInterface methods on a WebView thread rather than the UI thread.
     * These methods therefore post results through EventUtils and never touch the WebView
     * directly.
     */
    class JsInterface(var a: Activity) {

        @JavascriptInterface
        fun jsCallAndroid() {


        }
        /** 用户登录/授权
         *  {"appId":"<APP_ID>"}
         */
        @JavascriptInterface
        fun yongChatAuth(json:String,callback:String) {
            // The callback name is stored first, so any result posted later, including a failure,
            // reaches it.
            jsCallback=callback
            val sCahce=SharedpreferenceManager.getInstance().getString("jsAuthCache","");
            val obj=JSONObject(json)
            // The cached answer is only for the appId and host that were authorized.
            val site=obj.optString("appId")+"@"+runCatching { URL(webUrl).host }.getOrNull()

            if (TextUtils.isEmpty(sCahce)||site!=SharedpreferenceManager.getInstance().getString("jsAuthSite","")){
                if (TextUtils. isEmpty(webUrl)){
                    loginFail()
                    return
                }
                if (!webUrl?.contains("http")!!&&!webUrl?.contains("https")!!){
                    loginFail()
                    return
                }
                val thirdIntentBean = JSONObject()
                thirdIntentBean.put("type",4)
                thirdIntentBean.put("appId",obj.getString("appId"))
                thirdIntentBean.put("webUrl",URL(webUrl).host  )

                //去自己的登录/授权页面
                ARouter.getInstance().build("/third/ThirdStatusActivity")
                    .withString("json",thirdIntentBean.toString())

                    .navigation(a,200)
            }else{
                // The cached string is posted unchanged, so the page receives the same payload it
                // got at the earlier authorization.
                EventUtils.postMessage( R.id.jsLoginCallback,sCahce )
            }
        }
        /**
         * Failure replies are JSON with a code and message, posted under the same message id as a
         * success, so the page callback receives them the same way.
         */
        private fun loginFail(){
            val obj = JSONObject()
            obj.put("code",900020 )
            obj.put("message","无效网址" )
            EventUtils.postMessage( R.id.jsLoginCallback,obj.toString() )
        }
        private fun shareFail(){
            val obj = JSONObject()
            obj.put("code",900015 )
            obj.put("message","缺少必要参数" )
            EventUtils.postMessage( R.id.jsShareCallback,obj.toString() )
        }
        /** web端分享
         *  {"appId":"***", "title":"***","desc":"***","linkThumbImg":"***","linkUrl":"***" }
         */
        @JavascriptInterface
        fun shareLinkToYongChat(json:String,callback:String) {
            // linkUrl, desc, title and linkThumbImg must all be present and non-empty, and appId
            // must be present; an empty value gets the 900015 reply. Valid requests open
            // ThirdStatusActivity with type 5 and request code 300, and the host taken from
            // webUrl.
            jsCallback=callback

            val obj=JSONObject(json)
            val thirdIntentBean = JSONObject()
            if (TextUtils.isEmpty(obj.getString("linkUrl"))||TextUtils.isEmpty(obj.getString("desc"))||TextUtils.isEmpty(obj.getString("title"))||TextUtils.isEmpty(obj.getString("linkThumbImg") )){
               shareFail()
                return
            }
            thirdIntentBean.put("linkUrl",obj.getString("linkUrl"))
            thirdIntentBean.put("desc",obj.getString("desc"))
            thirdIntentBean.put("title",obj.getString("title"))
            thirdIntentBean.put("linkThumbImg",obj.getString("linkThumbImg"))
            thirdIntentBean.put("type",5)
            thirdIntentBean.put("appId",obj.getString("appId"))
            thirdIntentBean.put("webUrl",URL(webUrl).host  )

            ARouter.getInstance().build("/third/ThirdStatusActivity")
                .withString("json",thirdIntentBean.toString())

                .navigation(a,300)
        }
        /** 获取用户id，通过 callback 将 userId 传回网页
         */
        @JavascriptInterface
        fun yongChatFetchUserId(callback:String) {
            // Only stores the callback and posts an empty jsUserIdCallback message; onResponse
            // reads the user id and answers the page.
            jsCallback=callback
            EventUtils.postMessage( R.id.jsUserIdCallback );
        }
    }
}
