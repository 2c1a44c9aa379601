package com.talladex.core.news.activity;

import android.support.v7.widget.bb;

class SearchQueryListener implements bb {

    final CoreMainActivity activity;

    SearchQueryListener(CoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean a(String s) {
        return false;
    }

    @Override
    public boolean b(String s) {
        // An empty query is passed as null, the same value onBackPressed uses when search closes.
        if (s.length() > 0) {
            activity.applySearchQuery(s);
        } else {
            activity.applySearchQuery(null);
        }
        return false;
    }
}
