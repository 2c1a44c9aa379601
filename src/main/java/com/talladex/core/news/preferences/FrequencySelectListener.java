/*
 * Acts on a chosen frequency row by parsing its entry value as an integer and committing it under
 * the update-frequency key. It then dismisses the dialog and shows that entry's label as the
 * summary.
 */
package com.talladex.core.news.preferences;

import android.content.SharedPreferences;

import com.talladex.core.news.StringResources;

class FrequencySelectListener implements ItemSelectListener {

    final CoreListPreference preference;
    final SharedPreferences preferences;

    FrequencySelectListener(CoreListPreference preference, SharedPreferences preferences) {
        this.preference = preference;
        this.preferences = preferences;
    }

    @Override
    public void onItemSelected(int position) {
        // commit writes synchronously before the dialog is dismissed; a non-numeric entry value
        // makes parseInt throw and nothing is stored.
        preferences.edit().putInt(preference.getContext().getString(StringResources.preference_key_update_frequency),
                        Integer.parseInt(preference.getEntryValues()[position].toString())).commit();

        preference.getDialog().dismiss();
        preference.setSummary(preference.getEntries()[position]);
    }
}
