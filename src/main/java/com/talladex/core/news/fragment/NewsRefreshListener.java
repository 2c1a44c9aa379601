/*
 * Turns a swipe-to-refresh gesture on the news list into a CoreMainActivity.connectToService call;
 * the spinner stops when NewsListFragment gets new data or its stopRefreshing is called.
 */
package com.talladex.core.news.fragment;

import android.support.v4.widget.SwipeRefreshLayout;

import com.talladex.core.news.activity.CoreMainActivity;

class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NewsListFragment listFragment;

    NewsRefreshListener(NewsListFragment fragment){
        this.listFragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((CoreMainActivity) listFragment.getActivity()).connectToService();
    }
}
