/*
 * Walks one location message from start to end in a friend chat. The device's GPS gets a fix, and
 * the map screen must list nearby places from that fix. A place search must survive a first
 * attempt against a port nobody serves, and its result is chosen and handed back to the map. The
 * chosen place is sent and must show up in the server's message contents. The message's address
 * row then opens the detail screen, and with the navigation app's package installed, navigation
 * starts an intent to that package. The rows helper reads the place list straight from each
 * screen's adapter instead of from its views.
 */
package com.pelvilin.module_im.map;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.List;

/**
 * A location picked on the map (where the device is, or a place searched for) is sent in a
 * chat, and viewed from the message.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends AppTest.Case {
    @Test
    public void aSearchedPlaceIsSentFromTheMapAndViewedFromTheMessage() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The IM client must exist before the chat is opened, or sending the location message
        // later has no client to go through.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        Activity chat = AppTest.chatWithNewFriend(home, AppTest.register(LoginTest.newPhone()));
        // Both location permissions are granted before the map screen starts, so it can ask for
        // the fix.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        // The device's GPS has a fix by the east railway station.
        LocationManager gps = (LocationManager) AppTest.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2906);
        fix.setLongitude(120.2127);
        fix.setTime(System.currentTimeMillis());
        // The simulated fix becomes the provider's last known location, which the map screen uses
        // for its nearby list.
        shadowOf(gps).simulateLocation(fix);

        // Opens the chat's extra panel entry labeled "位置" (location), which starts the map screen.
        AppTest.chatKey(chat, "位置");
        Activity map = next(chat);
        assertTrue(map instanceof MapLocationActivity);
        // Waits for more than two nearby places, so the list is filled from the fix rather than
        // being empty or partial.
        waitUntil(() -> rows(map, R.id.recycler_view).size() > 2);
        List<PoiItem> places = rows(map, R.id.recycler_view);
        assertEquals("杭州东站", places.get(0).getTitle());
        // Province, city and district are joined with no separators, so the check compares one
        // string.
        assertEquals("浙江省杭州市上城区", places.get(0).getProvinceName() + places.get(0).getCityName()
                + places.get(0).getAdName());

        AppTest.tap(map, R.id.ll_search);
        Activity search = next(map);
        EditText box = search.findViewById(com.pelvilin.app.uiframework.R.id.et_search);
        box.setText("银泰");
        // The place server can't be reached for the first search: its progress goes away, and the search is made again.
        String placeServer = System.getProperty("api.base");
        // Port 0 lets the system choose a free port. The socket closes when this block ends, so
        // the search below is sent to a port that is no longer listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.base", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search's progress dialog is found by its fragment tag and must go away even
            // though the request failed.
            waitUntil(() -> ((FragmentActivity) search).getSupportFragmentManager().findFragmentByTag("ProgressDialog") == null);
        } finally {
            // Done in finally, so later searches use the real server even if the wait above fails.
            System.setProperty("api.base", placeServer);
        }
        // The same text is searched again, now against the restored server, to show a failed
        // search does not block a retry.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rows(search, R.id.rv).size() == 1);
        assertEquals("湖滨银泰", rows(search, R.id.rv).get(0).getTitle());
        RecyclerView list = search.findViewById(R.id.rv);
        // The result row is tapped through its bound view holder, so the wait covers layout of the
        // first row.
        waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        AppTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Hands the search screen's result back to the map screen, whose first row must then
        // become the chosen place.
        AppTest.returnResult(map, search);
        waitUntil(() -> "湖滨银泰".equals(rows(map, R.id.recycler_view).get(0).getTitle()));

        AppTest.tap(map, R.id.tv_send);
        // The map's result goes back to the chat, which is what sends the location message.
        AppTest.returnResult(chat, map);
        String conversation = chat.getIntent().getStringExtra("conversation_id");
        waitUntil(() -> server().leanCloud().messageContents(conversation).stream().anyMatch(m -> m.contains("湖滨银泰")));

        RecyclerView messages = chat.findViewById(R.id.recycler_chat);
        int last = messages.getAdapter().getItemCount() - 1;
        // Scrolling to the last row makes sure its view holder is bound before the address layout
        // is tapped.
        messages.scrollToPosition(last);
        waitUntil(() -> messages.findViewHolderForAdapterPosition(last) != null);
        AppTest.tap(messages.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.llAddress));
        Activity detail = next(chat);
        assertTrue(detail instanceof AMapDetailActivity);
        assertEquals("湖滨银泰", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());

        // With the Gaode map app on the phone, 导航 hands it the route.
        PackageInfo gaode = new PackageInfo();
        // Installing a package with this name is enough for the detail screen to offer the
        // navigation choice picked below.
        gaode.packageName = "com.autonavi.minimap";
        shadowOf(AppTest.app().getPackageManager()).installPackage(gaode);
        AppTest.tap(detail, R.id.ll_go_to);
        AppTest.choose("高德地图导航");
        // The route intent is the next activity the detail screen started, and it is never
        // launched here.
        Intent route = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", route.getPackage());
        // The data string is the assertion message, so a failure shows the URI that was actually
        // built.
        assertTrue(route.getDataString(), route.getDataString().startsWith("amapuri://route/plan?"));
    }

    @SuppressWarnings("unchecked")
    private static List<PoiItem> rows(Activity activity, int list) {
        // The unchecked cast assumes each list's adapter is a BaseQuickAdapter of PoiItem. getData
        // returns the adapter's current rows, which is why the waits above can poll it.
        return ((BaseQuickAdapter<PoiItem, ?>) ((RecyclerView) activity.findViewById(list)).getAdapter()).getData();
    }
}
