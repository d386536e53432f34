/*
 * Stands in for LeanCloud's servers, which can't be reached here: the realtime (IM) service that the
 * real SDK (cn.leancloud realtime-core 6.0.5 + storage-core 6.5.11) talks to. The SDK asks the router
 * (GET /v1/route, see LeanCloudStorage) for a WebSocket server; this class is that server, on a free
 * 127.0.0.1 port, speaking the SDK's own protobuf commands (cn.leancloud.Messages.GenericCommand,
 * subprotocol lc.protobuf2.3 or 2.1) with in-memory state: sessions, conversations, messages, unread
 * counts, read and delivery receipts, recalls, member changes. Conversations are made by the server
 * (createConversation below), never by the app.
 *
 * Offline push: a connection logs in with its device's installation id (the push service's login),
 * and a session opened from a device binds its client to that installation until the client closes
 * it. A message for a member with no open session is pushed, as a `data` command, to the member's
 * installation where it is connected: the app's offline push template (PUSH_ACTION for the app's
 * receiver, the sender's nickname as title, the message's text as alert, the conversation id and the
 * message's attributes as jsonData), a sender's pushData (plain text: the alert; JSON: its fields)
 * over it.
 */
package stubserver;

import cn.leancloud.Messages.AckCommand;
import cn.leancloud.Messages.CommandType;
import cn.leancloud.Messages.ConvCommand;
import cn.leancloud.Messages.DataCommand;
import cn.leancloud.Messages.DirectCommand;
import cn.leancloud.Messages.ErrorCommand;
import cn.leancloud.Messages.GenericCommand;
import cn.leancloud.Messages.JsonObjectMessage;
import cn.leancloud.Messages.LogItem;
import cn.leancloud.Messages.LogsCommand;
import cn.leancloud.Messages.OpType;
import cn.leancloud.Messages.PatchCommand;
import cn.leancloud.Messages.PatchItem;
import cn.leancloud.Messages.RcpCommand;
import cn.leancloud.Messages.ReadCommand;
import cn.leancloud.Messages.ReadTuple;
import cn.leancloud.Messages.SessionCommand;
import cn.leancloud.Messages.UnreadCommand;
import cn.leancloud.Messages.UnreadTuple;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpServer;
import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Unlike the real service, this server serves only the commands and conv operations named in
 * handle and conv, and answers any other one with error 4404 instead of carrying it out.
 */
public class LeanCloudServer {
    /** Error codes sent back in `error` commands (and in `ack` for a direct message), with a reason. */
    static final int NOT_FOUND = 4401, NOT_A_MEMBER = 4402, NO_SESSION = 4403, UNSUPPORTED = 4404, BAD_REQUEST = 4405;
    private static final String RECALLED = "{\"_lctype\":-127}";
    private static final int CONV_TYPE_NORMAL = 1, CONV_TYPE_SYSTEM = 3;
    /** The broadcast action of the app's offline push template: its push receiver's (the manifest's). */
    public static final String PUSH_ACTION = "com.pelvilin.module_im.PUSH_MESSAGE";

    final Map<String, Conversation> conversations = new LinkedHashMap<>();
    /** Open sessions: client id to the connections it is open on. */
    final Map<String, Set<Connection>> sessions = new HashMap<>();
    /** Connections by the installation id they logged in with. */
    final Map<String, Set<Connection>> installations = new HashMap<>();
    /** Client id to the installation its session was opened from: where its offline pushes go. */
    final Map<String, String> devices = new HashMap<>();
    /** The servers' own system conversation, through which notices reach one client. */
    private final String noticeConversation = newId();
    private final Socket socket;
    private final LeanCloudStorage storage;
    private long lastTimestamp;

    static class Conversation {
        final String id;
        String name;
        final String creator;
        final List<String> members = new ArrayList<>();
        final Map<String, Object> attributes = new LinkedHashMap<>();
        final long createdAt;
        long updatedAt;
        final List<Message> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Long> readAt = new HashMap<>();

        Conversation(String id, String name, String creator, long createdAt) {
            this.id = id;
            this.name = name;
            this.creator = creator;
            this.createdAt = createdAt;
            this.updatedAt = createdAt;
        }

        Message last() {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }

        Message message(String id) {
            for (Message m : messages) if (m.id.equals(id)) return m;
            return null;
        }
    }

    static class Message {
        final String id;
        final String conversationId;
        final String from;
        final long timestamp;
        String data;
        byte[] binary;
        String pushData;
        long patchTimestamp;
        boolean recalled;
        boolean receipt;
        boolean mentionAll;
        List<String> mentionPids = Collections.emptyList();

        Message(String id, String conversationId, String from, long timestamp) {
            this.id = id;
            this.conversationId = conversationId;
            this.from = from;
            this.timestamp = timestamp;
        }
    }

    /** One WebSocket: the SDK keeps one per process and opens every client's session on it. */
    static class Connection {
        final WebSocket socket;
        final Set<String> peers = new LinkedHashSet<>();
        String installation;

        Connection(WebSocket socket) {
            this.socket = socket;
        }
    }

    /** A failure answered to the request with its code. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** The realtime server on its own port; the router and storage on `http` (the stub server's). */
    public LeanCloudServer(HttpServer http) {
        socket = new Socket();
        storage = new LeanCloudStorage(http, this);
    }

    public void start() {
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        socket.flusher.shutdownNow();
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The address to initialise the SDK with (AVOSCloud.initialize's serverURL): http://127.0.0.1:port */
    public String serverUrl() {
        return storage.baseUrl();
    }

    /** The address the router hands out: ws://127.0.0.1:port/ */
    public String webSocketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/";
    }

    // ---------------------------------------------------------------- server API (REST side, tests)

    /** Makes a conversation the way the app's servers do (no creator, no notification). */
    public String createConversation(String name, List<String> members, Map<String, Object> attributes) {
        return createConversation(null, name, members, attributes);
    }

    public synchronized String createConversation(String creator, String name, List<String> members,
                                                  Map<String, Object> attributes) {
        Conversation conv = new Conversation(newId(), name, creator, nextTimestamp());
        for (String member : members) if (!conv.members.contains(member)) conv.members.add(member);
        if (attributes != null) conv.attributes.putAll(attributes);
        conversations.put(conv.id, conv);
        return conv.id;
    }

    /** Adds members as `initBy` (the conversation's creator, else "system") would; members are notified. */
    public synchronized void addMembers(String conversationId, List<String> members) {
        Conversation conv = conversation(conversationId);
        addMembers(conv, conv.creator != null ? conv.creator : "system", members);
    }

    public synchronized void removeMembers(String conversationId, List<String> members) {
        Conversation conv = conversation(conversationId);
        removeMembers(conv, conv.creator != null ? conv.creator : "system", members);
    }

    /** Sends a message as client `from`: stored, delivered to the other members, counted unread. */
    public synchronized String sendMessage(String conversationId, String from, String content) {
        Conversation conv = conversation(conversationId);
        if (!conv.members.contains(from)) throw new Failure(NOT_A_MEMBER, from + " is not a member of " + conv.id);
        return sendServerMessage(conv.id, from, content);
    }

    /**
     * Sends a message as the app's servers do through LeanCloud's REST API, where `from` need not
     * be a member (a join request reaches the group's managers before the applicant is in it).
     */
    public synchronized String sendServerMessage(String conversationId, String from, String content) {
        Conversation conv = conversation(conversationId);
        Message message = new Message(newId(), conv.id, from, nextTimestamp());
        message.data = content;
        store(conv, message);
        deliver(conv, message, false);
        return message.id;
    }

    /** When `clientId` last sent a message in the conversation (ms); 0 if it never did. */
    public synchronized long lastMessageTime(String conversationId, String clientId) {
        long last = 0;
        for (Message m : conversation(conversationId).messages) if (m.from.equals(clientId)) last = m.timestamp;
        return last;
    }

    /** A text message as the SDK's AVIMTextMessage writes it. */
    public String sendText(String conversationId, String from, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        return sendMessage(conversationId, from, content.toString());
    }

    public synchronized List<String> members(String conversationId) {
        return new ArrayList<>(conversation(conversationId).members);
    }

    /** The stored messages' contents, oldest first (a recalled one reads {"_lctype":-127}). */
    public synchronized List<String> messageContents(String conversationId) {
        List<String> contents = new ArrayList<>();
        for (Message m : conversation(conversationId).messages) contents.add(m.data);
        return contents;
    }

    public synchronized int unreadCount(String conversationId, String clientId) {
        Integer n = conversation(conversationId).unread.get(clientId);
        return n == null ? 0 : n;
    }

    /** The bytes of a file uploaded through AVFile, by its URL; null if there is none. */
    public byte[] fileBytes(String url) {
        return storage.fileBytes(url);
    }

    /**
     * Ends a client's open sessions with the given code, as LeanCloud does when the same account
     * signs in on another device (4111, session conflict).
     */
    public synchronized void closeSessions(String clientId, int code, String reason) {
        Set<Connection> open = sessions.remove(clientId);
        if (open == null) return;
        for (Connection connection : open) {
            connection.peers.remove(clientId);
            send(connection, push(clientId).setCmd(CommandType.session).setOp(OpType.closed)
                    .setSessionMessage(SessionCommand.newBuilder().setCode(code).setReason(reason)));
        }
    }

    public synchronized boolean isOnline(String clientId) {
        Set<Connection> open = sessions.get(clientId);
        return open != null && !open.isEmpty();
    }

    // ---------------------------------------------------------------- the protocol

    private synchronized void handle(Connection connection, GenericCommand command) {
        String peer = null;
        try {
            if (command.getCmd() == CommandType.login) {  // the SDK's hello on connect; nothing to answer
                login(connection, command.getInstallationId());
                return;
            }
            if (command.getCmd() == CommandType.session && command.getOp() == OpType.open) {
                peer = command.getPeerId();
                if (peer.isEmpty()) throw new Failure(BAD_REQUEST, "session open without peerId");
                openSession(connection, command, peer);
                return;
            }
            peer = peer(connection, command);
            switch (command.getCmd()) {
                case session:
                    // Session operations other than open and close, such as refresh or query, fail
                    // here with 4404, whereas the real service answers them.
                    if (command.getOp() != OpType.close) throw new Failure(UNSUPPORTED, "session " + command.getOp());
                    closeSession(connection, peer);
                    devices.remove(peer);
                    send(connection, reply(command, peer).setCmd(CommandType.session).setOp(OpType.closed)
                            .setSessionMessage(SessionCommand.newBuilder()));
                    break;
                case conv:
                    conv(connection, command, peer);
                    break;
                case direct:
                    direct(connection, command, peer);
                    break;
                case ack:
                    deliveryAck(command.getAckMessage(), peer);
                    break;
                case read:
                    read(command.getReadMessage(), peer);
                    break;
                case logs:
                    logs(connection, command, peer);
                    break;
                case patch:
                    patch(connection, command, peer);
                    break;
                default:
                    // Any other command type, such as blacklist or presence, fails here with 4404,
                    // whereas the real service serves these.
                    throw new Failure(UNSUPPORTED, "command " + command.getCmd() + " is not served by the stand-in");
            }
        } catch (RuntimeException e) {
            Failure failure = e instanceof Failure ? (Failure) e : new Failure(BAD_REQUEST, e.toString());
            if (!(e instanceof Failure)) e.printStackTrace(System.out);
            if (!command.hasI()) return;
            GenericCommand.Builder answer = reply(command, peer);
            if (command.getCmd() == CommandType.direct) {
                answer.setCmd(CommandType.ack).setAckMessage(AckCommand.newBuilder()
                        .setCode(failure.code).setReason(failure.getMessage()));
            } else {
                answer.setCmd(CommandType.error).setErrorMessage(ErrorCommand.newBuilder()
                        .setCode(failure.code).setReason(failure.getMessage()));
            }
            send(connection, answer);
        }
    }

    /** The client a command is for: its peerId, which the SDK leaves out while it has one client only. */
    private static String peer(Connection connection, GenericCommand command) {
        if (!command.getPeerId().isEmpty()) return command.getPeerId();
        if (connection.peers.isEmpty()) throw new Failure(NO_SESSION, "no session is open on this connection");
        String last = null;
        for (String p : connection.peers) last = p;
        return last;
    }

    /**
     * Opening a session here checks no signature and leaves the client's sessions on other
     * connections open, so two devices can be online as one client at once. The real service can
     * require a signature, and for a tagged session it ends the older one with 4111; here that
     * happens only through closeSessions.
     */
    private void openSession(Connection connection, GenericCommand command, String peer) {
        connection.peers.add(peer);
        Set<Connection> open = sessions.get(peer);
        if (open == null) sessions.put(peer, open = new LinkedHashSet<>());
        open.add(connection);
        send(connection, reply(command, peer).setCmd(CommandType.session).setOp(OpType.opened)
                .setSessionMessage(SessionCommand.newBuilder()));

        SessionCommand request = command.getSessionMessage();
        if (!request.getDeviceId().isEmpty()) devices.put(peer, request.getDeviceId());
        UnreadCommand.Builder unread = UnreadCommand.newBuilder();
        PatchCommand.Builder patches = PatchCommand.newBuilder();
        long lastPatch = 0;
        for (Conversation conv : conversations.values()) {
            if (!conv.members.contains(peer)) continue;
            Integer count = conv.unread.get(peer);
            Message last = conv.last();
            if (count != null && count > 0 && last != null && last.timestamp > request.getLastUnreadNotifTime()) {
                UnreadTuple.Builder tuple = UnreadTuple.newBuilder().setCid(conv.id).setUnread(count)
                        .setMid(last.id).setTimestamp(last.timestamp).setFrom(last.from).setConvType(CONV_TYPE_NORMAL);
                if (last.binary != null) tuple.setBinaryMsg(ByteString.copyFrom(last.binary));
                else tuple.setData(last.data);
                if (last.patchTimestamp > 0) tuple.setPatchTimestamp(last.patchTimestamp);
                unread.addConvs(tuple);
            }
            for (Message m : conv.messages) {
                if (m.patchTimestamp > request.getLastPatchTime() && !m.from.equals(peer)) {
                    patches.addPatches(patchItem(m));
                    lastPatch = Math.max(lastPatch, m.patchTimestamp);
                }
            }
        }
        if (unread.getConvsCount() > 0) {
            unread.setNotifTime(nextTimestamp());
            send(connection, push(peer).setCmd(CommandType.unread).setUnreadMessage(unread));
        }
        if (patches.getPatchesCount() > 0) {
            send(connection, push(peer).setCmd(CommandType.patch).setOp(OpType.modify)
                    .setPatchMessage(patches.setLastPatchTime(lastPatch)));
        }
    }

    private void closeSession(Connection connection, String peer) {
        connection.peers.remove(peer);
        Set<Connection> open = sessions.get(peer);
        if (open != null) {
            open.remove(connection);
            if (open.isEmpty()) sessions.remove(peer);
        }
    }

    private void connectionClosed(Connection connection) {
        for (String peer : new ArrayList<>(connection.peers)) closeSession(connection, peer);
        Set<Connection> device = installations.get(connection.installation);
        if (device != null) device.remove(connection);
    }

    private void login(Connection connection, String installation) {
        if (installation.isEmpty()) return;
        connection.installation = installation;
        installations.computeIfAbsent(installation, k -> new LinkedHashSet<>()).add(connection);
    }

    // ---- conversations

    private void conv(Connection connection, GenericCommand command, String peer) {
        ConvCommand request = command.getConvMessage();
        switch (command.getOp()) {
            case query: {
                JsonArray results = query(request);
                send(connection, reply(command, peer).setCmd(CommandType.conv).setOp(OpType.results)
                        .setConvMessage(ConvCommand.newBuilder().setResults(
                                JsonObjectMessage.newBuilder().setData(results.toString()))));
                break;
            }
            case add: {
                Conversation conv = conversation(request.getCid());
                boolean join = request.getMCount() == 1 && request.getM(0).equals(peer);
                if (!join && !conv.members.contains(peer)) throw new Failure(NOT_A_MEMBER, peer + " is not a member of " + conv.id);
                List<String> added = addMembers(conv, peer, request.getMList());
                send(connection, reply(command, peer).setCmd(CommandType.conv).setOp(OpType.added)
                        .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).addAllAllowedPids(added)));
                break;
            }
            case remove: {
                Conversation conv = conversation(request.getCid());
                if (!conv.members.contains(peer)) throw new Failure(NOT_A_MEMBER, peer + " is not a member of " + conv.id);
                List<String> removed = removeMembers(conv, peer, request.getMList());
                send(connection, reply(command, peer).setCmd(CommandType.conv).setOp(OpType.removed)
                        .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).addAllAllowedPids(removed)));
                break;
            }
            default:
                // Conversation operations other than query, add and remove fail here with 4404,
                // whereas the real service carries them out. These include start (what the SDK's
                // createConversation sends), update and mute.
                throw new Failure(UNSUPPORTED, "conv " + command.getOp() + " is not served by the stand-in");
        }
    }

    private List<String> addMembers(Conversation conv, String initBy, List<String> members) {
        List<String> before = new ArrayList<>(conv.members);
        List<String> added = new ArrayList<>();
        for (String member : members) {
            if (!conv.members.contains(member) && !added.contains(member)) added.add(member);
        }
        if (added.isEmpty()) return added;
        conv.members.addAll(added);
        conv.updatedAt = nextTimestamp();
        for (String member : added) {
            deliverTo(member, push(member).setCmd(CommandType.conv).setOp(OpType.joined)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).setInitBy(initBy)));
        }
        for (String member : before) {
            deliverTo(member, push(member).setCmd(CommandType.conv).setOp(OpType.members_joined)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).addAllM(added).setInitBy(initBy)));
        }
        return added;
    }

    private List<String> removeMembers(Conversation conv, String initBy, List<String> members) {
        List<String> removed = new ArrayList<>();
        for (String member : members) {
            if (conv.members.remove(member)) {
                removed.add(member);
                conv.unread.remove(member);
            }
        }
        if (removed.isEmpty()) return removed;
        conv.updatedAt = nextTimestamp();
        for (String member : removed) {
            deliverTo(member, push(member).setCmd(CommandType.conv).setOp(OpType.left)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).setInitBy(initBy)));
        }
        for (String member : conv.members) {
            deliverTo(member, push(member).setCmd(CommandType.conv).setOp(OpType.members_left)
                    .setConvMessage(ConvCommand.newBuilder().setCid(conv.id).addAllM(removed).setInitBy(initBy)));
        }
        return removed;
    }

    /** Conversation query: `where` (the SDK's JSON), sort, skip, limit, flag (1 compact, 2 last message). */
    private JsonArray query(ConvCommand request) {
        JsonObject where = request.hasWhere() && !request.getWhere().getData().isEmpty()
                ? JsonParser.parseString(request.getWhere().getData()).getAsJsonObject() : new JsonObject();
        List<JsonObject> matches = new ArrayList<>();
        for (Conversation conv : conversations.values()) {
            JsonObject json = toJson(conv, false, true);
            if (LeanCloudQuery.matches(json, where)) matches.add(json);
        }
        String sort = request.getSort().isEmpty() ? "-lm" : request.getSort();
        matches.sort(LeanCloudQuery.order(sort));
        int skip = Math.max(0, request.getSkip());
        int limit = request.hasLimit() ? request.getLimit() : 10;
        JsonArray results = new JsonArray();
        for (int i = skip; i < matches.size() && results.size() < limit; i++) {
            Conversation conv = conversations.get(matches.get(i).get("objectId").getAsString());
            results.add(toJson(conv, (request.getFlag() & 1) != 0, (request.getFlag() & 2) != 0));
        }
        return results;
    }

    /** A conversation as the SDK's AVIMConversation.parseFromJson reads it. */
    private static JsonObject toJson(Conversation conv, boolean compact, boolean lastMessage) {
        JsonObject json = new JsonObject();
        json.addProperty("objectId", conv.id);
        if (conv.name != null) json.addProperty("name", conv.name);
        if (conv.creator != null) json.addProperty("c", conv.creator);
        if (!compact) {
            JsonArray m = new JsonArray();
            for (String member : conv.members) m.add(member);
            json.add("m", m);
        }
        json.add("attr", LeanCloudStorage.GSON.toJsonTree(conv.attributes));
        // The transient flag, the system flag and the muted members are fixed at false, false and
        // empty for every conversation here, whereas the real service reports each conversation's
        // own values.
        json.addProperty("tr", false);
        json.addProperty("sys", false);
        json.add("mu", new JsonArray());
        json.addProperty("createdAt", iso(conv.createdAt));
        json.addProperty("updatedAt", iso(conv.updatedAt));
        Message last = conv.last();
        json.add("lm", date(last != null ? last.timestamp : conv.createdAt));
        if (lastMessage && last != null) {
            json.addProperty("msg", last.binary != null ? Base64.getEncoder().encodeToString(last.binary) : last.data);
            json.addProperty("bin", last.binary != null);
            json.addProperty("msg_from", last.from);
            json.addProperty("msg_mid", last.id);
            json.addProperty("msg_timestamp", last.timestamp);
            if (last.patchTimestamp > 0) json.addProperty("patch_timestamp", last.patchTimestamp);
        }
        return json;
    }

    // ---- messages

    private void direct(Connection connection, GenericCommand command, String peer) {
        DirectCommand request = command.getDirectMessage();
        Conversation conv = conversation(request.getCid());
        if (!conv.members.contains(peer)) throw new Failure(NOT_A_MEMBER, peer + " is not a member of " + conv.id);
        Message message = new Message(newId(), conv.id, peer, nextTimestamp());
        if (request.hasBinaryMsg()) message.binary = request.getBinaryMsg().toByteArray();
        else message.data = request.getMsg();
        message.receipt = request.getR();
        message.pushData = request.getPushData();
        message.mentionAll = request.getMentionAll();
        message.mentionPids = new ArrayList<>(request.getMentionPidsList());
        boolean transientMessage = request.getTransient();
        if (!transientMessage) store(conv, message);
        send(connection, reply(command, peer).setCmd(CommandType.ack)
                .setAckMessage(AckCommand.newBuilder().setUid(message.id).setT(message.timestamp)));
        deliver(conv, message, transientMessage);
    }

    private void store(Conversation conv, Message message) {
        conv.messages.add(message);
        conv.updatedAt = message.timestamp;
        for (String member : conv.members) {
            if (member.equals(message.from)) continue;
            Integer n = conv.unread.get(member);
            conv.unread.put(member, n == null ? 1 : n + 1);
        }
    }

    private void deliver(Conversation conv, Message message, boolean transientMessage) {
        for (String member : conv.members) {
            if (member.equals(message.from)) continue;
            if (!transientMessage && !isOnline(member)) pushOffline(member, conv, message);
            DirectCommand.Builder direct = DirectCommand.newBuilder().setCid(conv.id).setId(message.id)
                    .setFromPeerId(message.from).setTimestamp(message.timestamp).setConvType(CONV_TYPE_NORMAL)
                    .addAllMentionPids(message.mentionPids);
            if (message.binary != null) direct.setBinaryMsg(ByteString.copyFrom(message.binary));
            else direct.setMsg(message.data);
            if (message.mentionAll) direct.setMentionAll(true);
            if (transientMessage) direct.setTransient(true);
            deliverTo(member, push(member).setCmd(CommandType.direct).setDirectMessage(direct));
        }
    }

    /** The message, by the app's offline push template, to the member's installation if it is connected. */
    private void pushOffline(String member, Conversation conv, Message message) {
        Set<Connection> device = installations.get(devices.get(member));
        if (device == null || device.isEmpty()) return;
        JsonObject content = message.data == null ? new JsonObject() : parseObject(message.data);
        JsonObject attrs = content.has("_lcattrs") && content.get("_lcattrs").isJsonObject()
                ? content.getAsJsonObject("_lcattrs") : new JsonObject();
        JsonObject push = new JsonObject();
        push.addProperty("action", PUSH_ACTION);
        if (attrs.has("nickname")) push.add("title", attrs.get("nickname"));
        push.addProperty("alert", content.has("_lctext") ? content.get("_lctext").getAsString() : "你有一条新的消息");
        push.addProperty("convId", conv.id);
        push.addProperty("jsonData", attrs.toString());
        if (message.pushData != null && !message.pushData.isEmpty()) {
            JsonObject own = parseObject(message.pushData);
            if (own.size() == 0) push.addProperty("alert", message.pushData);
            for (Map.Entry<String, JsonElement> e : own.entrySet()) push.add(e.getKey(), e.getValue());
        }
        DataCommand.Builder data = DataCommand.newBuilder().addIds(newId()).setOffline(true)
                .addMsg(JsonObjectMessage.newBuilder().setData(push.toString()));
        for (Connection connection : device) send(connection, GenericCommand.newBuilder().setCmd(CommandType.data).setDataMessage(data));
    }

    /** A JSON object, or an empty one for any other text. */
    private static JsonObject parseObject(String text) {
        try {
            JsonElement json = JsonParser.parseString(text);
            return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /**
     * A notice from the app's servers to one client through their system conversation, as
     * LeanCloud's REST API sends one to given clients: delivered to its open sessions, not kept.
     */
    public synchronized void sendNotice(String to, String from, String content) {
        DirectCommand.Builder direct = DirectCommand.newBuilder().setCid(noticeConversation).setId(newId())
                .setFromPeerId(from).setTimestamp(nextTimestamp()).setConvType(CONV_TYPE_SYSTEM).setMsg(content);
        deliverTo(to, push(to).setCmd(CommandType.direct).setDirectMessage(direct));
    }

    /** A receiver's ack of a delivered message: tells the sender when it asked for a receipt. */
    private void deliveryAck(AckCommand ack, String peer) {
        if (ack.getCid().isEmpty() || ack.getMid().isEmpty()) return;
        Conversation conv = conversations.get(ack.getCid());
        Message message = conv == null ? null : conv.message(ack.getMid());
        if (message == null || !message.receipt || message.from.equals(peer)) return;
        deliverTo(message.from, push(message.from).setCmd(CommandType.rcp).setRcpMessage(RcpCommand.newBuilder()
                .setId(message.id).setCid(conv.id).setT(nextTimestamp()).setFrom(peer)));
    }

    private void read(ReadCommand request, String peer) {
        List<ReadTuple> tuples = new ArrayList<>(request.getConvsList());
        if (!request.getCid().isEmpty()) tuples.add(ReadTuple.newBuilder().setCid(request.getCid()).build());
        for (String cid : request.getCidsList()) tuples.add(ReadTuple.newBuilder().setCid(cid).build());
        for (ReadTuple tuple : tuples) {
            Conversation conv = conversations.get(tuple.getCid());
            if (conv == null || !conv.members.contains(peer)) continue;
            long before = conv.readAt.containsKey(peer) ? conv.readAt.get(peer) : 0;
            long at = nextTimestamp();
            conv.unread.put(peer, 0);
            conv.readAt.put(peer, at);
            Set<String> senders = new LinkedHashSet<>();
            for (Message m : conv.messages) {
                if (m.receipt && m.timestamp > before && !m.from.equals(peer)) senders.add(m.from);
            }
            for (String sender : senders) {
                deliverTo(sender, push(sender).setCmd(CommandType.rcp).setRcpMessage(RcpCommand.newBuilder()
                        .setCid(conv.id).setT(at).setRead(true).setFrom(peer)));
            }
        }
    }

    /** History: `limit` messages from bound t/mid towards tt/tmid, OLD (backwards) or NEW; oldest first. */
    private void logs(Connection connection, GenericCommand command, String peer) {
        LogsCommand request = command.getLogsMessage();
        Conversation conv = conversation(request.getCid());
        int limit = request.hasLimit() ? request.getLimit() : request.hasL() ? request.getL() : 20;
        limit = Math.max(1, Math.min(limit, 1000));
        boolean backwards = request.getDirection() != LogsCommand.QueryDirection.NEW;
        List<Message> all = conv.messages;
        List<Message> picked = new ArrayList<>();
        if (backwards) {
            for (int i = all.size() - 1; i >= 0 && picked.size() < limit; i--) {
                Message m = all.get(i);
                if (request.hasT() && !before(m, request.getT(), request.getTIncluded())) continue;
                if (request.hasTt() && !after(m, request.getTt(), request.getTtIncluded())) break;
                picked.add(0, m);
            }
        } else {
            for (int i = 0; i < all.size() && picked.size() < limit; i++) {
                Message m = all.get(i);
                if (request.hasT() && !after(m, request.getT(), request.getTIncluded())) continue;
                if (request.hasTt() && !before(m, request.getTt(), request.getTtIncluded())) break;
                picked.add(m);
            }
        }
        LogsCommand.Builder logs = LogsCommand.newBuilder();
        for (Message m : picked) {
            LogItem.Builder item = LogItem.newBuilder().setFrom(m.from).setMsgId(m.id).setTimestamp(m.timestamp)
                    .setConvType(CONV_TYPE_NORMAL).addAllMentionPids(m.mentionPids);
            if (m.binary != null) item.setBin(true).setData(Base64.getEncoder().encodeToString(m.binary));
            else item.setData(m.data);
            if (m.mentionAll) item.setMentionAll(true);
            if (m.patchTimestamp > 0) item.setPatchTimestamp(m.patchTimestamp);
            logs.addLogs(item);
        }
        send(connection, reply(command, peer).setCmd(CommandType.logs).setLogsMessage(logs));
    }

    /**
     * Is m before the bound t (after it, below)? A message at the bound itself counts when `inclusive`;
     * the stand-in's timestamps are unique, so the bound's message id (mid) adds nothing.
     */
    private static boolean before(Message m, long t, boolean inclusive) {
        return m.timestamp < t || (m.timestamp == t && inclusive);
    }

    private static boolean after(Message m, long t, boolean inclusive) {
        return m.timestamp > t || (m.timestamp == t && inclusive);
    }

    /** Recall (patch with recall) or edit of one's own message; the other members are told. */
    private void patch(Connection connection, GenericCommand command, String peer) {
        if (command.getOp() != OpType.modify) throw new Failure(UNSUPPORTED, "patch " + command.getOp());
        long at = nextTimestamp();
        List<Message> patched = new ArrayList<>();
        for (PatchItem item : command.getPatchMessage().getPatchesList()) {
            Conversation conv = conversation(item.getCid());
            Message message = conv.message(item.getMid());
            if (message == null) throw new Failure(NOT_FOUND, "no message " + item.getMid() + " in " + conv.id);
            if (!message.from.equals(peer)) throw new Failure(NOT_A_MEMBER, "only the sender may change a message");
            if (item.getRecall()) {
                message.recalled = true;
                message.data = RECALLED;
                message.binary = null;
            } else if (item.hasBinaryMsg()) {
                message.binary = item.getBinaryMsg().toByteArray();
                message.data = null;
            } else {
                message.data = item.getData();
                message.binary = null;
            }
            message.mentionAll = item.getMentionAll();
            message.mentionPids = new ArrayList<>(item.getMentionPidsList());
            message.patchTimestamp = at;
            patched.add(message);
        }
        send(connection, reply(command, peer).setCmd(CommandType.patch).setOp(OpType.modified)
                .setPatchMessage(PatchCommand.newBuilder().setLastPatchTime(at)));
        for (Message message : patched) {
            for (String member : conversations.get(message.conversationId).members) {
                if (member.equals(peer)) continue;
                deliverTo(member, push(member).setCmd(CommandType.patch).setOp(OpType.modify)
                        .setPatchMessage(PatchCommand.newBuilder().addPatches(patchItem(message)).setLastPatchTime(at)));
            }
        }
    }

    private static PatchItem.Builder patchItem(Message m) {
        PatchItem.Builder item = PatchItem.newBuilder().setCid(m.conversationId).setMid(m.id).setFrom(m.from)
                .setTimestamp(m.timestamp).setPatchTimestamp(m.patchTimestamp).setRecall(m.recalled)
                .setMentionAll(m.mentionAll).addAllMentionPids(m.mentionPids);
        if (m.binary != null) item.setBinaryMsg(ByteString.copyFrom(m.binary));
        else item.setData(m.data);
        return item;
    }

    // ---------------------------------------------------------------- helpers

    Conversation conversation(String id) {
        Conversation conv = conversations.get(id);
        if (conv == null) throw new Failure(NOT_FOUND, "no conversation " + id);
        return conv;
    }

    private static GenericCommand.Builder reply(GenericCommand request, String peer) {
        GenericCommand.Builder answer = GenericCommand.newBuilder();
        if (peer != null) answer.setPeerId(peer);
        if (request.hasI()) answer.setI(request.getI());
        return answer;
    }

    private static GenericCommand.Builder push(String peer) {
        return GenericCommand.newBuilder().setPeerId(peer);
    }

    private void deliverTo(String peer, GenericCommand.Builder command) {
        Set<Connection> open = sessions.get(peer);
        if (open == null) return;
        for (Connection connection : open) send(connection, command);
    }

    private static void send(Connection connection, GenericCommand.Builder command) {
        if (connection.socket.isOpen()) connection.socket.send(command.build().toByteArray());
    }

    /** Server time in ms, strictly increasing so that messages keep their order. */
    synchronized long nextTimestamp() {
        long now = System.currentTimeMillis();
        lastTimestamp = Math.max(now, lastTimestamp + 1);
        return lastTimestamp;
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static String iso(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    private static JsonObject date(long millis) {
        JsonObject date = new JsonObject();
        date.addProperty("__type", "Date");
        date.addProperty("iso", iso(millis));
        return date;
    }

    /** The WebSocket server; accepts the SDK's subprotocols lc.protobuf2.3 and lc.protobuf2.1. */
    private class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        /**
         * Java-WebSocket 1.4.0's selector can set a connection back to reading only just after
         * another thread queued a frame on it (its doWrite empties the queue, then clears the write
         * interest over the new demand), and the frame waits for the next one, seconds or for ever:
         * frames still queued are asked for again.
         */
        final ScheduledExecutorService flusher = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "LeanCloud-flush");
            thread.setDaemon(true);
            return thread;
        });

        Socket() {
            super(new InetSocketAddress("127.0.0.1", 0), Collections.<Draft>singletonList(new Draft_6455(
                    Collections.emptyList(), Arrays.<IProtocol>asList(new Protocol("lc.protobuf2.3"),
                    new Protocol("lc.protobuf2.1"), new Protocol("")))));
            setReuseAddr(true);
        }

        @Override
        public void onStart() {
            flusher.scheduleWithFixedDelay(() -> {
                for (WebSocket connection : getConnections()) {
                    if (connection.hasBufferedData()) onWriteDemand(connection);
                }
            }, 20, 20, TimeUnit.MILLISECONDS);
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            socket.setAttachment(new Connection(socket));
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            Connection connection = socket.getAttachment();
            if (connection != null) {
                synchronized (LeanCloudServer.this) {
                    connectionClosed(connection);
                }
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteBuffer bytes) {
            GenericCommand command;
            try {
                command = GenericCommand.parseFrom(bytes);
            } catch (Exception e) {
                System.out.println("[stub-server] LeanCloud: unreadable command: " + e);
                return;
            }
            handle(socket.<Connection>getAttachment(), command);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            System.out.println("[stub-server] LeanCloud: ignored text frame " + text);
        }

        @Override
        public void onError(WebSocket socket, Exception e) {
            System.out.println("[stub-server] LeanCloud WebSocket error: " + e);
            e.printStackTrace(System.out);
        }
    }
}
