package com.talladex.core.news;

/**
 * Launcher icon resource ID.
 */
public final class DrawableResources {
    /**
     * Only the ID of the launcher drawable is held here. The image itself is loaded through
     * Resources.
     */
    public static final int ic_launcher = 2130903040;
}
