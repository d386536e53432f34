/*
 * Stand-in server, places: what AMap's search servers answer the map screens (through the AMap
 * stand-ins in stubs/com/amap/api), from a small store of places held here: the places around a
 * point (nearest first, within a radius), the places of a city that match a keyword, and the
 * address of a point (its nearest place's province, city, district and business area, the place
 * itself when the point is on it, and the places around it). Paths: amap/... under the app's base,
 * no login. Pages count from 0, as the map screens count them.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PlaceApi {
    /** A point is "on" a place within this many metres; farther than FAR it is outside the store's map. */
    private static final double ON = 50, FAR = 50_000;

    static class Place {
        String id, name, address, street, township, businessArea, district, adCode, city, cityCode, province;
        double lat, lng;
    }

    private final StubServer server;
    final List<Place> places = new ArrayList<>();

    /**
     * The store is fixed at these nine places in two cities, so every search and address answers
     * only from them, unlike AMap's servers, which answer from their own full map data.
     */
    PlaceApi(StubServer server) {
        this.server = server;
        String[] zj = {"浙江省", "杭州市", "0571"};
        add("B0FFHZ0001", "杭州东站", "天城路1号", "天城路", "彭埠街道", "彭埠", "上城区", "330102", zj, 30.290851, 120.212597);
        add("B0FFHZ0002", "武林广场", "武林广场1号", "环城北路", "武林街道", "武林", "拱墅区", "330105", zj, 30.272005, 120.163424);
        add("B0FFHZ0003", "西湖文化广场", "中山北路", "中山北路", "朝晖街道", "武林", "拱墅区", "330105", zj, 30.278121, 120.164811);
        add("B0FFHZ0004", "湖滨银泰", "东坡路7号", "东坡路", "湖滨街道", "湖滨", "上城区", "330102", zj, 30.255612, 120.163601);
        add("B0FFHZ0005", "杭州市民中心", "解放东路18号", "解放东路", "四季青街道", "钱江新城", "上城区", "330102", zj, 30.245391, 120.211003);
        add("B0FFHZ0006", "浙江大学玉泉校区", "浙大路38号", "浙大路", "西溪街道", "玉泉", "西湖区", "330106", zj, 30.263442, 120.123702);
        String[] sh = {"上海市", "上海市", "021"};
        add("B0FFSH0001", "人民广场", "人民大道120号", "人民大道", "南京东路街道", "人民广场", "黄浦区", "310101", sh, 31.230416, 121.473701);
        add("B0FFSH0002", "东方明珠", "世纪大道1号", "世纪大道", "陆家嘴街道", "陆家嘴", "浦东新区", "310115", sh, 31.239703, 121.499763);
        add("B0FFSH0003", "上海虹桥站", "申贵路1500号", "申贵路", "新虹街道", "虹桥", "闵行区", "310112", sh, 31.194408, 121.320508);
    }

    private void add(String id, String name, String address, String street, String township, String businessArea,
                     String district, String adCode, String[] city, double lat, double lng) {
        Place p = new Place();
        p.id = id;
        p.name = name;
        p.address = address;
        p.street = street;
        p.township = township;
        p.businessArea = businessArea;
        p.district = district;
        p.adCode = adCode;
        p.province = city[0];
        p.city = city[1];
        p.cityCode = city[2];
        p.lat = lat;
        p.lng = lng;
        places.add(p);
    }

    void register() {
        server.route("/amap/place/around", call -> {
            double lat = latLng(call, "lat", 90), lng = latLng(call, "lng", 180);
            long radius = Math.max(0, call.number("radius", 3000));
            String keywords = call.string("keywords");
            List<Place> found = new ArrayList<>();
            for (Place p : places) {
                if (distance(p, lat, lng) <= radius && matches(p, keywords)) found.add(p);
            }
            found.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
            return page(found, call, lat, lng);
        });
        server.route("/amap/place/text", call -> {
            String keywords = call.string("keywords");
            String city = call.string("city");
            List<Place> found = new ArrayList<>();
            for (Place p : places) {
                if (inCity(p, city) && matches(p, keywords)) found.add(p);
            }
            return page(found, call, Double.NaN, Double.NaN);
        });
        server.route("/amap/geocode/regeo", call -> {
            double lat = latLng(call, "lat", 90), lng = latLng(call, "lng", 180);
            long radius = Math.max(0, call.number("radius", 1000));
            Map<String, Object> address = new LinkedHashMap<>();
            Place nearest = null;
            for (Place p : places) {
                if (nearest == null || distance(p, lat, lng) < distance(nearest, lat, lng)) nearest = p;
            }
            List<Map<String, Object>> around = new ArrayList<>();
            List<String> areas = new ArrayList<>();
            // A point within FAR of a stored place takes that place's province, city, district,
            // township and street, even across a real boundary, unlike AMap's reverse geocoding,
            // which goes by the point's own area; beyond FAR every field except the two empty
            // lists is left out.
            if (nearest != null && distance(nearest, lat, lng) <= FAR) {
                boolean on = distance(nearest, lat, lng) <= ON;
                address.put("province", nearest.province);
                address.put("city", nearest.city);
                address.put("cityCode", nearest.cityCode);
                address.put("adCode", nearest.adCode);
                address.put("district", nearest.district);
                address.put("township", nearest.township);
                address.put("street", nearest.street);
                address.put("building", on ? nearest.name : "");
                address.put("formatAddress", nearest.province + (nearest.province.equals(nearest.city) ? "" : nearest.city)
                        + nearest.district + nearest.township + (on ? nearest.name : ""));
                areas.add(nearest.businessArea);
                List<Place> near = new ArrayList<>();
                for (Place p : places) if (distance(p, lat, lng) <= radius) near.add(p);
                near.sort(Comparator.comparingDouble(p -> distance(p, lat, lng)));
                for (Place p : near) around.add(row(p, lat, lng));
            }
            address.put("businessAreas", areas);
            address.put("pois", around);
            return address;
        });
    }

    private static double latLng(StubServer.Call call, String name, double limit) {
        String text = call.string(name);
        try {
            double value = Double.parseDouble(text == null ? "" : text.trim());
            if (Math.abs(value) <= limit) return value;
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new StubServer.Failure(400, "参数错误: " + name);
    }

    private static boolean matches(Place p, String keywords) {
        if (keywords == null || keywords.trim().isEmpty()) return true;
        for (String word : keywords.trim().split("\\s+")) {
            if (!(p.name + p.address + p.district + p.businessArea).contains(word)) return false;
        }
        return true;
    }

    /** An empty city means the whole country; else a city by name, city code or district code. */
    private static boolean inCity(Place p, String city) {
        if (city == null || city.trim().isEmpty()) return true;
        String c = city.trim();
        return p.city.equals(c) || p.city.equals(c + "市") || p.cityCode.equals(c) || p.adCode.equals(c);
    }

    /** One page (pageNum from 0) of the places, with the count of all. */
    private static Map<String, Object> page(List<Place> found, StubServer.Call call, double lat, double lng) {
        long num = Math.max(0, call.number("pageNum", 0));
        long size = call.number("pageSize", 20);
        if (size < 1) size = 20;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (long i = num * size; i < Math.min(found.size(), (num + 1) * size); i++) {
            rows.add(row(found.get((int) i), lat, lng));
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", found.size());
        page.put("pois", rows);
        return page;
    }

    private static Map<String, Object> row(Place p, double lat, double lng) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", p.id);
        row.put("name", p.name);
        row.put("address", p.address);
        row.put("lat", p.lat);
        row.put("lng", p.lng);
        row.put("province", p.province);
        row.put("city", p.city);
        row.put("cityCode", p.cityCode);
        row.put("adCode", p.adCode);
        row.put("district", p.district);
        row.put("businessArea", p.businessArea);
        if (!Double.isNaN(lat)) row.put("distance", (int) Math.round(distance(p, lat, lng)));
        return row;
    }

    /** Metres between a place and a point (haversine). */
    private static double distance(Place p, double lat, double lng) {
        double dLat = Math.toRadians(p.lat - lat), dLng = Math.toRadians(p.lng - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
