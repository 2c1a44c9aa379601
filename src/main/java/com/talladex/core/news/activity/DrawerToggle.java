/*
 * Drawer toggle that swaps the action bar title while the navigation drawer is open and rebuilds
 * the options menu on each open and close, so onPrepareOptionsMenu can hide search and share while
 * the drawer is open.
 */
package com.talladex.core.news.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle {

    final CoreMainActivity activity;

    DrawerToggle(CoreMainActivity activity, Activity act, DrawerLayout layout, int open, int close) {
        super(act, layout, open, close);
        this.activity = activity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // The config's title replaces the title here; onDrawerClosed restores titleResId, which
        // stays 0 until setTitle has been called.
        activity.getSupportActionBar().setTitle(activity.getConfig().getTitleResId());
        activity.supportInvalidateOptionsMenu();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        activity.getSupportActionBar().setTitle(activity.titleResId);
        // Rebuilding the menu here makes onPrepareOptionsMenu restore the items for the current
        // navMode.
        activity.supportInvalidateOptionsMenu();
    }

}
