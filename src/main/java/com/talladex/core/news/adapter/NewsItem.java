/*
 * Holds one feed entry's title, description, source name, article URL and time; the constructor
 * sets every field once and only the final getters read them afterwards.
 */
package com.talladex.core.news.adapter;

/**
 * One parsed feed entry, as FeedParser builds it and FeedUpdateTask stores it.
 */
public class NewsItem {

    private String title;
    private String description;
    private String source;
    private String url;
    /**
     * Epoch milliseconds, which FeedParserTest compares exactly against values derived from
     * System.currentTimeMillis.
     */
    private long time;

    public NewsItem(String title, String description, String source, String url, long time) {
        this.title = title;
        this.description = description;
        this.source = source;
        this.url = url;
        this.time = time;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSource() {
        return source;
    }

    public final String getUrl() {
        return url;
    }

    public final long getTime() {
        return time;
    }
}
