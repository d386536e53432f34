/*
 * Detects the Gaode, Baidu and Tencent map apps by package name, converts coordinates between the
 * BD-09 and GCJ-02 systems, and opens driving route planning in one of those apps through an
 * ACTION_VIEW intent carrying an app-specific URI. Only the Baidu launcher converts its points,
 * and it uses the private array-based converter to do so. All three launchers drop the start point
 * when its latitude is 0, and each pins the intent to its own app's package.
 */
package com.pelvilin.module_im.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.amap.api.maps2d.model.LatLng;
import com.pelvilin.app.uiframework.util.Tools;

public class MapUtil {
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    //高德地图是否安装
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    //百度地图是否安装
    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Asks PackageManager, which sees the map apps the manifest queries.
     */
    private static boolean isInstallPackage(String packageName) {
        // Flags 0 requests no extra package data, so the call only tests that the package exists.
        // A missing package surfaces as NameNotFoundException, which becomes false.
        try {
            Tools.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //百度转高德
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        // Removes the fixed shifts first, then the small sine and cosine corrections to the radius
        // z and the angle theta. Index 0 of the result is the longitude component and index 1 the
        // latitude component, the reverse of the parameter order.
        double[] gd_lat_lon = new double[2];
        // This is π scaled by 3000/180, about 52.36, and it serves only as the frequency of the
        // two correction terms.
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * PI);
        gd_lat_lon[0] = z * Math.cos(theta);
        gd_lat_lon[1] = z * Math.sin(theta);
        return gd_lat_lon;
    }

    //高德转百度
    private static double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        // Takes longitude first. It adds the corrections and then the shifts, the reverse of
        // bdToGaoDe, and returns longitude at index 0 and latitude at index 1, which is how
        // openBaiDuNavi reads it.
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double z = Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * Math.sin(gd_lat * PI);
        double theta = Math.atan2(gd_lat, gd_lon) + 0.000003 * Math.cos(gd_lon * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }


    /**
     * Same steps as bdToGaoDe, but LatLng names its fields, so the sine component becomes the
     * latitude and the cosine component the longitude, with no index order to track.
     */
    public static LatLng BD09ToGCJ02(LatLng bd) {
        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double tempLatitude = z * Math.sin(theta);
        double tempLongitude = z * Math.cos(theta);
        return new LatLng(tempLatitude, tempLongitude);
    }

    //高德转百度
    public static LatLng GCJ02ToBD09(LatLng gcj02) {
        // Mirror of BD09ToGCJ02. Because the correction terms take different inputs in each
        // direction, a round trip gives back a point close to the original rather than the same
        // one.
        double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

        double x = gcj02.longitude, y = gcj02.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        double tempLatitude = z * Math.sin(theta) + 0.006;
        double tempLongitude = z * Math.cos(theta) + 0.0065;
        return new LatLng(tempLatitude, tempLongitude);
    }

    /**
     * If the pinned package cannot handle the URI, startActivity throws ActivityNotFoundException,
     * so check isGdMapInstalled before calling. The same holds for the other two launchers and
     * their checks.
     */
    public static void openGaoDeNavi(Context context, double startLat, double startLon, String startName, double endLat, double endLon, String sname) {
        //尝试启动高德地图
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("amapuri://route/plan?");
        urlBuilder.append("sourceApplication=demoapp");
        //默认起始位置
        if (startLat != 0) {
            urlBuilder.append("&sname=").append(Uri.encode(startName)).append("&slat=").append(startLat).append("&slon=").append(startLon);
        }
        // Only the names pass through Uri.encode, so spaces or an & in them cannot split the
        // query. Coordinates are written as Java's default double text.
        urlBuilder.append("&dlat=").append(endLat).append("&dlon=").append(endLon).append("&dname=").append(Uri.encode(sname));
        urlBuilder.append("&dev=" + 0);
        urlBuilder.append("&t=" + 0);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.autonavi.minimap");
        intent.setData(Uri.parse(urlBuilder.toString()));
        context.startActivity(intent);
    }

    /**
     * Coordinates go in unconverted, as lat,lon pairs in fromcoord and tocoord. A start latitude
     * of 0 leaves out from and fromcoord.
     */
    public static void openTencentMap(Context context, double startLat, double startLon, String startName, double endLat, double endLon, String endName) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("qqmap://map/routeplan?");
        urlBuilder.append("type=drive&policy=0&referer=demoreferer");
        if (startLat != 0) {
            urlBuilder.append("&from=").append(Uri.encode(startName)).append("&fromcoord=").append(startLat).append(",").append(startLon);
        }
        urlBuilder.append("&to=" + Uri.encode(endName)).append("&tocoord=" + endLat).append(",").append(endLon);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.tencent.map");
        intent.setData(Uri.parse(urlBuilder.toString()));
        context.startActivity(intent);
    }


    public static void openBaiDuNavi(Context context, double startLat, double startLon, String startName, double endLat, double endLng, String endName) {
        // 启动百度地图
        double[] bd_lat_lon = gaoDeToBaidu(endLng, endLat);
        double bd_lat = bd_lat_lon[1];
        double bd_lon = bd_lat_lon[0];
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("baidumap://map/direction?mode=driving&");
        if (startLat != 0) {
            double[] startBDlatlng = gaoDeToBaidu(startLon, startLat);//其实起始点,需要将高德地图坐标抓换程百度坐标
            double bd_startlat = startBDlatlng[1];
            double bd_startlng = startBDlatlng[0];
            urlBuilder.append("origin=latlng:").append(bd_startlat).append(",").append(bd_startlng).append("|name:").append(Uri.encode(startName));
        }
        //导航路线,驾车,导航起点,终点名称,终点坐标
        urlBuilder.append("&destination=latlng:").append(bd_lat).append(",").append(bd_lon).append("|name:" + Uri.encode(endName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        intent.setData(Uri.parse(urlBuilder.toString()));
        context.startActivity(intent);
    }
}
