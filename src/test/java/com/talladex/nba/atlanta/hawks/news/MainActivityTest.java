/*
 * Serves two RSS feeds through AppHarness and checks what a launch produces: the toolbar title,
 * the first-launch toast, a scheduled alarm, rows newest first with source names and relative
 * times, and the count toast. It also checks that a repeated update adds nothing, that closing
 * prunes and marks rows read, that source preferences filter the list, that the provider rejects
 * an unknown URI and how relative dates read. The noon time zone is set before the feeds are
 * written and restored after each test.
 */
package com.talladex.nba.atlanta.hawks.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;

import com.talladex.core.news.IdResources;

import feedsite.FeedSiteServer;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.talladex.core.news.schedule.DateUtils;

/** Launch, update on request, the news list, closing, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The provider authority that the tests use for direct inserts and queries.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://com.talladex.nba.atlanta.hawks.news");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private FeedSiteServer server;
    private Context context;

    private TimeZone zone;

    @Before
    public void serveFeeds() throws Exception {
        zone = AppHarness.useNoonTimeZone();
        context = RuntimeEnvironment.getApplication();
        File feeds = temp.getRoot();
        // Item ages are 1 and 3 hours on one site and 0.5 hours on another, so newest first gives
        // Draft preview, Hawks win at home, Injury report.
        AppHarness.writeRss(feeds, "www.nba.com/hawks/rss.xml", new String[][]{
                {"Hawks win at home", "Trae Young scored 30.", "1"},
                {"Injury report", "", "3"}});
        AppHarness.writeRss(feeds, "hawkshoop.com/feed/index.xml", new String[][]{
                {"Draft preview", "Who is next", "0.5"}});
        server = AppHarness.serveFeeds(feeds);
    }

    @After
    public void stopFeeds() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void launchFetchesTheFeedsListsThemNewestFirstAndAnUpdateOnRequestAddsNothingNew() {
        MainActivity activity = AppHarness.launch(new Intent()).get();

        Toolbar toolbar = (Toolbar) activity.findViewById(IdResources.toolbar);
        assertEquals("Atlanta Hawks News", toolbar.getTitle().toString());
        assertTrue(ShadowToast.showedToast("First launch: the news are loading, please wait."));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).peekNextScheduledAlarm());

        assertEquals(Arrays.asList(
                "Draft preview | Who is next | Hawks Hoop - 30 minutes ago | NEW",
                "Hawks win at home | Trae Young scored 30. | NBA.com - 1 hour ago | NEW",
                "Injury report |  | NBA.com - 3 hours ago | NEW"), AppHarness.rows(activity));
        // All three items are counted as new, and the refresh indicator is off once AppHarness has
        // settled.
        assertEquals("Hawks News: 3 new articles", ShadowToast.getTextOfLatestToast());
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(IdResources.swipe_refresh_news);
        assertTrue(!swipe.isRefreshing());

        // Swipe to refresh: the same feeds bring nothing new.
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        AppHarness.settle();
        assertEquals("Hawks News: no new article", ShadowToast.getTextOfLatestToast());
        assertEquals(3, AppHarness.rows(activity).size());
    }

    @Test
    public void closingDeletesNewsOlderThanFifteenDaysAndMarksTheRestRead() {
        ActivityController<MainActivity> controller = AppHarness.launch(new Intent());
        ContentResolver resolver = context.getContentResolver();
        ContentValues old = new ContentValues();
        old.put("title", "Old news");
        old.put("description", "");
        old.put("source", "NBA.com");
        old.put("url", "http://old");
        // Sixteen days old is past the fifteen-day limit, so closing must delete this row and
        // leave the three fetched ones.
        old.put("time", System.currentTimeMillis() - 16 * 24 * AppHarness.HOUR);
        old.put("isnew", 1);
        resolver.insert(CONTENT_URI, old);

        controller.pause().stop().destroy();

        Cursor rows = resolver.query(CONTENT_URI, new String[]{"title", "isnew"}, null, null, "time DESC");
        assertEquals(3, rows.getCount());
        while (rows.moveToNext()) {
            // The fetched rows were inserted with isnew 1; after closing, each survivor must read
            // 0.
            assertEquals(0, rows.getInt(1));
        }
        rows.close();
    }

    @Test
    public void theListShowsOnlyEnabledSourcesAndSaysSoWhenNoneIs() {
        ActivityController<MainActivity> controller = AppHarness.launch(new Intent());
        MainActivity activity = controller.get();
        android.content.SharedPreferences sp = activity.getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);

        // Disabling source_nba and resuming reloads the list with only the other site's item.
        sp.edit().putBoolean("source_nba", false).commit();
        controller.pause().resume();
        AppHarness.settle();
        assertEquals(Arrays.asList("Draft preview"), AppHarness.titles(activity));

        android.content.SharedPreferences.Editor editor = sp.edit();
        // Once every key in sp_source_key is false, the resumed activity reports that no source is
        // selected.
        for (String key : activity.getResources().getStringArray(com.talladex.core.news.ArrayResources.sp_source_key)) {
            editor.putBoolean(key, false);
        }
        editor.commit();
        controller.pause().resume();
        AppHarness.settle();
        assertEquals("No source selected", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProviderRefusesAnUnknownUri() {
        AppHarness.launch(new Intent());
        try {
            // A path the provider does not match must throw IllegalArgumentException with an
            // "Unknown URI" message, not return an empty cursor.
            context.getContentResolver().query(Uri.withAppendedPath(CONTENT_URI, "other"), null, null, null, null);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Unknown URI"));
        }
    }

    @Test
    public void relativeDatesTakeTheBranchOfTheirDay() {
        long now = System.currentTimeMillis();
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);

        // Minutes and hours are floored. 70 s reads "1 minute", 5 min 1 s reads "5 minutes" and 90
        // min reads "1 hour". Under a minute gets its own wording.
        assertEquals("Less than a minute ago", DateUtils.formatRelativeDate(context, now - 20000));
        assertEquals("1 minute ago", DateUtils.formatRelativeDate(context, now - 70000));
        assertEquals("5 minutes ago", DateUtils.formatRelativeDate(context, now - 5 * 60000 - 1000));
        assertEquals("1 hour ago", DateUtils.formatRelativeDate(context, now - 90 * 60000));
        assertEquals("2 hours ago", DateUtils.formatRelativeDate(context, now - 2 * AppHarness.HOUR - 1000));
        // Noon yesterday takes the "Yesterday" branch. Noon on January 1 takes a zero-padded
        // month-day form, and the same day a year earlier adds the unpadded year.
        noon.add(Calendar.DAY_OF_YEAR, -1);
        assertTrue(DateUtils.formatRelativeDate(context, noon.getTimeInMillis()).matches("Yesterday, 12:00\\sPM"));
        noon.set(Calendar.DAY_OF_YEAR, 1);
        assertTrue(DateUtils.formatRelativeDate(context, noon.getTimeInMillis()).matches("Jan 01, 12:00\\sPM"));
        noon.add(Calendar.YEAR, -1);
        assertTrue(DateUtils.formatRelativeDate(context, noon.getTimeInMillis())
                .matches("Jan 1, " + noon.get(Calendar.YEAR) + ", 12:00\\sPM"));
    }
}
