/*
 * Launches MainActivity under Robolectric against feeds served from a folder on disk, then reports
 * what a user would see at startup. The folder comes from the start.feeds system property, with
 * stubs/feeds as the default, and the server is stopped in a finally block whatever happens. The
 * news rows and every toast shown are printed to standard output, and the drawn screen is saved as
 * a PNG.
 */
package com.talladex.nba.atlanta.hawks.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import feedsite.FeedSiteServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (mvn test -Pstart [-Dstart.feeds=DIR]), not part of the test run: launches MainActivity
 * under Robolectric with the feed sites' stand-in serving DIR (default stubs/feeds), prints the
 * news list as the screen shows it and the toasts, and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path is resolved against the working directory, which getAbsolutePath prints
        // below.
        File feeds = new File(System.getProperty("start.feeds", "stubs/feeds"));
        FeedSiteServer server = AppHarness.serveFeeds(feeds);
        try {
            MainActivity activity = AppHarness.launch(new Intent()).get();
            System.out.println("Feeds served from " + feeds.getAbsolutePath());
            System.out.println("News list (title | description | source - date | badge):");
            for (String row : AppHarness.rows(activity)) {
                System.out.println("  " + row);
            }
            System.out.println("Toasts:");
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                // Each toast's text is read from the field named "text" on its shadow, found by
                // reflection.
                System.out.println("  " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
            View screen = activity.getWindow().getDecorView();
            // createBitmap throws on a width or height of zero, so this depends on the launch
            // having laid out the decor view.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // FileOutputStream does not create folders, so target must already exist.
            File png = new File("target/start-screen.png");
            FileOutputStream out = new FileOutputStream(png);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
