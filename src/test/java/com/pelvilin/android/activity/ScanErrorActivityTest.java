/*
 * Robolectric tests of the screen that shows a scan result the app could not use. The first test
 * starts the screen through its companion's start, so the test can check that the scanned text is
 * shown unchanged under the screen's title. The second launches the screen without that text and
 * expects the layout's default string. A class-level setup starts the test server before any
 * activity is built.
 */
package com.pelvilin.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelvilin.app.common.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScanErrorActivityTest {
    /** The server stand-in runs, and the app is pointed at it, before the Application starts. */
    @BeforeClass
    public static void startServer() {
        // This has to run once before any test builds an activity.
        com.pelvilin.android.test.AppTest.server();
    }


    @Test
    public void startShowsTheScannedTextVerbatimUnderItsTitle() {
        // The scanner, an activity, opens this screen with what it could not use.
        Activity scanner = Robolectric.buildActivity(Activity.class).setup().get();
        // The ampersand and angle brackets check that the text is shown unescaped and undecoded.
        String scanned = "weixin://dl/x?a=1&b=<2>";
        ScanErrorActivity.Companion.start(scanner, scanned);
        // The shadow records the intent that start fired, without launching it, and that intent is
        // then used to build the screen.
        Intent started = shadowOf(scanner).getNextStartedActivity();

        // setup carries the activity through create, start and resume, so its views have been
        // filled.
        ScanErrorActivity activity = Robolectric.buildActivity(ScanErrorActivity.class, started).setup().get();

        TextView title = activity.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_title);
        assertEquals("识别结果", title.getText().toString());
        assertEquals(scanned, ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withoutContentTheLayoutDefaultStays() {
        // A plain launch intent carries no content extra.
        ScanErrorActivity activity = Robolectric.buildActivity(ScanErrorActivity.class).setup().get();

        // The expected text comes from the string resource rather than a literal, so the check
        // holds in any language.
        assertEquals(activity.getString(R.string.txt_scan_no_content),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
    }
}
