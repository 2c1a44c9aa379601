/*
 * Value holder read through final getters and plain getters. The static sources array is a
 * process-wide slot that setSources replaces by reference.
 */
package com.talladex.core.news.adapter;

/**
 * One feed: its URL, string resources for display name and on/off preference key, keyword filter
 * and date pattern for the parser.
 */
public class NewsSource {

    private String url = null;
    private int nameResId = 0;
    private String[] keywords = null;
    private String datePattern = null;
    private int prefKeyResId = 0;

    /**
     * Shared by every caller in the process; it stays null until setSources assigns it.
     */
    public static NewsSource [] sources = null;

    public NewsSource(String url, int nameResId, String[] keywords,
            String datePattern, int prefKeyResId) {
        this.url = url;
        this.nameResId = nameResId;
        this.keywords = keywords;
        this.datePattern = datePattern;
        this.prefKeyResId = prefKeyResId;
    }

    public static final void setSources(NewsSource []sources) {
        NewsSource.sources = sources;
    }

    public final String getUrl() {
        return url;
    }

    public final int getNameResId() {
        return nameResId;
    }

    public final String[] getKeywords() {
        return keywords;
    }

    public String getDatePattern() {
        return datePattern;
    }

    public int getPrefKeyResId() {
        return prefKeyResId;
    }
}
