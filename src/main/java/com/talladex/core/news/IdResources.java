/*
 * Collects 98 int IDs that identify views and related entries, each a static final literal and
 * nothing more. The number passed to a view lookup must match the one given to the view, so these
 * values and the layouts must stay in step. Being constant expressions, they are inlined into
 * callers and may be used as switch case labels.
 */
package com.talladex.core.news;

/**
 *IDs return by findViewsById(id).
 */
public final class IdResources {
    /**
     * menu_share (2131624033) and menu_search (2131624032) are the two highest values here; as
     * case labels in one switch they stay legal only while they remain distinct.
     */
    public static final int menu_share = 2131624033;
    public static final int listMode = 2131623945;
    public static final int item_navigation_title = 2131624003;
    public static final int news_row_infos = 2131624007;
    public static final int collapseActionView = 2131623961;
    /**
     * beginning, middle and end hold 2131623955, 2131623957 and 2131623956, so their numbers do
     * not follow the order in which they are listed.
     */
    public static final int beginning = 2131623955;
    public static final int checkbox = 2131623979;
    public static final int shortcut = 2131623980;
    public static final int action_menu_presenter = 2131623939;
    public static final int action_bar_spinner = 2131623937;
    public static final int news_row_description = 2131624005;
    public static final int search_edit_frame = 2131623993;
    /**
     * The news_detail_ fields each name one element. Nothing here maps names to numbers at run
     * time, so renaming a field breaks its callers at compile time rather than silently.
     */
    public static final int news_detail_progress = 2131624021;
    public static final int cardview_news_detail = 2131624018;
    public static final int news_detail_webview = 2131624022;
    public static final int radio = 2131623981;
    public static final int navigation_drawer = 2131624016;
    public static final int submit_area = 2131623998;
    public static final int dropdown = 2131623966;
    public static final int default_activity_button = 2131623974;
    public static final int news_detail_layout_action = 2131624019;
    public static final int news_row_title = 2131624004;
    /**
     * action_bar_activity_content holds 2131623936, the lowest value in the class; the highest is
     * 2131624033, and both fit in an int.
     */
    public static final int action_bar_activity_content = 2131623936;
    public static final int search_badge = 2131623991;
    public static final int progress_circular = 2131623941;
    public static final int search_button = 2131623992;
    public static final int expanded_menu = 2131623978;
    public static final int middle = 2131623957;
    public static final int action_bar = 2131623987;
    public static final int next_button = 2131624031;
    public static final int showCustom = 2131623951;
    public static final int item_navigation_icon = 2131624002;
    /**
     * button_bar, back_button, skip_button and next_button run from 2131624028 to 2131624031; the
     * adjacent values say nothing about how these views relate.
     */
    public static final int button_bar = 2131624028;
    public static final int item_list_preference_radiobutton = 2131624011;
    public static final int item_list_preference_textview = 2131624012;
    public static final int tabMode = 2131623947;
    public static final int action_bar_subtitle = 2131623969;
    public static final int action_mode_close_button = 2131623970;
    public static final int search_bar = 2131623990;
    public static final int adjust_width = 2131623959;
    public static final int icon = 2131623976;
    public static final int search_src_text = 2131623996;
    public static final int action_bar_container = 2131623986;
    public static final int adjust_height = 2131623958;
    public static final int up = 2131623944;
    public static final int ifRoom = 2131623962;
    /**
     * container_main_fragment and container_detail_fragment are distinct IDs, but either int is
     * accepted wherever the other is, so only the chosen name decides which container is meant.
     */
    public static final int container_main_fragment = 2131624015;
    public static final int news_detail_layout_view = 2131624023;
    public static final int search_close_btn = 2131623997;
    public static final int wrap_content = 2131623967;
    public static final int item_navigation_separator = 2131624001;
    public static final int toolbar = 2131624013;
    public static final int action_bar_title = 2131623968;
    public static final int normal = 2131623946;
    /**
     * swipe_refresh_news and core_list_news are plain ints, so a lookup with a wrong but
     * valid-looking number compiles, and a mismatch shows up only at run time.
     */
    public static final int swipe_refresh_news = 2131624009;
    public static final int container_detail_fragment = 2131624017;
    public static final int decor_content_parent = 2131623985;
    public static final int end = 2131623956;
    public static final int drawer_layout = 2131624014;
    public static final int withText = 2131623964;
    public static final int section_label = 2131624008;
    public static final int news_detail_date = 2131624026;
    public static final int search_go_btn = 2131623999;
    public static final int search_mag_icon = 2131623994;
    public static final int action_mode_bar_stub = 2131623983;
    /**
     * disableHome, homeAsUp, none, showCustom, showHome, showTitle and useLogo fill 2131623948 to
     * 2131623954 exactly, though they are spread through the file.
     */
    public static final int disableHome = 2131623948;
    public static final int search_plate = 2131623995;
    public static final int search_voice_btn = 2131624000;
    public static final int news_detail_description = 2131624027;
    public static final int title = 2131623977;
    public static final int list_item = 2131623975;
    public static final int action_context_bar = 2131623988;
    public static final int expand_activities_button = 2131623972;
    public static final int dialog = 2131623965;
    public static final int back_button = 2131624029;
    public static final int useLogo = 2131623954;
    public static final int edit_query = 2131623989;
    public static final int homeAsUp = 2131623949;
    public static final int action_bar_root = 2131623982;
    public static final int core_list_news = 2131624010;
    /**
     * always, collapseActionView, ifRoom, never and withText occupy 2131623960 to 2131623964, one
     * value each.
     */
    public static final int always = 2131623960;
    public static final int skip_button = 2131624030;
    public static final int news_row_is_new = 2131624006;
    public static final int home = 2131623940;
    public static final int split_action_bar = 2131623943;
    /**
     * image, icon and title are generic names. If this class is static-imported on demand beside
     * another class with a field of the same name, an unqualified use becomes ambiguous and fails
     * to compile.
     */
    public static final int image = 2131623973;
    public static final int showHome = 2131623952;
    public static final int news_detail_view_all = 2131624020;
    public static final int action_mode_bar = 2131623984;
    public static final int never = 2131623963;
    public static final int none = 2131623950;
    public static final int news_detail_site = 2131624025;
    public static final int progress_horizontal = 2131623942;
    public static final int news_detail_title = 2131624024;
    public static final int showTitle = 2131623953;
    public static final int action_menu_divider = 2131623938;
    public static final int menu_search = 2131624032;
    /**
     * New entries may go anywhere in the class. The compiler flags a reused value only when both
     * fields appear as case labels in the same switch.
     */
    public static final int activity_chooser_view_content = 2131623971;
}
