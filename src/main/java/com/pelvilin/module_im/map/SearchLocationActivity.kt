/*
 * Searches AMap points of interest by keyword and hands the picked one back to the caller. The
 * screen is opened through start for a result, with the city, latitude and longitude passed as
 * string extras. Each search text from the toolbar goes to search, which starts an async PoiSearch
 * whose callback fills mList. mList is the list the adapter shows, so item clicks read the same
 * positions. A click returns that PoiItem as "searchInfo" with RESULT_OK and closes the screen.
 * initView must run getData, initData and initListener in that order before onResume reads gson.
 */
package com.pelvilin.module_im.map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivitySearchLocationBinding

class SearchLocationActivity : BaseActivity<BaseViewModel, ActivitySearchLocationBinding>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search_location
    }

    override fun getSearchIsInput(): Boolean? = true

    override fun getSearchStype(): CustomToolbar.SearchStype = CustomToolbar.SearchStype.DEF_HINT_LEFT

    /**
     * The list is created in initData because it needs the load helper's empty view.
     */
    private var mSearchAddressAdapter: AddressAdapter? = null
    private var mList = arrayListOf<PoiItem>()
    private var localCity: String? = null
    /**
     * These stay 0.0 when the intent has no "lat" or "lng" extra.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var mQuery: PoiSearch.Query? = null
    private var mPoiSearch: PoiSearch? = null

    /**
     * 搜索词条
     * @param keyword String
     */
    override fun search(keyword: String?) {
        super.search(keyword)
        // An empty keyword sets mQuery to null, so a search still pending gets dropped in
        // onPoiSearched instead of refilling the cleared list.
        if (keyword?.length == 0) {
            mQuery = null
            loadHelper?.hideProgress()
            mList.clear()
            mSearchAddressAdapter?.setNewData(mList)
        } else {
            // With no city from the intent, the empty city string searches the whole country.
            if (localCity != null) {
                val point = LatLonPoint(lat, lng)
                doSearchQuery(keyword, localCity, point)
            } else {
                doSearchQuery(keyword, "", null)
            }
        }
    }

    override fun initView() {
        super.initView()
        getData()
        initData()
        initListener()
    }

    private var location: AMapLocation? = null
    private lateinit var gson: Gson

    fun getData() {
        localCity = intent.getStringExtra("localCity")
        lng = intent?.getStringExtra("lng")?.toDouble() ?: 0.0
        lat = intent?.getStringExtra("lat")?.toDouble() ?: 0.0
    }

    private fun initData() {
        // This replaces the list created at field init, so the adapter and the click listener both
        // use this instance.
        mList = arrayListOf<PoiItem>()
        mSearchAddressAdapter = AddressAdapter(2)
        binding.rv.layoutManager = LinearLayoutManager(this)
        mSearchAddressAdapter?.setEmptyView(loadHelper?.emptyView(null))
        binding.rv.adapter = mSearchAddressAdapter

        gson = Gson()
    }

    override fun onResume() {
        super.onResume()
        // The cached location is parsed only once. If the JSON fails to parse, location stays null
        // and the parse is tried again on the next resume.
        if (location == null) {
            val locationInfo = SharedpreferenceManager.getInstance().getString("locationInfo", "")
            if (TextUtils.isEmpty(locationInfo).not()) {
                try {
                    location = gson.fromJson(locationInfo, AMapLocation::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initListener() {
        mSearchAddressAdapter?.setOnItemClickListener { adapter, view, i ->
            val poiItem = mList[i] as PoiItem
            if (poiItem != null) {
                val intent = Intent()
                intent.putExtra("searchInfo", poiItem)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * POI搜索
     * @param keyWord String
     */
    protected fun doSearchQuery(keyWord: String?, city: String?, lpTemp: LatLonPoint?) {
        loadHelper?.showProgress()
        /**
         * 第一个参数表示搜索字符串
         * 第二个参数表示poi搜索类型
         * 第三个参数表示poi搜索区域（空字符串代表全国）
         */
        mQuery = PoiSearch.Query(keyWord, "", city)
        // 设置每页最多返回多少条poiitem
        mQuery?.pageSize = 20
        // 设置查第一页
        mQuery?.pageNum = 0

        mPoiSearch = PoiSearch(this, mQuery)
        mPoiSearch!!.setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
            override fun onPoiSearched(result: PoiResult?, rCode: Int) {
                // Only rCode 1000 counts as success. Any other code just hides the progress.
                if (rCode == 1000) {
                    // A result from an older query fails this check and is ignored. For example,
                    // typing "ca" then "caf" drops the late "ca" reply, and its progress is hidden
                    // by the "caf" reply.
                    if (result?.query != null && result.query == mQuery) {
                        mList.clear()
                        mList.addAll(result.pois)
                        if (mSearchAddressAdapter != null) {
                            mSearchAddressAdapter?.setSearchkey(keyWord)
                            mSearchAddressAdapter?.setNewData(mList)
                            binding.rv.smoothScrollToPosition(0)
                            loadHelper?.hideProgress()
                        }
                    }
                } else {
                    loadHelper?.hideProgress()
                }
            }

            override fun onPoiItemSearched(result: PoiItem?, rCode: Int) {
            }
        })
        mPoiSearch!!.searchPOIAsyn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only drops the reference. The listener was registered on the search object and is
        // not removed.
        if (mPoiSearch != null) {
            mPoiSearch = null
        }
    }

    override fun getToolbarSearchHint(): String {
        return "搜索"
    }

    override fun initVariableId(): Int {
        return 0
    }

    companion object{
        const val REQUEST_CODE_MAP_LOCATION_SEARCH = 101

        fun start(c: Activity?, localCity: String?, lat: String?, lng: String?) {
            if (c != null) {
                c.startActivityForResult(Intent(c, SearchLocationActivity::class.java).putExtra("localCity", localCity).putExtra("lat", lat).putExtra("lng", lng),REQUEST_CODE_MAP_LOCATION_SEARCH)
            }
        }

    }

}
