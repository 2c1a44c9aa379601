/*
 * Two int IDs for XML resources, both compile-time constants.
 */
package com.talladex.core.news;

/**
 * XML resource IDs.
 */
public final class XmlResources {
    public static final int settings_notification = 2131099648;
    public static final int settings_sources = 2131099649;
}
