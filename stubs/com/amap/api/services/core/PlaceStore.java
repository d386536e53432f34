/*
 * Part of the stand-in for AMap's search SDK (com.amap.api.services), whose classes ask AMap's
 * servers, which are not here. This helper (not an SDK class) asks the server stand-in's store of
 * places instead: "<api.base>amap/<path>", where api.base is the system property the app's
 * ApiManager reads too (same default). Answers come in the envelope {code, message, data}.
 * Searches run on a worker thread; their listeners are called on the main thread, as the SDK calls
 * them. Result codes as the SDK gives them: 1000 success, 1806 the server could not be reached or
 * refused the request.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PlaceStore {
    public static final int SUCCESS = 1000;
    public static final int FAILED = 1806;
    private static final String BASE_PROPERTY = "api.base";
    private static final String DEFAULT_BASE = "https://api.sample.example/";
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "amap-search");
        thread.setDaemon(true);
        return thread;
    });

    private PlaceStore() {
    }

    /** The data of GET amap/path?name=value&...; throws when the server can't be reached or refuses. */
    public static JSONObject ask(String path, Object... namesAndValues) throws IOException {
        StringBuilder url = new StringBuilder(System.getProperty(BASE_PROPERTY, DEFAULT_BASE)).append("amap/").append(path);
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(namesAndValues[i]).append('=')
                    .append(URLEncoder.encode(String.valueOf(namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1]),
                            StandardCharsets.UTF_8.name()));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            JSONObject envelope = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (envelope.optInt("code", -1) != 0) throw new IOException(envelope.optString("message"));
            return envelope.getJSONObject("data");
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            connection.disconnect();
        }
    }

    /** Runs the search on the worker thread. */
    public static void inBackground(Runnable search) {
        WORKER.execute(search);
    }

    /** Calls a listener on the main thread. */
    public static void onMain(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    /** The places of an answer's array. */
    public static ArrayList<PoiItem> pois(JSONArray rows) {
        ArrayList<PoiItem> pois = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            PoiItem poi = new PoiItem(row.optString("id"), new LatLonPoint(row.optDouble("lat"), row.optDouble("lng")),
                    row.optString("name"), row.optString("address"));
            poi.setProvinceName(row.optString("province"));
            poi.setCityName(row.optString("city"));
            poi.setCityCode(row.optString("cityCode"));
            poi.setAdCode(row.optString("adCode"));
            poi.setAdName(row.optString("district"));
            poi.setBusinessArea(row.optString("businessArea"));
            pois.add(poi);
        }
        return pois;
    }
}
