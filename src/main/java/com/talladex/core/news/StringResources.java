/*
 * Lists 144 int IDs for string resources, one static final field each. The ints name strings and
 * are not the text, so a caller needing words or a stored key must resolve the ID first. Every
 * value falls between 2131165184 and 2131165405 and fits an int. Each is inlined into callers at
 * compile time, so a changed number needs those callers rebuilt.
 */
package com.talladex.core.news;

/**
 * String resource IDs.
 */
public final class StringResources {

    /**
     * banner_ad_interstitial_id is the ID of a string entry (2131165238), not the text that entry
     * holds; reading the field directly yields the number.
     */
    public static final int banner_ad_interstitial_id = 2131165238;
    /**
     * notif_news (2131165277) and notif_new (2131165276) differ by one letter and by one in value,
     * so picking the wrong one compiles and selects the other entry.
     */
    public static final int notif_news = 2131165277;
    public static final int notif_new = 2131165276;
    /**
     * share_news_title, _text, _subject, _sms and _link_app are five separate IDs, and each must
     * be resolved on its own.
     */
    public static final int share_news_title = 2131165316;
    public static final int navigation_drawer_open = 2131165268;
    public static final int app_name = 2131165233;
    public static final int msg_wait_first_launch = 2131165266;
    /**
     * The preference_key_ fields name strings used as keys. A saved value is matched by the key
     * text, so comparing one of these ints with a key string never succeeds.
     */
    public static final int preference_key_update_auto = 2131165280;
    public static final int drawer_title_standings = 2131165258;
    public static final int preference_key_update_frequency = 2131165283;
    public static final int title_activity_core_main = 2131165400;
    public static final int drawer_title_news = 2131165254;
    public static final int detail_new_show_all = 2131165244;
    public static final int abc_shareactionprovider_share_with = 2131165197;
    public static final int abc_action_bar_up_description = 2131165187;
    public static final int abc_activity_chooser_view_see_all = 2131165190;
    public static final int drawer_title_live = 2131165253;
    public static final int preference_update_frequency_summary = 2131165292;
    public static final int navigation_drawer_close = 2131165267;
    public static final int preference_key_update_start_min = 2131165285;
    public static final int drawer_title_notification = 2131165255;
    public static final int abc_activitychooserview_choose_application = 2131165191;
    public static final int no_news_selected = 2131165274;
    public static final int share_news_text = 2131165315;
    /**
     * Start and end times each use an hour key and a minute key, four constants in all, and a
     * complete time needs both members of one pair.
     */
    public static final int preference_key_update_end_hour = 2131165281;
    public static final int abc_shareactionprovider_share_with_application = 2131165198;
    public static final int preference_update_end_time_title = 2131165291;
    public static final int schedules_in_progress = 2131165297;
    /**
     * setting_time_picker_button_positive is 2131165309 and _negative is 2131165308; only the
     * names say which is which.
     */
    public static final int setting_time_picker_button_positive = 2131165309;
    public static final int abc_searchview_description_submit = 2131165195;
    public static final int preference_key_update_start_hour = 2131165284;
    public static final int abc_action_bar_home_description_format = 2131165185;
    /**
     * empty is an ID (2131165260) like the others; its name says nothing about what the entry
     * contains.
     */
    public static final int empty = 2131165260;
    public static final int abc_toolbar_collapse_description = 2131165229;
    public static final int abc_searchview_description_clear = 2131165192;
    public static final int drawer_title_team = 2131165259;
    public static final int drawer_title_sources = 2131165257;
    public static final int drawer_subtitle_settings = 2131165251;
    public static final int setting_time_picker_button_negative = 2131165308;
    public static final int abc_action_bar_home_subtitle_description_format = 2131165186;
    public static final int preference_key_update_end_min = 2131165282;
    public static final int preference_update_start_time_title = 2131165295;
    /**
     * detail_new_no_description, detail_new_show_all and detail_new_show_less are three distinct
     * IDs, so a caller switching between the show-all and show-less labels must choose between two
     * constants.
     */
    public static final int detail_new_no_description = 2131165243;
    public static final int is_new = 2131165262;
    public static final int share_news_sms = 2131165313;
    public static final int detail_new_show_less = 2131165245;
    public static final int no_source_selected = 2131165275;
    public static final int abc_searchview_description_search = 2131165194;
    public static final int abc_action_bar_home_description = 2131165184;
    public static final int preference_update_end_time = 2131165290;
    public static final int abc_action_menu_overflow_description = 2131165188;
    public static final int preference_update_start_time = 2131165294;
    public static final int abc_action_mode_done = 2131165189;
    public static final int share_news_subject = 2131165314;
    public static final int abc_searchview_description_voice = 2131165196;
    /**
     * toast_no_notif_news, toast_notif_new and toast_notif_news hold 2131165401, 2131165402 and
     * 2131165403, three separate entries.
     */
    public static final int toast_no_notif_news = 2131165401;
    public static final int abc_searchview_description_query = 2131165193;
    public static final int setting_notification = 2131165303;
    public static final int standings_in_progress = 2131165396;
    public static final int social_in_progress = 2131165318;
    public static final int toast_notif_new = 2131165402;
    public static final int preference_key_notification_vibrate = 2131165279;
    public static final int preference_key_notification_sound = 2131165278;
    public static final int toast_notif_news = 2131165403;
    public static final int share_news_link_app = 2131165312;
    public static final int toggle_open_accessibility = 2131165405;
    public static final int toggle_close_accessibility = 2131165404;
    public static final int click_ad = 2131165239;
    /**
     * The news_date_format_ strings are IDs as well; the 0 in news_date_format_0_minutes is part
     * of the name, and the field holds 2131165269.
     */
    public static final int news_date_format_yesterday = 2131165272;
    public static final int live_in_progress = 2131165263;
    public static final int news_date_format_0_minutes = 2131165269;
    public static final int news_date_format_previous_year = 2131165271;
    public static final int team_in_progress = 2131165399;
    public static final int drawer_title_calendar = 2131165252;
    public static final int accept = 2131165230;
    public static final int action_example = 2131165231;
    public static final int app_title_action_bar = 2131165234;
    public static final int auth_google_play_services_client_facebook_display_name = 2131165235;
    public static final int auth_google_play_services_client_google_display_name = 2131165236;
    public static final int back_button_label = 2131165237;
    /**
     * The common_ prefixed fields run from 2131165199 to 2131165228, rising by one per field in
     * listed order.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165199;
    public static final int common_android_wear_update_text = 2131165200;
    public static final int common_android_wear_update_title = 2131165201;
    public static final int common_google_play_services_api_unavailable_text = 2131165202;
    public static final int common_google_play_services_enable_button = 2131165203;
    public static final int common_google_play_services_enable_text = 2131165204;
    public static final int common_google_play_services_enable_title = 2131165205;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165206;
    public static final int common_google_play_services_install_button = 2131165207;
    public static final int common_google_play_services_install_text_phone = 2131165208;
    public static final int common_google_play_services_install_text_tablet = 2131165209;
    public static final int common_google_play_services_install_title = 2131165210;
    public static final int common_google_play_services_invalid_account_text = 2131165211;
    public static final int common_google_play_services_invalid_account_title = 2131165212;
    public static final int common_google_play_services_needs_enabling_title = 2131165213;
    public static final int common_google_play_services_network_error_text = 2131165214;
    public static final int common_google_play_services_network_error_title = 2131165215;
    public static final int common_google_play_services_notification_needs_update_title = 2131165216;
    public static final int common_google_play_services_notification_ticker = 2131165217;
    public static final int common_google_play_services_sign_in_failed_text = 2131165218;
    public static final int common_google_play_services_sign_in_failed_title = 2131165219;
    public static final int common_google_play_services_unknown_issue = 2131165220;
    public static final int common_google_play_services_unsupported_text = 2131165221;
    public static final int common_google_play_services_unsupported_title = 2131165222;
    public static final int common_google_play_services_update_button = 2131165223;
    public static final int common_google_play_services_update_text = 2131165224;
    public static final int common_google_play_services_update_title = 2131165225;
    public static final int common_google_play_services_updating_text = 2131165226;
    public static final int common_google_play_services_updating_title = 2131165227;
    public static final int common_open_on_phone = 2131165228;
    public static final int create_calendar_message = 2131165240;
    public static final int create_calendar_title = 2131165241;
    public static final int decline = 2131165242;
    /**
     * The dialog_rate_ fields (later, message, never, ok, title) occupy 2131165246 to 2131165250
     * in the alphabetical order of their suffixes.
     */
    public static final int dialog_rate_later = 2131165246;
    public static final int dialog_rate_message = 2131165247;
    public static final int dialog_rate_never = 2131165248;
    public static final int dialog_rate_ok = 2131165249;
    public static final int dialog_rate_title = 2131165250;
    public static final int drawer_title_social = 2131165256;
    public static final int hello_world = 2131165261;
    public static final int menu_search_title = 2131165264;
    public static final int menu_share_title = 2131165265;
    public static final int news_date_format_more = 2131165270;
    public static final int next_button_label = 2131165273;
    public static final int preference_notification_sound_title = 2131165286;
    public static final int preference_notification_title = 2131165287;
    public static final int preference_notification_vibrate_title = 2131165288;
    public static final int preference_update_auto_title = 2131165289;
    public static final int preference_update_frequency_title = 2131165293;
    public static final int preference_update_time_slot_title = 2131165296;
    /**
     * setting_frequence_15, _30, _60 and _120 hold 2131165300, 2131165301, 2131165302 and
     * 2131165299. The number in each name is not its value, and the value order does not follow
     * the name order.
     */
    public static final int setting_frequence = 2131165298;
    public static final int setting_frequence_120 = 2131165299;
    public static final int setting_frequence_15 = 2131165300;
    public static final int setting_frequence_30 = 2131165301;
    public static final int setting_frequence_60 = 2131165302;
    public static final int setting_notification_sound = 2131165304;
    public static final int setting_notification_vibrate = 2131165305;
    public static final int setting_periode_text = 2131165306;
    public static final int setting_sources = 2131165307;
    /**
     * setting_timer_sep becomes text only through whatever lookup receives 2131165310; nothing in
     * this class checks that the entry exists.
     */
    public static final int setting_timer_sep = 2131165310;
    public static final int setting_update_auto = 2131165311;
    public static final int skip_button_label = 2131165317;
    public static final int store_picture_message = 2131165397;
    /**
     * store_picture_title closes the list with 2131165398. The higher values 2131165399 to
     * 2131165405 appear earlier under other names, so file order is no guide to numeric order.
     */
    public static final int store_picture_title = 2131165398;
}
