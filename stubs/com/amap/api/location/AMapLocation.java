/*
 * Part of the stand-in for AMap's location SDK (com.amap.api.location; see AMapLocationClient): a
 * fix (its point) with where it lies, or a failure (errorCode not 0, with errorInfo). The app keeps
 * it as JSON (Gson), so it holds plain fields only: it is not an android.location.Location, whose
 * host-side fields Gson can't read here.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation {
    private double latitude;
    private double longitude;
    private int errorCode;
    private String errorInfo = "success";
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String adCode;
    private String street;
    private String address;
    private String poiName;
    private String description;
    private String buildingId;

    /** provider: what located it ("lbs": AMap's own service). */
    public AMapLocation(String provider) {
    }

    /** A device's fix: its point. */
    public AMapLocation(Location fix) {
        latitude = fix.getLatitude();
        longitude = fix.getLongitude();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBuildingId() {
        return buildingId;
    }
}
