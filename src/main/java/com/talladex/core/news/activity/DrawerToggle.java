package com.talladex.core.news.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.a.s;
import android.view.View;

class DrawerToggle extends s {

    final CoreMainActivity activity;

    DrawerToggle(CoreMainActivity activity, Activity act, DrawerLayout layout, int open, int close) {
        super(act, layout, open, close);
        this.activity = activity;
    }

    @Override
    public void a(View drawerView) {
        super.a(drawerView);
        // The config's getVersion value replaces the title here, and b restores titleResId.
        // titleResId stays 0 until setTitle has been called.
        activity.g().a(activity.getConfig().getVersion());
        activity.d();
    }

    @Override
    public void b(View drawerView) {
        super.b(drawerView);
        activity.g().a(activity.titleResId);
        activity.d();
    }

}
