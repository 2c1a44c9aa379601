/*
 * Handles the three buttons of the rating dialog and records the outcome as an int under the key
 * "UHRA" in NEWS_PREFERENCES. The negative button stores 2 and the neutral button stores 0. The
 * positive button opens a view intent built from the app's package name, then stores 0.
 */
package com.talladex.core.news.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.talladex.core.news.StringResources;

class RateDialogClickListener implements DialogInterface.OnClickListener {

    final RateDialogFragment fragment;

    RateDialogClickListener(RateDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences settings = fragment.getActivity().getSharedPreferences("NEWS_PREFERENCES", Context.MODE_PRIVATE);

        switch (which) {
            case DialogInterface.BUTTON_NEGATIVE:
                settings.edit().putInt("UHRA", 2).commit();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                settings.edit().putInt("UHRA", 0).commit();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // The resource is used as a format string and receives the package name as its
                // argument.
                Uri uri = Uri.parse(String.format(fragment.getString(StringResources.share_news_link_app), fragment.getActivity().getPackageName()));
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    fragment.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    // Runs only when no activity handles the first URI, and builds a second URI
                    // the same way from another resource. This call is outside the try block, so
                    // if it throws as well, the exception propagates and the value below is not
                    // written.
                    fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(fragment.getString(StringResources.share_news_sms), fragment.getActivity().getPackageName()))));
                }
                settings.edit().putInt("UHRA", 0).commit();
                break;
            default:
                break;
        }
    }
}
