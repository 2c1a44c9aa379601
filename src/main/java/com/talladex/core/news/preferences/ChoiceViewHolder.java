/*
 * Caches a list row's title and radio button views plus the position last bound to it, so recycled
 * rows rebind without new lookups.
 */
package com.talladex.core.news.preferences;

import android.widget.RadioButton;
import android.widget.TextView;

class ChoiceViewHolder {

    final ChoiceListAdapter adapter;
    TextView title;
    RadioButton radioButton;
    int position;

    public ChoiceViewHolder(ChoiceListAdapter adapter, TextView title, RadioButton radioButton) {
        this.adapter = adapter;
        this.title = title;
        this.radioButton = radioButton;
    }
}
