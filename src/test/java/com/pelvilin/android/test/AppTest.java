package com.pelvilin.android.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in (started once, the app pointed at it before it first
 * reads its address), launching screens as Android does, and waiting for replies that arrive
 * through the main looper.
 */
public final class AppTest {
    private AppTest() {
    }

    /** A test class's start: the server stand-in before the Application, and a new process for each test. */
    public abstract static class Case {
        @BeforeClass
        public static void startServer() {
            server();
        }

        @Before
        public void setUp() {
            newProcess();
        }
    }

    /**
     * Robolectric gives each test a new Application but keeps static state, so the app's
     * process-wide singletons are cleared as a new process would have them.
     */
    public static void newProcess() {
        try {
            for (String name : new String[]{"sp", "editor", "context", "spManager"}) {
                Field field = SharedpreferenceManager.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The last test's IM client ends with its process; home opens the next user's.
        LCChatKit.getInstance().close(null);
        server();
    }

    public static StubServer server() {
        try {
            return StubServer.shared();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, for at most 10 seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A frame passes (20 ms of the main looper's clock): lists lay out, bindings bind; true. */
    public static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    /** The next activity that the app or the given activity started, created and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = from == null ? shadowOf(app()).getNextStartedActivity() : shadowOf(from).getNextStartedActivity();
        if (intent == null && from != null) intent = shadowOf(app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Another device: an account made by SMS login; returns its id and token. */
    public static String[] register(String phone) throws Exception {
        post("pub/smsCode/send?phone=" + phone, "", null);
        JsonObject user = post("pub/user/loginSmsCode",
                "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server().smsCode(phone) + "\"}", null).getAsJsonObject("data");
        return new String[]{user.get("id").getAsString(), user.get("token").getAsString()};
    }

    /**
     * Two accounts (id and token each) become friends: one asks, the other asks back, and the
     * other's app tells the first one's contact list through their new chat (a contact-sync message).
     */
    public static void befriend(String[] one, String[] other) throws Exception {
        post("api/account/addBuddy", "{\"buddyAccountId\":\"" + other[0] + "\",\"applyType\":0}", one[1]);
        String chat = post("api/account/addBuddy", "{\"buddyAccountId\":\"" + one[0] + "\",\"applyType\":0}", other[1])
                .get("data").getAsString();
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 0);
        attrs.addProperty("id", other[0]);
        attrs.addProperty("receiveId", one[0]);
        JsonObject sync = new JsonObject();
        sync.addProperty("_lctype", 7);
        sync.add("_lcattrs", attrs);
        server().leanCloud().sendMessage(chat, other[0], sync.toString());
    }

    /** A group that `owner` (id, token) makes with the given accounts: its id, groupChatId and groupName. */
    public static JsonObject group(String[] owner, String... members) throws Exception {
        JsonArray ids = new JsonArray();
        for (String member : members) ids.add(member);
        return post("api/group/add", "{\"accountIds\":" + ids + "}", owner[1]).getAsJsonObject("data");
    }

    /** A text from a member into the group's conversation, as the member's app sends it. */
    public static void say(JsonObject group, String sender, String text) {
        server().leanCloud().sendMessage(group.get("groupChatId").getAsString(), sender, groupText(group, sender, text).toString());
    }

    /** A text message's content as a member's app writes it for the group (the text and its attributes). */
    public static JsonObject groupText(JsonObject group, String sender, String text) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 1);
        attrs.addProperty("receiveId", group.get("id").getAsString());
        attrs.addProperty("receiveNickName", group.get("groupName").getAsString());
        attrs.addProperty("id", sender);
        attrs.addProperty("nickname", "发送者");
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        return content;
    }

    public static JsonObject post(String path, String json, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server().baseUrl() + "sns/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) connection.setRequestProperty("token", token);
        connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(envelope.toString(), 0, envelope.get("code").getAsInt());
            return envelope;
        }
    }
}
