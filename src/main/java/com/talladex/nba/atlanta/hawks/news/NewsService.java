/*
 * Update service that gives the shared NewsUpdateService logic this app's feed list. On every
 * start command it installs this app's configuration in AppConfig before the base class handles
 * the intent.
 */
package com.talladex.nba.atlanta.hawks.news;

import android.content.Intent;

import com.talladex.core.news.activity.AppConfig;
import com.talladex.core.news.adapter.NewsSource;
import com.talladex.core.news.service.NewsUpdateService;

public class NewsService extends NewsUpdateService {

    /**
     * Same array that NewsAppConfig returns as sources.
     */
    @Override
    public NewsSource[] getSources() {
        return NewsSources.sources;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Set before super.onStartCommand so the base class works with this app's provider.
        AppConfig.INSTANCE.setProvider(NewsSources.instance.getProvider());
        return super.onStartCommand(intent, flags, startId);
    }
}
