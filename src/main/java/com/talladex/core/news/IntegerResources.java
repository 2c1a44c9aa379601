package com.talladex.core.news;

/**
 * Integer resource IDs.
 */
public final class IntegerResources {
    /**
     * Date format.
     */
    public static final int news_date_format_hours = 2131689472;
    /**
     * These are IDs of integer resources, not the date format values. Read them as integers, not
     * as strings.
     */
    public static final int news_date_format_minutes = 2131689473;
}
