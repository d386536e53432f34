/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): the
 * address of a point (reverse geocoding), from the server stand-in's store of places. The answer
 * goes to the listener on the main thread: code 1000 with the address, else 1806 with none.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PlaceStore;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class GeocodeSearch {
    /** The point is in AMap's own coordinates. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public final void getFromLocationAsyn(RegeocodeQuery query) {
        PlaceStore.inBackground(() -> {
            RegeocodeAddress address = null;
            try {
                JSONObject data = PlaceStore.ask("geocode/regeo", "lat", query.getPoint().getLatitude(),
                        "lng", query.getPoint().getLongitude(), "radius", (int) query.getRadius());
                address = new RegeocodeAddress();
                address.province = data.optString("province");
                address.city = data.optString("city");
                address.cityCode = data.optString("cityCode");
                address.adCode = data.optString("adCode");
                address.district = data.optString("district");
                address.township = data.optString("township");
                address.neighborhood = data.optString("neighborhood");
                address.building = data.optString("building");
                address.formatAddress = data.optString("formatAddress");
                JSONArray areas = data.optJSONArray("businessAreas");
                List<BusinessArea> businessAreas = new ArrayList<>();
                for (int i = 0; areas != null && i < areas.length(); i++) businessAreas.add(new BusinessArea(areas.optString(i)));
                address.businessAreas = businessAreas;
                address.pois = PlaceStore.pois(data.optJSONArray("pois"));
            } catch (Exception e) {
                address = null;
            }
            RegeocodeResult result = new RegeocodeResult(query, address);
            // Here every failure, including a reply that cannot be read, gives the single failure
            // code, unlike AMap's SDK, which passes the error code of that kind of failure.
            int code = address == null ? PlaceStore.FAILED : PlaceStore.SUCCESS;
            PlaceStore.onMain(() -> {
                if (listener != null) listener.onRegeocodeSearched(result, code);
            });
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        /**
         * This stub never calls it because it has no search by address, unlike AMap's
         * GeocodeSearch, which offers getFromLocationNameAsyn.
         */
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
