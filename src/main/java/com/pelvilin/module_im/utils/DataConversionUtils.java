/*
 * Converts between the AMap location and search types: a PoiItem becomes an AMapLocation, and an
 * AMapLocation or a reverse-geocode result becomes a PoiItem. Each method returns null for null
 * input. Any exception thrown while reading the source fields is printed and also yields null, so
 * callers must check the result. Both PoiItem conversions pick a display title from the first
 * non-empty of three fields, falling back to the literal "[位置]".
 */
package com.pelvilin.module_im.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;

public class DataConversionUtils {

    public static AMapLocation changeToAMapLocation(PoiItem poiItem){

        if(poiItem != null) {
            try {
                // The full address is built by concatenating province, city, district and snippet
                // with no separators between them.
                AMapLocation aMapLocation = new AMapLocation("lbs");
                aMapLocation.setAdCode(poiItem.getAdCode());
                aMapLocation.setAddress(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
                aMapLocation.setCity(poiItem.getCityName());
                aMapLocation.setCityCode(poiItem.getCityCode());
                aMapLocation.setDistrict(poiItem.getAdName());
                // A PoiItem without a LatLonPoint throws here, and the catch below turns that into
                // a null result.
                aMapLocation.setLatitude(poiItem.getLatLonPoint().getLatitude());
                aMapLocation.setLongitude(poiItem.getLatLonPoint().getLongitude());
                aMapLocation.setPoiName(poiItem.getTitle());
                aMapLocation.setProvince(poiItem.getProvinceName());
                // The business area is stored as the street, the reverse of
                // changeToPoiItem(AMapLocation), which copies the street back into the business
                // area.
                aMapLocation.setStreet(poiItem.getBusinessArea());
                return aMapLocation;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PoiItem changeToPoiItem(AMapLocation aMapLocation){
        if(aMapLocation != null){
            try {
                // Title priority is description, then POI name, then street, then "[位置]";
                // TextUtils.isEmpty treats null and "" alike.
                String title = aMapLocation.getDescription();
                if(TextUtils.isEmpty(title)){
                    title = aMapLocation.getPoiName();
                }
                if(TextUtils.isEmpty(title)){
                    title = aMapLocation.getStreet();
                }
                if(TextUtils.isEmpty(title)){
                    title = "[位置]";
                }
                // The building ID becomes the POI ID and the full address becomes the snippet,
                // matching the snippet used when converting back.
                PoiItem poiItem = new PoiItem(aMapLocation.getBuildingId(),
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        title, aMapLocation.getAddress());

                poiItem.setAdCode(aMapLocation.getAdCode());
                poiItem.setAdName(aMapLocation.getDistrict());
                poiItem.setBusinessArea(aMapLocation.getStreet());
                poiItem.setCityCode(aMapLocation.getCityCode());
                poiItem.setCityName(aMapLocation.getCity());
                poiItem.setProvinceName(aMapLocation.getProvince());
                return poiItem;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return null;
    }

    public static PoiItem changeToPoiItem(RegeocodeResult regeocodeResult){
        if(regeocodeResult != null){
            try {
                // Title priority here is building, then neighborhood, then township, then "[位置]".
                String title = regeocodeResult.getRegeocodeAddress().getBuilding();
                if(TextUtils.isEmpty(title)){
                    title = regeocodeResult.getRegeocodeAddress().getNeighborhood();
                }
                if(TextUtils.isEmpty(title)){
                    title = regeocodeResult.getRegeocodeAddress().getTownship();
                }
                if(TextUtils.isEmpty(title)){
                    title = "[位置]";
                }

                // The raw building name serves as the POI ID even when it is empty. The point
                // comes from the original query, so the coordinates are the ones that were looked
                // up rather than any resolved from the address.
                PoiItem poiItem = new PoiItem(regeocodeResult.getRegeocodeAddress().getBuilding(),
                        regeocodeResult.getRegeocodeQuery().getPoint(),title,
                        regeocodeResult.getRegeocodeAddress().getFormatAddress());

                poiItem.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                poiItem.setAdName(regeocodeResult.getRegeocodeAddress().getDistrict());
                // Only the first business area is kept. If the list is empty, the business area
                // is left unset.
                if(!regeocodeResult.getRegeocodeAddress().getBusinessAreas().isEmpty()){
                    poiItem.setBusinessArea(regeocodeResult.getRegeocodeAddress().getBusinessAreas().get(0).getName());
                }
                poiItem.setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
                poiItem.setCityName(regeocodeResult.getRegeocodeAddress().getCity());
                poiItem.setProvinceName(regeocodeResult.getRegeocodeAddress().getProvince());

                return poiItem;

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return null;
    }


}
