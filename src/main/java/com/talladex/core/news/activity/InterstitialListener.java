/*
 * Ad callbacks for the interstitial built in CoreMainActivity.maybeShowAd. A loaded ad is always
 * shown, and every third load also shows a toast first. A failed load opens the rating dialog, but
 * only when maybeShowAd had found its counter ready.
 */
package com.talladex.core.news.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.talladex.core.news.StringResources;
import com.talladex.core.news.fragment.RateDialogFragment;

class InterstitialListener extends AdListener {

    final CoreMainActivity activity;
    final SharedPreferences preferences;
    final boolean showRateDialog;

    InterstitialListener(CoreMainActivity activity, SharedPreferences pref, boolean rate) {
        super();
        this.activity = activity;
        preferences = pref;
        showRateDialog = rate;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();

        // The counter runs 1, 2, 3 across loads and persists in preferences; the load that reads 3
        // shows the toast and resets it to 1.
        int flag = preferences.getInt("CL", 1);
        if (flag == 3) {
            Toast.makeText(activity.getApplicationContext(), StringResources.click_ad, Toast.LENGTH_LONG).show();
            preferences.edit().putInt("CL", 1).commit();
        } else {
            preferences.edit().putInt("CL", ++flag).commit();
        }
        activity.interstitial.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (showRateDialog) {
            RateDialogFragment rateDialog = new RateDialogFragment();
            rateDialog.show(activity.getSupportFragmentManager(), "dialograte");
        }
        super.onAdFailedToLoad(errorCode);
    }

}
