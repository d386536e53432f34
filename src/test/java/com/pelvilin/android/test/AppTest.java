package com.pelvilin.android.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import cn.leancloud.im.v2.AVIMMessageManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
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

    /**
     * Robolectric gives each test a new Application but keeps static state, so the app's
     * process-wide singletons are cleared as a new process would have them.
     */
    @SuppressWarnings("unchecked")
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
            // The IM SDK keeps the message handlers of the earlier tests' Applications: only this one's stay.
            Field handlers = AVIMMessageManager.class.getDeclaredField("messageHandlerRepository");
            handlers.setAccessible(true);
            for (Set<?> registered : ((Map<?, Set<?>>) handlers.get(null)).values()) registered.removeIf(AppTest::earlier);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The last test's IM client ends with its process; home opens the next user's.
        LCChatKit.getInstance().close(null);
        server();
    }

    /** Whether an object holds a context of an earlier test's Application. */
    private static boolean earlier(Object holder) {
        for (Field field : holder.getClass().getDeclaredFields()) {
            if (!Context.class.isAssignableFrom(field.getType())) continue;
            field.setAccessible(true);
            try {
                if (field.get(holder) != null && field.get(holder) != app()) return true;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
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

    /**
     * The next activity that the app or the given activity started (waiting for it, as replies from
     * the server start some), created and shown; the system's permission requests are passed over.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent[] started = new Intent[1];
        try {
            waitUntil(() -> (started[0] = started(from)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no activity was started");
        }
        Intent intent = started[0];
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent started(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) intent = shadowOf(app()).getNextStartedActivity();
        if (intent != null && intent.getComponent() == null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            return started(from);
        }
        return intent;
    }

    /** Another device: an account made by SMS login; returns its id and token. */
    public static String[] register(String phone) throws Exception {
        post("pub/smsCode/send?phone=" + phone, "", null);
        JsonObject user = post("pub/user/loginSmsCode",
                "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server().smsCode(phone) + "\"}", null).getAsJsonObject("data");
        return new String[]{user.get("id").getAsString(), user.get("token").getAsString()};
    }

    /** The app's own account (id and token), as the REST helpers take accounts. */
    public static String[] me() {
        return new String[]{UserInfoUtils.Companion.getUserId(), SharedpreferenceManager.Companion.getInstance().getToken()};
    }

    /** Another device's account, with its nickname. */
    public static String[] register(String phone, String nickName) throws Exception {
        String[] account = register(phone);
        post("api/account/modifyBaseInfo", "{\"nickName\":\"" + nickName + "\"}", account[1]);
        return account;
    }

    /** Two accounts (id and token each) become friends: one asks, the other asks back. */
    public static void befriend(String[] one, String[] other) throws Exception {
        post("api/account/addBuddy", "{\"buddyAccountId\":\"" + other[0] + "\",\"applyType\":0}", one[1]);
        post("api/account/addBuddy", "{\"buddyAccountId\":\"" + one[0] + "\",\"applyType\":0}", other[1]);
    }

    /** post's answer's data, for conditions that wait on the server. */
    public static JsonObject call(String path, String json, String token) {
        try {
            return post(path, json, token).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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

    /** Another device sends a text into a conversation (type 0 one-to-one, 1 group; receiveId the other user or the group). */
    public static void say(String chatId, String[] from, String nickName, int conversationType, String receiveId, String text) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", conversationType);
        attrs.addProperty("receiveId", receiveId);
        attrs.addProperty("id", from[0]);
        attrs.addProperty("nickname", nickName);
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        server().leanCloud().sendMessage(chatId, from[0], content.toString());
    }

    /** Text typed into an open chat and sent with the keyboard's send key. */
    public static void send(Activity chat, String text) {
        EditText input = chat.findViewById(com.pelvilin.module_im.R.id.edit_chat);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /** The chat's details screen, from the "more" icon at the end of its title bar. */
    public static <T extends Activity> T details(Activity chat) {
        ViewGroup bar = (ViewGroup) chat.findViewById(com.pelvilin.module_im.R.id.btn_back).getParent();
        tap(bar.getChildAt(bar.getChildCount() - 1));
        return next(chat);
    }

    /** A tap on the row or button that shows this text, once it shows. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        waitUntil(() -> shown(root, text) != null);
        tap(shown(root, text));
    }

    /** A tap on the row or button that shows this text in a dialog on the screen, once it shows. */
    public static void tapInDialog(String text) {
        waitUntil(() -> inDialog(text) != null);
        tap(inDialog(text));
    }

    /** The view with this id in a dialog on the screen, once one shows it. */
    public static View dialogView(int id) {
        waitUntil(() -> inDialog(id) != null);
        return inDialog(id);
    }

    private static View inDialog(int id) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            View found = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (found != null && found.isShown()) return found;
        }
        return null;
    }

    /** The screen drawn frame by frame for this long, as animations (a wheel turning, a list scrolling) need. */
    public static void frames(View root, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** What a finished screen set as its result, handed to the screen that started it for one. */
    public static void returnResult(Activity caller, Activity finished) {
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        waitUntil(() -> true);
    }

    private static TextView inDialog(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A tap on the view, or on the row or button around it that takes taps (a text alone takes
     * none unless it has a listener), after the app's 500 ms double-tap guard.
     */
    public static void tap(View view) {
        while (!(view.isClickable() && (view.hasOnClickListeners() || !(view instanceof TextView))) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        if (view.isClickable()) view.performClick();
        waitUntil(() -> true);
    }

    /** The first view of this kind under root, or null. */
    public static <T extends View> T find(View root, Class<T> kind) {
        if (kind.isInstance(root)) return kind.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), kind);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view (not a text field) under root that shows this text on the screen (scrolled to, as a user would), or null. */
    public static TextView shown(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
            root.requestRectangleOnScreen(new Rect(0, 0, root.getWidth(), root.getHeight()), true);
            return root.getGlobalVisibleRect(new Rect()) ? (TextView) root : null;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
