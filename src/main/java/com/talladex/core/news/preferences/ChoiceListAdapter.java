/*
 * Backs a single-choice list dialog in which each row shows one entry's text beside a radio
 * button. A row's button is checked when its position equals the index given to the constructor. A
 * click on a row or on its radio button reaches the supplied ItemSelectListener with that row's
 * position. The row click reads the position from the ChoiceViewHolder stored as the view's tag,
 * while the radio click carries a position fixed when the row was bound. selectedIndex is assigned
 * only in the constructor, so the checked mark shows the state the dialog opened with.
 */
package com.talladex.core.news.preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talladex.core.news.IdResources;
import com.talladex.core.news.LayoutResources;

public class ChoiceListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private CharSequence[] entries;

    /**
     * Position whose radio button is checked; a value outside 0 to entries.length - 1 leaves every
     * row unchecked.
     */
    private int selectedIndex;

    /**
     * Package-private so RadioClickListener can reach it through the adapter; RowClickListener
     * holds its own reference to this same listener.
     */
    ItemSelectListener listener;

    private View.OnClickListener rowClickListener;

    public ChoiceListAdapter(Context context, CharSequence[] entries, int selectedIndex, ItemSelectListener listener) {
        this.entries = entries;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.selectedIndex = selectedIndex;
        this.listener = listener;

        // One row listener serves every inflated row, since it finds the position from the clicked
        // view's tag rather than holding one.
        this.rowClickListener = new RowClickListener(this, listener);
    }

    public CharSequence getEntry(int position) {
        // A position outside the array throws ArrayIndexOutOfBoundsException.
        return entries[position];
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart and callers must go by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CharSequence val = getEntry(position);
        View view = convertView;
        ChoiceViewHolder holder;

        // Only newly inflated rows get the row listener; the radio button's is renewed on every
        // bind, so a recycled row reports the position it now shows.
        if(convertView == null) {
            // The parent only supplies layout params here; attachToRoot false leaves attaching the
            // row to the list.
            view = inflater.inflate(LayoutResources.layout_core_list_preference_item, parent, false);

            holder = new ChoiceViewHolder(
                            this,
                            (TextView) view.findViewById(IdResources.item_list_preference_textview),
                            (RadioButton) view.findViewById(IdResources.item_list_preference_radiobutton));

            view.setOnClickListener(rowClickListener);
        } else {
            // A recycled row carries the holder that setTag stored on an earlier bind.
            holder = (ChoiceViewHolder) view.getTag();
        }
        holder.radioButton.setOnClickListener(new RadioClickListener(this, position));

        holder.title.setText(val);
        // Set to true or false on every bind, so a recycled row that was checked before gets
        // cleared.
        holder.radioButton.setChecked(position == selectedIndex);
        // Updated on each bind so RowClickListener, which reads this holder from the tag, reports
        // the position the row shows now.
        holder.position = position;
        // Needed for new rows too, because RowClickListener and the else branch above both read
        // the holder back from the tag.
        view.setTag(holder);

        return view;
    }
}
