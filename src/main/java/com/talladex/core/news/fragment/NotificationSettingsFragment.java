/*
 * Fills the notification settings screen, inflated from an XML preference resource, with values
 * from the private NEWS_PREFERENCES file: three checkboxes, an update frequency list, and start
 * and end time pickers. Separate listener classes commit each change straight back to that file,
 * and the time listeners also retitle their picker. The two time listeners share one Calendar,
 * used only to format hour and minute. On stop the fragment calls AlarmScheduler.scheduleRefresh,
 * by which point every edit has already been committed.
 */
package com.talladex.core.news.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.machinarius.preferencefragment.PreferenceFragment;
import com.talladex.core.news.ArrayResources;
import com.talladex.core.news.ColorResources;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.XmlResources;
import com.talladex.core.news.preferences.CoreDialogTimePickerPreference;
import com.talladex.core.news.schedule.AlarmScheduler;

import java.util.Calendar;

/**
 * <h1>Options de notification</h1>
 * <p>
 * Permet d'afficher les options de configuration des notifications : mise à jour automatique, alertes sonore et
 * vibratoire, fréquence de mise à jour et horaires de déclenchement.
 *
 */
public class NotificationSettingsFragment extends PreferenceFragment {

    /**
     * Instanciation de la classe.
     *
     * @return {@link com.talladex.core.news.fragment.NotificationSettingsFragment}
     */
    public static final NotificationSettingsFragment newInstance() {
        return new NotificationSettingsFragment();
    }

    /**
     * Obtient le nom affichable d'une fréquence à partir des listes de valeurs et de noms des ressources.
     *
     * @param freqValue Fréquence en minute
     * @return Le nom de la fréquence, ou une chaîne vide si elle n'est pas trouvée.
     */
    String getFrequencyLabel(int freqValue) {
        // Matches by position in two parallel arrays: the index where freqValue, as text, equals a
        // value string selects the name, so the name array must be at least as long as the value
        // array. For 30, "30" is compared with each entry of settings_frequency_values and, if it
        // sits at index 2, entry 2 of settings_frequency is returned.
        String newsValue = Integer.toString(freqValue);
        String[] optionIds = getResources().getStringArray(ArrayResources.settings_frequency_values);
        String[] optionNames = getResources().getStringArray(ArrayResources.settings_frequency);
        // Scans from the last entry down, so if a value appears twice the later entry's name wins.
        for (int i = optionIds.length - 1; i >= 0; i--) {
            if (newsValue.equals(optionIds[i])) {
                return optionNames[i];
            }
        }
        // No match falls back to the StringResources.empty text rather than throwing, so an
        // unknown stored frequency still produces a summary.
        return getString(StringResources.empty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.setBackgroundColor(getResources().getColor(ColorResources.background_item));
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().supportInvalidateOptionsMenu();
        // Inflates the preference hierarchy first; every findPreference below depends on it and
        // would return null, failing at the first setter, if this ran later.
        addPreferencesFromResource(XmlResources.settings_notification);
        SharedPreferences cfg = getActivity().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);

        /* Listener des options */
        UpdateAutoChangeListener automaticUpdateEnableListener = new UpdateAutoChangeListener(this, cfg);

        /* Mise à jour automatique des données */
        boolean autoUpdate = cfg.getBoolean(getString(StringResources.preference_key_update_auto), true);
        // One UpdateAutoChangeListener serves all three checkboxes and stores each value under the
        // checkbox's own key, so the XML keys must match the keys read here. A missing stored
        // value defaults to true.
        CheckBoxPreference autoUpdatePreference = (CheckBoxPreference) findPreference(getString(StringResources.preference_key_update_auto));
        autoUpdatePreference.setDefaultValue(autoUpdate);
        autoUpdatePreference.setChecked(autoUpdate);
        autoUpdatePreference.setOnPreferenceChangeListener(automaticUpdateEnableListener);

        //Alerte sonore
        boolean notificationSound = cfg.getBoolean(getString(StringResources.preference_key_notification_sound), true);
        CheckBoxPreference notificationSoundPreference = (CheckBoxPreference) findPreference(getString(StringResources.preference_key_notification_sound));
        notificationSoundPreference.setDefaultValue(notificationSound);
        notificationSoundPreference.setChecked(notificationSound);
        notificationSoundPreference.setOnPreferenceChangeListener(automaticUpdateEnableListener);

        //Alerte vibratoire
        boolean notificationVibrate = cfg.getBoolean(getString(StringResources.preference_key_notification_vibrate), true);
        CheckBoxPreference notificationVibratePreference = (CheckBoxPreference) findPreference(getString(StringResources.preference_key_notification_vibrate));
        notificationVibratePreference.setDefaultValue(notificationVibrate);
        notificationVibratePreference.setChecked(notificationVibrate);
        notificationVibratePreference.setOnPreferenceChangeListener(automaticUpdateEnableListener);


        /* Fréquence de mise à jour */
        final ListPreference frequencyPreference = (ListPreference) findPreference(getString(StringResources.preference_key_update_frequency));
        // The listener is attached before the summary is set; on change it stores the chosen
        // frequency as an int and replaces the summary with the bare label.
        frequencyPreference.setOnPreferenceChangeListener(new UpdateFrequencyChangeListener(this, frequencyPreference, cfg));
        // Stored as an int in minutes, 30 when absent.
        int newsUpdateFrequency = cfg.getInt(getString(StringResources.preference_key_update_frequency), 30);
        Preference frequencySummaryPreference = findPreference(getString(StringResources.preference_key_update_frequency));
        frequencySummaryPreference.setDefaultValue(newsUpdateFrequency);

        //Mise à jour de la description.
        frequencySummaryPreference.setSummary(getString(StringResources.preference_update_frequency_summary, getFrequencyLabel(newsUpdateFrequency)));

        /* Heure de départ */
        CoreDialogTimePickerPreference startTime = (CoreDialogTimePickerPreference) findPreference(getString(StringResources.preference_update_start_time));

        // Without stored values the start time is 8:00 and, below, the end time is 20:00.
        int startHour = cfg.getInt(getString(StringResources.preference_key_update_start_hour), 8);
        int startMinute = cfg.getInt(getString(StringResources.preference_key_update_start_min), 0);

        // Holds today's date and the current moment, with hour and minute replaced; only its hour
        // and minute appear in the title.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, startHour);
        calendar.set(Calendar.MINUTE, startMinute);

        startTime.setTitle(getString(StringResources.preference_update_start_time_title, DateFormat.getTimeFormat(getActivity()).format(calendar.getTime())));
        startTime.setTime(startHour, startMinute);
        // The listener keeps this Calendar, and the end-time block below reuses it; each listener
        // sets hour and minute before formatting.
        startTime.setOnTimeSetListener(new StartTimeChangeListener(this, calendar, cfg, startTime));

        /* Heure de fin */
        CoreDialogTimePickerPreference endTime = (CoreDialogTimePickerPreference) findPreference(getString(StringResources.preference_update_end_time));

        int endHour = cfg.getInt(getString(StringResources.preference_key_update_end_hour), 20);
        int endMinute = cfg.getInt(getString(StringResources.preference_key_update_end_min), 0);

        // Overwrites the shared Calendar after the start title has already been formatted, so that
        // title is unaffected.
        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinute);

        endTime.setTitle(getString(StringResources.preference_update_end_time_title, DateFormat.getTimeFormat(getActivity()).format(calendar.getTime())));
        endTime.setTime(endHour, endMinute);
        endTime.setOnTimeSetListener(new EndTimeChangeListener(this, calendar, cfg, endTime));
    }

    @Override
    public void onStop() {
        // The listeners commit synchronously, so by this point every edit made on this screen is
        // already stored.
        super.onStop();
        /* Replanifie les mises à jour selon les réglages enregistrés */
        AlarmScheduler.scheduleRefresh(getActivity().getApplicationContext(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(StringResources.drawer_title_notification);
    }
}
