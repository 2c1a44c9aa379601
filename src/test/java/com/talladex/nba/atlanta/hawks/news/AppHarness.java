package com.talladex.nba.atlanta.hawks.news;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.talladex.core.news.IdResources;

import feedsite.FeedSiteServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The host's part, done as Android would: the feed sites' stand-in behind the http proxy setting,
 * the real NewsService registered for binding, and the looper run until the background work is
 * done.
 */
public final class AppHarness {

    public static final long HOUR = 3600000L;
    private static final String RSS_DATE = "EEE, dd MMM yyyy HH:mm:ss";

    private AppHarness() {
    }

    /** Starts the feed stand-in on a folder and sends every http feed to it. */
    public static FeedSiteServer serveFeeds(File folder) throws IOException {
        FeedSiteServer server = new FeedSiteServer(folder);
        server.useAsHttpProxy();
        return server;
    }

    /** Writes an RSS feed of (title, description, hours ago) items at folder/host/path. */
    public static void writeRss(File folder, String hostAndPath, String[][] items) throws IOException {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Feed</title>");
        SimpleDateFormat format = new SimpleDateFormat(RSS_DATE, Locale.US);
        long now = System.currentTimeMillis();
        for (String[] item : items) {
            xml.append("<item><title>").append(item[0]).append("</title><link>http://").append(hostAndPath)
                    .append('/').append(Math.abs(item[0].hashCode())).append("</link><description>").append(item[1].replace("<", "&lt;"))
                    .append("</description><pubDate>")
                    .append(format.format(new Date(now - (long) (Double.parseDouble(item[2]) * HOUR))))
                    .append("</pubDate></item>");
        }
        xml.append("</channel></rss>");
        File file = new File(folder, hostAndPath);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), xml.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Sets a default time zone where it is now about noon, so that "today" and "yesterday" have
     * room on both sides whenever the tests run; returns the zone it replaced.
     */
    public static TimeZone useNoonTimeZone() {
        TimeZone previous = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 12 - utcHour)));
        return previous;
    }

    /** Registers the real NewsService for binding, as Android would, and returns it. */
    public static NewsService registerNewsService() {
        Application app = RuntimeEnvironment.getApplication();
        NewsService service = Robolectric.setupService(NewsService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NewsService.class),
                service.onBind(new Intent(app, NewsService.class)));
        return service;
    }

    /**
     * Launches MainActivity with the service bound and waits until its update has been answered.
     * The clock moves as a device's would, whose feeds take longer than the list's 123 ms post
     * that turns the refresh indicator on: the update runs once the clock has passed it; settle
     * then runs the frames of the animation that hides the indicator.
     */
    public static ActivityController<MainActivity> launch(Intent intent) {
        registerNewsService();
        final CountDownLatch network = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    network.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(123));
        network.countDown();
        settle();
        return controller;
    }

    /**
     * Runs the main looper until no AsyncTask (the feed update's or a cursor loader's) is queued
     * or running and nothing is due on it. A pool thread that is not waiting for work is running.
     */
    public static void settle() {
        ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        for (int i = 0; i < 3000 && quiet < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = !tasks.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle();
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                busy |= thread.getName().matches("(Modern)?AsyncTask #\\d+") && thread.getState() == Thread.State.RUNNABLE;
            }
            quiet = busy ? 0 : quiet + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The news list as the screen shows it: title | description | infos | badge, one per row. */
    public static List<String> rows(MainActivity activity) {
        ListView list = (ListView) activity.findViewById(IdResources.core_list_news);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(text(row, IdResources.news_row_title) + " | " + text(row, IdResources.news_row_description) + " | "
                    + text(row, IdResources.news_row_infos).trim()
                    + (row.findViewById(IdResources.news_row_is_new).getVisibility() == View.VISIBLE ? " | NEW" : ""));
        }
        return rows;
    }

    /** The titles of the news list, top to bottom. */
    public static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<String>();
        for (String row : rows(activity)) {
            titles.add(row.split(" \\| ")[0]);
        }
        return titles;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
