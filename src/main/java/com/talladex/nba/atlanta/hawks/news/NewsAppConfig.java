/*
 * Supplies this app's settings to the shared news code. These are a content URI, a toolbar title
 * resource, the feed list, and the activity, service and alarm receiver classes. Each getter
 * returns a fixed value.
 */
package com.talladex.nba.atlanta.hawks.news;

import android.net.Uri;

import com.talladex.core.news.activity.ConfigSource;
import com.talladex.core.news.adapter.NewsSource;

class NewsAppConfig implements ConfigSource {

    final NewsSources config;

    NewsAppConfig(NewsSources newsSources) {
        this.config = newsSources;
    }

    @Override
    public Uri getContentUri() {
        // A new Uri is parsed on every call.
        return Uri.parse("content://com.talladex.nba.atlanta.hawks.news");
    }

    @Override
    public int getTitleResId() {
        return R.string.toolbar_title_name;
    }

    @Override
    public NewsSource[] getSources() {
        // Returns the shared array itself, so a change to its contents would also show through
        // NewsService.getSources.
        return NewsSources.sources;
    }

    @Override
    public Class getActivityClass() {
        return MainActivity.class;
    }

    @Override
    public Class getServiceClass() {
        return NewsService.class;
    }

    @Override
    public Class getAlarmReceiverClass() {
        return NewsAlarmBroadcastReceiver.class;
    }
}
