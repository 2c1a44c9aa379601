/*
 * Formats news timestamps for list rows and tidies whitespace. formatRelativeDate picks one of
 * four shapes by comparing the time with the current year and with today's local midnight: a full
 * date and time for earlier years, minutes or hours ago for today, a yesterday text with the time,
 * or month and day with the time for older dates this year. All texts come from string and plural
 * resources. isSameYear supports the first choice, and collapseSpaces stands apart.
 */
package com.talladex.core.news.schedule;

import android.content.Context;

import com.talladex.core.news.IntegerResources;
import com.talladex.core.news.StringResources;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateUtils {
    public static final String formatRelativeDate(Context context, long time) {
        long now = System.currentTimeMillis();

        if (!isSameYear(time)) {
            Date date = new Date(time);

            DateFormat df = DateFormat.getDateInstance(
                    DateFormat.MEDIUM, Locale.getDefault()
            );

            DateFormat tf = DateFormat
                    .getTimeInstance(DateFormat.SHORT, Locale.getDefault());

            String fmt = context.getString(StringResources.news_date_format_previous_year);

            return String.format(fmt, df.format(date), tf.format(date));

        } else {
            Calendar c = Calendar.getInstance(Locale.getDefault());

            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Moves the calendar to 00:00:00 today; the milliseconds are left as they were read.
            c.set(year, month, day, 0, 0, 0);

            // At 14:30 a time of 13:00 is 90 minutes ago, which is not under 60, so the hours
            // branch shows 1 because toHours truncates.
            if (time > c.getTimeInMillis()) {

                int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(now - time);
                // Anything under a full minute truncates to 0 and gets its own string.
                if (minutes == 0) {
                    return context.getString(StringResources.news_date_format_0_minutes);
                } else if(minutes < 60){
                    return context.getResources().getQuantityString(
                            IntegerResources.news_date_format_minutes, minutes, minutes
                    );
                } else {
                    int hours = (int) TimeUnit.MILLISECONDS.toHours(now - time);
                    return context.getResources().getQuantityString(
                            IntegerResources.news_date_format_hours, hours, hours
                    );
                }
            } else {
                // Whole days before today's midnight, truncated. 23:00 yesterday is 1 hour
                // earlier, so the result is 0 and the yesterday text; 23:00 two days ago is 25
                // hours earlier, so the result is 1.
                int days = (int) TimeUnit.MILLISECONDS.toDays(c.getTimeInMillis() - time);

                if (days == 0) {
                    String fmt = context.getString(StringResources.news_date_format_yesterday);
                    return String.format(fmt, DateFormat
                            .getTimeInstance(DateFormat.SHORT, Locale.getDefault())
                            .format(new Date(time))
                    );
                } else {
                    Date date = new Date(time);

                    // The constructor without a locale uses the default locale for the month name.
                    SimpleDateFormat df =
                            new SimpleDateFormat("MMM dd");

                    DateFormat tf = DateFormat.getTimeInstance(
                            DateFormat.SHORT, Locale.getDefault()
                    );

                    String fmt = context.getString(StringResources.news_date_format_previous_year);
                    return String.format(fmt, df.format(date), tf.format(date));
                }
            }
        }
    }

    public static final String collapseSpaces(String str) {
        String newStr = str.trim();
        // The loop is needed because one replace pass can leave pairs: four spaces become two,
        // then one. Only the space character is affected.
        while (newStr.indexOf("  ") != -1) {
            newStr = newStr.replace("  ", " ");
        }

        return newStr;
    }

    private static final boolean isSameYear(long time) {
        Calendar today = Calendar.getInstance(Locale.getDefault());
        int year = today.get(Calendar.YEAR);

        // The same calendar is reused after reading the current year, so both years come from the
        // default time zone.
        today.setTimeInMillis(time);
        return (today.get(Calendar.YEAR) == year);
    }
}
