/*
 * A preference category header that is bound as usual and then has its title text recolored with
 * the team color resource each time its view is bound.
 */
package com.talladex.core.news.preferences;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.talladex.core.news.ColorResources;

public class CorePreferenceCategory extends PreferenceCategory {
    /**
     * The constructors only pass through to the base class, so inflation from XML works with any
     * style arguments.
     */
    public CorePreferenceCategory(Context context) {
        super(context);
    }

    public CorePreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CorePreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CorePreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onBindView(View view) {
        // The base bind must run first; if the layout has no view with android.R.id.title,
        // findViewById returns null and setTextColor throws.
        super.onBindView(view);
        TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
        titleTextView.setTextColor(getContext().getResources().getColor(ColorResources.color_team));
    }
}
