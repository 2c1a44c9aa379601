/*
 * Application subclass whose initialize hook and store, remove and update callbacks all have empty
 * bodies, so calls to them do nothing here.
 */
package com.talladex.nba.atlanta.hawks.news;

public class NewsApplication extends com.talladex.core.news.NewsApplication {

    @Override
    public void initialize() {
    }

    @Override
    public void storeValue(String source, String url) {
    }

    @Override
    public void removeValue(String source, String url) {
    }

    @Override
    public void updateValue(String source, String url) {
    }
}
