/*
 * Drives MainActivity through repeated full launches and checks the launch counters it keeps in
 * the NEWS_PREFERENCES file ("UHRA", "DA", "CL"), its private interstitial field and the rate
 * dialog fragment tagged "dialograte". Every launch goes through AppHarness, which waits until the
 * activity's feed update has been answered. Each test starts with fresh preferences, so counter
 * values follow only from the launches and clicks inside that test.
 */
package com.talladex.nba.atlanta.hawks.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.ads.AdListener;
import com.talladex.core.news.ColorResources;

import feedsite.FeedSiteServer;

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

/** The launch counters, the interstitial stand-in and the rate dialog, through launches. */
@RunWith(RobolectricTestRunner.class)
public class AdRateTest {

    /**
     * The rate button opens the market URI when something resolves it; otherwise it opens the web
     * page.
     */
    private static final String STORE = "market://details?id=com.talladex.nba.atlanta.hawks.news";
    private static final String WEB = "http://play.google.com/store/apps/details?id=com.talladex.nba.atlanta.hawks.news";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private FeedSiteServer server;
    private SharedPreferences settings;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Serves an empty folder because these tests count launches and need no feed items.
        server = AppHarness.serveFeeds(temp.getRoot());
        settings = RuntimeEnvironment.getApplication().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Destroys the previous activity first, so each call counts as a separate launch.
     */
    private MainActivity relaunch() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        controller = AppHarness.launch(new Intent());
        return controller.get();
    }

    /**
     * Null means this launch created no interstitial.
     */
    private static Object interstitial(MainActivity activity) {
        return ReflectionHelpers.getField(activity, "interstitial");
    }

    private static AlertDialog rateDialog(MainActivity activity) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialograte");
        // Null when the fragment is absent, which means the dialog was not shown.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /** Launches until the rate dialog shows: the fifth launch, the second with UHRA at 4. */
    private MainActivity launchUntilTheRateDialog() {
        for (int launch = 1; launch <= 4; launch++) {
            assertNull(rateDialog(relaunch()));
        }
        return relaunch();
    }

    @Test
    public void theCountersAskForAnAdFromTheThirdLaunchAndTheFailedLoadThenShowsTheRateDialog() {
        MainActivity activity = relaunch();
        // The first launch leaves UHRA unwritten, so the -1 default comes back.
        assertNull(interstitial(activity));
        assertEquals(-1, settings.getInt("UHRA", -1));

        activity = relaunch();
        assertNull(interstitial(activity));
        assertEquals(2, settings.getInt("UHRA", -1));
        assertEquals(0, settings.getInt("DA", -1));

        activity = relaunch();
        // From the third launch on, an interstitial exists, and UHRA counts the launch.
        assertNotNull(interstitial(activity));
        assertEquals(3, settings.getInt("UHRA", -1));
        assertNull(rateDialog(activity));

        activity = relaunch();
        assertEquals(4, settings.getInt("UHRA", -1));
        assertNull(rateDialog(activity));

        // The fifth launch starts with UHRA at 4 and shows the dialog, with all three buttons
        // tinted in the team color.
        activity = relaunch();
        AlertDialog dialog = rateDialog(activity);
        assertNotNull(dialog);
        int team = activity.getResources().getColor(ColorResources.color_team);
        assertEquals(team, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(team, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getCurrentTextColor());
        assertEquals(team, dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getCurrentTextColor());
        assertEquals("Later", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void laterAsksAgainTwoLaunchesOnAndNeverStops() {
        AlertDialog dialog = rateDialog(launchUntilTheRateDialog());
        // "Later" sets UHRA back to 2, so launches three and four count up again and the third
        // relaunch after it shows the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppHarness.settle();
        assertEquals(2, settings.getInt("UHRA", -1));

        assertNull(rateDialog(relaunch()));
        assertNull(rateDialog(relaunch()));
        dialog = rateDialog(relaunch());
        // The neutral button sets UHRA to 0, and the next launch shows no dialog and leaves it at
        // 0.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        AppHarness.settle();
        assertEquals(0, settings.getInt("UHRA", -1));
        assertNull(rateDialog(relaunch()));
        assertEquals(0, settings.getInt("UHRA", -1));
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // With activity checking on, an intent that nothing resolves cannot start. Only the web
        // URI is registered at first, so rating falls back to WEB.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(WEB)), new ResolveInfo());
        MainActivity activity = launchUntilTheRateDialog();
        rateDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.settle();
        assertEquals(WEB, shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(0, settings.getInt("UHRA", -1));

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), new ResolveInfo());
        // Forcing UHRA to 4 makes the next launch show the dialog directly. Now that the market
        // URI resolves, it is opened first.
        settings.edit().putInt("UHRA", 4).commit();
        activity = relaunch();
        rateDialog(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.settle();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void everyThirdLoadedAdAsksForAClick() {
        MainActivity activity = null;
        for (int launch = 1; launch <= 3; launch++) {
            activity = relaunch();
        }
        // The ad network answers: an ad has loaded.
        AdListener listener = ReflectionHelpers.getField(interstitial(activity), "listener");
        // This count is the baseline that proves the second and third loads show no toast.
        int toasts = ShadowToast.shownToastCount();
        // Each load advances CL: 2, then 3, then back to 1, and that wrap-around load shows the
        // toast.
        listener.onAdLoaded();
        assertEquals(2, settings.getInt("CL", -1));
        listener.onAdLoaded();
        assertEquals(3, settings.getInt("CL", -1));
        assertEquals(toasts, ShadowToast.shownToastCount());
        listener.onAdLoaded();
        assertEquals(1, settings.getInt("CL", -1));
        assertEquals("Tap the ad to support the app", ShadowToast.getTextOfLatestToast());
    }
}
