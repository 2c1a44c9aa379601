/*
 * Eight int IDs for layout resources, core_main among them; each is a constant expression inlined
 * into callers, so renumbering one means recompiling those callers.
 */
package com.talladex.core.news;

/**
 * Resource ID of core_main.
 */
public final class LayoutResources {
    public static final int core_main = 2131755008;
    public static final int app_main_layout = 2130968576;
    public static final int core_item_navigation_drawer = 2130968577;
    public static final int core_item_news = 2130968578;
    public static final int fragment_main_news = 2130968579;
    public static final int layout_core_list_preference_item = 2130968580;
    public static final int layout_core_navigation_drawer = 2130968581;
    public static final int layout_detail_news = 2130968582;
}
