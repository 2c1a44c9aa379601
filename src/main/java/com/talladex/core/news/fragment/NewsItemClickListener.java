/*
 * Opens the detail screen for a tapped news row by reading the row's _id from the list adapter's
 * item and passing it to CoreMainActivity.openNewsItem.
 */
package com.talladex.core.news.fragment;

import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;

import com.talladex.core.news.activity.CoreMainActivity;

class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsListFragment listFragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.listFragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView av, View view, int pPosition, long id) {
        final Cursor c = (Cursor) listFragment.adapter.getItem(pPosition);
        ((CoreMainActivity) listFragment.getActivity()).openNewsItem(c.getInt(c.getColumnIndex("_id")));
    }
}
