/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): which
 * point to find the address of, and how far around it (metres) to list places.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    /** latLonType: GeocodeSearch.AMAP (the store's places are in AMap's coordinates). */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getRadius() {
        return radius;
    }
}
