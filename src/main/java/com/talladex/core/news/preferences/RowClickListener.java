/*
 * Click listener shared by all rows of a ChoiceListAdapter; it passes on the position stored in
 * the clicked row's holder tag.
 */
package com.talladex.core.news.preferences;

import android.view.View;

class RowClickListener implements View.OnClickListener {

    final ChoiceListAdapter adapter;
    final ItemSelectListener listener;

    RowClickListener(ChoiceListAdapter adapter, ItemSelectListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Depends on getView having set the tag before the row can be clicked; a view without a
        // holder tag makes this throw.
        ChoiceViewHolder vHolder = (ChoiceViewHolder) v.getTag();
        listener.onItemSelected(vHolder.position);
    }
}
