/*
 * Shows one destination on a 2D AMap view and hands a route from the user's current position to it
 * over to an external navigation app. initView reads the destination from the Intent extras that
 * the companion start writes, then centres and marks the map on that point, wires the listeners
 * and asks for location permission. Only once permission is granted does startLocation create the
 * location client. Its listener fills start_point_lat, start_point_lng and start_address from the
 * first non-null result, and these start fields plus the end fields are what the navigation choice
 * passes to MapUtil. The MapView and the location client follow the activity lifecycle callbacks.
 */
package com.pelvilin.module_im.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.RelativeLayout

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import com.amap.api.location.AMapLocationClientOption.AMapLocationProtocol
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdate
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.util.PermissionSettingUtil
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ActivityAmapDetailBinding
import com.pelvilin.module_im.utils.MapUtil
import permissions.dispatcher.ktx.constructPermissionsRequest

class AMapDetailActivity : BaseActivity<BaseViewModel, ActivityAmapDetailBinding>() {
    private var title: String? = null
    var end_detail: String? = null
    /**
     * Destination coordinates, read from the extras in initView; each is 0.0 when its extra is
     * absent.
     */
    var end_local_lng = 0.0
    var end_local_lat = 0.0
    private var end_latlng: LatLng? = null
    private var locationClient: AMapLocationClient? = null
    private var aMap: AMap? = null
    private var mLocationGpsMarker: Marker? = null
    private var mAMapLocationListener: AMapLocationListener? = null
    /**
     * Start of the route: 0.0, 0.0 and a null address until the first successful location result,
     * and a navigation pick made before then passes these values unchanged.
     */
    var start_point_lat = 0.0
    var start_point_lng = 0.0
    var start_address: String? = null
    /**
     * Zoom used by the re-centre button; it starts at 14 and then follows every finished camera
     * move.
     */
    private var zoom = 14f

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_amap_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The MapView needs each lifecycle event forwarded to it, and onCreate also receives the
        // saved state.
        binding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding?.map?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.map?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Updates are stopped before the client is destroyed, and the field is cleared so
        // initLocation would build a new client instead of reusing a destroyed one.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        binding?.map?.onDestroy()
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        end_detail = intent.getStringExtra("detail")
        title = intent.getStringExtra("address")
        end_local_lng = intent.getDoubleExtra("lng", 0.0)
        end_local_lat = intent.getDoubleExtra("lat", 0.0)
        // end_latlng is built once here and drawMarkers reads it, so the extras must be read
        // before drawMarkers runs.
        end_latlng = LatLng(end_local_lat, end_local_lng)
        binding?.tvTitle?.text = title
        binding?.tvDetail?.text = end_detail
        if (aMap == null) {
            aMap = binding.map.map
        }
        // Order matters: drawMarkers needs aMap and end_latlng, and initLisenter must run before
        // start because initLocation registers mAMapLocationListener, which is still null until
        // initLisenter sets it.
        drawMarkers()
        initLisenter()
        start()
    }

    private fun initLisenter() {
        binding.title.let {
            it.leftImageButton.setBackgroundResource(R.drawable.rectangle_rect_black40)
            val layoutParams = RelativeLayout.LayoutParams(
                ResUtils.getDimensionPixelSize(R.dimen.dp_27),
                ResUtils.getDimensionPixelSize(R.dimen.dp_27)
            )
            layoutParams.setMargins(
                ResUtils.getDimensionPixelSize(R.dimen.dp_20),
                ResUtils.getDimensionPixelSize(R.dimen.dp_10), 0, 0
            )
            binding.title.leftImageButton.layoutParams = layoutParams
            binding.title.leftImageButton.click {
                finish()
            }
        }
        binding.llGoTo.click {
            // The list order decides the app: the position passed to onItemClick is 0, 1 or 2,
            // matching the three branches below.
            BottomChoiceDialog(this)
                .setList(mutableListOf("高德地图导航", "百度地图导航", "腾讯地图导航"))
                .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        when (position) {
                            0 -> {
                                // Each branch asks MapUtil whether its app is installed and
                                // otherwise only shows a toast; all three pass the same start and
                                // end values.
                                if (MapUtil.isGdMapInstalled()) {
                                    MapUtil.openGaoDeNavi(
                                        this@AMapDetailActivity,
                                        start_point_lat,
                                        start_point_lng,
                                        start_address,
                                        end_local_lat,
                                        end_local_lng,
                                        end_detail
                                    )
                                } else {
                                    ToastHelper.show("您尚未安装高德地图")
                                }
                            }
                            1 -> {
                                if (MapUtil.isBaiduMapInstalled()) {
                                    MapUtil.openBaiDuNavi(
                                        this@AMapDetailActivity,
                                        start_point_lat,
                                        start_point_lng,
                                        start_address,
                                        end_local_lat,
                                        end_local_lng,
                                        end_detail
                                    )
                                } else {
                                    ToastHelper.show("您尚未安装百度地图")
                                }
                            }
                            2 -> {
                                if (MapUtil.isTencentMapInstalled()) {
                                    MapUtil.openTencentMap(
                                        this@AMapDetailActivity,
                                        start_point_lat,
                                        start_point_lng,
                                        start_address,
                                        end_local_lat,
                                        end_local_lng,
                                        end_detail
                                    )
                                } else {
                                    ToastHelper.show("您尚未安装腾讯地图")
                                }
                            }
                        }
                    }
                }).show()
        }
        // The first non-null result stops the client, so although defaultOption asks for updates
        // every 2000 ms, normally only one result is used; on a non-zero error code the start
        // fields keep their previous values and only the error text is shown.
        mAMapLocationListener = AMapLocationListener { amapLocation ->
            if (amapLocation != null) {
                stopLocation()
                if (amapLocation.errorCode == 0) {
                    start_address = amapLocation.address
                    start_point_lat = amapLocation.latitude
                    start_point_lng = amapLocation.longitude
                } else {
                    //显示错误信息
                    ToastHelper.show(amapLocation.errorInfo)
                }
            }
        }
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {}
            // Only finished camera moves update zoom, so the re-centre button keeps the zoom the
            // user last settled on.
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                zoom = cameraPosition.zoom
            }
        })
        binding?.ivLocation?.click {
            // Re-centres on the destination, not on the user's own position, with an animated
            // move.
            aMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(end_local_lat, end_local_lng),
                    zoom
                )
            )
        }
    }

    /**
     * 停止定位
     */
    private fun stopLocation() {
        locationClient?.stopLocation()
    }

    /**
     * 刷新定位点
     */
    private fun refreshLocationMark(lat: Double, lng: Double) {
        // The marker is created on the first call only; later calls just move it, so repeated
        // calls never stack markers.
        if (null == mLocationGpsMarker) {
            mLocationGpsMarker =
                aMap?.addMarker(
                    MarkerOptions().position(LatLng(lat, lng)).icon(
                        BitmapDescriptorFactory.fromBitmap(
                            BitmapFactory.decodeResource(
                                resources,
                                R.drawable.ic_map_location
                            )
                        )
                    ).draggable(true)
                )
        }
        mLocationGpsMarker?.position = LatLng(lat, lng)
        aMap?.invalidate()
    }

    fun drawMarkers() {
        // Targets the destination at zoom 18, with 30 degrees of tilt and 30 degrees of bearing.
        val build = CameraPosition(end_latlng, 18f,  30f, 30f)

        val update = CameraUpdateFactory.newCameraPosition(build)
        changeCamera(update)
        // clear removes every overlay already on the map before the single destination marker is
        // added.
        aMap?.clear()
        val marker = aMap?.addMarker(
            MarkerOptions().position(end_latlng).title(title).icon(
                BitmapDescriptorFactory.fromResource(R.drawable.ic_map_location)
            ).draggable(true)
        )
        marker?.run {
            // The info window shows the marker title, which is the title extra.
            showInfoWindow()
        }
    }

    /**
     * change到对应的位置
     */
    private fun changeCamera(update: CameraUpdate) {
        // moveCamera jumps without animation, unlike the animateCamera used by the re-centre
        // button.
        aMap?.moveCamera(update)
    }

    fun start() {
        // Both coarse and fine location are requested, and startLocation runs only once they are
        // granted; a rationale request proceeds at once, a denial opens the app settings page and
        // a permanent denial only shows a toast.
        constructPermissionsRequest(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            onShowRationale = { it.proceed() },
            onPermissionDenied = {
                PermissionSettingUtil.jumpToAppDetailSetting(this)
            },
            onNeverAskAgain = {
                ToastHelper.show(getString(R.string.txt_permission_never))
            }
        ) {
            startLocation()
        }.launch()
    }

    fun startLocation() {
        // 启动定位
        this.initLocation()
        // initLocation already applies defaultOption to a new client; setting it again here also
        // covers a client kept from an earlier call.
        locationClient?.setLocationOption(this.defaultOption)
        locationClient?.startLocation()
    }

    /**
     * 初始化定位客户端
     */
    fun initLocation() {
        // The client is built on the application context, and it keeps whatever listener
        // mAMapLocationListener holds at this moment.
        if (null == locationClient) {
            locationClient = AMapLocationClient(this@AMapDetailActivity.applicationContext)
            locationClient!!.setLocationOption(defaultOption)
            locationClient!!.setLocationListener(mAMapLocationListener)
        }
    }

    /**
     * 默认的定位参数
     */
    private val defaultOption: AMapLocationClientOption
        private get() {
            // Each access builds a new option object: high accuracy, a 30000 ms network timeout
            // and addresses included; setLocationProtocol is a static call, so HTTP applies beyond
            // mOption alone.
            val mOption = AMapLocationClientOption()
            mOption.setLocationMode(AMapLocationMode.Hight_Accuracy)
            // 设置是否优先返回GPS定位结果
            mOption.isGpsFirst = false
            // 设置网络请求超时时间
            mOption.httpTimeOut = 30000
            // 设置定位间隔
            mOption.interval = 2000
            // 设置是否返回地址信息
            mOption.isNeedAddress = true
            // 设置是否单次定位
            mOption.isOnceLocation = false
            // 设置单次定位是否使用最新缓存
            mOption.isOnceLocationLatest = false
            // 设置定位协议版本
            AMapLocationClientOption.setLocationProtocol(AMapLocationProtocol.HTTP)
            // 设置是否使用传感器
            mOption.isSensorEnable = false
            // 设置是否开启wifi扫描
            mOption.isWifiScan = true
            // 设置是否允许模拟位置
            mOption.isMockEnable = true
            return mOption
        }

    companion object {
        fun start(
            context: Context,
            detailAddress: String?,
            title: String?,
            lng: Double,
            lat: Double,
            adcode: String,
        ) {
            // Writes the extras under the keys initView reads, plus an adcode entry.
            context.startActivity(Intent(context, AMapDetailActivity::class.java).apply {
                putExtra("detail", detailAddress)
                putExtra("address", title)
                putExtra("lng", lng)
                putExtra("lat", lat)
                putExtra("adcode", adcode)
            })
        }
    }
}
