/*
 * Posted from setupDrawer so the drawer toggle's icon state is synced later on the UI thread.
 */
package com.talladex.core.news.activity;

class SyncStateTask implements Runnable {

    final CoreMainActivity activity;

    SyncStateTask(CoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerToggle.syncState();
    }
}
