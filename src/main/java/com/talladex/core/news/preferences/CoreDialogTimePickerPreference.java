/*
 * A dialog preference whose dialog content is a single TimePicker, created on first use and reused
 * each time the dialog opens. setTime stores an hour and minute and pushes them into the picker.
 * When the dialog closes through the positive button, the picker's current values go to the
 * TimeSetListener. On any close the picker is detached from its parent so the same view can be
 * placed in the next dialog. Both buttons are recolored after the base class shows the dialog.
 */
package com.talladex.core.news.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import com.talladex.core.news.ColorResources;
import com.talladex.core.news.StringResources;

public class CoreDialogTimePickerPreference extends DialogPreference {

    private int hour;
    private int minute;

    private TimePicker timePicker;
    private TimeSetListener timeSetListener;

    public CoreDialogTimePickerPreference(Context context) {
        this(context, null);
    }

    public CoreDialogTimePickerPreference(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.dialogPreferenceStyle);
    }

    public CoreDialogTimePickerPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // A null title makes the dialog show no title.
        setDialogTitle(null);
        setPositiveButtonText(StringResources.setting_time_picker_button_positive);
        setNegativeButtonText(StringResources.setting_time_picker_button_negative);
    }

    /**
     * Creates the picker once and keeps it; 12- or 24-hour mode follows the device setting at
     * creation and isn't refreshed later.
     */
    private final TimePicker getTimePicker() {
        if(timePicker == null) {
            timePicker = new TimePicker(getContext());
            timePicker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        }

        return timePicker;
    }

    /**
     * Works before the dialog has ever been shown, because getTimePicker creates the picker on
     * demand.
     */
    public final void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;

        getTimePicker().setCurrentHour(this.hour);
        getTimePicker().setCurrentMinute(this.minute);
    }

    public final void setOnTimeSetListener(TimeSetListener listener) {
        timeSetListener = listener;
    }

    @Override
    protected View onCreateDialogView() {
        return getTimePicker();
    }

    /**
     * Detaching the picker after every close lets onCreateDialogView hand back the same view next
     * time, since Android refuses to add a view that still has a parent.
     */
    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if(positiveResult) {
            // setOnTimeSetListener must have been called first; with no listener a positive close
            // throws NullPointerException.
            timeSetListener.onTimeSet(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
        ((ViewGroup) timePicker.getParent()).removeAllViews();
    }

    @Override
    protected void showDialog(Bundle state) {
        // The dialog's buttons exist only once the base class has shown it, so recoloring has to
        // come after this call.
        super.showDialog(state);
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getContext().getResources().getColor(ColorResources.color_team));
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getContext().getResources().getColor(ColorResources.color_team));
    }
}
