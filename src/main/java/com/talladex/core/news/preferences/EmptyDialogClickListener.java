/*
 * Dialog click listener with an empty onClick, which CoreListPreference gives to the builder's
 * setAdapter so only row listeners act on choices.
 */
package com.talladex.core.news.preferences;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    final CoreListPreference preference;

    EmptyDialogClickListener(CoreListPreference preference) {
        this.preference = preference;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
