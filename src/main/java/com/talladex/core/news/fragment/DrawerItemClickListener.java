/*
 * Item-click listener that forwards the tapped row's position to its NavigationDrawerFragment's
 * selectItem; the parent view, row view and row id are ignored.
 */
package com.talladex.core.news.fragment;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final NavigationDrawerFragment fragment;

    DrawerItemClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.selectItem(position);
    }
}
