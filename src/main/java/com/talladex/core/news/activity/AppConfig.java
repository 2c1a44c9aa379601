/*
 * Holds one process-wide ConfigSource and forwards each lookup to it. CoreMainActivity.onCreate
 * installs the provider before anything reads from it; every getter dereferences provider, so a
 * call before setProvider throws a NullPointerException.
 */
package com.talladex.core.news.activity;

import android.net.Uri;

import com.talladex.core.news.adapter.NewsSource;

public class AppConfig {

    public static final AppConfig INSTANCE = new AppConfig();
    private ConfigSource provider;

    private AppConfig() {
    }

    public Uri getContentUri() {
        return provider.getContentUri();
    }

    public void setProvider(ConfigSource provider) {
        this.provider = provider;
    }

    public NewsSource[] getSources() {
        return provider.getSources();
    }
    /**
     * The {@link android.app.Service} responsible for the background updating.
     */
    public Class getServiceClass() {
        return provider.getServiceClass();
    }

    public Class getActivityClass() {
        return provider.getActivityClass();
    }

    public Class getAlarmReceiverClass() {
        return provider.getAlarmReceiverClass();
    }
}
