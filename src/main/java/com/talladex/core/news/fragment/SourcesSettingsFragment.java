/*
 * Builds the sources screen from an XML preference resource and links it to the NEWS_PREFERENCES
 * file through one shared SourceChangeListener. The key list in the sp_source_key array drives the
 * setup, so a new source needs both an array entry and a matching checkbox in the XML.
 */
package com.talladex.core.news.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.machinarius.preferencefragment.PreferenceFragment;
import com.talladex.core.news.ArrayResources;
import com.talladex.core.news.ColorResources;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.XmlResources;

/**
 * <h1>Options des sources</h1>
 * <p>
 * Affiche une case à cocher par source. L'état de chaque case est lu depuis la configuration et chaque changement
 * y est enregistré.
 *
 */
public class SourcesSettingsFragment extends PreferenceFragment {

    /**
     * Instanciation de la classe.
     *
     * @return {@link com.talladex.core.news.fragment.SourcesSettingsFragment}
     */
    public static final SourcesSettingsFragment newInstance() {
        return new SourcesSettingsFragment();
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
        // Must run before the loop, because findPreference only finds what this resource inflated.
        addPreferencesFromResource(XmlResources.settings_sources);
        String[] sources = getResources().getStringArray(ArrayResources.sp_source_key);
        SharedPreferences cfg = getActivity().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);
        SourceChangeListener preferencesChangeListener = new SourceChangeListener(this, cfg);

        for (String source : sources) {
            // Every key in the array must name a CheckBoxPreference in settings_sources; otherwise
            // this is null or the cast fails.
            CheckBoxPreference preference = (CheckBoxPreference) findPreference(source);
            // A source with no stored value counts as enabled.
            boolean s = cfg.getBoolean(source, true);
            preference.setChecked(s);
            preference.setDefaultValue(s);
            // The same listener instance is reused for every checkbox; it keys each write by
            // preference.getKey().
            preference.setOnPreferenceChangeListener(preferencesChangeListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle(StringResources.drawer_title_sources);
    }
}
