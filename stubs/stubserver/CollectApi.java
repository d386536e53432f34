/*
 * Stand-in server, favourites: messages an account keeps (type 1 text, 2 sticker, 3 image, 4 video,
 * as ColloctionType has them), one at a time from the chat or several from the media viewer, listed
 * newest first and searched by their text or sender, and deleted by id. Keeping the same message
 * again moves it to the top instead of keeping it twice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CollectApi {
    static final int TEXT = 1, GIF = 2, IMG = 3, VIDEO = 4;

    static class Item {
        String id;
        StubServer.Account owner;
        String content;
        int type;
        String sendAccountId;
        String sendNickName;
        String sendTime;
        long time;
    }

    private final StubServer server;
    /** Oldest first. */
    final List<Item> items = new ArrayList<>();
    private int nextId = 1;

    CollectApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/account/collect", call -> {
            keep(call.account, item(call.body));
            return null;
        });
        server.route("/api/account/collectMany", call -> {
            JsonElement list = call.body.get("collectList");
            if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) {
                throw new StubServer.Failure(1201, "请选择要收藏的内容");
            }
            List<Item> kept = new ArrayList<>();
            for (JsonElement e : (JsonArray) list) {
                if (!e.isJsonObject()) throw new StubServer.Failure(400, "参数错误: collectList");
                kept.add(item((JsonObject) e));
            }
            List<String> ids = new ArrayList<>();
            for (Item item : kept) {
                keep(call.account, item);
                ids.add(item.id);
            }
            return ids;
        });
        server.route("/api/account/collectList", call -> {
            String key = call.string("key");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = items.size() - 1; i >= 0; i--) {
                Item item = items.get(i);
                if (item.owner != call.account) continue;
                String text = item.type == TEXT ? item.content : null;
                if (!FriendApi.matches(key, text, item.sendNickName)) continue;
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", item.id);
                bean.put("accountId", item.owner.id);
                bean.put("collectionContent", item.content);
                bean.put("createTime", StubServer.time(item.time));
                bean.put("sendAccountId", item.sendAccountId);
                bean.put("sendNickName", item.sendNickName);
                bean.put("sendTime", item.sendTime);
                bean.put("type", item.type);
                bean.put("isSelect", false);
                bean.put("isShow", false);
                list.add(bean);
            }
            return StubServer.page(list, call);
        });
        server.route("/api/account/collectDelete", call -> {
            List<String> ids = call.strings("ids");
            if (ids.isEmpty()) throw new StubServer.Failure(1202, "请选择要删除的收藏");
            items.removeIf(item -> item.owner == call.account && ids.contains(item.id));
            return null;
        });
    }

    /** A favourite as the app sends it (RequestCollocationBean). */
    private static Item item(JsonObject bean) {
        Item item = new Item();
        item.content = text(bean, "content");
        if (item.content.isEmpty()) throw new StubServer.Failure(1203, "收藏内容不能为空");
        JsonElement type = bean.get("type");
        try {
            item.type = type == null || !type.isJsonPrimitive() ? TEXT : Integer.parseInt(type.getAsString().trim());
        } catch (NumberFormatException e) {
            item.type = 0;
        }
        if (item.type < TEXT || item.type > VIDEO) throw new StubServer.Failure(400, "参数错误: type");
        item.sendAccountId = text(bean, "sendAccountId");
        item.sendNickName = text(bean, "sendNickName");
        item.sendTime = text(bean, "sendTime");
        return item;
    }

    private void keep(StubServer.Account owner, Item item) {
        items.removeIf(old -> old.owner == owner && old.type == item.type && old.content.equals(item.content)
                && old.sendAccountId.equals(item.sendAccountId) && old.sendTime.equals(item.sendTime));
        item.id = String.valueOf(nextId++);
        item.owner = owner;
        item.time = server.now();
        items.add(item);
    }

    private static String text(JsonObject bean, String name) {
        JsonElement value = bean.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString();
    }
}
