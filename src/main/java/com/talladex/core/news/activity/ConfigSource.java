/*
 * Supplies the app-specific parts the shared news code reads: title, feed sources, content URI and
 * component classes.
 */
package com.talladex.core.news.activity;

import android.net.Uri;

import com.talladex.core.news.adapter.NewsSource;

public interface ConfigSource {

    public int getTitleResId();

    public NewsSource[] getSources();

    public Uri getContentUri();

    public Class getServiceClass();

    public Class getActivityClass();

    public Class getAlarmReceiverClass();

}
