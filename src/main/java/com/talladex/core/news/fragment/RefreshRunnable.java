/*
 * Shows the news list's refresh spinner when run; NewsListFragment posts it 123 ms after creating
 * its view.
 */
package com.talladex.core.news.fragment;

class RefreshRunnable implements Runnable {
    final NewsListFragment listFragment;

    RefreshRunnable(NewsListFragment fragment){
        this.listFragment = fragment;
    }

    @Override
    public void run() {
        listFragment.swipeRefresh.setRefreshing(true);
    }
}
