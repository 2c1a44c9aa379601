/*
 * Launches MainActivity on one served feed of two items and drives the list, the detail fragment,
 * the share chooser, the toolbar SearchView and the two-pane tablet layout. Rows are tapped
 * through the list's own click path, and menu actions are fired through the toolbar menu. After
 * every step that starts a fragment transaction or a cursor reload, AppHarness.settle runs the
 * looper and background tasks. The noon time zone is set before the feeds are written and restored
 * after each test.
 */
package com.talladex.nba.atlanta.hawks.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.talladex.core.news.IdResources;

import feedsite.FeedSiteServer;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Search, detail, share and the tablet layout, through MainActivity as the start runs it. */
@RunWith(RobolectricTestRunner.class)
public class DetailSearchShareTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private FeedSiteServer server;
    private TimeZone zone;

    @Before
    public void serveFeeds() throws Exception {
        // Keeps times of one and two hours ago on today's date whenever the tests run, so relative
        // labels stay stable.
        zone = AppHarness.useNoonTimeZone();
        // Items are one and two hours old, so the list shows "Hawks win at home" first. writeRss
        // gives each link the feed path plus a hash of the title.
        AppHarness.writeRss(temp.getRoot(), "www.nba.com/hawks/rss.xml", new String[][]{
                {"Hawks win at home", "Trae Young scored 30.", "1"},
                {"Injury report", "Two players are out.", "2"}});
        server = AppHarness.serveFeeds(temp.getRoot());
    }

    @After
    public void stopFeeds() {
        server.stop();
        TimeZone.setDefault(zone);
    }

    /**
     * Builds a fresh row view for the click and then settles, so the detail fragment has been
     * committed when the caller looks for it.
     */
    private static void tapRow(MainActivity activity, int position) {
        ListView list = (ListView) activity.findViewById(IdResources.core_list_news);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppHarness.settle();
    }

    private static Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(IdResources.toolbar)).getMenu();
    }

    @Test
    public void tappingARowShowsTheDetailAndShowAllLoadsTheArticle() {
        MainActivity activity = AppHarness.launch(new Intent()).get();
        tapRow(activity, 0);

        // On a phone, the detail replaces the list in the main container. The share item shows and
        // search hides while it is open.
        View detail = activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment).getView();
        assertEquals("Hawks win at home", AppHarness.text(detail, IdResources.news_detail_title));
        assertEquals("Trae Young scored 30.", AppHarness.text(detail, IdResources.news_detail_description));
        assertEquals("NBA.com", AppHarness.text(detail, IdResources.news_detail_site));
        assertTrue(menu(activity).findItem(IdResources.menu_share).isVisible());
        assertTrue(!menu(activity).findItem(IdResources.menu_search).isVisible());

        View showAll = detail.findViewById(IdResources.news_detail_view_all);
        // The first click shows the WebView on the item's link and hides the text layout. The
        // button is not clickable until the progress callback reaches 100; at 40 its text stays
        // "Show all".
        showAll.performClick();
        WebView webView = (WebView) detail.findViewById(IdResources.news_detail_webview);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(View.GONE, detail.findViewById(IdResources.news_detail_layout_view).getVisibility());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://www.nba.com/hawks/rss.xml/"));
        assertTrue(!showAll.isClickable());
        // The page loads: the engine reports its progress.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals("Show all", AppHarness.text(detail, IdResources.news_detail_view_all));
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals("Show less", AppHarness.text(detail, IdResources.news_detail_view_all));
        assertEquals(View.GONE, detail.findViewById(IdResources.news_detail_progress).getVisibility());

        // A second click hides the WebView again and restores the "Show all" label.
        showAll.performClick();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("Show all", AppHarness.text(detail, IdResources.news_detail_view_all));

        // Back returns to the full list and hides the share item again.
        activity.onBackPressed();
        AppHarness.settle();
        assertEquals(Arrays.asList("Hawks win at home", "Injury report"), AppHarness.titles(activity));
        assertTrue(!menu(activity).findItem(IdResources.menu_share).isVisible());
    }

    @Test
    public void shareSendsTheFormattedTextAndSubject() {
        MainActivity activity = AppHarness.launch(new Intent()).get();
        tapRow(activity, 1);

        menu(activity).performIdentifierAction(IdResources.menu_share, 0);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Hawks News: Injury report", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Two players are out.\n\nNBA.com: http://www.nba.com/hawks/rss.xml/"));
        assertTrue(text, text.endsWith("\n\nShared with Hawks News: "
                + "http://play.google.com/store/apps/details?id=com.talladex.nba.atlanta.hawks.news"));
    }

    @Test
    public void aDescriptionStartingWithMarkupShowsNoDescriptionAndIsSharedEmpty() {
        MainActivity activity = AppHarness.launch(new Intent()).get();
        ContentValues row = new ContentValues();
        row.put("title", "Photo gallery");
        row.put("description", "<img src=\"a.png\"> pictures");
        row.put("source", "NBA.com");
        row.put("url", "http://www.nba.com/hawks/gallery");
        row.put("time", System.currentTimeMillis());
        row.put("isnew", 1);
        activity.getContentResolver().insert(Uri.parse("content://com.talladex.nba.atlanta.hawks.news"), row);
        AppHarness.settle();
        assertEquals("Photo gallery |  | NBA.com - Less than a minute ago | NEW", AppHarness.rows(activity).get(0));

        tapRow(activity, 0);
        View detail = activity.getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment).getView();
        assertEquals("No description", AppHarness.text(detail, IdResources.news_detail_description));
        menu(activity).performIdentifierAction(IdResources.menu_share, 0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("\n\nNBA.com: http://www.nba.com/hawks/gallery"));
    }

    @Test
    public void searchFiltersTitlesAndDescriptionsAndBackShowsAllAgain() {
        MainActivity activity = AppHarness.launch(new Intent()).get();

        menu(activity).performIdentifierAction(IdResources.menu_search, 0);
        SearchView search = (SearchView) menu(activity).findItem(IdResources.menu_search).getActionView();
        search.setQuery("players", false);
        AppHarness.settle();
        assertEquals(Arrays.asList("Injury report"), AppHarness.titles(activity));
        search.setQuery("", false);
        AppHarness.settle();
        assertEquals(2, AppHarness.titles(activity).size());
        search.setQuery("home", false);
        AppHarness.settle();
        assertEquals(Arrays.asList("Hawks win at home"), AppHarness.titles(activity));

        activity.onBackPressed();
        AppHarness.settle();
        assertTrue(search.isIconified());
        assertEquals(2, AppHarness.titles(activity).size());
        assertTrue(!activity.isFinishing());

        // A detail opened and closed rebuilds the menu: back still closes the live search.
        tapRow(activity, 0);
        activity.onBackPressed();
        AppHarness.settle();
        menu(activity).performIdentifierAction(IdResources.menu_search, 0);
        // Closing the detail rebuilds the menu, so the SearchView is fetched again before the
        // second query. Back must still collapse it and clear the query.
        search = (SearchView) menu(activity).findItem(IdResources.menu_search).getActionView();
        search.setQuery("players", false);
        AppHarness.settle();
        activity.onBackPressed();
        AppHarness.settle();
        assertTrue(search.isIconified());
        assertEquals("", search.getQuery().toString());
        assertEquals(2, AppHarness.titles(activity).size());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h600dp-land")
    public void aTabletShowsTheDetailBesideTheListAndRestoresTheLastItem() {
        ActivityController<MainActivity> controller = AppHarness.launch(new Intent());
        MainActivity activity = controller.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(menu(activity).findItem(IdResources.menu_share).isVisible());

        tapRow(activity, 1);
        View detail = activity.findViewById(IdResources.container_detail_fragment);
        assertEquals("Injury report", AppHarness.text(detail, IdResources.news_detail_title));
        assertEquals(2, AppHarness.titles(activity).size());
        // After a full destroy, the new launch restores the detail pane to the last tapped item.
        controller.pause().stop().destroy();

        MainActivity restarted = AppHarness.launch(new Intent()).get();
        detail = restarted.findViewById(IdResources.container_detail_fragment);
        assertEquals("Injury report", AppHarness.text(detail, IdResources.news_detail_title));
    }
}
