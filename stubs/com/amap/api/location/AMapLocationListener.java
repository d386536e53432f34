/*
 * Part of the stand-in for AMap's location SDK (com.amap.api.location; see AMapLocationClient):
 * receives each fix, or the failure, on the main thread.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
