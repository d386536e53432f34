/*
 * Shows at most the first five entries of a list handed in through the intent, then lets the user
 * open one in BrowserWebActivity or remove one. Removal does not edit the shown rows directly: it
 * reloads the full list stored as JSON under "browserList", drops entries by id, saves it back,
 * refills the adapter and pushes the new list to the FloatLayout inside the "yl" app float. When
 * nothing is left, the float is hidden and the screen closes. Tapping the root view also closes
 * it.
 */
package com.pelvilin.module_im.chat.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fondesa.recyclerviewdivider.RecyclerViewDivider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.browser.adapter.BrowserListAdapter
import com.pelvilin.module_im.chat.entity.BrowerBean
import com.pelvilin.module_im.chat.view.FloatLayout
import com.pelvilin.module_im.databinding.ActivityBrowerListBinding
import com.lzf.easyfloat.EasyFloat

class BrowerListActivity : BaseActivity<BaseViewModel, ActivityBrowerListBinding>() {
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_brower_list
    }
    companion object {
        /**
         * The list travels as a Parcelable extra under "list", the same key initView reads back.
         */
        fun start(c: Activity, list:ArrayList<BrowerBean>) {
            val intent = Intent(c, BrowerListActivity::class.java)
            intent.putExtra("list",list)
            c.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
    }
    private var adapter: BrowserListAdapter?=null
    override fun initView() {
        super.initView()
        adapter=BrowserListAdapter()
        binding.rv.layoutManager=LinearLayoutManager(this)
        binding.rv.adapter=adapter
        binding.root.click {
            finish()
        }
        val divider =  RecyclerViewDivider.with(this)
            .color(ResUtils.getColor(R.color.color_ccf5f5f5))
            .size(ResUtils.getDimensionPixelSize(R.dimen.dp_18))
            .build()
        divider.addTo(binding.rv)
        val list =   intent.getParcelableArrayListExtra<BrowerBean>("list")
        // The "list" extra must be present when started; an empty list leaves the adapter with no
        // data set.
        if (list!!.isNotEmpty()){
            // With eight entries, for example, rows 0 to 4 are shown and entries 5 to 7 are not
            // reachable here.
            if (list.size>5){

                adapter?.setNewData(list.subList(0,5))
            }else{
                adapter?.setNewData(list)
            }

        }
        // The tapped item gets isShow set to true before it is handed to BrowserWebActivity; this
        // screen finishes even when getItem returns null.
        adapter?.setOnItemClickListener { adapter, view, position ->
            this.adapter?.getItem(position)?.apply {
                isShow = true
            }?.let {
                BrowserWebActivity.start(this@BrowerListActivity, it)
            }
            finish()
        }
        // Only taps on the ll_close child view are acted on; other child clicks fall through.
        adapter?.setOnItemChildClickListener { adapter, view, position ->

            if (view?.id==R.id.ll_close){
                this.adapter?.getItem(position)?.let {
                    cancelFloat(it)
                    this.adapter?.notifyItemRemoved(position)
                }
            }
        }
    }
    private fun cancelFloat(browserBean: BrowerBean?){
        // This works on the full stored list, not the at-most-five rows shown; afterwards the
        // adapter again shows at most the first five remaining entries.
        val tempList = getBrowerList()
        val it = tempList.iterator()
        while (it.hasNext()){
            val itemBean = it.next()
            // Matching is by id, so every stored entry sharing the tapped entry's id is removed,
            // not just the first.
            if (browserBean?.id?.equals(itemBean.id)!!){
                it.remove()
            }
        }
        //移除后将集合存入本地
        saveBrowserList(tempList)
        //刷新数据,重置悬浮
        adapter?.setNewData(if (tempList.size > 5) tempList.subList(0, 5) else tempList)
        notifyView()
        //判断全部移除后如果没数据,移除悬浮,闭页面
        if (tempList.size == 0) {
            //如果是最后一个元素,移除悬浮框
            EasyFloat.hideAppFloat("yl")
            finish()
        }

    }

    /**
     * When nothing has been saved yet, the "[]" default parses to an empty list, so callers always
     * get a list back.
     */
    private fun getBrowerList(): ArrayList<BrowerBean> {
        //获取历史集合
        val string = SharedpreferenceManager.getInstance().getString("browserList", "[]")
        val gson = Gson()
        val type = object : TypeToken<List<BrowerBean?>?>() {}.type
        return gson.fromJson<ArrayList<BrowerBean>>(string, type)
    }

    /**
     * Sends the full stored list, not the five-row slice, to the float's FloatLayout; if the "yl"
     * float or its view is absent, the safe calls make this do nothing.
     */
    fun notifyView() {
        val appFloatView = EasyFloat.getAppFloatView("yl")
        val layout = appFloatView?.findViewById<FloatLayout>(R.id.fl)
        layout?.setmData(getBrowerList())
    }

    private fun saveBrowserList(list: ArrayList<BrowerBean>) {
        SharedpreferenceManager.getInstance().putString("browserList", Gson().toJson(list))
    }

    override fun initVariableId(): Int {
        return 0
    }
}
