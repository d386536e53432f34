package com.pelvilin.android.test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilin.app.uiframework.util.FastClickHelper;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import cn.leancloud.im.v2.AVIMMessageManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

        /** The process ends: what its threads still hand the main thread runs now, not in the next test's start. */
        @After
        public void tearDown() {
            LCChatKit.getInstance().close(null);
            long end = System.currentTimeMillis() + 300;
            while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        }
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
            walletPays(false);
            // BasePopup tracks the activities of the application it first met.
            Class<?> popups = Class.forName("razerdp.basepopup.BasePopupSDK");
            Field popupsApp = popups.getDeclaredField("mApplicationContext");
            popupsApp.setAccessible(true);
            if (popupsApp.get(null) != app()) {
                popupsApp.set(null, null);
                java.lang.reflect.Method init = popups.getDeclaredMethod("init", android.content.Context.class);
                init.setAccessible(true);
                init.invoke(popups.getMethod("getInstance").invoke(null), app());
            }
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

    /** Another device's account, with its nickname. */
    public static String[] register(String phone, String nickName) throws Exception {
        String[] account = register(phone);
        post("api/account/modifyBaseInfo", "{\"nickName\":\"" + nickName + "\"}", account[1]);
        return account;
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
        return text(1, group.get("id").getAsString(), group.get("groupName").getAsString(), sender, text);
    }

    /** A text message's content as the sender's app writes it: type 0 to a friend (receiveId that friend), 1 to a group. */
    public static JsonObject text(int conversationType, String receiveId, String receiveNickName, String sender, String text) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", conversationType);
        attrs.addProperty("receiveId", receiveId);
        attrs.addProperty("receiveNickName", receiveNickName);
        attrs.addProperty("id", sender);
        attrs.addProperty("nickname", "发送者");
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        return content;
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

    /** The account signed in on this device: its id and token. */
    public static String[] me() {
        return new String[]{com.pelvilin.android.util.UserInfoUtils.Companion.getUserId(),
                SharedpreferenceManager.Companion.getInstance().getToken()};
    }

    /** The chat with a new friend of the signed-in account, opened from the friend's profile; returns it. */
    public static Activity chatWithNewFriend(Activity home, String[] friend) throws Exception {
        befriend(me(), friend);
        com.pelvilin.module_im.friend.activity.FriendInfoActivity.Companion.start(home, friend[0]);
        Activity profile = next(home);
        View toChat = profile.findViewById(com.pelvilin.module_im.R.id.ll_to_chat);
        waitUntil(() -> {
            pause();
            toChat.performClick();
            return shadowOf(profile).peekNextStartedActivity() != null;
        });
        return next(profile);
    }

    /**
     * The next screen of the app that the activity starts, once it starts it (after an answer of
     * the server); requests to the system (the login screen's location permission) are passed over.
     */
    public static <T extends Activity> T opened(Activity from) {
        waitUntil(() -> {
            Intent started = shadowOf(from).peekNextStartedActivity();
            if (started != null && started.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return started != null && started.getComponent() != null;
        });
        return next(from);
    }

    /** A screen started for a result has finished: its result goes back to the screen that started it. */
    public static void returnResult(Activity caller, Activity finished) {
        waitUntil(finished::isFinishing);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        waitUntil(() -> true);
    }

    /**
     * Half a second, a person's pace (a screen's own loads that a step does not wait for come back
     * meanwhile, like a details screen's settings before its switches are tapped), and longer while
     * the app's 500 ms double-tap guard would still refuse the next tap. The guard (FastClickHelper)
     * also throttles the conversation list's reloads for new messages, and the app's own work (a
     * reload, the title's connection check) restarts it too, so its window is read rather than
     * timed. The main looper waits too, so the views a step found stay as they are.
     */
    public static void pause() {
        long until = System.currentTimeMillis() + 510;
        while ((until = Math.max(until, lastGuardedClick() + 501)) > System.currentTimeMillis()) {
            try {
                Thread.sleep(Math.max(1, until - System.currentTimeMillis()));
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** When FastClickHelper last let a tap or reload through (ms). */
    private static long lastGuardedClick() {
        try {
            Field last = FastClickHelper.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            return last.getLong(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog of that type showing on the screen, once it shows (the last shown, if several). */
    public static <T extends android.app.Dialog> T dialog(Class<T> type) {
        java.util.List<T> showing = new java.util.ArrayList<>();
        waitUntil(() -> {
            showing.clear();
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(dialog) && dialog.isShowing()) showing.add(type.cast(dialog));
            }
            return !showing.isEmpty();
        });
        return showing.get(showing.size() - 1);
    }

    /** A tap on a view of the screen, after the app's 500 ms double-tap guard. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        pause();
        view.performClick();
        waitUntil(() -> true);
    }

    /** The first view on the screen of that type whose text (if it has one) starts with `text` (null: any). */
    public static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null
                || root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().startsWith(text))) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A picture saved as a PNG in the device's Pictures folder, where the gallery finds it. */
    public static java.io.File galleryPicture(String name, android.graphics.Bitmap picture) throws IOException {
        java.io.File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The chat's "+" panel, and its key of that name. */
    public static void chatKey(Activity chat, String name) {
        tap(chat, com.pelvilin.module_im.R.id.img_more);
        View keys = chat.findViewById(com.pelvilin.module_im.R.id.recycler_key);
        tap((View) find(keys, android.widget.TextView.class, name).getParent());
    }

    /** The last text view on the screen with exactly that text (a button below a title that says the same). */
    public static android.widget.TextView button(Activity activity, String text) {
        java.util.List<android.widget.TextView> all = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), all);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (text.contentEquals(all.get(i).getText())) return all.get(i);
        }
        throw new AssertionError("no " + text);
    }

    private static void collect(View view, java.util.List<android.widget.TextView> all) {
        if (view instanceof android.widget.TextView) all.add((android.widget.TextView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), all);
        }
    }

    /** A view with that id in the topmost window that has one (a popup menu, a dialog), once it shows. */
    public static View inWindows(int id) {
        View[] found = new View[1];
        waitUntil(() -> {
            java.util.List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
            for (int i = roots.size() - 1; i >= 0 && found[0] == null; i--) found[0] = byId(roots.get(i), id);
            return found[0] != null;
        });
        return found[0];
    }

    /** findViewById that also looks inside nested windows' roots (a popup's own decor). */
    private static View byId(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = byId(((android.view.ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The wallet stand-in reports the next payments made, as if the user paid in its screens (a
     * test-only hook); the order itself is paid on the server by payOrder, as the wallet's server
     * would report it.
     */
    public static void walletPays(boolean pays) throws ReflectiveOperationException {
        Field paid = com.fenretix.sdk.wepay.interfaces.WalletPay.class.getDeclaredField("paidForTest");
        paid.setAccessible(true);
        paid.set(null, pays);
    }

    /** The account's order now waiting for the wallet, paid; returns its state (SEND, SUCCESS or FAIL). */
    public static String payOrder(String accountId) {
        waitUntil(() -> !server().openOrders(accountId).isEmpty());
        return server().pay(server().openOrders(accountId).get(0));
    }

    /** The account's small change opened and filled by a recharge of that package (1: 10 yuan ... 6: 500 yuan), paid. */
    public static void fund(String[] account, int rechargePackage) throws Exception {
        post("api/account/chargeAuthorize", "{}", account[1]);
        String order = post("api/account/rechargeOrder", "{\"rechargePackageId\":\"" + rechargePackage + "\"}", account[1])
                .getAsJsonObject("data").get("requestId").getAsString();
        assertEquals("SUCCESS", server().pay(order));
    }

    /** The row with that text in a list of the window on top that has one (a bottom list, a popup menu), tapped. */
    public static void choose(String text) {
        View[] row = new View[1];
        waitUntil(() -> (row[0] = rowOf(text)) != null);
        tap(row[0]);
    }

    private static View rowOf(String text) {
        java.util.List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            java.util.List<android.widget.TextView> all = new java.util.ArrayList<>();
            collect(roots.get(i), all);
            for (android.widget.TextView view : all) {
                if (!text.contentEquals(view.getText())) continue;
                View row = view;
                while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                    row = (View) row.getParent();
                }
                if (row.getParent() instanceof androidx.recyclerview.widget.RecyclerView) return row;
            }
        }
        return null;
    }

    /** The text of the QR code in a picture (zxing, as a scanner reads it), or null. */
    public static String qrText(android.graphics.Bitmap picture) {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        try {
            return new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
                            picture.getWidth(), picture.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.ReaderException e) {
            return null;
        }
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
        return opened(chat);
    }

    /** A tap on the row or button that shows this text, once it shows. */
    public static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        waitUntil(() -> shown(root, text) != null);
        touch(shown(root, text));
    }

    /** A tap on the row or button that shows this text in a dialog on the screen, once it shows. */
    public static void tapInDialog(String text) {
        waitUntil(() -> inDialog(text) != null);
        touch(inDialog(text));
    }

    /** The text view showing this text in a dialog on the screen, or null. */
    public static TextView inDialog(String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView found = dialog.isShowing() ? shown(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A tap where the view is: on the view, or on the row or button around it that takes the touch
     * (a text alone takes none unless it has a listener).
     */
    public static void touch(View view) {
        while (!(view.isClickable() && (view.hasOnClickListeners() || !(view instanceof TextView))) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.isClickable()) tap(view);
    }

    /** The screen drawn frame by frame for this long, as animations (a wheel turning, a list scrolling) need. */
    public static void frames(View root, long millis) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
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
