/*
 * Stand-in for AMap's location SDK (com.amap.api.location), which locates through AMap's servers,
 * not here. This client takes the device's own fixes from Android's LocationManager (GPS, else the
 * network provider), as a phone's GPS gives them: on start the newest fix the device already holds,
 * then each new one, at most one per interval. With the option's needAddress (the default), a fix
 * carries the address of its point from the server stand-in's store of places (through
 * com.amap.api.services.core.PlaceStore). Fixes and failures reach the listener on the main thread.
 * Failures: 12 without the location permission, 13 with no location provider switched on, 4 when
 * the address could not be had.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.amap.api.services.core.PlaceStore;

import org.json.JSONArray;
import org.json.JSONObject;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener updates;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (updates != null) return;
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(12, "缺少定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        boolean any = false;
        updates = this::fix;
        for (String provider : PROVIDERS) {
            if (manager == null || !manager.isProviderEnabled(provider)) continue;
            any = true;
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) newest = last;
        }
        if (!any) {
            updates = null;
            fail(13, "定位服务未开启");
        } else if (newest != null) {
            fix(newest);
        }
    }

    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (updates != null && manager != null) manager.removeUpdates(updates);
        updates = null;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fix(Location device) {
        if (option.isOnceLocation()) stopLocation();
        AMapLocation location = new AMapLocation(device);
        if (!option.isNeedAddress()) {
            deliver(location);
            return;
        }
        PlaceStore.inBackground(() -> {
            try {
                JSONObject address = PlaceStore.ask("geocode/regeo", "lat", location.getLatitude(),
                        "lng", location.getLongitude(), "radius", 1000);
                location.setProvince(address.optString("province"));
                location.setCity(address.optString("city"));
                location.setCityCode(address.optString("cityCode"));
                location.setAdCode(address.optString("adCode"));
                location.setDistrict(address.optString("district"));
                location.setStreet(address.optString("street"));
                location.setAddress(address.optString("formatAddress"));
                JSONArray around = address.optJSONArray("pois");
                String building = address.optString("building");
                location.setPoiName(!building.isEmpty() || around == null || around.length() == 0
                        ? building : around.optJSONObject(0).optString("name"));
            } catch (Exception e) {
                location.setErrorCode(4);
                location.setErrorInfo("获取地址失败");
            }
            PlaceStore.onMain(() -> deliver(location));
        });
    }

    private void fail(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        PlaceStore.onMain(() -> deliver(location));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) listener.onLocationChanged(location);
    }
}
