/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): the
 * address of a point (filled by GeocodeSearch) and the places around it.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike AMap's RegeocodeAddress, this stub has no public setters and no roads, crossroads or
 * street number; GeocodeSearch fills it through package fields.
 */
public final class RegeocodeAddress {
    String formatAddress;
    String province;
    String city;
    String cityCode;
    String adCode;
    String district;
    String township;
    String neighborhood;
    String building;
    List<BusinessArea> businessAreas = new ArrayList<>();
    List<PoiItem> pois = new ArrayList<>();

    public final String getFormatAddress() {
        return formatAddress;
    }

    public final String getProvince() {
        return province;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityCode() {
        return cityCode;
    }

    public final String getAdCode() {
        return adCode;
    }

    public final String getDistrict() {
        return district;
    }

    public final String getTownship() {
        return township;
    }

    public final String getNeighborhood() {
        return neighborhood;
    }

    public final String getBuilding() {
        return building;
    }

    public final List<BusinessArea> getBusinessAreas() {
        return businessAreas;
    }

    public final List<PoiItem> getPois() {
        return pois;
    }
}
