/*
 * Launches the app the way the Android launcher would and records what its first screen shows. The
 * server is started before the Application is created, and its address is printed. The launcher
 * activity comes from the package manager's launch intent and is set up, then the test follows it
 * to the next screen. After the main looper idles, the decor view is drawn to
 * target/start/screen.png. The activity's class name and every visible text go to texts.txt.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvilin.android.test.AppTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The host's part of README's start command (not a test): starts the server stand-in, launches the
 * launcher activity as Android does, with the real Application, and leaves a screenshot and the
 * visible texts of the screen it shows in target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartApp {
    /** The server stand-in runs, and the app is pointed at it, before the Application starts. */
    @BeforeClass
    public static void startServer() {
        com.pelvilin.android.test.AppTest.server();
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] server stand-in at " + AppTest.server().baseUrl());
        // The launcher activity's class is read from the manifest's launch intent rather than
        // named in code.
        Intent launcher = AppTest.app().getPackageManager().getLaunchIntentForPackage(AppTest.app().getPackageName());
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        // The screen that the launcher activity opens is the one recorded.
        Activity screen = AppTest.next(splash);
        // Idling the main looper lets pending layout and posted work finish before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        File out = new File("target/start");
        out.mkdirs();
        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either side is
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), "UTF-8")) {
            texts.println(screen.getClass().getName());
            writeTexts(root, texts);
        }
        System.out.println("[start] " + screen.getClass().getSimpleName() + " shown; see target/start/");
    }

    private static void writeTexts(View view, PrintWriter out) {
        // A view that is not visible is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty text falls back to the hint, so empty fields still show their prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) out.println(shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) writeTexts(group.getChildAt(i), out);
        }
    }
}
