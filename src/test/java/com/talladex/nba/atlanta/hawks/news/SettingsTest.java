/*
 * Drives MainActivity's drawer and its settings pages as a user would, then checks the stored
 * preferences, the rescheduled alarm and the news list. Each test launches the activity against
 * two single-item feeds served from a temporary folder; click, drawerList, page and preference
 * locate rows through the adapters, and find searches dialogs for a view of a given type. The
 * fragment in container_main_fragment switches between the news list and a settings page, and
 * leaving a page with back restores the list and the drawer's lock mode. The default time zone is
 * set before launch and restored after each test.
 */
package com.talladex.nba.atlanta.hawks.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.Preference;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TimePicker;

import com.talladex.core.news.IdResources;
import com.talladex.core.news.fragment.NewsListFragment;

import feedsite.FeedSiteServer;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The drawer, the notification settings and the sources settings, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private FeedSiteServer server;
    private TimeZone zone;
    private MainActivity activity;
    private SharedPreferences settings;

    @Before
    public void launch() throws Exception {
        zone = AppHarness.useNoonTimeZone();
        // One item per site, so the news list starts with two rows.
        AppHarness.writeRss(temp.getRoot(), "www.nba.com/hawks/rss.xml", new String[][]{{"Hawks win", "Text", "1"}});
        AppHarness.writeRss(temp.getRoot(), "hawkshoop.com/feed/index.xml", new String[][]{{"Draft preview", "Text", "2"}});
        server = AppHarness.serveFeeds(temp.getRoot());
        // The activity launches only after the server is up, so its first update reaches the
        // served feeds.
        activity = AppHarness.launch(new Intent()).get();
        settings = activity.getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
    }

    @After
    public void stopFeeds() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Builds the row view from the adapter rather than taking a child of the list, so any position
     * can be clicked whether or not it is laid out; settle lets the click's effects land before
     * the next check.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppHarness.settle();
    }

    private ListView drawerList() {
        // The drawer fragment's root view is itself the ListView.
        return (ListView) activity.getDrawerFragment().getView();
    }

    private ListView page() {
        // A settings page keeps its preferences in the standard android.R.id.list inside the
        // fragment's view.
        return (ListView) activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment).getView().findViewById(android.R.id.list);
    }

    private Preference preference(int position) {
        // Positions count every item of the page's adapter, so they match the click positions used
        // on page().
        return (Preference) page().getAdapter().getItem(position);
    }

    private String title() {
        return ((Toolbar) activity.findViewById(IdResources.toolbar)).getTitle().toString();
    }

    /**
     * Depth-first search that returns root itself when it matches, otherwise the first match among
     * the children in order, or null when nothing in the tree matches.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theDrawerListsItsRowsAndTheUnfinishedOnesOnlySaySo() {
        ListView drawer = drawerList();
        // Nine rows: 0 to 5 are destinations, 6 is the Settings header without an icon, and 7 and
        // 8 open the Notifications and Sources pages.
        assertEquals(9, drawer.getAdapter().getCount());
        View header = drawer.getAdapter().getView(6, null, drawer);
        assertEquals("Settings", AppHarness.text(header, IdResources.item_navigation_title));
        assertEquals(View.GONE, header.findViewById(IdResources.item_navigation_icon).getVisibility());
        assertEquals(View.VISIBLE, drawer.getAdapter().getView(7, null, drawer).findViewById(IdResources.item_navigation_icon).getVisibility());

        String[] toasts = {null, "Team: in progress", "Calendar: in progress", "Standings: in progress",
                "Live: in progress", "Social: in progress"};
        // Row 0 shows no toast, so nothing is read for it; rows 1 to 5 each show their "in
        // progress" toast, and the main fragment stays the news list throughout.
        for (int row = 0; row <= 5; row++) {
            click(drawer, row);
            assertEquals(toasts[row], row == 0 ? null : ShadowToast.getTextOfLatestToast());
            assertTrue(activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment) instanceof NewsListFragment);
        }
        assertEquals(2, AppHarness.rows(activity).size());

        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(IdResources.drawer_layout);
        activity.setTitle(com.talladex.core.news.StringResources.drawer_title_news);
        // Opening without animation makes the drawer open at once, so the title and menu can be
        // checked straight away.
        drawerLayout.openDrawer(Gravity.START, false);
        AppHarness.settle();
        assertEquals("Atlanta Hawks News", title());
        assertFalse(((Toolbar) activity.findViewById(IdResources.toolbar)).getMenu().findItem(IdResources.menu_search).isVisible());
        // Back closes the open drawer instead of finishing the activity, as the last check
        // confirms.
        activity.onBackPressed();
        // The drawer slides closed, a frame at a time.
        for (int frame = 0; frame < 60; frame++) {
            // Sixty 16 ms frames, about 960 ms in all; computeScroll moves the drawer one step of
            // its slide on each frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
        assertFalse(drawerLayout.isDrawerOpen(Gravity.START));
        assertEquals("News", title());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void notificationSettingsStoreEachChoiceAndLeavingReArmsTheAlarm() {
        click(drawerList(), 7);
        assertEquals("Notifications", title());
        DrawerLayout drawerLayout = (DrawerLayout) activity.findViewById(IdResources.drawer_layout);
        // While a settings page is shown the drawer cannot be opened, and back unlocks it again.
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(Gravity.START));
        // "Every 30 minutes" is the summary shown before any frequency is chosen.
        assertEquals("Every 30 minutes", preference(5).getSummary().toString());

        // Clicking the sound row toggles it, storing false for notification_sound.
        click(page(), 2);
        assertFalse(settings.getBoolean("notification_sound", true));

        click(page(), 5);
        Dialog frequencies = ((android.preference.DialogPreference) preference(5)).getDialog();
        ListView choices = ((AlertDialog) frequencies).getListView();
        // A row recycled from position 0 to 3 reports 3 from its radio button.
        View recycled = choices.getAdapter().getView(3, choices.getAdapter().getView(0, null, choices), choices);
        recycled.findViewById(IdResources.item_list_preference_radiobutton).performClick();
        assertEquals(120, settings.getInt("update_frequency", 0));
        // Clicking row 2 itself stores 60, closes the dialog and changes the summary to "1 hour".
        choices.getAdapter().getView(2, null, choices).performClick();
        assertEquals(60, settings.getInt("update_frequency", 0));
        assertFalse(frequencies.isShowing());
        assertEquals("1 hour", preference(5).getSummary().toString());

        click(page(), 6);
        AlertDialog time = (AlertDialog) ((android.preference.DialogPreference) preference(6)).getDialog();
        TimePicker picker = find(time.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(6);
        picker.setMinute(45);
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.settle();
        assertEquals(6, settings.getInt("update_start_hour", 0));
        assertEquals(45, settings.getInt("update_start_min", 0));
        // \s accepts any whitespace that the time formatter places between 6:45 and AM.
        assertTrue(preference(6).getTitle().toString().matches("Start time: 6:45\\sAM"));

        // Leaving the page re-arms the alarm from the stored values: a 60 × 60000 = 3,600,000 ms
        // interval starting at 6:45.
        activity.onBackPressed();
        AppHarness.settle();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE))
                .peekNextScheduledAlarm();
        assertEquals(60 * 60000L, alarm.getIntervalMs());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(6, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, start.get(Calendar.MINUTE));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment) instanceof NewsListFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(Gravity.START));
    }

    @Test
    public void anUncheckedSourceIsHiddenFromTheListAndSkippedByTheNextUpdate() throws Exception {
        click(drawerList(), 8);
        assertEquals("Sources", title());
        // The NBA.com source sits at position 1 of the Sources page.
        assertEquals("NBA.com", preference(1).getTitle().toString());

        // Clicking the row unchecks it and stores false for source_nba.
        click(page(), 1);
        assertFalse(settings.getBoolean("source_nba", true));

        activity.onBackPressed();
        AppHarness.settle();
        // Back on the list, only the other site's "Draft preview" row remains.
        assertEquals(1, AppHarness.rows(activity).size());
        assertTrue(AppHarness.rows(activity).get(0).startsWith("Draft preview"));

        // Both feeds get a newer item, but only the checked site's item should count as new.
        AppHarness.writeRss(temp.getRoot(), "www.nba.com/hawks/rss.xml", new String[][]{{"Newer NBA", "Text", "0.2"}});
        AppHarness.writeRss(temp.getRoot(), "hawkshoop.com/feed/index.xml", new String[][]{{"Newer Hoop", "Text", "0.1"}});
        activity.connectToService();
        AppHarness.settle();
        // The toast counts one new article, the newer item from the still checked site.
        assertEquals("Hawks News: 1 new article", ShadowToast.getTextOfLatestToast());
        // Only one NBA.com row is in the provider, the first article, so the unchecked source's
        // newer item was never stored.
        Cursor nba = activity.getContentResolver().query(Uri.parse("content://com.talladex.nba.atlanta.hawks.news"),
                null, "source=?", new String[]{"NBA.com"}, null);
        assertEquals(1, nba.getCount());
        nba.close();
    }
}
