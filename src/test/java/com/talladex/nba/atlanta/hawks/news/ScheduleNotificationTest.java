/*
 * Checks the refresh alarm and the background update end to end: AlarmScheduler.scheduleRefresh
 * arms a repeating RTC alarm from the update window and frequency stored in NEWS_PREFERENCES, and
 * the tests fire it by sending the alarm's PendingIntent. On each delivery the receiver either
 * skips once, re-arms for the next window start, or starts NewsService. The service test builds
 * NewsService directly and reads the posted notification and its content intent. setUp sets the
 * default time zone and serves a two-item feed from a temporary folder, and tearDown stops the
 * server and sets the zone back, so every test starts from the same zone and feed.
 */
package com.talladex.nba.atlanta.hawks.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.schedule.AlarmScheduler;

import feedsite.FeedSiteServer;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The scheduled refresh and the background notification, through the manifest's receiver and
 * service; delivering the alarm's broadcast and starting the asked-for service are the host's part.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleNotificationTest {

    /**
     * A fresh folder for each test, removed afterwards, so feeds written in one test never reach
     * another.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private FeedSiteServer server;
    private TimeZone zone;
    private Application app;
    private SharedPreferences settings;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() throws Exception {
        // The returned zone is handed back to TimeZone.setDefault in tearDown; hourOf reads hours
        // in whatever default zone is set here.
        zone = AppHarness.useNoonTimeZone();
        app = RuntimeEnvironment.getApplication();
        // The same preferences file the app's code reads, so values written here are the ones the
        // scheduler and receiver see.
        settings = app.getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
        // The shadow records each alarm set on the AlarmManager, so tests can read its type,
        // trigger time, interval and target.
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Two items, so the service test expects "2 new articles" from a first update.
        AppHarness.writeRss(temp.getRoot(), "www.nba.com/hawks/rss.xml", new String[][]{
                {"Hawks win", "Text", "1"}, {"Trade talk", "Text", "2"}});
        server = AppHarness.serveFeeds(temp.getRoot());
    }

    @After
    public void tearDown() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Stores a window from startHour:30 to endHour:00, for example window(7, 20) gives 7:30 to
     * 20:00; commit writes at once, so the next scheduleRefresh reads the new values.
     */
    private void window(int startHour, int endHour) {
        settings.edit().putInt("update_start_hour", startHour).putInt("update_start_min", 30)
                .putInt("update_end_hour", endHour).putInt("update_end_min", 0).commit();
    }

    /**
     * Reads the hour in the default zone set in setUp, so a trigger at 7:30 gives 7.
     */
    private static int hourOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /** Delivers the alarm's broadcast to the receiver the manifest names, as Android would. */
    private void fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        alarm.operation.send();
        // Assertions after a send run only once the harness has settled the delivery.
        AppHarness.settle();
    }

    @Test
    public void theAlarmRepeatsFromTheStartTimeAndIsCancelledWhenAutoUpdateIsOff() {
        window(7, 20);
        settings.edit().putInt("update_frequency", 15).commit();
        // Frequency 15 gives an interval of 15 × 60000 = 900,000 ms, and the 7:30 start has
        // already passed, so the trigger lies in the past.
        AlarmScheduler.scheduleRefresh(app, true);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC, alarm.getType());
        assertEquals(15 * 60000L, alarm.getIntervalMs());
        assertEquals(7, hourOf(alarm.getTriggerAtMs()));
        // Android delivers an alarm whose trigger time has passed at once; the next test shows
        // that the flag checked below makes the receiver skip that delivery.
        assertTrue(alarm.getTriggerAtMs() < System.currentTimeMillis());
        assertEquals(NewsAlarmBroadcastReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertTrue(settings.getBoolean("AVOID_REFRESH", false));

        // Past the end of the window, the first alarm is tomorrow's start and runs.
        window(7, 10);
        AlarmScheduler.scheduleRefresh(app, true);
        alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
        assertEquals(7, hourOf(alarm.getTriggerAtMs()));
        // Tomorrow's 7:30 trigger is in the future, so no skip flag is left set.
        assertFalse(settings.getBoolean("AVOID_REFRESH", true));

        // With auto update off, scheduleRefresh leaves no alarm scheduled.
        settings.edit().putBoolean("update_auto", false).commit();
        AlarmScheduler.scheduleRefresh(app, true);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void theReceiverSkipsOnceReArmsOutsideTheWindowAndStartsTheServiceInside() throws Exception {
        window(7, 20);
        AlarmScheduler.scheduleRefresh(app, true);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();

        // The first delivery after scheduling with true only clears the flag and starts nothing.
        fire(alarm);
        assertFalse(settings.getBoolean("AVOID_REFRESH", true));
        assertNull(shadowOf(app).getNextStartedService());

        // The second delivery inside the 7:30 to 20:00 window starts NewsService.
        fire(alarm);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NewsService.class.getName(), started.getComponent().getClassName());

        // A 15:30 start lies ahead, so the delivery starts nothing, sets the flag again and moves
        // the alarm to the 15 o'clock hour.
        window(15, 20);
        fire(alarm);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(settings.getBoolean("AVOID_REFRESH", false));
        assertEquals(15, hourOf(alarms.peekNextScheduledAlarm().getTriggerAtMs()));

        // A window across midnight, 10:30 to 06:00, holds noon: today's start, and the update runs.
        window(10, 6);
        // After scheduling with false, the first delivery starts the service, unlike the skipped
        // first delivery after true.
        AlarmScheduler.scheduleRefresh(app, false);
        alarm = alarms.peekNextScheduledAlarm();
        assertTrue(alarm.getTriggerAtMs() < System.currentTimeMillis());
        fire(alarm);
        assertEquals(NewsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theStartedServiceNotifiesTheCountAndTheNotificationOpensTheAppSilently() throws Exception {
        // Vibration is turned off here, which the DEFAULT_VIBRATE check below relies on;
        // notification_sound is left unset.
        settings.edit().putBoolean("notification_vibrate", false).putBoolean("IS_FIRST_LAUNCH", false)
                .putInt("DA", 5).commit();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Runs one start with flags 0 and startId 1, as a started service would receive it.
        Robolectric.buildService(NewsService.class, new Intent(app, NewsService.class)).create().startCommand(0, 1);
        AppHarness.settle();

        // The update posts under notification id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Hawks News", shadowOf(notification).getContentTitle().toString());
        assertEquals("2 new articles", shadowOf(notification).getContentText().toString());
        assertEquals(DrawableResources.ic_news, notification.icon);
        // Sound stays on because notification_sound is not stored in this test.
        assertTrue((notification.defaults & Notification.DEFAULT_SOUND) != 0);
        assertEquals(0, notification.defaults & Notification.DEFAULT_VIBRATE);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // The notification's PendingIntent opens MainActivity with the ALFN extra set to true.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("ALFN", false));
        // The toast count taken before the launch lets the check below show that opening from the
        // notification adds no toast.
        int toasts = ShadowToast.shownToastCount();
        MainActivity activity = AppHarness.launch(open).get();
        assertEquals(2, AppHarness.rows(activity).size());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // Opening the app removes notification 1.
        assertNull(shadowOf(manager).getNotification(1));

        // The feed is unchanged, so this second run finds no new article and posts no notification
        // at all.
        Robolectric.buildService(NewsService.class, new Intent(app, NewsService.class)).create().startCommand(0, 2);
        AppHarness.settle();
        assertEquals(0, shadowOf(manager).size());
    }
}
