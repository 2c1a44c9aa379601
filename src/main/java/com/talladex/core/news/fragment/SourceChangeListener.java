/*
 * Saves a toggled source checkbox as a Boolean under that checkbox's key, committing
 * synchronously, and returns true so the checkbox accepts the new state.
 */
package com.talladex.core.news.fragment;

import android.content.SharedPreferences;
import android.preference.Preference;

class SourceChangeListener implements Preference.OnPreferenceChangeListener {

    final SourcesSettingsFragment fragment;
    final SharedPreferences cfg;

    SourceChangeListener(SourcesSettingsFragment fragment, SharedPreferences cfg) {
        this.fragment = fragment;
        this.cfg = cfg;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        cfg.edit().putBoolean(preference.getKey(), (Boolean) newValue).commit();
        return true;
    }
}
