/*
 * Lets the user pick a place on an AMap 2D map and hands it back to the calling screen as an
 * activity result. initView sets up the map and list, then initListener wires the callbacks, and
 * only then does start() ask for location permission and a location fix. A successful fix is
 * cached, starts a nearby POI search and centres the camera on it. Dragging the map
 * reverse-geocodes the new centre and refills the list, while moves made by code are kept from
 * doing this by the isSearchData flag. Both search callbacks write into mList, and the send button
 * reads from it.
 */
package com.pelvilin.module_im.map

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.UiSettings
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.google.gson.Gson
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.toolbar.CustomToolbar
import com.pelvilin.app.uiframework.toolbar.StatusBarCompat
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityMapLocationBinding
import com.pelvilin.module_im.utils.DataConversionUtils

import permissions.dispatcher.ktx.constructPermissionsRequest

/**
 * 地图选点
 */
class MapLocationActivity : BaseActivity<BaseViewModel, ActivityMapLocationBinding>() {

    /**
     * Zoom used by moveMapCamera. It is updated from the camera when a user drag finishes, so
     * later moves keep the zoom level the user chose.
     */
    private var zoom: Float = 14f
    private var mAMap: AMap? = null
    private var mLocationGpsMarker: Marker? = null
    /**
     * Hidden whenever a drag finishes or the locate button is tapped.
     */
    private var mSelectByListMarker: Marker? = null //从列表选择的点
    private var mAddressAdapter: AddressAdapter? = null
    private var mPoiSearch: PoiSearch? = null
    /**
     * The latest POI query. onPoiSearched compares each result's query against this one and drops
     * results from older searches.
     */
    private var mQuery: PoiSearch.Query? = null
    /**
     * One instance serves every search and carries the refresh flag of the latest doSearchQuery
     * call.
     */
    private var onPoiSearchListener: OnPoiSearchListener? = null
    private var mOnGeocodeSearchListener: GeocodeSearch.OnGeocodeSearchListener? = null
    private var mTransAnimator: ObjectAnimator? = null
    private var mAMapLocationListener: AMapLocationListener? = null
    /**
     * startLocation applies this default-constructed option before every start, after initLocation
     * has applied the settings from getDefaultOption.
     */
    private val locationOption: AMapLocationClientOption = AMapLocationClientOption()
    private var locationClient: AMapLocationClient? = null
    /**
     * Set only by a fix whose error code is 0. start() checks it for null to decide whether a new
     * fix is needed.
     */
    private var location: AMapLocation? = null //定位地址信息
    /**
     * When false, the next finished camera change counts as caused by code and does not
     * reverse-geocode. The camera listener skips that one change and then sets the flag back to
     * true.
     */
    private var isSearchData: Boolean = false//是否需要搜索数据
    /**
     * Set by the locate button. Once true, start() reuses the cached fix when one exists instead
     * of asking for a new one.
     */
    private var isToCurrentLocal: Boolean = false//是否前往当前位置
    /**
     * The item placed at index 0 of mList. It is built from the fix, from a reverse-geocode
     * result, or from the item returned by the search screen.
     */
    private var userSelectPoiItem: PoiItem? = null//用户选择的Item
    private val SEARCHREQUESTCODE = 1001

    /**
     * Coordinates of the last successful fix, passed as strings to the search screen. They stay
     * 0.0 until the first fix.
     */
    private var lat: Double = 0.0
    private var lng: Double = 0.0
    private var localCity: String? = null//当前定位的城市

    /**
     * Paging is bounded by searchAllPageNum, the page count of the last result. Both start at 0,
     * so the first page is always allowed.
     */
    private var searchNowPageNum: Int = 0// 当前页面，从0开始计数
    private var searchAllPageNum: Int = 0
    /**
     * Shown by the adapter and read by the send button. Index 0 holds userSelectPoiItem when there
     * is one.
     */
    private var mList: MutableList<PoiItem> = ArrayList()

    private var gson: Gson? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_map_location
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun getToolBar(): CustomToolbar? {
        return super.getToolBar()
    }

    /**
     * The map view needs the activity lifecycle forwarded to it, starting with the saved state
     * here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    /**
     * The location client is released before the map view. Setting it to null makes a later
     * initLocation build a fresh client.
     */
    override fun onDestroy() {
        locationClient?.onDestroy()
        locationClient = null
        binding.map.onDestroy()
        super.onDestroy()
    }

    /**
     * initListener has to run before start(). The location listener it creates is handed to the
     * client only once, when initLocation first builds the client, so an earlier start would
     * attach a null listener.
     */
    override fun initView() {
        super.initView()
        initTitle()
        mAMap = binding.map.map
        val uiSettings: UiSettings? = mAMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = false //不显示缩放按钮
        uiSettings?.isMyLocationButtonEnabled = false //不显示默认的定位按钮
        uiSettings?.isScaleControlsEnabled = true //比例尺
        mAMap?.isMyLocationEnabled = false//不显示自带的定位图层信息
        mAddressAdapter = AddressAdapter(1)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mAddressAdapter
        gson = Gson()
        // Bounces the centre pin up 20 px and back over 800 ms. It plays after each user drag.
        mTransAnimator = ObjectAnimator.ofFloat(binding.ivCenterLocation, "translationY", 0f, -20f, 0f)
        mTransAnimator?.duration = 800
        initListener()
        //开启定位
        start()
        // Hides the list marker and sets isToCurrentLocal, so start() re-centres on the cached fix
        // if one exists.
        binding?.ivLocation?.click {
            mSelectByListMarker?.let {
                mSelectByListMarker?.isVisible = false
            }
            isToCurrentLocal = true//返回当前定位位置
            start()
        }

    }

    /**
     * 初始化标题栏
     */
    private fun initTitle() {
        // Makes the status bar transparent and gives the spacer view the status bar's height, so
        // the title row sits below the status bar.
        StatusBarCompat.setStatusBarColor(window, ResUtils.getColor(R.color.transparent))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            StatusBarCompat.getStatusBarHeight(this)
        )
        binding?.viewStatus?.layoutParams = layoutParams
        //返回
        binding?.tvBack?.click {
            finish()
        }
        //点击搜索位置
        binding?.llSearch?.click {
            // Before the first fix the city is null and the coordinates go out as "0.0".
            SearchLocationActivity.start(this, localCity, lat.toString(), lng.toString())
        }
        //确定
        binding?.tvSend?.click {
            // With no items, this shows a toast and finishes without setting a result.
            if (mList.isNullOrEmpty().not() && mList.size > 0 && mAddressAdapter != null) {
                var intentPosition: Int = 0
                intentPosition = mAddressAdapter?.getSelectPositon()!!
                // Clamps the adapter's selection into the list bounds. For example, position 5
                // with 3 items gives 2, and -1 gives 0.
                when {
                    intentPosition < 0 -> intentPosition = 0
                    intentPosition >= mList.size -> intentPosition = mList.size - 1
                }
                val selectPoi: PoiItem = mList.get(intentPosition)
                val intent = Intent()
                intent.putExtra("address", selectPoi.title)
                // Province, city, area name and snippet are joined with no separator. A null part
                // adds empty text.
                intent.putExtra(
                    "detail",
                    "${selectPoi.provinceName ?: ""}${selectPoi.cityName ?: ""}${selectPoi.adName ?: ""}${selectPoi.snippet ?: ""}"
                )
                intent.putExtra("lat", selectPoi.latLonPoint.latitude)
                intent.putExtra("lng", selectPoi.latLonPoint.longitude)
                intent.putExtra("adcode", selectPoi.adCode)
                setResult(Activity.RESULT_OK, intent)
                finish()

            } else {
                ToastHelper.show("未获取到相关位置信息，请检查是否开启了定位权限")
                finish()
            }
        }
    }

    /**
     * Asks for coarse and fine location. The rationale step proceeds on its own, a denial opens
     * the app's settings page, and "never ask again" shows a toast. Once granted, a new fix is
     * requested unless the user is returning to the current location and a cached fix exists.
     */
    fun start() {
        constructPermissionsRequest(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            onShowRationale = {
                it.proceed()
            },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            },
            requiresPermission = {
                if (isToCurrentLocal) {
                    if (null == location) {
                        startLocation()
                    } else {
                        doWhenLocationSuccess()
                    }
                } else {
                    startLocation()
                }

            }
        ).launch()

    }


    /**
     * Builds the client only once, with the high-accuracy options and the listener that
     * initListener created.
     */
    fun initLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient?.setLocationOption(getDefaultOption())
            locationClient?.setLocationListener(mAMapLocationListener)
        }
    }

    /**
     * 开始定位
     */
    fun startLocation() {
        // On later calls the existing client is reused, and only the option is applied again
        // before starting.
        initLocation()
        locationClient?.setLocationOption(locationOption)
        locationClient?.startLocation()
    }

    /**
     * 定位初始化
     */
    private fun getDefaultOption(): AMapLocationClientOption {
        // High accuracy without GPS priority, a 30 s network timeout, a 2 s interval, continuous
        // updates and address data. The protocol setting is static, so it applies to every client.
        val mOption = AMapLocationClientOption()
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) //可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false)                                                    //可选，设置是否gps优先
        mOption.setHttpTimeOut(30000)                                                   //可选，设置网络请求超时时间
        mOption.setInterval((2 * 1000).toLong())                                            //可选，设置定位间隔
        mOption.setNeedAddress(true)                                                 //可选，设置是否返回逆地理地址信息
        mOption.isOnceLocation = false                                                 //可选，设置是否单次定位
        mOption.setOnceLocationLatest(false)                                             //可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP) //可选， 设置网络请求的协议
        mOption.setSensorEnable(false)                                               //可选，设置是否使用传感器
        mOption.setWifiScan(true)                                                    //可选，设置是否开启wifi扫描
        mOption.setMockEnable(true)
        return mOption
    }

    private fun initListener() {
        mAMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {

            }

            // Runs only once a fix exists and the flag allows it. For example, after
            // doWhenLocationSuccess clears the flag, its animated move finishes here and is
            // skipped. The flag then turns true, so the next drag reverse-geocodes.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                if (null != location && isSearchData) {
                    zoom = cameraPosition.zoom
                    if (null != mSelectByListMarker) {
                        mSelectByListMarker!!.isVisible = false
                    }
                    getAddressInfoByLatLong(cameraPosition.target.latitude, cameraPosition.target.longitude)
                    startTransAnimator()
                }
                if (!isSearchData) isSearchData = true

            }
        })

        // A tap marks the next camera stop as user-driven.
        mAMap?.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(lng: LatLng) {
                isSearchData = true
            }
        })

        //搜索
        onPoiSearchListener = OnPoiSearchListener()

        //地理编码
        mOnGeocodeSearchListener = object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
                // 1000 is success. The list is rebuilt with the item made from the result at index
                // 0, followed by the surrounding POIs. Any other code leaves the list as it was.
                if (rCode == 1000) {
                    userSelectPoiItem = DataConversionUtils.changeToPoiItem(result)
                    if (mList != null) mList?.clear()
                    mList?.addAll(result.regeocodeAddress.pois)
                    if (userSelectPoiItem != null) {
                        mList?.add(0, userSelectPoiItem!!)
                    }
                    mAddressAdapter?.setNewData(mList)
                    binding.recyclerView.smoothScrollToPosition(0)
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult, rCode: Int) {
            }

        }

        // Stops the client on its first callback, so the continuous client behaves as a
        // single-shot one. On an error, errorInfo is shown and the previous fix is kept.
        mAMapLocationListener = AMapLocationListener { location ->
            if (null != location) {
                stopLocation() //停止定位
                //errInfo是错误信息，详见错误码表。
                if (location.errorCode == 0) {
                    this.location = location
                    localCity = location.city
                    lat = location.latitude
                    lng = location.longitude
                    //缓存定位信息
                    SharedpreferenceManager.getInstance()
                        .putString("locationInfo", gson?.toJson(this.location)!!)
                    doWhenLocationSuccess()

                } else {
                    //定位失败
                    val errText = location.errorInfo
                    ToastHelper.show(errText)
                }
            }
        }
        //列表点击事件
        mAddressAdapter?.setOnItemClickListener { _, _, position ->
            try {
                isSearchData = false
                binding.ivLocation.setImageResource(R.drawable.btn_map_point)
                moveMapCamera(mList.get(position).latLonPoint.latitude, mList.get(position).latLonPoint.longitude)
                mAddressAdapter?.setSelectPosition(position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 刷新地图mark
     *
     * @param latitude
     * @param longitude
     */
    private fun refreshSelectByListMark(latitude: Double, longitude: Double) {
        // The marker is created lazily, once, and then only moved. The !! requires the map to be
        // present.
        if (mSelectByListMarker == null) {
            mSelectByListMarker = mAMap!!.addMarker(
                MarkerOptions().position(LatLng(latitude, longitude))
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.location_red
                            )
                        )
                    )
                    .draggable(true)
            )
        }
        mSelectByListMarker?.position = LatLng(latitude, longitude)
        if (!mSelectByListMarker?.isVisible!!) {
            mSelectByListMarker?.isVisible = true
        }
        mAMap?.invalidate()
    }

    /**
     * 根据当前拖动的地图位置，获取地址信息
     *
     * @param latitude
     * @param longitude
     */
    private fun getAddressInfoByLatLong(latitude: Double, longitude: Double) {
        val geocoderSearch = GeocodeSearch(this)
        // Searches within a 3000 m radius using AMap coordinates. The result arrives through
        // mOnGeocodeSearchListener.
        val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 3000f, GeocodeSearch.AMAP)
        geocoderSearch.getFromLocationAsyn(query)
        geocoderSearch.setOnGeocodeSearchListener(mOnGeocodeSearchListener)

    }


    private fun startTransAnimator() {
        // Does not restart the bounce while it is still running, so quick drags don't stack
        // animations.
        if (mTransAnimator != null && !mTransAnimator!!.isRunning) {
            mTransAnimator!!.start()
        }
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 定位成功
     */
    private fun doWhenLocationSuccess() {
        isSearchData = false
        userSelectPoiItem = DataConversionUtils.changeToPoiItem(location)
        // An empty keyword inside the fix's city, bounded around the fix, lists the POIs nearby.
        doSearchQuery(true, "", location?.city, LatLonPoint(location?.latitude!!, location?.longitude!!))
        moveMapCamera(location?.latitude!!, location?.longitude!!)
        refreshLocationMark(location?.latitude!!, location?.longitude!!)
    }

    /**
     * 刷新定位的标志
     *
     * @param latitude
     * @param longitude
     */
    private fun refreshLocationMark(latitude: Double, longitude: Double) {
        if (mLocationGpsMarker == null) {
            mLocationGpsMarker = mAMap!!.addMarker(
                MarkerOptions().position(LatLng(latitude, longitude))
                    .icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_map_location
                            )
                        )
                    )
                    .draggable(true)
            )
        }
        mLocationGpsMarker?.position = LatLng(latitude, longitude)
        // Pins the marker to the pixel centre of the screen, where the map centre sits.
        mLocationGpsMarker?.setPositionByPixels(ScreenUtils.getScreenWidth(this) / 2, ScreenUtils.getScreenHeight(this) / 2)
        mAMap?.invalidate()
    }

    /**
     * 开始进行地址/poi搜索
     *
     * @param isRefresh 是否进行刷新操作
     * @param keyWord   关键字
     * @param city      城市名字
     * @param lpTemp    范围
     */
    protected fun doSearchQuery(isRefresh: Boolean, keyWord: String, city: String?, lpTemp: LatLonPoint?) {
        mQuery = PoiSearch.Query(keyWord, "", city)// 构造检索的对象

        mQuery!!.pageSize = 30
        if (isRefresh) {
            searchNowPageNum = 0
        } else {
            searchNowPageNum++
        }
        if (searchNowPageNum > searchAllPageNum)
            return
        mQuery!!.pageNum = searchNowPageNum
        mPoiSearch = PoiSearch(this, mQuery)
        mPoiSearch!!.setOnPoiSearchListener(onPoiSearchListener)
        val onPoiSearchListener = this.onPoiSearchListener as OnPoiSearchListener

        // The refresh flag is set on the shared listener before the asynchronous search begins.
        onPoiSearchListener.setRefresh(isRefresh)
        if (lpTemp != null) {
            mPoiSearch!!.bound = PoiSearch.SearchBound(lpTemp, 10000, true)
        }
        mPoiSearch!!.searchPOIAsyn()
    }

    // 自定义内部类：为了实现poi检索的异步监听
    inner class OnPoiSearchListener : PoiSearch.OnPoiSearchListener {
        /**
         * Refresh flag of the most recent query. A late result from an older query would read the
         * newer flag, but the query check in onPoiSearched discards it.
         */
        private var isRefresh: Boolean = false
        fun setRefresh(isRefresh: Boolean) {
            this.isRefresh = isRefresh
        }

        /**
         * POI信息查询回调方法
         * rCode为1000为搜索成功
         */
        override fun onPoiSearched(poiResult: PoiResult, i: Int) {
            if (i == 1000) {
                if (poiResult?.query != null) {// 搜索poi的结果
                    // The page count is stored even for a stale result, because it is assigned
                    // before the query comparison.
                    searchAllPageNum = poiResult.pageCount
                    if (poiResult.query == mQuery) {// 是否是同一条
                        // A refresh clears the list and puts userSelectPoiItem back on top.
                        // Otherwise the next page is appended.
                        if (isRefresh) {
                            if (mList != null) mList?.clear()
                            if (userSelectPoiItem != null) mList?.add(0, userSelectPoiItem!!)
                        }
                        if (mList == null) mList = ArrayList()
                        mList?.addAll(poiResult.pois)
                        if (mAddressAdapter != null) {
                            mAddressAdapter?.setNewData(mList)
                            binding.recyclerView.smoothScrollToPosition(0)
                        }
                    }
                }
            }
        }

        override fun onPoiItemSearched(poiItem: PoiItem, rCode: Int) {

        }
    }

    /**
     * 移动到所选位置
     *
     * @param latitude
     * @param longitude
     */
    private fun moveMapCamera(latitude: Double, longitude: Double) {
        // Keeps the current zoom, which user drags may have changed.
        if (mAMap == null) return
        mAMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The search screen's PoiItem, under "searchInfo", becomes the top item. A search then
        // runs around it, using the city of the last fix, which is null if there has been no fix.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SearchLocationActivity.REQUEST_CODE_MAP_LOCATION_SEARCH -> {
                    try {
                        //重新设置地图中心点
                        userSelectPoiItem = data?.getParcelableExtra<PoiItem>("searchInfo")
                        if (userSelectPoiItem != null) {
                            // Clears the flag so the camera move below does not replace the search
                            // results with a reverse-geocode.
                            isSearchData = false
                            doSearchQuery(true, "", location?.city, userSelectPoiItem?.latLonPoint)
                            userSelectPoiItem?.latLonPoint?.latitude?.let { latitude ->
                                userSelectPoiItem?.latLonPoint?.longitude?.let { longitude ->
                                    moveMapCamera(latitude, longitude)
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        }

    }

    companion object {
        const val REQUEST_CODE_MAP_LOCATION = 100

        /**
         * Opens the picker for a result with REQUEST_CODE_MAP_LOCATION. A null activity does
         * nothing.
         */
        fun start(c: Activity?) {
            c?.startActivityForResult(Intent(c, MapLocationActivity::class.java), REQUEST_CODE_MAP_LOCATION)
        }
    }
}
