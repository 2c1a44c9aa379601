/*
 * Shared by the three notification checkboxes: it commits the new Boolean under the toggled
 * checkbox's key in the given preferences file and returns true so the change is accepted.
 */
package com.talladex.core.news.fragment;

import android.content.SharedPreferences;
import android.preference.Preference;

class UpdateAutoChangeListener implements Preference.OnPreferenceChangeListener {
    final NotificationSettingsFragment fragment;
    final SharedPreferences cfg;

    UpdateAutoChangeListener(NotificationSettingsFragment fragment, SharedPreferences cfg) {
        this.fragment = fragment;
        this.cfg = cfg;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        cfg.edit().putBoolean(preference.getKey(), (Boolean) newValue).commit();
        return true;
    }
}
