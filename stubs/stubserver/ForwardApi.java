/*
 * Stand-in server, forwarding several messages as one chat record: the record is kept (its
 * messages in order, with their senders and times) and its id goes into the chat as a message;
 * whoever opens that message reads the record back by id.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ForwardApi {
    /** A record of forwarded messages. */
    static class Record {
        String id;
        StubServer.Account by;
        long time;
        final List<Map<String, Object>> messages = new ArrayList<>();
    }

    private static final String[] FIELDS = {"sendId", "sendAvatar", "sendNickName", "sendTime", "content"};

    private final StubServer server;
    final Map<String, Record> records = new LinkedHashMap<>();
    private int nextId = 1;

    ForwardApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/batch-forward/add", call -> {
            JsonElement list = call.body.get("batchForwardList");
            if (list == null || !list.isJsonArray() || ((JsonArray) list).size() == 0) {
                throw new StubServer.Failure(1401, "请选择要转发的消息");
            }
            Record r = new Record();
            for (JsonElement e : (JsonArray) list) {
                if (!e.isJsonObject()) throw new StubServer.Failure(400, "参数错误: batchForwardList");
                JsonObject sent = (JsonObject) e;
                Map<String, Object> message = new LinkedHashMap<>();
                for (String field : FIELDS) {
                    JsonElement value = sent.get(field);
                    message.put(field, value == null || !value.isJsonPrimitive() ? "" : value.getAsString());
                }
                JsonElement type = sent.get("messageType");
                try {
                    message.put("messageType", type == null || !type.isJsonPrimitive() ? 0 : type.getAsInt());
                } catch (NumberFormatException bad) {
                    throw new StubServer.Failure(400, "参数错误: messageType");
                }
                r.messages.add(message);
            }
            r.id = String.valueOf(nextId++);
            r.by = call.account;
            r.time = server.now();
            records.put(r.id, r);
            Map<String, Object> first = r.messages.get(0);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", r.id);
            bean.put("createTime", StubServer.time(r.time));
            bean.put("createUserId", r.by.id);
            bean.put("createUserName", r.by.nickName);
            bean.put("sendId", first.get("sendId"));
            bean.put("forwardId", r.id);
            bean.put("sendAvatar", first.get("sendAvatar"));
            bean.put("sendNickName", first.get("sendNickName"));
            bean.put("messageType", first.get("messageType"));
            bean.put("sendTime", first.get("sendTime"));
            bean.put("number", r.messages.size());
            bean.put("forwardTime", StubServer.time(r.time));
            return bean;
        });
        server.route("/api/batch-forward/detail", call -> {
            Record r = records.get(call.string("id"));
            if (r == null) throw new StubServer.Failure(1402, "聊天记录不存在");
            return new ArrayList<>(r.messages);
        });
    }
}
