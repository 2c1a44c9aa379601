/*
 * Gathers 74 int IDs that name color resources, one static final field each, with no methods and
 * no state. Each value is a literal in a static final field, so Java inlines it into any class
 * that reads it, and a renumbered ID reaches callers only once they are recompiled. The fields are
 * in no numeric order, and a lookup goes by field name, not by position.
 */
package com.talladex.core.news;

/**
 *Color IDs to get color code
 */
public final class ColorResources {

    /**
     * Every value in this class lies between 2131558400 and 2131558473. All of them are below
     * Integer.MAX_VALUE (2147483647), so each fits an int literal without overflow.
     */
    public static final int abc_primary_text_material_dark = 2131558469;
    public static final int abc_secondary_text_material_dark = 2131558472;
    public static final int background_material_dark = 2131558410;
    public static final int material_deep_teal_200 = 2131558443;
    public static final int highlighted_text_material_dark = 2131558434;
    public static final int abc_background_cache_hint_selector_material_dark = 2131558465;
    /**
     * cardview_dark_background and cardview_light_background are separate IDs, and nothing here
     * links a dark entry to its light counterpart, so changing one leaves the other untouched.
     */
    public static final int cardview_dark_background = 2131558420;
    public static final int abc_primary_text_material_light = 2131558470;
    public static final int abc_search_url_text_normal = 2131558401;
    public static final int bright_foreground_material_light = 2131558417;
    public static final int accent_material_dark = 2131558404;
    public static final int bright_foreground_disabled_material_dark = 2131558412;
    public static final int dim_foreground_material_light = 2131558431;
    /**
     * The 800, 900 and 950 suffixes belong to the names, not the values: material_blue_grey_800
     * holds 2131558440, not 800.
     */
    public static final int material_blue_grey_800 = 2131558440;
    public static final int material_deep_teal_500 = 2131558444;
    public static final int highlighted_text_material_light = 2131558435;
    public static final int abc_primary_text_disable_only_material_light = 2131558468;
    public static final int dim_foreground_disabled_material_dark = 2131558428;
    public static final int abc_search_url_text_pressed = 2131558402;
    public static final int bright_foreground_inverse_material_light = 2131558415;
    public static final int cardview_light_background = 2131558421;
    /**
     * cardview_shadow_end_color (2131558422) and cardview_shadow_start_color (2131558423) differ
     * by one, and both are plain ints, so swapping them compiles without complaint.
     */
    public static final int cardview_shadow_end_color = 2131558422;
    public static final int hint_foreground_material_light = 2131558437;
    public static final int abc_input_method_navigation_guard = 2131558400;
    public static final int accent_material_light = 2131558405;
    public static final int abc_search_url_text_selected = 2131558403;
    public static final int primary_material_light = 2131558448;
    public static final int button_material_light = 2131558419;
    public static final int bright_foreground_inverse_material_dark = 2131558414;
    public static final int switch_thumb_normal_material_dark = 2131558459;
    public static final int hint_foreground_material_dark = 2131558436;
    public static final int abc_secondary_text_material_light = 2131558473;
    /**
     * color_team, color_default and color_text are IDs, not color codes. A caller must resolve
     * them before treating them as colors, and passing one where a color int is expected compiles
     * but supplies the ID number instead.
     */
    public static final int color_team = 2131558425;
    public static final int color_default = 2131558424;
    /**
     * text_news_item_source_time, _description, _title and _is_new hold 2131558463, 2131558461,
     * 2131558464 and 2131558462, so their values do not follow their order in the file.
     */
    public static final int text_news_item_source_time = 2131558463;
    public static final int material_blue_grey_950 = 2131558442;
    public static final int dim_foreground_disabled_material_light = 2131558429;
    public static final int background_item = 2131558408;
    public static final int background_material_light = 2131558411;
    /**
     * drawer_color_unselected (2131558433) and drawer_color_selected (2131558432) are constant
     * expressions, so they can serve as switch case labels, where a repeated value would be a
     * compile error.
     */
    public static final int drawer_color_unselected = 2131558433;
    public static final int background_list = 2131558409;
    public static final int color_text = 2131558427;
    public static final int text_news_item_description = 2131558461;
    public static final int text_news_item_title = 2131558464;
    public static final int cardview_shadow_start_color = 2131558423;
    public static final int ripple_material_dark = 2131558453;
    public static final int abc_background_cache_hint_selector_material_light = 2131558466;
    public static final int color_team_dark = 2131558426;
    public static final int abc_primary_text_disable_only_material_dark = 2131558467;
    public static final int link_text_material_light = 2131558439;
    public static final int text_news_item_is_new = 2131558462;
    public static final int primary_text_disabled_material_light = 2131558452;
    public static final int dim_foreground_material_dark = 2131558430;
    public static final int ripple_material_light = 2131558454;
    public static final int drawer_color_selected = 2131558432;
    public static final int material_blue_grey_900 = 2131558441;
    public static final int primary_text_default_material_dark = 2131558449;
    public static final int primary_text_default_material_light = 2131558450;
    public static final int button_material_dark = 2131558418;
    public static final int primary_dark_material_light = 2131558446;
    public static final int secondary_text_default_material_dark = 2131558455;
    public static final int secondary_text_disabled_material_light = 2131558458;
    public static final int primary_dark_material_dark = 2131558445;
    public static final int secondary_text_disabled_material_dark = 2131558457;
    public static final int switch_thumb_normal_material_light = 2131558460;
    public static final int abc_search_url_text = 2131558471;
    public static final int bright_foreground_material_dark = 2131558416;
    public static final int link_text_material_dark = 2131558438;
    public static final int secondary_text_default_material_light = 2131558456;
    public static final int bright_foreground_disabled_material_light = 2131558413;
    public static final int primary_text_disabled_material_dark = 2131558451;
    public static final int primary_material_dark = 2131558447;
    public static final int background_floating_material_light = 2131558407;
    /**
     * The class is final and declares no constructor, so the implicit public one still allows
     * instances, but those carry nothing; read the fields through the class name.
     */
    public static final int background_floating_material_dark = 2131558406;

}
