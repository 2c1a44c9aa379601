/*
 * Main news screen that hosts a list pane and, on tablets, a detail pane, driven by integer
 * navigation codes from the drawer. onCreate installs the subclass's ConfigSource into AppConfig,
 * sets up the drawer and binds to the configured service, whose replies come back through
 * NotificationHandler. switchFragment records each code in navMode, which onPrepareOptionsMenu and
 * onBackPressed read to pick menu items and undo navigation. Search text flows from
 * SearchQueryListener into the list fragment's filter. Opened item ids persist in shared
 * preferences so a tablet can restore the last detail view.
 */
package com.talladex.core.news.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talladex.core.news.BoolResources;
import com.talladex.core.news.ColorResources;
import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;
import com.talladex.core.news.NewsApplication;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.adapter.NewsSource;
import com.talladex.core.news.db.CoreNewsContentProvider;
import com.talladex.core.news.fragment.ItemSelectionListener;
import com.talladex.core.news.fragment.NavigationDrawerFragment;
import com.talladex.core.news.fragment.NewsDetailFragment;
import com.talladex.core.news.fragment.NewsListFragment;
import com.talladex.core.news.fragment.NotificationSettingsFragment;
import com.talladex.core.news.fragment.SourcesSettingsFragment;
import com.talladex.core.news.schedule.AlarmScheduler;

/**
 * The generic news reader activity. Can display a list of news and a detailed
 * view of individual news items (shows the detail view in place of the list
 * on handsets).
 */
public abstract class CoreMainActivity extends AppCompatActivity
        implements ItemSelectionListener {

    /**
     * Set in onCreate from the ALFN extra; NotificationHandler clears it after skipping one "no
     * news" toast.
     */
    boolean launchedFromNotification;
    /**
     * Null until CoreServiceConnection receives the binder, and reset to null on disconnect;
     * bindNewsService binds while it is null and sends requests directly otherwise.
     */
    Messenger serviceMessenger;
    private boolean serviceBound;
    /**
     * Created once by maybeShowAd and reused; InterstitialListener shows it once an ad has loaded.
     */
    InterstitialAd interstitial;
    int titleResId;
    ActionBarDrawerToggle drawerToggle;
    private boolean isTablet;
    /**
     * Cached list fragment, created lazily by getMainFragment so that filter calls and service
     * replies reach the same instance that was shown.
     */
    private Fragment mainFragment;
    private NavigationDrawerFragment drawerFragment;
    /**
     * Current navigation code: 0 list, 7 and 8 settings pages, 9 detail. onPrepareOptionsMenu
     * switches on it and onBackPressed resets it to 0.
     */
    private int navMode;
    /**
     * Stays null until the search menu item is first selected, so onBackPressed skips its search
     * branch before then.
     */
    private SearchView searchView = null;
    private MenuItem searchItem;
    /**
     * Messenger that receives replies from the news service.
     */
    private final Messenger replyMessenger = new Messenger(
            new NotificationHandler(this));
    /**
     * Connection to the news service.
     */
    private final ServiceConnection serviceConnection = new CoreServiceConnection(this);

    /**
     * Subclasses supply the app-specific configuration; onCreate installs it in AppConfig and
     * DrawerToggle reads its title directly.
     */
    abstract public ConfigSource getConfig();

    /**
     * Looks the drawer fragment up on each call; it is the same fragment that setupDrawer stores
     * in drawerFragment.
     */
    public NavigationDrawerFragment getDrawerFragment() {
        return (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(IdResources.navigation_drawer);
    }

    /**
     * Performs navigation for a drawer code or an item open. Code 0 replaces the list pane without
     * a back-stack entry and returns, so back from the list finishes the activity. Codes 7 and 8
     * add a settings page over the list and 9 opens a detail page; these go on the back stack
     * under "nav" so onBackPressed can pop them. The fragment argument is read only for code 9.
     */
    private void switchFragment(int target, final Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Set before any branch, so the next menu refresh in onPrepareOptionsMenu already sees the
        // new mode.
        navMode = target;
        switch (target) {

            case 0:
                transaction.replace(IdResources.container_main_fragment, getMainFragment());
                if (isTablet) {
                    // On tablets the detail pane is refilled with the last opened item, which
                    // openNewsItem stores under LAST_NEWS_ID; 0 is used before anything has been
                    // opened.
                    SharedPreferences sp = getSharedPreferences("NEWS_PREFERENCES", MODE_PRIVATE);
                    int id = sp.getInt("LAST_NEWS_ID", 0);
                    transaction.replace(IdResources.container_detail_fragment, NewsDetailFragment.newInstance(id));
                }
                transaction.commit();
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 7:
                transaction.add(IdResources.container_main_fragment, NotificationSettingsFragment.newInstance());
                // onBackPressed undoes this with setDrawerIndicatorEnabled(true) and sets navMode back to 0.
                drawerToggle.setDrawerIndicatorEnabled(false);
                break;
            case 8:
                transaction.add(IdResources.container_main_fragment,
                        SourcesSettingsFragment.newInstance());
                drawerToggle.setDrawerIndicatorEnabled(false);
                break;

            case 9:
                // A tablet keeps the list visible and swaps only the detail pane; a handset stacks
                // the detail over the list and hides the drawer indicator so the home button acts
                // as back.
                if (isTablet) {
                    transaction.replace(IdResources.container_detail_fragment,
                            fragment);
                } else {
                    transaction.add(IdResources.container_main_fragment,
                            fragment);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                }
                break;
        }
        // we're going to another page (non-root), so just pop the backstack
        if (fm.getBackStackEntryCount() == 1
                && (target == 2 || target == 4 || target == 1)) {
            fm.popBackStackImmediate();
        }
        transaction.addToBackStack("nav");
        transaction.commit();
    }

    /**
     * Called by SearchQueryListener, which passes null for an empty query. The cast holds because
     * getMainFragment only ever creates a NewsListFragment.
     */
    final void applySearchQuery(String query) {
        ((NewsListFragment) getMainFragment()).filterNews(query);
    }

    /**
     * Decides whether to request an interstitial and whether a failed ad may open the rating
     * dialog, using two counters in NEWS_PREFERENCES. UHRA starts at 1 and rises by one per call;
     * the call that reads 4 sets rateAvailable and leaves the counter there. DA starts at 1 and
     * falls by one, so the first call only stores 0 and every later call loads an ad. onCreate
     * calls this only on launches after the first.
     */
    private final void maybeShowAd() {

        int rate;

        boolean rateAvailable = false;

        SharedPreferences sp = getSharedPreferences("NEWS_PREFERENCES", MODE_PRIVATE);

        if ((rate = sp.getInt("UHRA", 1)) > 0) {
            if (rate >= 4) {
                rateAvailable = true;
            } else {
                sp.edit().putInt("UHRA", ++rate).commit();
            }
        }
        if ((rate = sp.getInt("DA", 1)) > 0) {
            sp.edit().putInt("DA", --rate).commit();
        } else {
            // The ad and its listener are built once per activity, and the listener keeps the
            // rateAvailable value from that build.
            if (interstitial == null) {
                interstitial = new InterstitialAd(this);
                interstitial.setAdUnitId(getString(StringResources.banner_ad_interstitial_id));
                interstitial.setAdListener(new InterstitialListener(this, sp, rateAvailable));

            }
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    /**
     * Opens an item's detail and remembers its id, which a tablet's return to code 0 reads back to
     * refill the detail pane.
     */
    public final void openNewsItem(int current) {
        switchFragment(9, NewsDetailFragment.newInstance(current));
        getSharedPreferences("NEWS_PREFERENCES", MODE_PRIVATE).edit()
                .putInt("LAST_NEWS_ID", current).commit();
    }

    @Override
    public void onItemSelected(int position) {
        // Drawer positions are passed straight through as navigation codes.
        switchFragment(position, null);
    }

    /**
     * Must run after setContentView, since it looks up the toolbar, drawer layout and drawer
     * fragment in the inflated layout; it also creates drawerToggle, which onPostCreate,
     * switchFragment and onBackPressed use.
     */
    private void setupDrawer() {

        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(IdResources.drawer_layout);
        drawerFragment = (NavigationDrawerFragment) getSupportFragmentManager().findFragmentById(IdResources.navigation_drawer);
        drawerFragment.setUp(IdResources.navigation_drawer, drawerLayout);
        drawerLayout.setDrawerShadow(DrawableResources.drawer_shadow, Gravity.START);
        drawerToggle = new DrawerToggle(this, this, drawerLayout, StringResources.toggle_open_accessibility, StringResources.toggle_close_accessibility);
        // Runs syncState later on the UI thread, after onCreate has returned; onPostCreate syncs
        // as well.
        drawerLayout.post(new SyncStateTask(this));
        // Routes drawer open and close events to DrawerToggle, which swaps the title and rebuilds
        // the menu.
        drawerLayout.setDrawerListener(drawerToggle);
    }

    /**
     * Creates the list fragment on first use; later calls invoke onResume on the cached one, so
     * every caller (search filtering, returning to code 0, service replies) also runs that
     * fragment's resume logic.
     */
    final Fragment getMainFragment() {
        if (mainFragment == null) {
            mainFragment = NewsListFragment.newInstance();
        } else {
            mainFragment.onResume();
        }
        return mainFragment;
    }

    /**
     * Binds to the service.
     */
    private final void bindNewsService() {
        // With no messenger yet, binding is asynchronous and CoreServiceConnection sends the
        // update request once connected; otherwise the request goes out at once.
        if (serviceMessenger == null) {
            serviceBound = bindService(new Intent(this, AppConfig.INSTANCE.getServiceClass()),
                    serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            requestUpdate();
        }
    }

    /**
     * Sends a what=1 message carrying replyMessenger, so the service's answer reaches
     * NotificationHandler. Callers invoke it only with serviceMessenger set, and a RemoteException
     * drops the request with no reply.
     */
    final void requestUpdate() {
        try {
            Message msg = Message.obtain(null, 1);
            msg.replyTo = replyMessenger;
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
        }
    }

    private final void cleanupOldNews() {
        // remove news older than 15 days
        long maxAge = System.currentTimeMillis() - 1296000000L;
        ContentResolver cr = getContentResolver();
        cr.delete(AppConfig.INSTANCE.getContentUri(),
                "time" + "<?", new String[]{Long.toString(maxAge)});

        // set all remaining articles to "read"
        ContentValues cv = new ContentValues();
        // Runs on every destroy, so rows still flagged new when the activity closes are stored
        // with isnew 0 afterwards.
        cv.put("isnew", 0);
        cr.update(AppConfig.INSTANCE.getContentUri(), cv, CoreNewsContentProvider.SELECTION_UNREAD, null);
    }

    /**
     * Binds on the first call and, once connected, sends a fresh update request on each later
     * call.
     */
    public final void connectToService() {
        bindNewsService();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open search first, then an open drawer, then page
        // navigation.
        if (searchView != null && !searchView.isIconified()) {
            // if the search view is open, we just want to close it
            MenuItemCompat.collapseActionView(searchItem);
            ((NewsListFragment) getMainFragment()).filterNews(null);
        } else if (getDrawerFragment().isDrawerOpen()) {
            getDrawerFragment().closeDrawer();
        } else {
            FragmentManager fm = getSupportFragmentManager();
            Fragment curFrag = fm.findFragmentById(IdResources.container_main_fragment);
            // On tablets a detail open replaces only the detail pane, so the main container still
            // holds the list and back finishes the activity instead of popping that entry.
            if (curFrag instanceof NewsListFragment) {
                finish();
            } else {
                // Popping removes the page switchFragment added; the following steps restore list
                // state: drawer selection cleared, home icon back to the drawer toggle, onResume
                // rerun on the uncovered fragment, and the menu rebuilt for navMode 0.
                fm.popBackStackImmediate();
                drawerFragment.clearListChoices();
                drawerToggle.setDrawerIndicatorEnabled(true);
                fm.findFragmentById(IdResources.container_main_fragment).onResume();
                navMode = 0;
                supportInvalidateOptionsMenu();
            }
        }
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs configuration changes to keep its icon in step with the new
        // configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NewsApplication) getApplication()).initialize();
        // isTablet comes from a boolean resource, so resource qualifiers decide the two-pane
        // handling used across this class; tablets are also held to landscape, rotating with the
        // sensor.
        if (getResources().getBoolean(BoolResources.isTablet)) {
            isTablet = true;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        // This must come before getSources below and before connectToService, since both read from
        // the provider.
        AppConfig.INSTANCE.setProvider(getConfig());
        // initializing the source array
        NewsSource.setSources(AppConfig.INSTANCE.getSources());
        setContentView(LayoutResources.app_main_layout);

        setupDrawer();
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(ColorResources.color_team)));

        launchedFromNotification = (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getBooleanExtra("ALFN", false));
        // IS_FIRST_LAUNCH defaults to true, so a fresh install takes the first branch once: it
        // shows the wait toast, stores false and schedules a refresh. Ads through maybeShowAd come
        // only on later launches.
        SharedPreferences prefs = getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
        // Show toast that load process begins if app starts first time.
        if (prefs.getBoolean("IS_FIRST_LAUNCH", true)) {

            Toast.makeText(this, StringResources.msg_wait_first_launch, Toast.LENGTH_LONG)
                    .show();
            prefs.edit().putBoolean("IS_FIRST_LAUNCH", false).commit();
            AlarmScheduler.scheduleRefresh(this, true);
        } else {
            maybeShowAd();
        }
        // Bind to the background service and request an update
        connectToService();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(LayoutResources.core_main, menu);
        // Kept so onBackPressed can collapse the search view.
        searchItem = menu.findItem(IdResources.menu_search);
        return true;
    }

    @Override
    protected void onDestroy() {
        // A binding that was asked for is released, whether or not it has connected yet.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
        cleanupOldNews();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toggle consumes the home tap only while its drawer indicator is enabled; on detail
        // and settings pages it is disabled, so home falls through to the branch below and acts as
        // back.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == IdResources.menu_search) {
            // The query listener is attached when the item is selected, and searchView stays set
            // for onBackPressed.
            searchView = (SearchView) MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(new SearchQueryListener(this));
            return true;
        } else if (itemId == IdResources.menu_share) {
            // The detail fragment lives in the detail pane on tablets and in the main container on
            // handsets, as switchFragment code 9 places it.
            if (isTablet) {
                ((NewsDetailFragment) getSupportFragmentManager().findFragmentById(IdResources.container_detail_fragment)).shareNews();
            } else {
                ((NewsDetailFragment) getSupportFragmentManager().findFragmentById(IdResources.container_main_fragment)).shareNews();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Per navMode: the list shows search, and share only on tablets where a detail pane sits
        // beside it; detail locks the drawer and keeps search only on tablets, where the list is
        // still visible; settings hide both. An open drawer hides both whatever the mode.
        if (!drawerFragment.isDrawerOpen()) {
            switch (navMode) {
                case 0:
                    getDrawerFragment().unlockDrawer();
                    menu.findItem(IdResources.menu_search).setVisible(true);
                    if (isTablet) {
                        menu.findItem(IdResources.menu_share).setVisible(true);
                    } else {
                        menu.findItem(IdResources.menu_share).setVisible(false);
                    }
                    break;
                case 9:
                    getDrawerFragment().lockDrawer();
                    if (isTablet) {
                        menu.findItem(IdResources.menu_search).setVisible(true);
                    } else {
                        menu.findItem(IdResources.menu_search).setVisible(false);
                    }
                    menu.findItem(IdResources.menu_share).setVisible(true);
                    break;
                case 7:
                case 8:
                    getDrawerFragment().lockDrawer();
                    menu.findItem(IdResources.menu_search).setVisible(false);
                    menu.findItem(IdResources.menu_share).setVisible(false);
                    break;
                default:
                    break;
            }
        } else {
            menu.findItem(IdResources.menu_search).setVisible(false);
            menu.findItem(IdResources.menu_share).setVisible(false);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancel the pending news notification
        NotificationManagerCompat.from(getApplicationContext())
                .cancel(1);
    }

    @Override
    public void setTitle(int title) {
        // Stored so DrawerToggle can put this title back after the drawer closes.
        titleResId = title;
        getSupportActionBar().setTitle(titleResId);
    }
}
