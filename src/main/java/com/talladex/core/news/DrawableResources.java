/*
 * Ten int IDs for drawable resources, ic_launcher among them; each is a compile-time constant
 * whose number is copied into callers at build time.
 */
package com.talladex.core.news;

/**
 * Launcher icon resource ID.
 */
public final class DrawableResources {
    public static final int ic_launcher = 2130903040;
    public static final int drawer_shadow = 2130903041;
    public static final int ic_news = 2130903042;
    public static final int ic_team = 2130903043;
    public static final int ic_insert_invitation_black_24dp = 2130903044;
    public static final int ic_poll_black_24dp = 2130903045;
    public static final int ic_new_releases_black_24dp = 2130903046;
    public static final int ic_forum_black_24dp = 2130903047;
    public static final int ic_settings_black_24dp = 2130903048;
    public static final int ic_extension_black_24dp = 2130903049;
}
