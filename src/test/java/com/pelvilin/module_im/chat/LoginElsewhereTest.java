/*
 * One test registers a phone, reaches home and waits for the IM client, then registers the same
 * phone again as if from another device. That second sign-in makes the app show a ConfirmDialog.
 * Confirming it closes home, opens the code login screen and leaves the IM kit with no client.
 */
package com.pelvilin.module_im.chat;

import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.login.activity.CodeLoginActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.dialog.ConfirmDialog;
import com.pelvilin.android.phoneapp.HomeActivity;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.widget.BadgeView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The IM login ends when the same account signs in on another device.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginElsewhereTest extends AppTest.Case {
    @Test
    public void signingInOnAnotherDeviceEndsThisLogin() throws Exception {
        String phone = LoginTest.newPhone();
        Activity home = LoginTest.registerAndGoHome(phone);
        // The IM client must be up first, so that there is a login for the second sign-in to end.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);

        // The same phone registers again, as the other device.
        AppTest.register(phone);

        ConfirmDialog dialog = AppTest.dialog(ConfirmDialog.class);
        dialog.findViewById(com.pelvilin.app.uiframework.R.id.tv_confirm).performClick();
        waitUntil(home::isFinishing);
        assertTrue(AppTest.next(home) instanceof CodeLoginActivity);
        // The kit's client is cleared, not just the screens closed.
        assertEquals(null, LCChatKit.getInstance().getClient());
    }

}
