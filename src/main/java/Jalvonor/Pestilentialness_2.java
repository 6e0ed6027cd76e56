/*
 * Holds 892 named int constants and no behaviour: there are no methods, no instance fields and no
 * static initialiser logic beyond the literals themselves. Each field is public static final and
 * set from an int literal, so it is a compile-time constant, and a caller that names a field gets
 * the number written into its own class file when it is compiled. Values grow down the file from
 * 2131886080 to 2131887177. Of the 1098 values in that span, 206 are held by no field, so no two
 * names share a value. A field's offset from the first value equals its position in the file,
 * counting from zero, plus the number of skipped values above it.
 */
package Jalvonor;

/**
 * Marked final so no subclass can extend it. No constructor is written, so Java supplies a public
 * no-argument one, but an instance would carry no state because every member is static.
 */
public final class Pestilentialness_2 {

  /**
   * First and lowest value, offset 0. Every other field's offset is measured from 2131886080, so
   * the last field, 2131887177, has offset 1097. It is a plain int like each of the others.
   */
  public static final int CronetProviderClassName = 2131886080;

  /**
   * Opens a run of 27 consecutive values, 2131886081 through 2131886107, held by the abc_ names.
   * The run has no holes, so a name added to it cannot take a value inside that range without
   * colliding with an existing field.
   */
  public static final int abc_action_bar_home_description = 2131886081;

  public static final int abc_action_bar_up_description = 2131886082;

  public static final int abc_action_menu_overflow_description = 2131886083;

  public static final int abc_action_mode_done = 2131886084;

  public static final int abc_activity_chooser_view_see_all = 2131886085;

  public static final int abc_activitychooserview_choose_application = 2131886086;

  public static final int abc_capital_off = 2131886087;

  public static final int abc_capital_on = 2131886088;

  public static final int abc_menu_alt_shortcut_label = 2131886089;

  public static final int abc_menu_ctrl_shortcut_label = 2131886090;

  public static final int abc_menu_delete_shortcut_label = 2131886091;

  public static final int abc_menu_enter_shortcut_label = 2131886092;

  public static final int abc_menu_function_shortcut_label = 2131886093;

  public static final int abc_menu_meta_shortcut_label = 2131886094;

  public static final int abc_menu_shift_shortcut_label = 2131886095;

  public static final int abc_menu_space_shortcut_label = 2131886096;

  public static final int abc_menu_sym_shortcut_label = 2131886097;

  public static final int abc_prepend_shortcut_label = 2131886098;

  public static final int abc_search_hint = 2131886099;

  public static final int abc_searchview_description_clear = 2131886100;

  public static final int abc_searchview_description_query = 2131886101;

  public static final int abc_searchview_description_search = 2131886102;

  public static final int abc_searchview_description_submit = 2131886103;

  public static final int abc_searchview_description_voice = 2131886104;

  public static final int abc_shareactionprovider_share_with = 2131886105;

  public static final int abc_shareactionprovider_share_with_application = 2131886106;

  public static final int abc_toolbar_collapse_description = 2131886107;

  /**
   * Offset and position still match because no value has been skipped yet. 2131886108 minus
   * 2131886080 is 28, and this is the twenty-ninth field, index 28.
   */
  public static final int account_deletion_tip = 2131886108;

  public static final int account_not_email = 2131886109;

  public static final int ad_plus_times = 2131886110;

  public static final int add_background = 2131886111;

  public static final int add_chat_times_tip = 2131886112;

  public static final int add_role_description = 2131886113;

  public static final int add_to = 2131886114;

  /**
   * Offset 35 at index 35. Code that reads this field gets a number, not text; no text tied to the
   * name is held in this class.
   */
  public static final int admob_pub_id = 2131886115;

  /**
   * This field and the 53 after it form an unbroken block of 54 values, 2131886116 through
   * 2131886169, all under one name prefix. The block splits into controls, download and track
   * sub-runs with no value skipped between them.
   */
  public static final int al_exo_controls_cc_disabled_description = 2131886116;

  public static final int al_exo_controls_cc_enabled_description = 2131886117;

  public static final int al_exo_controls_custom_playback_speed = 2131886118;

  public static final int al_exo_controls_fastforward_description = 2131886119;

  public static final int al_exo_controls_fullscreen_enter_description = 2131886120;

  public static final int al_exo_controls_fullscreen_exit_description = 2131886121;

  public static final int al_exo_controls_hide = 2131886122;

  public static final int al_exo_controls_next_description = 2131886123;

  public static final int al_exo_controls_overflow_hide_description = 2131886124;

  public static final int al_exo_controls_overflow_show_description = 2131886125;

  public static final int al_exo_controls_pause_description = 2131886126;

  public static final int al_exo_controls_play_description = 2131886127;

  public static final int al_exo_controls_playback_speed = 2131886128;

  /**
   * A name that extends another, as this one does, comes right after its shorter form and takes
   * the next value: 2131886129 after 2131886128.
   */
  public static final int al_exo_controls_playback_speed_normal = 2131886129;

  public static final int al_exo_controls_previous_description = 2131886130;

  public static final int al_exo_controls_repeat_all_description = 2131886131;

  public static final int al_exo_controls_repeat_off_description = 2131886132;

  public static final int al_exo_controls_repeat_one_description = 2131886133;

  public static final int al_exo_controls_rewind_description = 2131886134;

  public static final int al_exo_controls_seek_bar_description = 2131886135;

  public static final int al_exo_controls_settings_description = 2131886136;

  public static final int al_exo_controls_show = 2131886137;

  public static final int al_exo_controls_shuffle_off_description = 2131886138;

  public static final int al_exo_controls_shuffle_on_description = 2131886139;

  public static final int al_exo_controls_stop_description = 2131886140;

  public static final int al_exo_controls_time_placeholder = 2131886141;

  public static final int al_exo_controls_vr_description = 2131886142;

  /**
   * Starts the nine-field download sub-run, 2131886143 to 2131886151, which follows the controls
   * sub-run with no gap.
   */
  public static final int al_exo_download_completed = 2131886143;

  public static final int al_exo_download_description = 2131886144;

  public static final int al_exo_download_downloading = 2131886145;

  public static final int al_exo_download_failed = 2131886146;

  public static final int al_exo_download_notification_channel_name = 2131886147;

  public static final int al_exo_download_paused = 2131886148;

  public static final int al_exo_download_paused_for_network = 2131886149;

  public static final int al_exo_download_paused_for_wifi = 2131886150;

  public static final int al_exo_download_removing = 2131886151;

  public static final int al_exo_item_list = 2131886152;

  /**
   * Starts the 17-field track sub-run, 2131886153 to 2131886169. The last of these closes the
   * 54-value block.
   */
  public static final int al_exo_track_bitrate = 2131886153;

  public static final int al_exo_track_mono = 2131886154;

  public static final int al_exo_track_resolution = 2131886155;

  public static final int al_exo_track_role_alternate = 2131886156;

  public static final int al_exo_track_role_closed_captions = 2131886157;

  public static final int al_exo_track_role_commentary = 2131886158;

  public static final int al_exo_track_role_supplementary = 2131886159;

  public static final int al_exo_track_selection_auto = 2131886160;

  public static final int al_exo_track_selection_none = 2131886161;

  public static final int al_exo_track_selection_title_audio = 2131886162;

  public static final int al_exo_track_selection_title_text = 2131886163;

  public static final int al_exo_track_selection_title_video = 2131886164;

  public static final int al_exo_track_stereo = 2131886165;

  public static final int al_exo_track_surround = 2131886166;

  public static final int al_exo_track_surround_5_point_1 = 2131886167;

  public static final int al_exo_track_surround_7_point_1 = 2131886168;

  public static final int al_exo_track_unknown = 2131886169;

  /**
   * Offset 90 at index 90. There is still no skipped value, so the position rule holds with
   * nothing added.
   */
  public static final int album_permission_desc = 2131886170;

  public static final int album_permission_tips = 2131886171;

  public static final int album_permission_title = 2131886172;

  public static final int all = 2131886173;

  public static final int all_text = 2131886174;

  public static final int allow_in_settings = 2131886175;

  public static final int allow_notification_desc = 2131886176;

  public static final int allow_notification_title = 2131886177;

  public static final int allow_now = 2131886178;

  public static final int already_have_account = 2131886179;

  public static final int already_linked_content = 2131886180;

  public static final int already_linked_title = 2131886181;

  public static final int already_linked_to_xx = 2131886182;

  public static final int androidx_startup = 2131886183;

  public static final int animate_chat_bg = 2131886184;

  public static final int animate_video_downloading = 2131886185;

  public static final int animate_video_no = 2131886186;

  public static final int animation_text = 2131886187;

  /**
   * Offset 108 at index 108. A caller compiled against this field keeps the number 2131886188 in
   * its own class file, so changing the literal here alone does not change what already-built
   * callers see.
   */
  public static final int app_name = 2131886188;

  public static final int app_name_str = 2131886189;

  public static final int app_rate_desc = 2131886190;

  public static final int appbar_scrolling_view_behavior = 2131886191;

  /**
   * This field and the 32 after it take the 33 consecutive values 2131886192 through 2131886224
   * under one prefix. Within that run, the names with numbered suffixes (1 to 4, then 1 to 2) take
   * values in suffix order.
   */
  public static final int applovin_agree_message = 2131886192;

  public static final int applovin_alt_privacy_policy_text = 2131886193;

  public static final int applovin_continue_button_text = 2131886194;

  public static final int applovin_creative_debugger_disabled_text = 2131886195;

  public static final int applovin_creative_debugger_no_ads_text = 2131886196;

  public static final int applovin_gdpr_advertising_partners_screen_message = 2131886197;

  public static final int applovin_gdpr_advertising_partners_screen_title = 2131886198;

  public static final int applovin_gdpr_analytics_partners_screen_message = 2131886199;

  public static final int applovin_gdpr_analytics_partners_screen_title = 2131886200;

  public static final int applovin_gdpr_are_you_sure_screen_message = 2131886201;

  public static final int applovin_gdpr_are_you_sure_screen_title = 2131886202;

  public static final int applovin_gdpr_back_button_text = 2131886203;

  public static final int applovin_gdpr_learn_more_screen_bullet_1 = 2131886204;

  public static final int applovin_gdpr_learn_more_screen_bullet_2 = 2131886205;

  public static final int applovin_gdpr_learn_more_screen_bullet_3 = 2131886206;

  public static final int applovin_gdpr_learn_more_screen_bullet_4 = 2131886207;

  public static final int applovin_gdpr_learn_more_screen_message_1 = 2131886208;

  public static final int applovin_gdpr_learn_more_screen_message_2 = 2131886209;

  public static final int applovin_gdpr_main_screen_analytics_purposes_switch_text = 2131886210;

  public static final int applovin_gdpr_main_screen_learn_more_button_text = 2131886211;

  public static final int applovin_gdpr_main_screen_message = 2131886212;

  public static final int applovin_gdpr_main_screen_personalized_advertising_purposes_switch_text = 2131886213;

  public static final int applovin_gdpr_main_screen_pp_and_tos_switch_text = 2131886214;

  public static final int applovin_gdpr_main_screen_privacy_policy_switch_text = 2131886215;

  public static final int applovin_gdpr_main_screen_title = 2131886216;

  public static final int applovin_gdpr_understand_and_continue_button_text = 2131886217;

  public static final int applovin_learn_more_screen_title = 2131886218;

  public static final int applovin_list_item_image_description = 2131886219;

  public static final int applovin_pp_and_tos_title = 2131886220;

  public static final int applovin_pp_title = 2131886221;

  public static final int applovin_privacy_policy_text = 2131886222;

  public static final int applovin_terms_of_service_text = 2131886223;

  public static final int applovin_terms_of_use_text = 2131886224;

  /**
   * Offset 145 at index 145. The two back_ names close the first hole-free stretch of the class,
   * which covers the 147 fields from the first value up to 2131886226.
   */
  public static final int back_prev = 2131886225;

  public static final int back_text = 2131886226;

  /**
   * The first skipped range ends here: the eleven values 2131886227 through 2131886237 belong to
   * no field. This field therefore has index 147 but offset 158, and from here on each offset is
   * its index plus at least 11.
   */
  public static final int big_one = 2131886238;

  public static final int bottom_sheet_behavior = 2131886239;

  public static final int bottomsheet_action_expand_halfway = 2131886240;

  /**
   * Seven call_notification_ fields share the consecutive values 2131886241 to 2131886247. The
   * offset here is 161 at index 150, a difference of eleven carried from the earlier hole.
   */
  public static final int call_notification_answer_action = 2131886241;

  public static final int call_notification_answer_video_action = 2131886242;

  public static final int call_notification_decline_action = 2131886243;

  public static final int call_notification_hang_up_action = 2131886244;

  public static final int call_notification_incoming_text = 2131886245;

  public static final int call_notification_ongoing_text = 2131886246;

  public static final int call_notification_screening_text = 2131886247;

  public static final int camera = 2131886248;

  public static final int campaign_appName = 2131886249;

  public static final int campaign_iconUrl = 2131886250;

  public static final int campaign_imageUrl = 2131886251;

  public static final int cancel = 2131886252;

  public static final int cancel_anytime = 2131886253;

  public static final int cancel_deletion = 2131886254;

  public static final int cancel_top = 2131886255;

  public static final int cartoon = 2131886256;

  /**
   * Three character_counter_ fields take 2131886257 to 2131886259, one step apart, so any two of
   * them compare unequal.
   */
  public static final int character_counter_content_description = 2131886257;

  public static final int character_counter_overflowed_content_description = 2131886258;

  public static final int character_counter_pattern = 2131886259;

  /**
   * Eleven fields whose names begin with chat take 2131886260 through 2131886270 without a break.
   */
  public static final int chat = 2131886260;

  public static final int chat_background = 2131886261;

  public static final int chat_bg = 2131886262;

  public static final int chat_bg_option = 2131886263;

  public static final int chat_context_cleaned = 2131886264;

  public static final int chat_freely_with_more = 2131886265;

  public static final int chat_history_cache = 2131886266;

  public static final int chat_limit_reached = 2131886267;

  public static final int chat_setting_text = 2131886268;

  public static final int chat_tab = 2131886269;

  public static final int chat_wait_second = 2131886270;

  public static final int chip_text = 2131886271;

  public static final int choose_your_favorite = 2131886272;

  /**
   * Seven clear_ fields take 2131886273 through 2131886279. The last of them is followed by a
   * 24-value hole, the second largest in the class.
   */
  public static final int clear_cache = 2131886273;

  public static final int clear_cache_tip = 2131886274;

  public static final int clear_chat_button = 2131886275;

  public static final int clear_chat_title = 2131886276;

  public static final int clear_history = 2131886277;

  public static final int clear_history_tip = 2131886278;

  public static final int clear_text_end_icon_content_description = 2131886279;

  /**
   * After 24 skipped values, 2131886280 through 2131886303, this field begins a run of 15
   * consecutive values ending at 2131886318. Its index is 189 and its offset 224, a difference of
   * 35: the 11 and 24 skipped so far.
   */
  public static final int common_google_play_services_enable_button = 2131886304;

  public static final int common_google_play_services_enable_text = 2131886305;

  public static final int common_google_play_services_enable_title = 2131886306;

  public static final int common_google_play_services_install_button = 2131886307;

  public static final int common_google_play_services_install_text = 2131886308;

  public static final int common_google_play_services_install_title = 2131886309;

  public static final int common_google_play_services_notification_channel_name = 2131886310;

  public static final int common_google_play_services_notification_ticker = 2131886311;

  public static final int common_google_play_services_unknown_issue = 2131886312;

  public static final int common_google_play_services_unsupported_text = 2131886313;

  public static final int common_google_play_services_update_button = 2131886314;

  public static final int common_google_play_services_update_text = 2131886315;

  public static final int common_google_play_services_update_title = 2131886316;

  public static final int common_google_play_services_updating_text = 2131886317;

  public static final int common_google_play_services_wear_update_text = 2131886318;

  /**
   * Offset 239 at index 204, still a difference of 35, as the plain one-step increase resumes
   * after the 15-value run.
   */
  public static final int common_open_on_phone = 2131886319;

  public static final int common_signin_button_text = 2131886320;

  public static final int common_signin_button_text_long = 2131886321;

  public static final int confirm_deletion = 2131886322;

  public static final int confirm_reset = 2131886323;

  public static final int connect_with_facebook = 2131886324;

  public static final int connection_information = 2131886325;

  public static final int continue_text = 2131886326;

  public static final int conversation_reset_tip = 2131886327;

  public static final int copy = 2131886328;

  public static final int copy_content = 2131886329;

  public static final int copy_toast_msg = 2131886330;

  public static final int create_now = 2131886331;

  public static final int create_title = 2131886332;

  /**
   * This field and the 18 after it, 2131886333 through 2131886351, make up the 19 custom_ names.
   * Each base name is followed by its _error1, _hint or _tip forms, one value higher each; for
   * example, 2131886343 is followed by 2131886344 and 2131886345.
   */
  public static final int custom_avatar = 2131886333;

  public static final int custom_avatar_error1 = 2131886334;

  public static final int custom_chat_background = 2131886335;

  public static final int custom_description = 2131886336;

  public static final int custom_description_error1 = 2131886337;

  public static final int custom_gender = 2131886338;

  public static final int custom_girl_boy = 2131886339;

  public static final int custom_greeting = 2131886340;

  public static final int custom_greeting_error1 = 2131886341;

  public static final int custom_greeting_hint = 2131886342;

  public static final int custom_name = 2131886343;

  public static final int custom_name_error1 = 2131886344;

  public static final int custom_name_tip = 2131886345;

  public static final int custom_need_tips = 2131886346;

  public static final int custom_photo = 2131886347;

  public static final int custom_photo_error1 = 2131886348;

  public static final int custom_photo_tip = 2131886349;

  public static final int custom_role_tip = 2131886350;

  public static final int custom_roles_count_limit = 2131886351;

  /**
   * Ends a stretch, because the next value, 2131886353, is held by no field. This is the last
   * field whose offset is its index plus 35: index 237, offset 272.
   */
  public static final int dark_model = 2131886352;

  /**
   * Skips the single value 2131886353. The running difference between offset and index is now 36:
   * 2131886354 minus 2131886080 is 274, and this field's index is 238.
   */
  public static final int defaults = 2131886354;

  public static final int delete = 2131886355;

  public static final int delete_account = 2131886356;

  /**
   * Eight numbered fields, suffixes 1 to 8, take 2131886357 through 2131886364 in suffix order.
   * Suffix n maps to 2131886356 plus n, so suffix 1 gives 2131886357 and suffix 8 gives
   * 2131886364.
   */
  public static final int delete_account_1 = 2131886357;

  public static final int delete_account_2 = 2131886358;

  public static final int delete_account_3 = 2131886359;

  public static final int delete_account_4 = 2131886360;

  public static final int delete_account_5 = 2131886361;

  public static final int delete_account_6 = 2131886362;

  public static final int delete_account_7 = 2131886363;

  public static final int delete_account_8 = 2131886364;

  public static final int delete_account_success = 2131886365;

  public static final int delete_background_tip = 2131886366;

  public static final int delete_button = 2131886367;

  public static final int delete_custom_role_tip = 2131886368;

  public static final int delete_success = 2131886369;

  public static final int delete_tip = 2131886370;

  public static final int description_tip = 2131886371;

  public static final int description_tip2 = 2131886372;

  /**
   * Four dialog_switch_ fields, 2131886373 to 2131886376, pair a button name and a message name
   * for each of two states. In each pair the connected form is one value below the stopped form.
   */
  public static final int dialog_switch_btn_connected = 2131886373;

  public static final int dialog_switch_btn_stopped = 2131886374;

  public static final int dialog_switch_msg_connected = 2131886375;

  public static final int dialog_switch_msg_stopped = 2131886376;

  /**
   * Last field before a two-value hole; 2131886378 and 2131886379 belong to no field.
   */
  public static final int done = 2131886377;

  /**
   * Begins 17 consecutive values, 2131886380 through 2131886396, for the names starting with dy.
   * The difference between offset and index is now 38, as index 262 meets offset 300.
   */
  public static final int dyAction_getClick = 2131886380;

  public static final int dyAction_getLogicClick = 2131886381;

  public static final int dyAction_getLongClick = 2131886382;

  public static final int dyAction_getMove = 2131886383;

  public static final int dyAction_getWobble = 2131886384;

  public static final int dyEffect_getCountDown = 2131886385;

  public static final int dyEffect_getVisible = 2131886386;

  public static final int dyEffect_getVisibleParam = 2131886387;

  public static final int dyEffect_getWobble = 2131886388;

  public static final int dyStrategy_feedback = 2131886389;

  public static final int dyStrategy_getActivity = 2131886390;

  public static final int dyStrategy_getClose = 2131886391;

  public static final int dyStrategy_getDeeplink = 2131886392;

  public static final int dyStrategy_getDownload = 2131886393;

  public static final int dyStrategy_notice = 2131886394;

  public static final int dyStrategy_permissionInfo = 2131886395;

  public static final int dyStrategy_privateAddress = 2131886396;

  /**
   * Offset 317 at index 279, still a difference of 38 after the dy names.
   */
  public static final int edit_role = 2131886397;

  public static final int enjoy_this_app = 2131886398;

  public static final int error_icon_content_description = 2131886399;

  public static final int error_tip = 2131886400;

  public static final int exposed_dropdown_menu_content_description = 2131886401;

  public static final int fab_transformation_scrim_behavior = 2131886402;

  public static final int fab_transformation_sheet_behavior = 2131886403;

  /**
   * Like the nearby fields ending in _id or _token, this holds only an int, 2131886404; no
   * identifier text is stored in this class.
   */
  public static final int facebook_app_id = 2131886404;

  public static final int facebook_client_token = 2131886405;

  public static final int fallback_menu_item_copy_link = 2131886406;

  public static final int fallback_menu_item_open_in_browser = 2131886407;

  public static final int fallback_menu_item_share_link = 2131886408;

  public static final int fb_login_protocol_scheme = 2131886409;

  public static final int fcm_fallback_notification_channel_label = 2131886410;

  /**
   * Eleven feedback fields take 2131886411 through 2131886421. The bare name comes first, then its
   * extensions in text order, each one value higher.
   */
  public static final int feedback = 2131886411;

  public static final int feedback_auto_reply = 2131886412;

  public static final int feedback_contact_email = 2131886413;

  public static final int feedback_content_empty = 2131886414;

  public static final int feedback_email_empty = 2131886415;

  public static final int feedback_optional = 2131886416;

  public static final int feedback_problem_description = 2131886417;

  public static final int feedback_provide_description = 2131886418;

  public static final int feedback_provide_img = 2131886419;

  public static final int feedback_text_size = 2131886420;

  public static final int feedback_tip = 2131886421;

  /**
   * Last value before 2131886423, which no field holds.
   */
  public static final int gallery = 2131886422;

  /**
   * After one skipped value, the difference between offset and index reaches 39: index 305, offset
   * 344.
   */
  public static final int gender = 2131886424;

  public static final int gender_boys = 2131886425;

  public static final int gender_female = 2131886426;

  public static final int gender_girls = 2131886427;

  public static final int gender_male = 2131886428;

  public static final int gender_other = 2131886429;

  public static final int gender_preference = 2131886430;

  public static final int generating = 2131886431;

  public static final int get_role_desc = 2131886432;

  /**
   * Followed by two skipped values, 2131886434 and 2131886435.
   */
  public static final int get_role_tip = 2131886433;

  /**
   * One more skipped value, 2131886437, lies between this field and the next, so this field sits
   * between two holes. The difference is 41 here and 42 at the next field.
   */
  public static final int google_client_id = 2131886436;

  public static final int google_login_not_connect = 2131886438;

  public static final int google_play_slides_up_tip = 2131886439;

  /**
   * One more skipped value, 2131886440, comes before this field, which brings the difference
   * between offset and index to 43.
   */
  public static final int hi_tip = 2131886441;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886442;

  public static final int history = 2131886443;

  public static final int home_chat = 2131886444;

  public static final int home_explore = 2131886445;

  public static final int home_tab = 2131886446;

  public static final int home_tab_me = 2131886447;

  public static final int human_like_chats = 2131886448;

  public static final int icon_content_description = 2131886449;

  public static final int image_cache = 2131886450;

  /**
   * Skips 2131886451, so the difference becomes 44: offset 372 at index 328.
   */
  public static final int info_str = 2131886452;

  public static final int input_your_content = 2131886453;

  public static final int intro = 2131886454;

  public static final int item_view_role_description = 2131886455;

  public static final int label = 2131886456;

  /**
   * Begins 48 consecutive language_ values, 2131886457 through 2131886504. Eighteen codes appear
   * twice, as a bare form and a _pre form one value higher; for example, the two ar forms take
   * 2131886457 and 2131886458. The other twelve names are single _pre forms, region forms or
   * spelled-out names.
   */
  public static final int language_ar = 2131886457;

  public static final int language_ar_pre = 2131886458;

  public static final int language_cn_pre = 2131886459;

  public static final int language_da = 2131886460;

  public static final int language_da_pre = 2131886461;

  public static final int language_de_pre = 2131886462;

  public static final int language_en_pre = 2131886463;

  public static final int language_english = 2131886464;

  public static final int language_es_pre = 2131886465;

  public static final int language_fa = 2131886466;

  public static final int language_fa_pre = 2131886467;

  public static final int language_fr_pre = 2131886468;

  public static final int language_french = 2131886469;

  public static final int language_german = 2131886470;

  public static final int language_hi = 2131886471;

  public static final int language_hi_pre = 2131886472;

  public static final int language_it = 2131886473;

  public static final int language_it_pre = 2131886474;

  public static final int language_ja = 2131886475;

  public static final int language_ja_pre = 2131886476;

  public static final int language_kn = 2131886477;

  public static final int language_kn_pre = 2131886478;

  public static final int language_ko = 2131886479;

  public static final int language_ko_pre = 2131886480;

  public static final int language_ms = 2131886481;

  public static final int language_ms_pre = 2131886482;

  public static final int language_nb = 2131886483;

  public static final int language_nb_pre = 2131886484;

  public static final int language_nl = 2131886485;

  public static final int language_nl_pre = 2131886486;

  public static final int language_pl = 2131886487;

  public static final int language_pl_pre = 2131886488;

  public static final int language_pt = 2131886489;

  public static final int language_pt_pre = 2131886490;

  public static final int language_ro = 2131886491;

  public static final int language_ro_pre = 2131886492;

  public static final int language_ru = 2131886493;

  public static final int language_ru_pre = 2131886494;

  public static final int language_spanish = 2131886495;

  public static final int language_sv = 2131886496;

  public static final int language_sv_pre = 2131886497;

  public static final int language_th = 2131886498;

  public static final int language_th_pre = 2131886499;

  public static final int language_tr = 2131886500;

  public static final int language_tr_pre = 2131886501;

  public static final int language_tw_pre = 2131886502;

  public static final int language_zh_cn = 2131886503;

  /**
   * Closes the 48-value run. Bare and _pre forms are not paired for every code: de, es and fr,
   * among others, have only the _pre form.
   */
  public static final int language_zh_tw = 2131886504;

  public static final int link_now = 2131886505;

  public static final int log_in_again = 2131886506;

  public static final int log_out = 2131886507;

  /**
   * Thirteen login_ fields follow, 2131886508 through 2131886520. Offset minus index is still 44:
   * offset 428 at index 384.
   */
  public static final int login_account_retrieval_fail = 2131886508;

  public static final int login_got_it = 2131886509;

  public static final int login_limit_desc = 2131886510;

  public static final int login_limit_title = 2131886511;

  public static final int login_network_error = 2131886512;

  public static final int login_new_user_success = 2131886513;

  public static final int login_old_user_success = 2131886514;

  public static final int login_privacy_policy = 2131886515;

  public static final int login_privacy_tip = 2131886516;

  public static final int login_server_error = 2131886517;

  public static final int login_term_use = 2131886518;

  public static final int login_tip = 2131886519;

  public static final int login_user_auth_deny = 2131886520;

  public static final int logout_success = 2131886521;

  /**
   * Fifteen m3_ fields take 2131886522 through 2131886536. The typeface names and the motion
   * easing names share one unbroken run.
   */
  public static final int m3_ref_typeface_brand_medium = 2131886522;

  public static final int m3_ref_typeface_brand_regular = 2131886523;

  public static final int m3_ref_typeface_plain_medium = 2131886524;

  public static final int m3_ref_typeface_plain_regular = 2131886525;

  public static final int m3_sys_motion_easing_emphasized = 2131886526;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2131886527;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2131886528;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2131886529;

  public static final int m3_sys_motion_easing_legacy = 2131886530;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2131886531;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2131886532;

  public static final int m3_sys_motion_easing_linear = 2131886533;

  public static final int m3_sys_motion_easing_standard = 2131886534;

  public static final int m3_sys_motion_easing_standard_accelerate = 2131886535;

  public static final int m3_sys_motion_easing_standard_decelerate = 2131886536;

  /**
   * Six mSplashData_ fields, 2131886537 through 2131886542, sit between the m3_ and main_ names.
   * In character-code order an uppercase S comes after the digit 3 and before any lowercase
   * letter.
   */
  public static final int mSplashData_setAdClickText = 2131886537;

  public static final int mSplashData_setAppInfo = 2131886538;

  public static final int mSplashData_setCountDownText = 2131886539;

  public static final int mSplashData_setLogoImage = 2131886540;

  public static final int mSplashData_setLogoText = 2131886541;

  public static final int mSplashData_setNoticeImage = 2131886542;

  public static final int main_privacy_policy = 2131886543;

  public static final int main_terms_of_user = 2131886544;

  public static final int making_answer_tip = 2131886545;

  /**
   * Twenty material_ fields take 2131886546 through 2131886565. The clock, hour, minute, motion,
   * slider and timepicker names run together without a hole.
   */
  public static final int material_clock_display_divider = 2131886546;

  public static final int material_clock_toggle_content_description = 2131886547;

  public static final int material_hour_selection = 2131886548;

  public static final int material_hour_suffix = 2131886549;

  public static final int material_minute_selection = 2131886550;

  public static final int material_minute_suffix = 2131886551;

  public static final int material_motion_easing_accelerated = 2131886552;

  public static final int material_motion_easing_decelerated = 2131886553;

  public static final int material_motion_easing_emphasized = 2131886554;

  public static final int material_motion_easing_linear = 2131886555;

  public static final int material_motion_easing_standard = 2131886556;

  public static final int material_slider_range_end = 2131886557;

  public static final int material_slider_range_start = 2131886558;

  public static final int material_timepicker_am = 2131886559;

  public static final int material_timepicker_clock_mode_description = 2131886560;

  public static final int material_timepicker_hour = 2131886561;

  public static final int material_timepicker_minute = 2131886562;

  public static final int material_timepicker_pm = 2131886563;

  public static final int material_timepicker_select_time = 2131886564;

  public static final int material_timepicker_text_input_mode_description = 2131886565;

  public static final int maybe_later = 2131886566;

  /**
   * This field and the 24 after it take 2131886567 through 2131886591, 25 values under one prefix.
   * The difference between offset and index is 44 here, as index 443 meets offset 487.
   */
  public static final int mbridge_cm_feedback_btn_text = 2131886567;

  public static final int mbridge_cm_feedback_dialog_close_close = 2131886568;

  public static final int mbridge_cm_feedback_dialog_close_submit = 2131886569;

  public static final int mbridge_cm_feedback_dialog_content_fraud = 2131886570;

  public static final int mbridge_cm_feedback_dialog_content_misleading = 2131886571;

  public static final int mbridge_cm_feedback_dialog_content_not_play = 2131886572;

  public static final int mbridge_cm_feedback_dialog_content_other = 2131886573;

  public static final int mbridge_cm_feedback_dialog_content_por_violence = 2131886574;

  public static final int mbridge_cm_feedback_dialog_content_sound_problems = 2131886575;

  public static final int mbridge_cm_feedback_dialog_privacy_des = 2131886576;

  public static final int mbridge_cm_feedback_dialog_submit_notice = 2131886577;

  public static final int mbridge_cm_feedback_dialog_title = 2131886578;

  public static final int mbridge_reward_appdesc = 2131886579;

  public static final int mbridge_reward_apptitle = 2131886580;

  public static final int mbridge_reward_clickable_cta_btntext = 2131886581;

  public static final int mbridge_reward_endcard_ad = 2131886582;

  public static final int mbridge_reward_endcard_vast_notice = 2131886583;

  public static final int mbridge_reward_heat_count_unit = 2131886584;

  public static final int mbridge_reward_install = 2131886585;

  public static final int mbridge_reward_video_view_reward_time_complete = 2131886586;

  public static final int mbridge_reward_video_view_reward_time_left = 2131886587;

  public static final int mbridge_reward_viewed_text_str = 2131886588;

  public static final int mbridge_splash_count_time_can_skip = 2131886589;

  public static final int mbridge_splash_count_time_can_skip_not = 2131886590;

  public static final int mbridge_splash_count_time_can_skip_s = 2131886591;

  /**
   * Thirteen me_ fields take 2131886592 through 2131886604, continuing straight on from the
   * previous prefix's last value.
   */
  public static final int me_account = 2131886592;

  public static final int me_animate_chat_bg = 2131886593;

  public static final int me_auto_greeting = 2131886594;

  public static final int me_auto_say_hello = 2131886595;

  public static final int me_clean_cache = 2131886596;

  public static final int me_contact_us = 2131886597;

  public static final int me_language = 2131886598;

  public static final int me_privacy_policy = 2131886599;

  public static final int me_rate_us = 2131886600;

  public static final int me_restore = 2131886601;

  public static final int me_show_me = 2131886602;

  public static final int me_term_of_use = 2131886603;

  public static final int me_version = 2131886604;

  /**
   * Begins 36 consecutive mtrl_ fields, 2131886605 through 2131886640. Offset 525 at index 481
   * keeps the difference at 44.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886605;

  public static final int mtrl_chip_close_icon_content_description = 2131886606;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886607;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886608;

  public static final int mtrl_picker_a11y_next_month = 2131886609;

  public static final int mtrl_picker_a11y_prev_month = 2131886610;

  public static final int mtrl_picker_announce_current_selection = 2131886611;

  public static final int mtrl_picker_cancel = 2131886612;

  public static final int mtrl_picker_confirm = 2131886613;

  public static final int mtrl_picker_date_header_selected = 2131886614;

  public static final int mtrl_picker_date_header_title = 2131886615;

  public static final int mtrl_picker_date_header_unselected = 2131886616;

  public static final int mtrl_picker_day_of_week_column_header = 2131886617;

  public static final int mtrl_picker_invalid_format = 2131886618;

  public static final int mtrl_picker_invalid_format_example = 2131886619;

  public static final int mtrl_picker_invalid_format_use = 2131886620;

  public static final int mtrl_picker_invalid_range = 2131886621;

  public static final int mtrl_picker_navigate_to_year_description = 2131886622;

  public static final int mtrl_picker_out_of_range = 2131886623;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886624;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886625;

  public static final int mtrl_picker_range_header_selected = 2131886626;

  public static final int mtrl_picker_range_header_title = 2131886627;

  public static final int mtrl_picker_range_header_unselected = 2131886628;

  public static final int mtrl_picker_save = 2131886629;

  public static final int mtrl_picker_text_input_date_hint = 2131886630;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886631;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886632;

  public static final int mtrl_picker_text_input_day_abbr = 2131886633;

  public static final int mtrl_picker_text_input_month_abbr = 2131886634;

  public static final int mtrl_picker_text_input_year_abbr = 2131886635;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886636;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886637;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886638;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886639;

  public static final int mtrl_timepicker_confirm = 2131886640;

  /**
   * Offset 561 at index 517. The difference of 44 holds until the single skipped value before the
   * purchase_successful field.
   */
  public static final int my_character = 2131886641;

  public static final int name_edit_hint = 2131886642;

  public static final int native_body = 2131886643;

  public static final int native_headline = 2131886644;

  public static final int native_media_view = 2131886645;

  /**
   * Three network_error names take 2131886646 to 2131886648: the bare name first, then _tip, then
   * _toast.
   */
  public static final int network_error = 2131886646;

  public static final int network_error_tip = 2131886647;

  public static final int network_error_toast = 2131886648;

  public static final int new_characters = 2131886649;

  public static final int new_version_sub_title = 2131886650;

  public static final int new_version_tip = 2131886651;

  public static final int next = 2131886652;

  public static final int no_account = 2131886653;

  public static final int no_account_content = 2131886654;

  public static final int no_character_introduction = 2131886655;

  public static final int no_chat_yet = 2131886656;

  public static final int no_more_content = 2131886657;

  public static final int no_more_photos = 2131886658;

  public static final int no_result = 2131886659;

  public static final int notifications_permission_confirm = 2131886660;

  public static final int notifications_permission_decline = 2131886661;

  public static final int notifications_permission_title = 2131886662;

  public static final int notify_channel_name_fcm = 2131886663;

  public static final int offline_notification_text = 2131886664;

  public static final int offline_notification_title = 2131886665;

  /**
   * Five offline_opt_in_ fields, 2131886666 through 2131886670, follow two offline_notification_
   * fields with no hole between the groups.
   */
  public static final int offline_opt_in_confirm = 2131886666;

  public static final int offline_opt_in_confirmation = 2131886667;

  public static final int offline_opt_in_decline = 2131886668;

  public static final int offline_opt_in_message = 2131886669;

  public static final int offline_opt_in_title = 2131886670;

  public static final int ok = 2131886671;

  public static final int once_time_purchase = 2131886672;

  public static final int or = 2131886673;

  public static final int order_in_processing = 2131886674;

  public static final int password_toggle_content_description = 2131886675;

  /**
   * Four path_ fields take 2131886676 through 2131886679, one step apart.
   */
  public static final int path_password_eye = 2131886676;

  public static final int path_password_eye_mask_strike_through = 2131886677;

  public static final int path_password_eye_mask_visible = 2131886678;

  public static final int path_password_strike_through = 2131886679;

  public static final int photo_expired_and_destroyed = 2131886680;

  public static final int photo_msg = 2131886681;

  public static final int photo_upload_error_toast = 2131886682;

  public static final int photo_will_disappear = 2131886683;

  public static final int picture_current = 2131886684;

  public static final int pin_chat = 2131886685;

  public static final int please_wait = 2131886686;

  public static final int privacy_policy = 2131886687;

  public static final int privacy_reset = 2131886688;

  public static final int privacy_reset_tip = 2131886689;

  public static final int profile = 2131886690;

  public static final int profile_avatar = 2131886691;

  public static final int profile_gender = 2131886692;

  /**
   * Last value before 2131886694, which belongs to no field.
   */
  public static final int profile_name = 2131886693;

  /**
   * With 2131886694 skipped, offset minus index becomes 45: offset 615 at index 570.
   */
  public static final int purchase_successful = 2131886695;

  public static final int purchase_tip = 2131886696;

  public static final int quit_button = 2131886697;

  public static final int quit_edit_custom_role_title = 2131886698;

  public static final int rate_now = 2131886699;

  public static final int rationale_content = 2131886700;

  public static final int rationale_title = 2131886701;

  public static final int regenerate_response = 2131886702;

  /**
   * Five reset_chat fields take 2131886703 through 2131886707. The bare name comes first, and each
   * suffixed form is one value higher.
   */
  public static final int reset_chat = 2131886703;

  public static final int reset_chat_button = 2131886704;

  public static final int reset_chat_text = 2131886705;

  public static final int reset_chat_tip = 2131886706;

  public static final int reset_chat_title = 2131886707;

  public static final int restore_successful = 2131886708;

  public static final int retry_button = 2131886709;

  public static final int retry_response = 2131886710;

  public static final int reward_ad_no_cache = 2131886711;

  /**
   * Seven fields numbered 1 to 7 take 2131886712 through 2131886718 in order, so suffix n maps to
   * 2131886711 plus n.
   */
  public static final int s1 = 2131886712;

  public static final int s2 = 2131886713;

  public static final int s3 = 2131886714;

  public static final int s4 = 2131886715;

  public static final int s5 = 2131886716;

  public static final int s6 = 2131886717;

  public static final int s7 = 2131886718;

  public static final int save = 2131886719;

  /**
   * Four save_draft_ fields take 2131886720 to 2131886723. Three numbered save_photo_error fields
   * follow at 2131886724 to 2131886726, where suffix n maps to 2131886723 plus n.
   */
  public static final int save_draft_desc = 2131886720;

  public static final int save_draft_negative_button = 2131886721;

  public static final int save_draft_positive_button = 2131886722;

  public static final int save_draft_title = 2131886723;

  public static final int save_photo_error1 = 2131886724;

  public static final int save_photo_error2 = 2131886725;

  public static final int save_photo_error3 = 2131886726;

  public static final int search_button = 2131886727;

  public static final int search_character = 2131886728;

  public static final int search_menu_title = 2131886729;

  public static final int select_he = 2131886730;

  public static final int select_they = 2131886731;

  public static final int select_your_favor = 2131886732;

  public static final int select_your_girl = 2131886733;

  public static final int select_your_interest = 2131886734;

  public static final int select_your_language = 2131886735;

  public static final int send = 2131886736;

  public static final int server_issue_toast = 2131886737;

  public static final int set_chat_background = 2131886738;

  public static final int setting = 2131886739;

  public static final int setting_account = 2131886740;

  public static final int setting_contact = 2131886741;

  public static final int setting_contact_us = 2131886742;

  /**
   * Begins 33 setting_language_ fields, 2131886743 through 2131886775. This set of codes differs
   * from the language_ run's; for example, ca, cs and vi appear only here.
   */
  public static final int setting_language_ar = 2131886743;

  public static final int setting_language_ca = 2131886744;

  public static final int setting_language_cs = 2131886745;

  public static final int setting_language_da = 2131886746;

  public static final int setting_language_de = 2131886747;

  public static final int setting_language_el = 2131886748;

  public static final int setting_language_en = 2131886749;

  public static final int setting_language_es = 2131886750;

  public static final int setting_language_eu = 2131886751;

  public static final int setting_language_fa = 2131886752;

  public static final int setting_language_fi = 2131886753;

  public static final int setting_language_fr = 2131886754;

  public static final int setting_language_gl = 2131886755;

  public static final int setting_language_hi = 2131886756;

  public static final int setting_language_ie = 2131886757;

  public static final int setting_language_is = 2131886758;

  public static final int setting_language_it = 2131886759;

  public static final int setting_language_ja = 2131886760;

  public static final int setting_language_ko = 2131886761;

  public static final int setting_language_lu = 2131886762;

  public static final int setting_language_ms = 2131886763;

  public static final int setting_language_nl = 2131886764;

  public static final int setting_language_no = 2131886765;

  public static final int setting_language_pt = 2131886766;

  public static final int setting_language_ro = 2131886767;

  public static final int setting_language_ru = 2131886768;

  public static final int setting_language_sk = 2131886769;

  public static final int setting_language_sl = 2131886770;

  public static final int setting_language_sv = 2131886771;

  public static final int setting_language_tr = 2131886772;

  public static final int setting_language_vi = 2131886773;

  public static final int setting_language_zh_rcn = 2131886774;

  public static final int setting_language_zh_rtw = 2131886775;

  /**
   * Offset 696 at index 651, a difference of 45 that lasts until the three values skipped after
   * 2131886936.
   */
  public static final int setting_privacy = 2131886776;

  public static final int setting_rate = 2131886777;

  public static final int setting_rate_us = 2131886778;

  public static final int setting_sign = 2131886779;

  public static final int setting_sync_across_devices = 2131886780;

  public static final int setting_term = 2131886781;

  public static final int setting_translate = 2131886782;

  public static final int setting_version = 2131886783;

  /**
   * Ten setup_ fields take 2131886784 through 2131886793 without a hole.
   */
  public static final int setup_both = 2131886784;

  public static final int setup_boy = 2131886785;

  public static final int setup_female = 2131886786;

  public static final int setup_gender_tip1 = 2131886787;

  public static final int setup_girl = 2131886788;

  public static final int setup_male = 2131886789;

  public static final int setup_name_tip1 = 2131886790;

  public static final int setup_name_tip2 = 2131886791;

  public static final int setup_other = 2131886792;

  public static final int setup_role_gender_tip1 = 2131886793;

  public static final int share_url = 2131886794;

  public static final int show_me_title = 2131886795;

  public static final int sign_in = 2131886796;

  public static final int sign_with_google = 2131886797;

  public static final int small_one = 2131886798;

  public static final int splash_ads_count_down_str = 2131886799;

  public static final int status_bar_notification_info_overflow = 2131886800;

  /**
   * Begins 21 sub_ fields, 2131886801 through 2131886821. The tip names carry suffixes 1 to 5 and
   * take 2131886813 plus the suffix.
   */
  public static final int sub_auto_renew = 2131886801;

  public static final int sub_bill_once = 2131886802;

  public static final int sub_cancel_anytime = 2131886803;

  public static final int sub_continue = 2131886804;

  public static final int sub_lifetime = 2131886805;

  public static final int sub_privacy = 2131886806;

  public static final int sub_purchase_now = 2131886807;

  public static final int sub_restore = 2131886808;

  public static final int sub_restore_no_transaction = 2131886809;

  public static final int sub_restore_success = 2131886810;

  public static final int sub_save = 2131886811;

  public static final int sub_start_plan = 2131886812;

  public static final int sub_terms = 2131886813;

  public static final int sub_tip1 = 2131886814;

  public static final int sub_tip2 = 2131886815;

  public static final int sub_tip3 = 2131886816;

  public static final int sub_tip4 = 2131886817;

  public static final int sub_tip5 = 2131886818;

  public static final int sub_week_price = 2131886819;

  public static final int sub_weekly = 2131886820;

  public static final int sub_year_price = 2131886821;

  public static final int success = 2131886822;

  public static final int success_tip = 2131886823;

  public static final int suggestion = 2131886824;

  public static final int sunkiss = 2131886825;

  public static final int talk_to_her_str = 2131886826;

  public static final int tell_us_your_likes = 2131886827;

  public static final int tell_you_later = 2131886828;

  public static final int term_of_use = 2131886829;

  /**
   * Offset 750 at index 705, still a difference of 45.
   */
  public static final int test_admob_pub_id = 2131886830;

  public static final int toast_copied = 2131886831;

  public static final int toast_failed = 2131886832;

  public static final int toast_loading = 2131886833;

  public static final int toast_result_activity_saved = 2131886834;

  public static final int toast_thanks_feedback = 2131886835;

  public static final int top = 2131886836;

  public static final int topics = 2131886837;

  /**
   * Opens the tt_ run, the largest in the class: 149 fields over the values 2131886838 to
   * 2131886989, with three values skipped inside it.
   */
  public static final int tt_00_00 = 2131886838;

  public static final int tt_ad = 2131886839;

  public static final int tt_ad_clicked_text = 2131886840;

  public static final int tt_ad_close_text = 2131886841;

  public static final int tt_ad_data_error = 2131886842;

  public static final int tt_ad_is_closed = 2131886843;

  public static final int tt_ad_logo_txt = 2131886844;

  public static final int tt_ad_showed_text = 2131886845;

  public static final int tt_adslot_empty = 2131886846;

  public static final int tt_adslot_id_error = 2131886847;

  public static final int tt_adslot_size_empty = 2131886848;

  public static final int tt_adtype_not_match_rit = 2131886849;

  public static final int tt_app_empty = 2131886850;

  public static final int tt_app_name = 2131886851;

  public static final int tt_auto_play_cancel_text = 2131886852;

  public static final int tt_banner_ad_load_image_error = 2131886853;

  public static final int tt_cancel = 2131886854;

  public static final int tt_choose_language = 2131886855;

  public static final int tt_click_to_replay = 2131886856;

  public static final int tt_comment_num = 2131886857;

  public static final int tt_comment_num_backup = 2131886858;

  public static final int tt_comment_score = 2131886859;

  public static final int tt_confirm_download = 2131886860;

  public static final int tt_confirm_download_have_app_name = 2131886861;

  public static final int tt_content_type = 2131886862;

  public static final int tt_count_down_view = 2131886863;

  public static final int tt_dislike_header_tv_back = 2131886864;

  public static final int tt_dislike_header_tv_title = 2131886865;

  public static final int tt_display_error = 2131886866;

  /**
   * Twenty-seven tt_error_ names take 2131886867 through 2131886893 without a hole.
   */
  public static final int tt_error_access_method_pass = 2131886867;

  public static final int tt_error_ad_able_false_msg = 2131886868;

  public static final int tt_error_ad_sec_false_msg = 2131886869;

  public static final int tt_error_ad_type = 2131886870;

  public static final int tt_error_adtype_differ = 2131886871;

  public static final int tt_error_apk_sign_check_error = 2131886872;

  public static final int tt_error_bidding_type = 2131886873;

  public static final int tt_error_code_adcount_error = 2131886874;

  public static final int tt_error_code_click_event_error = 2131886875;

  public static final int tt_error_device_ip = 2131886876;

  public static final int tt_error_empty_content = 2131886877;

  public static final int tt_error_image_size = 2131886878;

  public static final int tt_error_interstitial_version = 2131886879;

  public static final int tt_error_media_id = 2131886880;

  public static final int tt_error_media_type = 2131886881;

  public static final int tt_error_new_register_limit = 2131886882;

  public static final int tt_error_origin_ad_error = 2131886883;

  public static final int tt_error_package_name = 2131886884;

  public static final int tt_error_redirect = 2131886885;

  public static final int tt_error_request_invalid = 2131886886;

  public static final int tt_error_slot_id_app_id_differ = 2131886887;

  public static final int tt_error_splash_ad_type = 2131886888;

  public static final int tt_error_union_os_error = 2131886889;

  public static final int tt_error_union_sdk_too_old = 2131886890;

  public static final int tt_error_unknow = 2131886891;

  public static final int tt_error_update_version = 2131886892;

  public static final int tt_error_verify_reward = 2131886893;

  public static final int tt_feedback_experience_text = 2131886894;

  public static final int tt_feedback_submit_text = 2131886895;

  public static final int tt_feedback_thank_text = 2131886896;

  public static final int tt_frequent_call_erroe = 2131886897;

  public static final int tt_full_screen_skip_tx = 2131886898;

  public static final int tt_get_reward = 2131886899;

  public static final int tt_init_setting_config_not_complete = 2131886900;

  public static final int tt_insert_ad_load_image_error = 2131886901;

  public static final int tt_label_cancel = 2131886902;

  public static final int tt_label_ok = 2131886903;

  public static final int tt_lack_android_manifest_configuration = 2131886904;

  public static final int tt_load_creative_icon_error = 2131886905;

  public static final int tt_load_creative_icon_response_error = 2131886906;

  public static final int tt_load_failed_text = 2131886907;

  public static final int tt_load_success_text = 2131886908;

  public static final int tt_loading_language = 2131886909;

  public static final int tt_logo_cn = 2131886910;

  public static final int tt_logo_en = 2131886911;

  public static final int tt_msgPlayable = 2131886912;

  public static final int tt_negtiveBtnBtnText = 2131886913;

  public static final int tt_negtive_txt = 2131886914;

  public static final int tt_net_error = 2131886915;

  public static final int tt_no_ad = 2131886916;

  public static final int tt_no_ad_parse = 2131886917;

  public static final int tt_no_network = 2131886918;

  public static final int tt_no_thank_you = 2131886919;

  public static final int tt_parse_fail = 2131886920;

  public static final int tt_permission_denied = 2131886921;

  public static final int tt_playable_btn_play = 2131886922;

  public static final int tt_postiveBtnText = 2131886923;

  public static final int tt_postiveBtnTextPlayable = 2131886924;

  public static final int tt_postive_txt = 2131886925;

  public static final int tt_privacy_title = 2131886926;

  public static final int tt_reder_ad_load_timeout = 2131886927;

  public static final int tt_render_diff_template_invalid = 2131886928;

  public static final int tt_render_fail_meta_invalid = 2131886929;

  public static final int tt_render_fail_template_parse_error = 2131886930;

  public static final int tt_render_fail_timeout = 2131886931;

  public static final int tt_render_fail_unknown = 2131886932;

  public static final int tt_render_main_template_invalid = 2131886933;

  public static final int tt_render_render_parse_error = 2131886934;

  public static final int tt_request_body_error = 2131886935;

  /**
   * Last value before the only hole inside the tt_ run: 2131886937, 2131886938 and 2131886939
   * belong to no field.
   */
  public static final int tt_request_pb_error = 2131886936;

  /**
   * After that three-value hole, offset minus index rises to 48: index 812, offset 860.
   */
  public static final int tt_reward_feedback = 2131886940;

  public static final int tt_reward_full_skip = 2131886941;

  public static final int tt_reward_msg = 2131886942;

  public static final int tt_reward_screen_skip_tx = 2131886943;

  public static final int tt_reward_video_show_error = 2131886944;

  public static final int tt_ror_code_show_event_error = 2131886945;

  public static final int tt_skip_ad_time_text = 2131886946;

  public static final int tt_slide_up_3d = 2131886947;

  public static final int tt_splash_ad_load_image_error = 2131886948;

  public static final int tt_splash_brush_mask_hint = 2131886949;

  public static final int tt_splash_brush_mask_title = 2131886950;

  public static final int tt_splash_cache_expired_error = 2131886951;

  public static final int tt_splash_cache_parse_error = 2131886952;

  public static final int tt_splash_default_click_shake = 2131886953;

  public static final int tt_splash_not_have_cache_error = 2131886954;

  public static final int tt_splash_rock_text = 2131886955;

  public static final int tt_splash_rock_top_text = 2131886956;

  public static final int tt_splash_skip_tv = 2131886957;

  public static final int tt_splash_wriggle_text = 2131886958;

  public static final int tt_splash_wriggle_top_text = 2131886959;

  public static final int tt_splash_wriggle_top_text_style_17 = 2131886960;

  public static final int tt_suggestion_commit = 2131886961;

  public static final int tt_suggestion_description = 2131886962;

  public static final int tt_sys_error = 2131886963;

  public static final int tt_template_load_fail = 2131886964;

  public static final int tt_text_privacy_app_version = 2131886965;

  public static final int tt_text_privacy_development = 2131886966;

  public static final int tt_tip = 2131886967;

  public static final int tt_toast_ad_on_rewarded = 2131886968;

  public static final int tt_toast_later_download = 2131886969;

  public static final int tt_toast_no_ad = 2131886970;

  public static final int tt_toast_start_loading = 2131886971;

  public static final int tt_toast_tiktok_ad_failed = 2131886972;

  public static final int tt_try_now = 2131886973;

  public static final int tt_txt_skip = 2131886974;

  public static final int tt_unlike = 2131886975;

  /**
   * Three byte-size names take 2131886976 to 2131886978: the plain name first, then _M, then _MB,
   * because a name that is a prefix of another comes first.
   */
  public static final int tt_video_bytesize = 2131886976;

  public static final int tt_video_bytesize_M = 2131886977;

  public static final int tt_video_bytesize_MB = 2131886978;

  public static final int tt_video_continue_play = 2131886979;

  public static final int tt_video_dial_phone = 2131886980;

  public static final int tt_video_download_apk = 2131886981;

  public static final int tt_video_mobile_go_detail = 2131886982;

  public static final int tt_video_retry_des = 2131886983;

  public static final int tt_video_retry_des_txt = 2131886984;

  public static final int tt_video_without_wifi_tips = 2131886985;

  public static final int tt_wap_empty = 2131886986;

  public static final int tt_web_title_default = 2131886987;

  public static final int tt_will_play = 2131886988;

  /**
   * Closes the tt_ run at 2131886989. The run spans 152 values, of which 149 are held.
   */
  public static final int tt_yes_i_agree = 2131886989;

  /**
   * Last value before an eight-value hole, 2131886991 through 2131886998.
   */
  public static final int type_here = 2131886990;

  /**
   * After the eight skipped values, offset minus index is 56: offset 919 at index 863.
   */
  public static final int unlimited_chat_button = 2131886999;

  /**
   * The bare unlock name comes first, and 13 unlock_ forms follow. Together the 14 fields take
   * 2131887000 through 2131887013.
   */
  public static final int unlock = 2131887000;

  public static final int unlock_all_characters = 2131887001;

  public static final int unlock_all_roles = 2131887002;

  public static final int unlock_all_vip_desc = 2131887003;

  public static final int unlock_all_vip_tip = 2131887004;

  public static final int unlock_animated_bg = 2131887005;

  public static final int unlock_animated_bg_desc = 2131887006;

  public static final int unlock_more_roles = 2131887007;

  public static final int unlock_photo_video = 2131887008;

  public static final int unlock_photo_video_desc = 2131887009;

  public static final int unlock_success_tip = 2131887010;

  public static final int unlock_this_role = 2131887011;

  public static final int unlock_vip_friend = 2131887012;

  public static final int unlock_vip_friend_desc = 2131887013;

  /**
   * Offset 934 at index 878, a difference of 56, unchanged since the eight-value hole.
   */
  public static final int update_now = 2131887014;

  public static final int upgrade_button = 2131887015;

  public static final int user_upgrade_tip = 2131887016;

  /**
   * Five video_ fields take 2131887017 through 2131887021 without a hole.
   */
  public static final int video_cache = 2131887017;

  public static final int video_expired_and_destroyed = 2131887018;

  public static final int video_model = 2131887019;

  public static final int video_msg = 2131887020;

  public static final int video_will_disappear = 2131887021;

  public static final int watch_again = 2131887022;

  /**
   * Last value before two skipped ones, 2131887024 and 2131887025.
   */
  public static final int watermark_label_prefix = 2131887023;

  /**
   * Offset 946 at index 888, where the difference has reached 58. The largest hole in the class
   * comes after this field: 148 values, 2131887027 through 2131887174.
   */
  public static final int whisper_ai = 2131887026;

  /**
   * Past the 148-value hole, the difference is 206, which is also the total count of skipped
   * values in the class: index 889, offset 1095.
   */
  public static final int you_like = 2131887175;

  public static final int you_may_like = 2131887176;

  /**
   * Highest value, 2131887177, offset 1097 at index 891. It lies 15,596,470 below the int maximum
   * of 2147483647, so any new value more than that far above it cannot be written as an int
   * literal.
   */
  public static final int your_favorites = 2131887177;
}
