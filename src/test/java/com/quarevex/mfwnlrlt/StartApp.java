/*
 * Runs on its own, outside AppTest. It starts a server on a free port, points ServerApi at it,
 * builds MainActivity, then pumps the main looper so responses from the server threads can post
 * back. The text of every visible view under the fragment container is gathered depth-first. The
 * decor view is drawn under native graphics at a 360×800 dp xhdpi screen.
 */
package com.quarevex.mfwnlrlt;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarevex.mfwnlrlt.net.ServerApi;
import com.quarevex.mfwnlrlt.ui.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import almanac.server.AlmanacServer;

/**
 * Starts the app in its host: the almanac server stand-in, then the launcher activity under
 * Robolectric. Prints the text of the first screen and writes target/screenshot.png.
 * Run with the README's start command; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back on the next line.
        HttpServer server = AlmanacServer.start(0);
        ServerApi.setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/almanac");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds of 100 ms sleep plus an idle give the requests about three seconds of real
        // time.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        StringBuilder text = new StringBuilder();
        collect(activity.findViewById(R.id.fragmentContainer), text);
        System.out.println("First screen:" + text);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target is missing, FileOutputStream
        // throws FileNotFoundException.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        server.stop(0);
    }

    private static void collect(View view, StringBuilder text) {
        // An INVISIBLE or GONE view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Each text is preceded by a space, and newlines become '/' so the output stays on one
            // line.
            text.append(' ').append(((TextView) view).getText().toString().replace('\n', '/'));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
