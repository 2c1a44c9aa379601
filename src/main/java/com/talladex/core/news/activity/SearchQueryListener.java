/*
 * Filters the news list live as the search text changes; an empty query passes null, the same
 * value onBackPressed uses when closing search, and returning false keeps default handling.
 */
package com.talladex.core.news.activity;

import android.support.v7.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final CoreMainActivity activity;

    SearchQueryListener(CoreMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (s.length() > 0) {
            activity.applySearchQuery(s);
        } else {
            activity.applySearchQuery(null);
        }
        return false;
    }
}
