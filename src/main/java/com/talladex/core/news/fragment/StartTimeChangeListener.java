/*
 * Handles a start time picked in the notification settings. It sets hour and minute on the
 * Calendar it was given, commits them under the start-hour and start-minute keys, and retitles the
 * picker with the time formatted for the activity. The fragment shares this Calendar with the
 * end-time listener, so both fields are set before each format.
 */
package com.talladex.core.news.fragment;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.talladex.core.news.StringResources;
import com.talladex.core.news.preferences.CoreDialogTimePickerPreference;
import com.talladex.core.news.preferences.TimeSetListener;

import java.util.Calendar;

class StartTimeChangeListener implements TimeSetListener {
    final NotificationSettingsFragment fragment;
    final Calendar calendar;
    final SharedPreferences cfg;
    final CoreDialogTimePickerPreference startTime;

    StartTimeChangeListener(NotificationSettingsFragment fragment, Calendar calendar, SharedPreferences cfg, CoreDialogTimePickerPreference startTime) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.cfg = cfg;
        this.startTime = startTime;
    }

    @Override
    public void onTimeSet(int h, int m) {
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);

        cfg.edit()
                .putInt(fragment.getString(StringResources.preference_key_update_start_hour), h)
                .putInt(fragment.getString(StringResources.preference_key_update_start_min), m)
                .commit();

        // The time format follows the device's 12/24-hour setting, so for h=8 and m=30 the title
        // shows 08:30 or 8:30 AM.
        startTime.setTitle(fragment.getString(StringResources.preference_update_start_time_title, DateFormat.getTimeFormat(fragment.getActivity()).format(calendar.getTime())));
    }
}
