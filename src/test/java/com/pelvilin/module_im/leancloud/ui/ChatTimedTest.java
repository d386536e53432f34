/*
 * Drives one friend chat through the timed-clear setting and checks the results against the raw
 * message contents the test server stored. Picking 10 seconds on the settings wheel must put one
 * timer-clear message and one screenshot-notice message in the conversation. A text sent and a
 * text received then leave the screen once 10 seconds of main-looper time have passed. Registering
 * MediaStoreOfTheDevice under the MediaStore authority must come before the insert, so that the
 * insert's change notice reaches the chat screen and a system message goes out. The sent helper
 * matches stored messages by the type number in each message class's AVIMMessageType annotation.
 */
package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.messagetype.AVIMScreenShortMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTimerClearMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * The chat's timed clear and screenshot notice, set in the chat's settings.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTimedTest extends ChatScreens {
    @Test
    public void messagesGoAfterTheChosenTimeAndAScreenshotIsTold() throws Exception {
        Chat chat = openFriendChat();
        // The settings' timed clear, turned to 10 s on its wheel, also turns the screenshot notice on.
        click(((ViewGroup) chat.screen.findViewById(R.id.btn_back).getParent()).getChildAt(2));
        Activity settings = com.pelvilin.android.test.AppTest.next(chat.screen);
        click(settings.findViewById(R.id.ll_safe));
        WheelPicker picker = (WheelPicker) com.pelvilin.android.test.AppTest.inWindows(R.id.wheel_picker);
        // The position is looked up by the label "10秒" in the wheel's data, so reordering the
        // wheel's entries does not break the choice; a missing label gives -1.
        picker.setSelectedItemPosition(picker.getData().indexOf("10秒"));
        click(com.pelvilin.android.test.AppTest.inWindows(R.id.tv_finish));
        // Waits for exactly one timer-clear message of this conversation on the server, so a
        // second one sent by the settings keeps the wait from being met.
        waitUntil(() -> sent(chat.id, AVIMTimerClearMessage.class).size() == 1);
        // The period travels in the message's _lcattrs in seconds: 10 here, matching the wheel's
        // 10-second label.
        assertEquals(10, sent(chat.id, AVIMTimerClearMessage.class).get(0).getAsJsonObject("_lcattrs")
                .get("messageClearTimePeriod").getAsInt());
        // The screenshot notice is never tapped on its own, so this message comes from the same
        // settings change.
        waitUntil(() -> sent(chat.id, AVIMScreenShortMessage.class).size() == 1);
        settings.finish();

        // Mine and the friend's go from both screens 10 s after they are shown.
        EditText edit = chat.screen.findViewById(R.id.edit_chat);
        edit.setText("看完就删");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Index 3 counts this text after the timer-clear and screenshot-notice messages that the
        // settings change already put in the conversation.
        JsonObject mine = chat.sent(3).getAsJsonObject("_lcattrs");
        assertEquals(1, mine.get("isMessageClearEnable").getAsInt());
        assertEquals(10, mine.get("messageClearTimePeriod").getAsInt());
        JsonObject attrs = new JsonObject();
        attrs.addProperty("isMessageClearEnable", 1);
        attrs.addProperty("messageClearTimePeriod", 10);
        // The friend's message carries the same clear attributes that mine got, so the receiving
        // side has a period to count as well.
        say(chat.id, chat.friend[0], chat.friendName, chat.me[0], 0, "我的也会删", attrs);
        // Both rows must be on screen and my message must have its server id before the clock is
        // advanced, so the 10 s are counted from a point where both messages are shown.
        waitUntil(() -> rowsWithText(chat.screen, "我的也会删") == 1 && message(chat.screen, "看完就删").getMessageId() != null);
        // After 5 s of the 10 s period the message is still shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, rowsWithText(chat.screen, "看完就删"));
        // A further 6 s brings the total to 11 s, past the 10 s period, so both rows must be gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(0, rowsWithText(chat.screen, "看完就删"));
        assertEquals(0, rowsWithText(chat.screen, "我的也会删"));

        // A screenshot lands in the device's media store while the chat is open: the friend is told.
        Robolectric.setupContentProvider(MediaStoreOfTheDevice.class, MediaStore.AUTHORITY);
        ContentValues shot = new ContentValues();
        // The path lies in a Screenshots folder; the provider takes the display name from its last
        // segment, Screenshot_1.png.
        shot.put(MediaStore.Images.ImageColumns.DATA, "/sdcard/Pictures/Screenshots/Screenshot_1.png");
        chat.screen.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot);
        waitUntil(() -> sent(chat.id, AVIMSystemMessage.class).size() == 1);
        assertEquals(chat.screen.getString(R.string.str_chat_screen_short),
                sent(chat.id, AVIMSystemMessage.class).get(0).get("_lctext").getAsString());
    }

    /** The server's messages of the conversation of one kind. */
    private static List<JsonObject> sent(String conversation, Class<?> type) {
        // Each class passed must carry AVIMMessageType; its type number is compared with every
        // stored message's _lctype.
        int kind = type.getAnnotation(AVIMMessageType.class).type();
        List<JsonObject> found = new ArrayList<>();
        // The server returns each message of the conversation as a JSON string, and each one is
        // parsed in full before its type is checked.
        for (String content : server().leanCloud().messageContents(conversation)) {
            JsonObject message = JsonParser.parseString(content).getAsJsonObject();
            if (message.get("_lctype").getAsInt() == kind) found.add(message);
        }
        return found;
    }

    /** The device's picture store: a picture added now, then the change told to who watches it. */
    public static final class MediaStoreOfTheDevice extends ContentProvider {
        /**
         * One row per insert, in insertion order, with values in the same order as the cursor's
         * four columns.
         */
        private final List<Object[]> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has the four columns path, display name, date added and date taken,
            // matching the rows that insert builds.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DATE_TAKEN});
            // Rows are added from the last insert back to the first, so the newest picture is the
            // cursor's first row.
            for (int i = pictures.size() - 1; i >= 0; i--) cursor.addRow(pictures.get(i));
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String path = values.getAsString(MediaStore.Images.ImageColumns.DATA);
            long now = System.currentTimeMillis();
            // Date added is in seconds and date taken in milliseconds: now = 5250 ms gives 5 and
            // 5250.
            pictures.add(new Object[]{path, Uri.parse(path).getLastPathSegment(), now / 1000, now});
            // With a null observer, every observer registered for this uri is told of the change,
            // which is how the open chat learns of the screenshot.
            getContext().getContentResolver().notifyChange(uri, null);
            // The returned uri ends in the 1-based count of pictures, so the first insert gives
            // .../1.
            return Uri.withAppendedPath(uri, String.valueOf(pictures.size()));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is ever updated: 0 rows.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever deleted: 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports image/png, whatever it points to.
            return "image/png";
        }
    }
}
