/*
 * Checks that a chat opened by an account that was frozen on the server before login is covered by
 * a blocking dialog. The back key leaves the dialog showing, and its confirm key closes the chat
 * screen.
 */
package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.pelvilin.module_im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A frozen account's chat: an administrator froze it before the user came in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatFrozenTest extends ChatScreens {
    @Test
    public void aFrozenAccountsChatIsBlockedUntilTheUserLeavesIt() throws Exception {
        Chat chat = openFriendChat(friends -> server().freeze(friends.me[0]));
        Dialog[] shown = new Dialog[1];
        // A one-slot array carries the dialog found inside the lambda out to the test.
        waitUntil(() -> (shown[0] = dialogSaying("您的账号已被管理员冻结，请联系管理员")) != null);
        Dialog blocked = shown[0];
        blocked.onBackPressed();
        assertTrue(blocked.isShowing());
        click(blocked.findViewById(R.id.tv_confirm));
        assertTrue(chat.screen.isFinishing());
    }

    private static Dialog dialogSaying(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) return dialog;
        }
        return null;
    }
}
