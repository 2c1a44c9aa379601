/*
 * Seven int IDs for boolean resources, each a constant expression, so callers hold copies of the
 * numbers and must be recompiled if one of them changes here.
 */
package com.talladex.core.news;

/**
 * Bool resource IDs.
 */
public final class BoolResources {

    public static final int abc_action_bar_embed_tabs_pre_jb = 2131230720;
    public static final int abc_config_allowActionMenuItemTextWithIcon = 2131230721;
    public static final int abc_action_bar_embed_tabs = 2131230722;
    public static final int isTablet = 2131230723;
    public static final int abc_action_bar_expanded_action_views_exclusive = 2131230724;
    public static final int abc_config_actionMenuItemAllCaps = 2131230725;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131230726;
}
