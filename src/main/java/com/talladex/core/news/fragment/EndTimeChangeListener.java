/*
 * Handles an end time picked in the notification settings. It sets hour and minute on the Calendar
 * it was given, commits them under the end-hour and end-minute keys, and retitles the picker with
 * the time formatted for the activity. The fragment hands this same Calendar to the start-time
 * listener, so both fields are set before each format.
 */
package com.talladex.core.news.fragment;

import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.talladex.core.news.StringResources;
import com.talladex.core.news.preferences.CoreDialogTimePickerPreference;
import com.talladex.core.news.preferences.TimeSetListener;

import java.util.Calendar;

class EndTimeChangeListener implements TimeSetListener {
    final NotificationSettingsFragment fragment;
    final Calendar calendar;
    final SharedPreferences cfg;
    final CoreDialogTimePickerPreference endTime;

    EndTimeChangeListener(NotificationSettingsFragment fragment, Calendar calendar, SharedPreferences cfg, CoreDialogTimePickerPreference endTime) {
        this.fragment = fragment;
        this.calendar = calendar;
        this.cfg = cfg;
        this.endTime = endTime;
    }

    @Override
    public void onTimeSet(int h, int m) {
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);

        cfg.edit()
                .putInt(fragment.getString(StringResources.preference_key_update_end_hour), h)
                .putInt(fragment.getString(StringResources.preference_key_update_end_min), m)
                .commit();

        // DateFormat.getTimeFormat follows the device's 12/24-hour setting, so for h=14 and m=5
        // the title shows either 14:05 or 2:05 PM.
        endTime.setTitle(fragment.getString(StringResources.preference_update_end_time_title, DateFormat.getTimeFormat(fragment.getActivity()).format(calendar.getTime())));
    }
}
