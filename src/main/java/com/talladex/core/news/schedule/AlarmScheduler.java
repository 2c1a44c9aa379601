/*
 * Computes the first alarm time from the update window stored in NEWS_PREFERENCES, then arms or
 * cancels a repeating RTC broadcast to the receiver class named by AppConfig. RefreshReceiver
 * calls it with true when an alarm lands outside the window. The flag is saved under
 * AVOID_REFRESH, which the receiver reads and clears on its next broadcast to skip that one
 * update.
 */
package com.talladex.core.news.schedule;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talladex.core.news.StringResources;
import com.talladex.core.news.activity.AppConfig;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class AlarmScheduler {

    /**
     * Arms a repeating broadcast to the alarm receiver from today's start time, or tomorrow's once
     * past the end time of a window within one day; cancels it when auto-update is off.
     */
    public static final void scheduleRefresh(Context context, boolean refreshOnNextAlarm) {

        SharedPreferences preferences =
                context.getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);

        int startHour = preferences
                .getInt(context.getString(StringResources.preference_key_update_start_hour), 8);
        int startMinute = preferences
                .getInt(context.getString(StringResources.preference_key_update_start_min), 0);

        int endHour = preferences
                .getInt(context.getString(StringResources.preference_key_update_end_hour), 20);
        int endMinute = preferences
                .getInt(context.getString(StringResources.preference_key_update_end_min), 0);

        Calendar now = new GregorianCalendar();
        // Minutes since midnight are read before the calendar is moved to the start time.
        int currentTime = now.get(Calendar.HOUR_OF_DAY)*60 + now.get(Calendar.MINUTE);
        now.set(Calendar.HOUR_OF_DAY, startHour);
        now.set(Calendar.MINUTE, startMinute);
        now.set(Calendar.SECOND, 0);

        int endTime = endHour*60 + endMinute;
        // if we are after the end, start preparing for the next day; a window across midnight
        // ends tomorrow, so today's start stays
        if (currentTime >= endTime && startHour*60 + startMinute <= endTime) {
            now.add(Calendar.DAY_OF_YEAR, 1);
            refreshOnNextAlarm = false;
        }

        Intent intent = new Intent(context, AppConfig.INSTANCE.getAlarmReceiverClass());
        // Request code 0 with the same intent gives an equal PendingIntent on every call, so
        // setRepeating replaces the earlier alarm and cancel removes it.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (preferences.getBoolean(context.getString(StringResources.preference_key_update_auto), true)) {

            // commit writes synchronously, so the flag is stored before the alarm is armed and can
            // fire.
            preferences.edit().putBoolean("AVOID_REFRESH", refreshOnNextAlarm).commit();

            int delay = preferences.getInt(
                    context.getString(StringResources.preference_key_update_frequency),
                    30
            );

            // A start time already past fires at once, as AlarmManager does for past triggers. The
            // interval converts minutes to milliseconds, so the default 30 gives 1,800,000.
            alarmManager.setRepeating(
                    AlarmManager.RTC,
                    now.getTimeInMillis(),
                    delay * 60L * 1000L,
                    pi
            );

        } else {
            alarmManager.cancel(pi);
        }
    }

}
