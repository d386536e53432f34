/*
 * Stand-in server, albums: the pictures and videos an account puts in its album (type 0 picture,
 * 1 animated picture, 2 video with its length in seconds; one at a time from the album screen or
 * several from a chat), listed newest first with the day they were added (the album groups them by
 * that day), deleted by id, and seen by its friends: only by those it holds as a friend (not by
 * those it deleted or blacked).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AlbumApi {
    static final int PICTURE = 0, ANIMATED = 1, VIDEO = 2;

    static class Photo {
        String id;
        StubServer.Account owner;
        String content;
        int type;
        int videoTime;
        long time;
    }

    private final StubServer server;
    /** Oldest first. */
    final List<Photo> photos = new ArrayList<>();
    private int nextId = 1;

    AlbumApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/account/photoAdd", call -> {
            add(call.account, photo(call.body));
            return null;
        });
        server.route("/api/account/photoListAdd", call -> {
            JsonElement list = call.body.get("photoAddDTOList");
            if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) {
                throw new StubServer.Failure(1301, "请选择要添加的图片或视频");
            }
            List<Photo> added = new ArrayList<>();
            for (JsonElement e : (JsonArray) list) {
                if (!e.isJsonObject()) throw new StubServer.Failure(400, "参数错误: photoAddDTOList");
                added.add(photo((JsonObject) e));
            }
            for (Photo p : added) add(call.account, p);
            return null;
        });
        server.route("/api/account/photoAlbum", call -> StubServer.page(album(call.account), call));
        server.route("/api/buddy/photoAlbum", call -> {
            StubServer.Account owner = server.account(call.string("buddyAccountId"));
            if (owner != call.account && server.friends.relation(owner, call.account) != FriendApi.FRIEND) {
                throw new StubServer.Failure(1302, "对方未开放相册给你");
            }
            return StubServer.page(album(owner), call);
        });
        server.route("/api/account/deleteAlbumInfo", call -> {
            List<String> ids = call.strings("ids");
            if (ids.isEmpty()) throw new StubServer.Failure(1303, "请选择要删除的图片或视频");
            List<String> deleted = new ArrayList<>();
            photos.removeIf(p -> p.owner == call.account && ids.contains(p.id) && deleted.add(p.id));
            return deleted;
        });
    }

    /** An album entry as the app sends it ({content, type, videoTime}). */
    private static Photo photo(JsonObject bean) {
        Photo p = new Photo();
        JsonElement content = bean.get("content");
        p.content = content == null || content.isJsonNull() || !content.isJsonPrimitive() ? "" : content.getAsString().trim();
        p.type = number(bean, "type", -1);
        if (p.content.isEmpty() || p.type < PICTURE || p.type > VIDEO) {
            throw new StubServer.Failure(1304, "只能添加图片或视频");
        }
        p.videoTime = p.type == VIDEO ? Math.max(0, number(bean, "videoTime", 0)) : 0;
        return p;
    }

    private void add(StubServer.Account owner, Photo p) {
        p.id = String.valueOf(nextId++);
        p.owner = owner;
        p.time = server.now();
        photos.add(p);
    }

    /** AlbumBean rows of `owner`'s album, newest first, dated by day. */
    private List<Map<String, Object>> album(StubServer.Account owner) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = photos.size() - 1; i >= 0; i--) {
            Photo p = photos.get(i);
            if (p.owner != owner) continue;
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", p.id);
            bean.put("content", p.content);
            bean.put("createTime", day.format(new Date(p.time)));
            bean.put("videoTime", String.valueOf(p.videoTime));
            bean.put("type", p.type);
            rows.add(bean);
        }
        return rows;
    }

    private static int number(JsonObject bean, String name, int absent) {
        JsonElement value = bean.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive()) return absent;
        try {
            return new java.math.BigDecimal(value.getAsString().trim()).intValue();
        } catch (NumberFormatException e) {
            return absent;
        }
    }
}
