/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): a search
 * of places by keyword, in a city (an empty city: the whole country) or, with a bound, around a
 * point (nearest first), one page at a time (pages count from 0), from the server stand-in's store
 * of places. The answer goes to the listener on the main thread: code 1000 with the page (it
 * carries the very query searched), else 1806 with an empty page.
 */
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceStore;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.ArrayList;

public class PoiSearch {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void searchPOIAsyn() {
        final Query query = this.query;
        final SearchBound bound = this.bound;
        PlaceStore.inBackground(() -> {
            PoiResult result;
            int code;
            try {
                JSONObject data = bound != null
                        ? PlaceStore.ask("place/around", "keywords", query.keyword, "lat", bound.center.getLatitude(),
                        "lng", bound.center.getLongitude(), "radius", bound.range, "pageNum", query.pageNum, "pageSize", query.pageSize)
                        : PlaceStore.ask("place/text", "keywords", query.keyword, "city", query.city,
                        "pageNum", query.pageNum, "pageSize", query.pageSize);
                int count = data.optInt("count");
                result = new PoiResult(query, (count + query.pageSize - 1) / Math.max(1, query.pageSize),
                        PlaceStore.pois(data.optJSONArray("pois")));
                code = PlaceStore.SUCCESS;
            } catch (Exception e) {
                result = new PoiResult(query, 0, new ArrayList<>());
                code = PlaceStore.FAILED;
            }
            final PoiResult answer = result;
            final int rCode = code;
            PlaceStore.onMain(() -> {
                if (listener != null) listener.onPoiSearched(answer, rCode);
            });
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to look for: a keyword (empty: any place), a category (unused here), a city. */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    /** Around a point, within a radius in metres (nearest first). */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        public SearchBound(LatLonPoint center, int range, boolean isDistanceSort) {
            this.center = center;
            this.range = range;
        }
    }
}
