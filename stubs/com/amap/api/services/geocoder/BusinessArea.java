/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): the
 * business area a point lies in, by name.
 */
package com.amap.api.services.geocoder;

public class BusinessArea {
    private final String name;

    BusinessArea(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
