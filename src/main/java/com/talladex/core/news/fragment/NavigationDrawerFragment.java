/*
 * Builds the navigation drawer list and turns taps on it into selections for the hosting activity.
 * The activity must implement ItemSelectionListener, which onAttach checks, and must call setUp
 * with the drawer container id and the DrawerLayout before the lock and unlock calls can reach the
 * drawer. onCreateView fixes the item order, and that order decides the positions selectItem
 * handles. The chosen position is kept in currentSelectedPosition, saved in onSaveInstanceState
 * and restored in onCreate.
 */
package com.talladex.core.news.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.talladex.core.news.DrawableResources;
import com.talladex.core.news.LayoutResources;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.adapter.NavigationAdapter;
import com.talladex.core.news.adapter.NavigationItem;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment extends Fragment {
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";

    private ItemSelectionListener callbacks;
    private boolean userLearnedDrawer;
    private boolean fromSavedInstanceState;
    private View fragmentContainerView;
    private int currentSelectedPosition = 0;
    private DrawerLayout drawerLayout;
    private ListView drawerListView;
    private NavigationAdapter adapter;

    /**
     * Positions 1 to 5 only show a toast and leave the selection as it was; any other position,
     * e.g. 0 for news or 8 for sources, is stored, checked in the list, closes the drawer and is
     * reported to the listener.
     */
    void selectItem(int position) {
    if (position == 2)
            Toast.makeText(getActivity(), StringResources.schedules_in_progress, Toast.LENGTH_LONG).show();
        else if (position == 4)
            Toast.makeText(getActivity(), StringResources.live_in_progress, Toast.LENGTH_LONG).show();
        else if (position == 1)
            Toast.makeText(getActivity(), StringResources.team_in_progress, Toast.LENGTH_LONG).show();
        else if (position == 3)
            Toast.makeText(getActivity(), StringResources.standings_in_progress, Toast.LENGTH_LONG).show();
        else if (position == 5)
            Toast.makeText(getActivity(), StringResources.social_in_progress, Toast.LENGTH_LONG).show();
        else {
            currentSelectedPosition = position;

            // drawerListView and adapter are both set in onCreateView, so this one check covers
            // both; it fails during the selectItem call from onCreate, which runs before the view
            // exists.
            if (drawerListView != null) {
                drawerListView.setItemChecked(position, true);
                adapter.setSelectedPosition(position);
            }
            // Null until setUp has been called.
            if (drawerLayout != null) {
                drawerLayout.closeDrawer(fragmentContainerView);
            }
            // Null after onDetach, so a selection made then is stored but not reported.
            if (callbacks != null) {
                callbacks.onItemSelected(position);
            }
        }
    }

    /**
     * Reads drawerLayout without a null check, so setUp must have run first; lockDrawer below has
     * the same rule.
     */
    public final void unlockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void closeDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawers();
        }
    }

    /**
     * Needs onCreateView to have run, as drawerListView is set there.
     */
    public void clearListChoices() {
        drawerListView.clearChoices();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final List <NavigationItem> items = new ArrayList<NavigationItem> ();

        // Each entry's list index is the position selectItem receives: 0 news, 1 team, 2 calendar,
        // 3 standings, 4 live, 5 social.
        items.add(new NavigationItem(StringResources.drawer_title_news, DrawableResources.ic_news));
        items.add(new NavigationItem(StringResources.drawer_title_team, DrawableResources.ic_team));
        items.add(new NavigationItem(StringResources.drawer_title_calendar, DrawableResources.ic_insert_invitation_black_24dp));
        items.add(new NavigationItem(StringResources.drawer_title_standings, DrawableResources.ic_poll_black_24dp));
        items.add(new NavigationItem(StringResources.drawer_title_live, DrawableResources.ic_new_releases_black_24dp));
        items.add(new NavigationItem(StringResources.drawer_title_social, DrawableResources.ic_forum_black_24dp));

        // A header entry with icon 0 at position 6, followed by notification at 7 and sources at
        // 8.
        items.add(new NavigationItem(StringResources.drawer_subtitle_settings, 0));
        items.add(new NavigationItem(StringResources.drawer_title_notification, DrawableResources.ic_settings_black_24dp));
        items.add(new NavigationItem(StringResources.drawer_title_sources, DrawableResources.ic_extension_black_24dp));

        adapter = new NavigationAdapter(getActivity(), items);

        drawerListView = (ListView) inflater.inflate(LayoutResources.layout_core_navigation_drawer, container, false);
        drawerListView.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerListView.setAdapter(adapter);
        // Checks the position chosen in onCreate or restored from saved state, because selectItem
        // could not check it before the list existed.
        drawerListView.setItemChecked(currentSelectedPosition, true);
        return drawerListView;
    }

    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // This container view is what closeDrawer(View) and isDrawerOpen use to address this
        // drawer.
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;

        this.drawerLayout.setDrawerShadow(DrawableResources.drawer_shadow, Gravity.START);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement ItemSelectionListener fails here, at attach time, rather
        // than at the first selection.
        try {
            callbacks = (ItemSelectionListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException("Activity must implement NavigationDrawerCallbacks.");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        userLearnedDrawer = sp.getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // With no saved state the selection stays 0; selectItem then reports it to the listener
        // set in onAttach, which has already run.
        if (savedInstanceState != null) {
            currentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            fromSavedInstanceState = true;
        }
        selectItem(currentSelectedPosition);
    }

    public boolean isDrawerOpen() {
        // False before setUp, since drawerLayout is still null.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    public final void lockDrawer() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt(STATE_SELECTED_POSITION, currentSelectedPosition);
    }
}
