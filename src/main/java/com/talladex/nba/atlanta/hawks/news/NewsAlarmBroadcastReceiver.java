/*
 * Refresh receiver that installs this app's configuration in AppConfig and then hands the
 * broadcast to RefreshReceiver.
 */
package com.talladex.nba.atlanta.hawks.news;

import android.content.Context;
import android.content.Intent;

import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.schedule.RefreshReceiver;

public class NewsAlarmBroadcastReceiver extends RefreshReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Set before super.onReceive so the shared refresh logic works with this app's provider.
        AppConfig.INSTANCE.setProvider(NewsSources.instance.getProvider());
        super.onReceive(context, intent);
    }
}
