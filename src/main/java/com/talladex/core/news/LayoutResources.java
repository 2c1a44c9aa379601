package com.talladex.core.news;

/**
 * Resource ID of core_main.
 */
public final class LayoutResources {
    /**
     * This ID is passed where a layout resource is expected. A value that matches no packaged
     * layout raises Resources.NotFoundException when it is inflated.
     */
    public static final int core_main = 2131755008;
}
