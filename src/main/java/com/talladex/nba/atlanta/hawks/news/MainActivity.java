/*
 * Main screen of this team's app; CoreMainActivity does the work, and this class only supplies the
 * configuration object held by NewsSources.
 */
package com.talladex.nba.atlanta.hawks.news;

import android.os.Bundle;

import com.talladex.core.news.activity.ConfigSource;
import com.talladex.core.news.activity.CoreMainActivity;

public class MainActivity extends CoreMainActivity {

    @Override
    public ConfigSource getConfig() {
        return NewsSources.instance.getProvider();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
