/*
 * Radio button click listener that keeps the position it was bound with and passes it to the
 * adapter's listener.
 */
package com.talladex.core.news.preferences;

import android.view.View;

class RadioClickListener implements View.OnClickListener {

    final ChoiceListAdapter adapter;
    final int position;

    RadioClickListener(ChoiceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Reads adapter.listener at click time rather than storing it.
        adapter.listener.onItemSelected(position);
    }
}
