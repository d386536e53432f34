/*
 * Follows a signed-in app into the background, back to the front and into the background again.
 * Pausing and stopping the home activity starts CountDownTimeService. While the server has closed
 * my sessions, two group messages arrive only as notifications. Bringing the activity back stops
 * that service, and the conversation list then shows the missed messages: one row for the group,
 * with the latest text and an unread count of 2. Backgrounding again and creating the service from
 * its start intent finishes the home activity after three minutes, but not after two.
 */
package com.pelvilin.module_im.leancloud.help.kit;

import static com.pelvilin.android.test.AppTest.app;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;
import com.pelvilin.module_im.utils.service.CountDownTimeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app in the background: push notices while its session is gone, the messages fetched on its
 * return, and the countdown that ends it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest extends AppTest.Case {
    @Test
    public void messagesArePushedInTheBackgroundFetchedOnReturnAndTheAppEndsAfterItsTime() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The realtime client must exist before the server can close its sessions below.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        String me = UserInfoUtils.Companion.getUserId();
        String[] sender = AppTest.register(LoginTest.newPhone());
        String[] third = AppTest.register(LoginTest.newPhone());
        // A group made by sender, with me and the third account as members; both messages below go
        // to it.
        JsonObject group = AppTest.group(sender, me, third[0]);

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Clears the services recorded so far, so the next started service read below is the one
        // the pause and stop started.
        shadowOf(app()).clearStartedServices();
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        assertEquals(CountDownTimeService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        // The server ends the session; what is sent meanwhile comes as push notices.
        server().leanCloud().closeSessions(me, 4115, "kicked by the server");
        AppTest.say(group, sender[0], "在吗");
        AppTest.say(group, sender[0], "回个话");
        NotificationManager notices = app().getSystemService(NotificationManager.class);
        // Waits for exactly two notifications, one for each message sent while the session was
        // closed.
        waitUntil(() -> shadowOf(notices).getAllNotifications().size() == 2);
        Set<String> texts = new HashSet<>();
        for (Notification notice : shadowOf(notices).getAllNotifications()) {
            assertEquals("发送者", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            texts.add(notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        }
        // Compared as sets, so the order in which the notifications were posted does not matter.
        assertEquals(new HashSet<>(Arrays.asList("在吗", "回个话")), texts);

        // Back in front, the client opens again and fetches what it missed.
        AppTest.pause();
        instrumentation.callActivityOnRestart(home);
        instrumentation.callActivityOnStart(home);
        instrumentation.callActivityOnResume(home);
        // Coming back to the front stops the countdown service.
        assertEquals(CountDownTimeService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        RecyclerView list = home.findViewById(R.id.recyclerChat);
        // The two missed messages fold into one row whose preview is the later text, 回个话.
        waitUntil(() -> rows(list).size() == 1 && "回个话".equals(rows(list).get(0).getPreContent().get()));
        assertEquals(2, rows(list).get(0).getUnreadCount().get());

        // In the background again, the countdown ends the app after three minutes.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        // Robolectric records a started service but does not create it, so the service is built
        // from the recorded intent and created here to start its countdown.
        Robolectric.buildService(CountDownTimeService.class, shadowOf(app()).getNextStartedService()).create();
        // Two minutes on the main looper are not enough to end the app; the further minute below
        // is, which puts the end between two and three minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(!home.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(home.isFinishing());
    }

    /**
     * The view models backing the conversation list, read from its ChatAdapter.
     */
    private static List<ChatItemViewModel> rows(RecyclerView list) {
        return ((ChatAdapter) list.getAdapter()).getData();
    }
}
