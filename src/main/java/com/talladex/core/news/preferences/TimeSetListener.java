/*
 * Receives the hour and minute chosen when a CoreDialogTimePickerPreference dialog closes through
 * its positive button.
 */
package com.talladex.core.news.preferences;

public interface TimeSetListener {
    public void onTimeSet(int hour, int minute);
}
