/*
 * Handles each alarm broadcast armed by AlarmScheduler. It first honours a one-shot AVOID_REFRESH
 * flag, then checks whether the current time lies in the update window from NEWS_PREFERENCES.
 * Inside the window it starts the update service class from AppConfig. Outside it calls
 * AlarmScheduler with true, which re-arms the alarm from the window start.
 */
package com.talladex.core.news.schedule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.talladex.core.news.StringResources;
import com.talladex.core.news.activity.AppConfig;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class RefreshReceiver extends BroadcastReceiver {

    /**
     * Set at the start of onReceive and read by startUpdate, so startUpdate works only after
     * onReceive.
     */
    private Context context = null;

    private final void startUpdate() {
        Class<?> serviceClass = AppConfig.INSTANCE.getServiceClass();
        Intent i = new Intent(context, serviceClass);
        context.startService(i);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        SharedPreferences preferences = this.context.getSharedPreferences(
                "NEWS_PREFERENCES", Context.MODE_PRIVATE);

        // A true flag means this broadcast was marked to be skipped; clearing it lets the next one
        // run.
        if (preferences.getBoolean("AVOID_REFRESH", false)) {
            preferences.edit().putBoolean("AVOID_REFRESH", false).commit();
        } else {
            int startHour = preferences
                    .getInt(context.getString(StringResources.preference_key_update_start_hour), 8);
            int startMinute = preferences
                    .getInt(context.getString(StringResources.preference_key_update_start_min), 0);

            int endHour = preferences
                    .getInt(context.getString(StringResources.preference_key_update_end_hour), 20);
            int endMinute = preferences
                    .getInt(context.getString(StringResources.preference_key_update_end_min), 0);

            Calendar now = new GregorianCalendar();

            // Minutes since midnight: 14:30 gives 870. Both ends of the window count as inside;
            // defaults 08:00–20:00 give 480..1200. A window whose end is before its start runs
            // across midnight: 22:00–06:00 holds 1320..1439 and 0..360.
            int currentTime = now.get(Calendar.HOUR_OF_DAY)*60 + now.get(Calendar.MINUTE);
            int startTime = startHour*60 + startMinute;
            int endTime = endHour*60 + endMinute;

            // With 22:00–06:00 at 12:00, 720 < 1320 and 720 > 360, so the time is outside and the
            // alarm is rescheduled.
            if (startTime <= endTime ? (currentTime < startTime || currentTime > endTime)
                    : (currentTime < startTime && currentTime > endTime)) {
                AlarmScheduler.scheduleRefresh(this.context, true);
            } else {
                startUpdate();
            }
        }
    }

}
