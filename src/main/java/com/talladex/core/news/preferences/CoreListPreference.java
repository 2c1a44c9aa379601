/*
 * A list preference for the news update frequency whose dialog uses ChoiceListAdapter rows in
 * place of the standard list. While the dialog is being built, it reads the stored frequency in
 * minutes from the NEWS_PREFERENCES file and maps it to the row to check. Selection then goes to
 * FrequencySelectListener, which stores the chosen value, dismisses the dialog and sets the
 * summary.
 */
package com.talladex.core.news.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.util.AttributeSet;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.StringResources;

public class CoreListPreference extends ListPreference {

    private ChoiceListAdapter adapter;

    public CoreListPreference(Context context) {
        super(context);
    }

    public CoreListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CoreListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);

        // Row 0 stays checked for any stored value other than 30, 60 or 120.
        int selectedIndex = 0;
        SharedPreferences prefs = getContext().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
        // A missing value reads as 30 and checks row 1; a stored 60 checks row 2, so these fixed
        // row numbers must match the order of the entries.
        int minutes = prefs.getInt(getContext().getString(StringResources.preference_key_update_frequency), 30);

        switch(minutes) {
            case 30:
                selectedIndex = 1;
                break;
            case 60:
                selectedIndex = 2;
                break;
            case 120:
                selectedIndex = 3;
                break;
            default:
                break;
        }

        // A new adapter is built each time the dialog is prepared, so it reflects the value stored
        // at that moment.
        adapter = new ChoiceListAdapter(getContext(), getEntries(), selectedIndex, new FrequencySelectListener(this, prefs));
        // Choices are handled by the adapter's row listeners, so the builder's item callback gets
        // a listener whose onClick is empty.
        builder.setAdapter(adapter, new EmptyDialogClickListener(this));
    }

    @Override
    protected void showDialog(Bundle state) {
        // The buttons exist only after super.showDialog, so the recoloring must follow it.
        super.showDialog(state);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorResources.color_team));
    }
}
