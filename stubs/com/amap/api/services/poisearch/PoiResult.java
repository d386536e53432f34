/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services; see core.PlaceStore): one page
 * of a place search, the query it answers and how many pages there are.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final PoiSearch.Query query;
    private final int pageCount;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, int pageCount, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pageCount = pageCount;
        this.pois = pois;
    }

    public final PoiSearch.Query getQuery() {
        return query;
    }

    public final int getPageCount() {
        return pageCount;
    }

    public final ArrayList<PoiItem> getPois() {
        return pois;
    }
}
