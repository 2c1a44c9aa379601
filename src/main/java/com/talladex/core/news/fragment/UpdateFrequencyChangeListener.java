/*
 * Handles a new update frequency chosen in the list. It parses the entry value, shows the matching
 * label as the summary, and commits the number as an int under the update-frequency key.
 */
package com.talladex.core.news.fragment;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.talladex.core.news.StringResources;

class UpdateFrequencyChangeListener implements Preference.OnPreferenceChangeListener {

    final NotificationSettingsFragment fragment;
    final ListPreference frequencyPreference;
    final SharedPreferences cfg;

    UpdateFrequencyChangeListener(NotificationSettingsFragment fragment, ListPreference frequencyPreference, SharedPreferences cfg) {
        this.fragment = fragment;
        this.frequencyPreference = frequencyPreference;
        this.cfg = cfg;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // ListPreference values arrive as strings, so "60" becomes 60; a non-numeric value throws
        // NumberFormatException before anything is stored.
        int newsUpdateFrequency = Integer.parseInt((String) newValue);
        frequencyPreference.setSummary(fragment.getFrequencyLabel(newsUpdateFrequency));
        cfg.edit().putInt(fragment.getString(StringResources.preference_key_update_frequency), newsUpdateFrequency).commit();
        return true;
    }
}
