/*
 * Holds one public static final int per drawable name, so code can refer to each entry by name
 * instead of by a bare number. Fields are listed in ascending character order of their names, and
 * each value is larger than the one on the line above, so sorted position and value agree. Every
 * field is a compile-time constant, so the Java compiler copies the number into each class that
 * reads it; a changed value only reaches callers that are recompiled. Callers only read the
 * fields: there is nothing to call, no shared mutable state and no required order of use.
 */
package com.talrato.illustration.usercenterlib;

/**
 * The class is final and has only a private constructor, so it cannot be subclassed or
 * instantiated, and its members are reached only as static fields such as R$drawable.toast_bg
 * (2131165653). Each field is a primitive constant fixed at class load, so any thread can read it
 * without locking, and constants like these can serve as case labels in a switch.
 */
public final class R$drawable {
    /**
     * The names starting with abc_ form one unbroken block: values start here at 2131165190 and
     * rise by exactly one per line through abc_vector_test at 2131165273, giving 84 names for 84
     * consecutive values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
    public static final int abc_action_bar_item_background_material = 2131165191;
    public static final int abc_btn_borderless_material = 2131165192;
    public static final int abc_btn_check_material = 2131165193;
    /**
     * The numeric suffixes _000 and _015 are compared as characters, not as numbers; they sort
     * correctly here only because they have the same width.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
    public static final int abc_btn_colored_material = 2131165196;
    public static final int abc_btn_default_mtrl_shape = 2131165197;
    public static final int abc_btn_radio_material = 2131165198;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
    public static final int abc_cab_background_internal_bg = 2131165203;
    public static final int abc_cab_background_top_material = 2131165204;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
    public static final int abc_control_background_material = 2131165206;
    public static final int abc_dialog_material_background = 2131165207;
    public static final int abc_edit_text_material = 2131165208;
    public static final int abc_ic_ab_back_material = 2131165209;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
    public static final int abc_ic_clear_material = 2131165211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
    public static final int abc_ic_go_search_api_material = 2131165213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
    public static final int abc_ic_menu_overflow_material = 2131165216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
    public static final int abc_ic_search_api_material = 2131165220;
    public static final int abc_ic_star_black_16dp = 2131165221;
    public static final int abc_ic_star_black_36dp = 2131165222;
    public static final int abc_ic_star_black_48dp = 2131165223;
    public static final int abc_ic_star_half_black_16dp = 2131165224;
    public static final int abc_ic_star_half_black_36dp = 2131165225;
    public static final int abc_ic_star_half_black_48dp = 2131165226;
    public static final int abc_ic_voice_search_api_material = 2131165227;
    public static final int abc_item_background_holo_dark = 2131165228;
    public static final int abc_item_background_holo_light = 2131165229;
    public static final int abc_list_divider_material = 2131165230;
    public static final int abc_list_divider_mtrl_alpha = 2131165231;
    public static final int abc_list_focused_holo = 2131165232;
    public static final int abc_list_longpressed_holo = 2131165233;
    public static final int abc_list_pressed_holo_dark = 2131165234;
    public static final int abc_list_pressed_holo_light = 2131165235;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
    public static final int abc_list_selector_background_transition_holo_light = 2131165237;
    public static final int abc_list_selector_disabled_holo_dark = 2131165238;
    public static final int abc_list_selector_disabled_holo_light = 2131165239;
    public static final int abc_list_selector_holo_dark = 2131165240;
    public static final int abc_list_selector_holo_light = 2131165241;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
    public static final int abc_popup_background_mtrl_mult = 2131165243;
    public static final int abc_ratingbar_indicator_material = 2131165244;
    public static final int abc_ratingbar_material = 2131165245;
    public static final int abc_ratingbar_small_material = 2131165246;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
    public static final int abc_seekbar_thumb_material = 2131165252;
    public static final int abc_seekbar_tick_mark_material = 2131165253;
    public static final int abc_seekbar_track_material = 2131165254;
    public static final int abc_spinner_mtrl_am_alpha = 2131165255;
    public static final int abc_spinner_textfield_background_material = 2131165256;
    public static final int abc_switch_thumb_material = 2131165257;
    public static final int abc_switch_track_mtrl_alpha = 2131165258;
    public static final int abc_tab_indicator_material = 2131165259;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
    public static final int abc_text_cursor_material = 2131165261;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
    public static final int abc_textfield_default_mtrl_alpha = 2131165269;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_material = 2131165272;
    public static final int abc_vector_test = 2131165273;
    /**
     * From this line on, neighbouring values do not always differ by one. For example,
     * add_detail_comment_et_bg is 2131165276 and the next field is 2131165278. Never work out one
     * field's value by adding an offset to another's; read each one by name.
     */
    public static final int add_comment_bg = 2131165274;
    public static final int add_comment_et_bg = 2131165275;
    public static final int add_detail_comment_et_bg = 2131165276;
    public static final int avd_hide_password = 2131165278;
    public static final int avd_show_password = 2131165279;
    public static final int bk_ad_skip_bg = 2131165280;
    public static final int bk_update_corner_shape = 2131165282;
    public static final int comment_author_bg = 2131165284;
    public static final int comment_dialog_bg = 2131165285;
    public static final int comment_dialog_top_indicator_bg = 2131165286;
    public static final int comment_et_bg = 2131165287;
    public static final int comment_publish_bg = 2131165288;
    public static final int common_back = 2131165289;
    public static final int common_check_box_bg = 2131165290;
    /**
     * A name that is a prefix of another, like common_check_box_bg, sorts first. That is why this
     * field, 2131165291, follows common_check_box_bg at 2131165290.
     */
    public static final int common_check_box_bgs = 2131165291;
    public static final int common_enable_state_btn_bg = 2131165292;
    public static final int common_full_open_on_phone = 2131165293;
    /**
     * The eighteen common_google_signin_btn_ names run without a break from 2131165294 to
     * 2131165311. Within them, the icon_ names come before the text_ names, and dark_ comes before
     * disabled and light_.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165294;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165295;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165296;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165297;
    public static final int common_google_signin_btn_icon_disabled = 2131165298;
    public static final int common_google_signin_btn_icon_light = 2131165299;
    public static final int common_google_signin_btn_icon_light_focused = 2131165300;
    public static final int common_google_signin_btn_icon_light_normal = 2131165301;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165302;
    public static final int common_google_signin_btn_text_dark = 2131165303;
    public static final int common_google_signin_btn_text_dark_focused = 2131165304;
    public static final int common_google_signin_btn_text_dark_normal = 2131165305;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165306;
    public static final int common_google_signin_btn_text_disabled = 2131165307;
    public static final int common_google_signin_btn_text_light = 2131165308;
    public static final int common_google_signin_btn_text_light_focused = 2131165309;
    public static final int common_google_signin_btn_text_light_normal = 2131165310;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165311;
    public static final int common_more_icon2 = 2131165312;
    public static final int danmu_round_bg = 2131165314;
    /**
     * The six design_ names hold consecutive values 2131165315 through 2131165320.
     */
    public static final int design_bottom_navigation_item_background = 2131165315;
    public static final int design_fab_background = 2131165316;
    public static final int design_ic_visibility = 2131165317;
    public static final int design_ic_visibility_off = 2131165318;
    public static final int design_password_eye = 2131165319;
    public static final int design_snackbar_background = 2131165320;
    public static final int detail_comment_et_bg = 2131165321;
    /**
     * The eleven dkplayer_ names hold consecutive values 2131165322 through 2131165332, ordered by
     * the text after the prefix.
     */
    public static final int dkplayer_layer_progress_bar = 2131165322;
    public static final int dkplayer_progress_loading = 2131165323;
    public static final int dkplayer_seekbar_thumb = 2131165324;
    public static final int dkplayer_seekbar_thumb_normal = 2131165325;
    public static final int dkplayer_seekbar_thumb_pressed = 2131165326;
    public static final int dkplayer_selector_full_screen_button = 2131165327;
    public static final int dkplayer_selector_play_button = 2131165328;
    public static final int dkplayer_shape_play_bg = 2131165329;
    public static final int dkplayer_shape_standard_controller_top_bg = 2131165330;
    public static final int dkplayer_shape_stardard_controller_bottom_bg = 2131165331;
    public static final int dkplayer_shape_status_view_btn = 2131165332;
    /**
     * The ease_ names form the largest unbroken block. There are 134 of them, from 2131165333 here
     * to ease_voice_unread at 2131165466, one value per line.
     */
    public static final int ease_alert_click_bg = 2131165333;
    public static final int ease_app_panel_video_icon = 2131165334;
    public static final int ease_appitem_del_btn_normal = 2131165335;
    public static final int ease_appitem_del_btn_pressed = 2131165336;
    public static final int ease_blue_add = 2131165337;
    public static final int ease_btn_blue_normal_shape = 2131165338;
    public static final int ease_btn_blue_pressed_shape = 2131165339;
    public static final int ease_btn_blue_selector = 2131165340;
    public static final int ease_btn_cancel_bj = 2131165341;
    public static final int ease_btn_cancel_normal_shape = 2131165342;
    public static final int ease_btn_cancel_pressed_shape = 2131165343;
    public static final int ease_chat_edit_normal = 2131165344;
    public static final int ease_chat_et_bg = 2131165345;
    public static final int ease_chat_face_normal = 2131165346;
    public static final int ease_chat_face_pressed = 2131165347;
    public static final int ease_chat_image_normal = 2131165348;
    public static final int ease_chat_image_pressed = 2131165349;
    public static final int ease_chat_image_selector = 2131165350;
    public static final int ease_chat_item_file = 2131165351;
    public static final int ease_chat_location_normal = 2131165352;
    public static final int ease_chat_location_pressed = 2131165353;
    public static final int ease_chat_location_selector = 2131165354;
    public static final int ease_chat_press_speak_btn = 2131165355;
    public static final int ease_chat_press_speak_btn_normal = 2131165356;
    public static final int ease_chat_press_speak_btn_pressed = 2131165357;
    public static final int ease_chat_send_btn_normal = 2131165358;
    public static final int ease_chat_send_btn_pressed = 2131165359;
    public static final int ease_chat_send_btn_selector = 2131165360;
    public static final int ease_chat_takepic_normal = 2131165361;
    public static final int ease_chat_takepic_pressed = 2131165362;
    public static final int ease_chat_takepic_selector = 2131165363;
    public static final int ease_chat_video_call_receive = 2131165364;
    public static final int ease_chat_video_call_self = 2131165365;
    public static final int ease_chat_video_mask_to = 2131165366;
    public static final int ease_chat_voice_call_receive = 2131165367;
    public static final int ease_chat_voice_call_self = 2131165368;
    /**
     * ease_chatfrom_bg (2131165369) sorts after ease_chat_voice_call_self (2131165368) because the
     * underscore (code 95) is compared against 'f' (code 102) and is smaller.
     */
    public static final int ease_chatfrom_bg = 2131165369;
    public static final int ease_chatfrom_bg_focused = 2131165370;
    public static final int ease_chatfrom_bg_normal = 2131165371;
    public static final int ease_chatfrom_receive_bg = 2131165372;
    public static final int ease_chatfrom_voice_playing = 2131165373;
    public static final int ease_chatfrom_voice_playing_f1 = 2131165374;
    public static final int ease_chatfrom_voice_playing_f2 = 2131165375;
    public static final int ease_chatfrom_voice_playing_f3 = 2131165376;
    public static final int ease_chatting_biaoqing_btn_enable = 2131165377;
    public static final int ease_chatting_biaoqing_btn_normal = 2131165378;
    public static final int ease_chatting_setmode_keyboard_btn = 2131165379;
    public static final int ease_chatting_setmode_keyboard_btn_normal = 2131165380;
    public static final int ease_chatting_setmode_keyboard_btn_pressed = 2131165381;
    public static final int ease_chatting_setmode_voice_btn = 2131165382;
    public static final int ease_chatting_setmode_voice_btn_normal = 2131165383;
    public static final int ease_chatting_setmode_voice_btn_pressed = 2131165384;
    public static final int ease_chatto_bg = 2131165385;
    public static final int ease_chatto_bg_focused = 2131165386;
    public static final int ease_chatto_bg_normal = 2131165387;
    public static final int ease_chatto_send_bg = 2131165388;
    public static final int ease_chatto_voice_playing = 2131165389;
    public static final int ease_chatto_voice_playing_f1 = 2131165390;
    public static final int ease_chatto_voice_playing_f2 = 2131165391;
    public static final int ease_chatto_voice_playing_f3 = 2131165392;
    public static final int ease_close_icon = 2131165393;
    public static final int ease_common_tab_bg = 2131165394;
    public static final int ease_contact_list_normal = 2131165395;
    public static final int ease_contact_list_selected = 2131165396;
    public static final int ease_conversation_normal = 2131165397;
    public static final int ease_conversation_selected = 2131165398;
    public static final int ease_default_avatar = 2131165399;
    public static final int ease_default_expression = 2131165400;
    public static final int ease_default_image = 2131165401;
    public static final int ease_delete_expression = 2131165402;
    public static final int ease_dot_emojicon_selected = 2131165403;
    public static final int ease_dot_emojicon_unselected = 2131165404;
    public static final int ease_dx_checkbox_gray_on = 2131165405;
    public static final int ease_dx_checkbox_off = 2131165406;
    public static final int ease_dx_checkbox_on = 2131165407;
    public static final int ease_edit_text_bg = 2131165408;
    /**
     * ease_group_icon comes before ease_groups_icon because it is a prefix of it, so the two hold
     * 2131165409 and 2131165410 in that order.
     */
    public static final int ease_group_icon = 2131165409;
    public static final int ease_groups_icon = 2131165410;
    public static final int ease_icon_marka = 2131165411;
    public static final int ease_input_bar_bg_active = 2131165412;
    public static final int ease_input_bar_bg_normal = 2131165413;
    public static final int ease_location_msg = 2131165414;
    public static final int ease_login_error_icon = 2131165415;
    public static final int ease_mm_listitem = 2131165416;
    public static final int ease_mm_listitem_disable = 2131165417;
    public static final int ease_mm_listitem_grey = 2131165418;
    public static final int ease_mm_listitem_grey_normal = 2131165419;
    public static final int ease_mm_listitem_pressed = 2131165420;
    public static final int ease_mm_listitem_simple = 2131165421;
    public static final int ease_mm_title_back = 2131165422;
    public static final int ease_mm_title_remove = 2131165423;
    public static final int ease_msg_state_fail_resend = 2131165424;
    public static final int ease_msg_state_fail_resend_pressed = 2131165425;
    public static final int ease_msg_state_failed_resend = 2131165426;
    public static final int ease_new_friends_icon = 2131165427;
    public static final int ease_open_icon = 2131165428;
    /**
     * These frame names have two-digit, zero-padded suffixes, so character order matches numeric
     * order. The value for frame n is therefore 2131165428 + n, from 01 at 2131165429 to 14 at
     * 2131165442. This is true only inside this run and is not a rule for the class.
     */
    public static final int ease_record_animate_01 = 2131165429;
    public static final int ease_record_animate_02 = 2131165430;
    public static final int ease_record_animate_03 = 2131165431;
    public static final int ease_record_animate_04 = 2131165432;
    public static final int ease_record_animate_05 = 2131165433;
    public static final int ease_record_animate_06 = 2131165434;
    public static final int ease_record_animate_07 = 2131165435;
    public static final int ease_record_animate_08 = 2131165436;
    public static final int ease_record_animate_09 = 2131165437;
    public static final int ease_record_animate_10 = 2131165438;
    public static final int ease_record_animate_11 = 2131165439;
    public static final int ease_record_animate_12 = 2131165440;
    public static final int ease_record_animate_13 = 2131165441;
    public static final int ease_record_animate_14 = 2131165442;
    public static final int ease_recording_hint_bg = 2131165443;
    public static final int ease_recording_text_hint_bg = 2131165444;
    public static final int ease_seabar_input = 2131165445;
    public static final int ease_search_bar_icon_normal = 2131165446;
    public static final int ease_search_clear = 2131165447;
    public static final int ease_search_clear_normal = 2131165448;
    public static final int ease_search_clear_pressed = 2131165449;
    public static final int ease_settings_normal = 2131165450;
    public static final int ease_settings_selected = 2131165451;
    public static final int ease_show_head_toast_bg = 2131165452;
    public static final int ease_sidebar_background_pressed = 2131165453;
    public static final int ease_slidetab_bg_press = 2131165454;
    public static final int ease_timestampe_bg = 2131165455;
    public static final int ease_to_group_details_normal = 2131165456;
    public static final int ease_type_select_btn = 2131165457;
    public static final int ease_type_select_btn_nor = 2131165458;
    public static final int ease_type_select_btn_pressed = 2131165459;
    public static final int ease_unread_count_bg = 2131165460;
    public static final int ease_unread_dot = 2131165461;
    public static final int ease_video_download_btn_nor = 2131165462;
    public static final int ease_video_play_btn_small_nor = 2131165463;
    public static final int ease_video_recorder_start_btn = 2131165464;
    public static final int ease_video_recorder_stop_btn = 2131165465;
    public static final int ease_voice_unread = 2131165466;
    public static final int edittext_cursor_color = 2131165468;
    /**
     * The ee_ suffixes are not zero-padded, so they sort as text: ee_1 is 2131165469, then ee_10
     * through ee_19 take 2131165470 to 2131165479, and ee_2 only comes at 2131165480. Computing
     * ee_1 plus (n − 1) for n = 2 gives 2131165470, which is ee_10, not ee_2. Any lookup by number
     * has to go through the names.
     */
    public static final int ee_1 = 2131165469;
    public static final int ee_10 = 2131165470;
    public static final int ee_11 = 2131165471;
    public static final int ee_12 = 2131165472;
    public static final int ee_13 = 2131165473;
    public static final int ee_14 = 2131165474;
    public static final int ee_15 = 2131165475;
    public static final int ee_16 = 2131165476;
    public static final int ee_17 = 2131165477;
    public static final int ee_18 = 2131165478;
    public static final int ee_19 = 2131165479;
    /**
     * After ee_19 (2131165479), ee_2 takes the next value, 2131165480, and ee_20 follows at
     * 2131165481. The same pattern repeats for the 3 group, ending with ee_35 at 2131165497.
     */
    public static final int ee_2 = 2131165480;
    public static final int ee_20 = 2131165481;
    public static final int ee_21 = 2131165482;
    public static final int ee_22 = 2131165483;
    public static final int ee_23 = 2131165484;
    public static final int ee_24 = 2131165485;
    public static final int ee_25 = 2131165486;
    public static final int ee_26 = 2131165487;
    public static final int ee_27 = 2131165488;
    public static final int ee_28 = 2131165489;
    public static final int ee_29 = 2131165490;
    public static final int ee_3 = 2131165491;
    public static final int ee_30 = 2131165492;
    public static final int ee_31 = 2131165493;
    public static final int ee_32 = 2131165494;
    public static final int ee_33 = 2131165495;
    public static final int ee_34 = 2131165496;
    public static final int ee_35 = 2131165497;
    /**
     * The single-digit names ee_4 to ee_9 come last, at 2131165498 through 2131165503, because
     * their second character sorts after every two-digit name already placed. The 35 ee_ names
     * thus fill 35 consecutive values.
     */
    public static final int ee_4 = 2131165498;
    public static final int ee_5 = 2131165499;
    public static final int ee_6 = 2131165500;
    public static final int ee_7 = 2131165501;
    public static final int ee_8 = 2131165502;
    public static final int ee_9 = 2131165503;
    /**
     * The exo_ names run unbroken from 2131165504 to 2131165542, thirty-nine values for
     * thirty-nine lines. The controls_ group sorts before edit_, icon_ and notification_.
     */
    public static final int exo_controls_fastforward = 2131165504;
    public static final int exo_controls_fullscreen_enter = 2131165505;
    public static final int exo_controls_fullscreen_exit = 2131165506;
    public static final int exo_controls_next = 2131165507;
    public static final int exo_controls_pause = 2131165508;
    public static final int exo_controls_play = 2131165509;
    public static final int exo_controls_previous = 2131165510;
    public static final int exo_controls_repeat_all = 2131165511;
    public static final int exo_controls_repeat_off = 2131165512;
    public static final int exo_controls_repeat_one = 2131165513;
    public static final int exo_controls_rewind = 2131165514;
    public static final int exo_controls_shuffle_off = 2131165515;
    public static final int exo_controls_shuffle_on = 2131165516;
    public static final int exo_controls_vr = 2131165517;
    public static final int exo_edit_mode_logo = 2131165518;
    public static final int exo_icon_circular_play = 2131165519;
    public static final int exo_icon_fastforward = 2131165520;
    public static final int exo_icon_fullscreen_enter = 2131165521;
    public static final int exo_icon_fullscreen_exit = 2131165522;
    public static final int exo_icon_next = 2131165523;
    public static final int exo_icon_pause = 2131165524;
    public static final int exo_icon_play = 2131165525;
    public static final int exo_icon_previous = 2131165526;
    public static final int exo_icon_repeat_all = 2131165527;
    public static final int exo_icon_repeat_off = 2131165528;
    public static final int exo_icon_repeat_one = 2131165529;
    public static final int exo_icon_rewind = 2131165530;
    public static final int exo_icon_shuffle_off = 2131165531;
    public static final int exo_icon_shuffle_on = 2131165532;
    public static final int exo_icon_stop = 2131165533;
    public static final int exo_icon_vr = 2131165534;
    public static final int exo_notification_fastforward = 2131165535;
    public static final int exo_notification_next = 2131165536;
    public static final int exo_notification_pause = 2131165537;
    public static final int exo_notification_play = 2131165538;
    public static final int exo_notification_previous = 2131165539;
    public static final int exo_notification_rewind = 2131165540;
    public static final int exo_notification_small_icon = 2131165541;
    public static final int exo_notification_stop = 2131165542;
    /**
     * follow_btn_bg sorts ahead of follow_btn_bg1 because it is a prefix of it; report_bg and
     * report_bg1 further down follow the same rule.
     */
    public static final int follow_btn_bg = 2131165543;
    public static final int follow_btn_bg1 = 2131165544;
    public static final int gender_dialog_bg = 2131165545;
    /**
     * These two googleg_ names are adjacent, at 2131165546 and 2131165547. The next field jumps to
     * 2131165555.
     */
    public static final int googleg_disabled_color_18 = 2131165546;
    public static final int googleg_standard_color_18 = 2131165547;
    public static final int ic_danmu_bg = 2131165555;
    public static final int ic_mtrl_chip_checked_black = 2131165556;
    public static final int ic_mtrl_chip_checked_circle = 2131165557;
    public static final int ic_mtrl_chip_close_circle = 2131165558;
    public static final int ic_update_loading_new = 2131165559;
    public static final int image_layer_bg = 2131165560;
    public static final int image_viewer_notice_bg = 2131165561;
    public static final int image_viewer_unnotice_bg = 2131165562;
    public static final int imageview_load_again_bg = 2131165563;
    public static final int item_origin_selector = 2131165564;
    public static final int item_selector = 2131165565;
    public static final int layer_live_rating_bar = 2131165566;
    public static final int le_hd_shape_dialog_bg = 2131165567;
    public static final int le_hd_shape_dialog_bg_modify = 2131165568;
    public static final int login_btn_bg = 2131165569;
    public static final int login_check_box_bg = 2131165570;
    public static final int message_tag_bg = 2131165571;
    public static final int mtrl_snackbar_background = 2131165572;
    public static final int mtrl_tabs_default_indicator = 2131165573;
    public static final int navigation_empty_icon = 2131165574;
    public static final int notice_bg = 2131165575;
    /**
     * The twelve notification_ names hold consecutive values 2131165576 through 2131165587. The
     * longer notification_bg_low_ names sort between notification_bg_low and
     * notification_bg_normal.
     */
    public static final int notification_action_background = 2131165576;
    public static final int notification_bg = 2131165577;
    public static final int notification_bg_low = 2131165578;
    public static final int notification_bg_low_normal = 2131165579;
    public static final int notification_bg_low_pressed = 2131165580;
    public static final int notification_bg_normal = 2131165581;
    public static final int notification_bg_normal_pressed = 2131165582;
    public static final int notification_follow_bg = 2131165583;
    public static final int notification_icon_background = 2131165584;
    public static final int notification_template_icon_bg = 2131165585;
    public static final int notification_template_icon_low_bg = 2131165586;
    public static final int notification_tile_bg = 2131165587;
    public static final int notify_dialog_bg = 2131165588;
    public static final int notify_panel_notification_icon_bg = 2131165589;
    public static final int notify_wearhead_shape = 2131165590;
    public static final int per_dialog_bg = 2131165591;
    public static final int photo_view_count_bg = 2131165593;
    public static final int photo_view_hot_comment_bg = 2131165594;
    public static final int photo_view_hot_tag_bg = 2131165595;
    public static final int picsource_dialog_bg = 2131165596;
    /**
     * The name is kept exactly as written, because callers refer to the field by this spelling.
     * Renaming it would break every reader of the field.
     */
    public static final int pregerss = 2131165597;
    /**
     * The value rises by 12 here, from 2131165597 to 2131165609, which is the largest step between
     * neighbouring fields. Values in this stretch are sparse and irregular.
     */
    public static final int recall_message_bg = 2131165609;
    public static final int recommend_attention_bg_new = 2131165612;
    public static final int recommend_follow_bg = 2131165614;
    public static final int recommend_image_group_bg2 = 2131165617;
    public static final int recommend_loading_bg = 2131165622;
    public static final int recommend_refresh_bg = 2131165627;
    public static final int recommend_unattention_bg_new = 2131165629;
    public static final int red_dot_bg = 2131165630;
    public static final int report_bg = 2131165631;
    public static final int report_bg1 = 2131165632;
    public static final int report_bg_tag = 2131165633;
    public static final int search_action_bg = 2131165634;
    /**
     * After search_action_bg at 2131165634, this field is 2131165637 and share_item_bg below is
     * 2131165640, so steps of three sit next to steps of one.
     */
    public static final int search_indicator = 2131165637;
    public static final int share_item_bg = 2131165640;
    public static final int share_round_rect_bg = 2131165641;
    public static final int tag_group_soild_bg = 2131165644;
    public static final int tag_group_tag_bg = 2131165645;
    public static final int tag_join_bg = 2131165646;
    public static final int tag_unjoin_bg = 2131165647;
    public static final int theme_gradient_color = 2131165649;
    public static final int third_login_qq_selector = 2131165650;
    public static final int third_login_wechat_selector = 2131165651;
    public static final int toast_bg = 2131165653;
    public static final int tooltip_frame_dark = 2131165654;
    public static final int tooltip_frame_light = 2131165655;
    public static final int top_defaults_view_pickerview_selected_item = 2131165656;
    public static final int unfollow_btn_bg = 2131165657;
    public static final int update_avatar_dialog_bg = 2131165658;
    public static final int update_btn_bg_shape = 2131165659;
    public static final int update_dialog_bg = 2131165660;
    public static final int update_point_bg = 2131165661;
    /**
     * usecenter_pic_bg comes before user_center_login_btn because 'c' (99) is less than 'r' (114)
     * at the fourth character. Then user_* comes before usercenter_* because the underscore (95)
     * is less than 'c'.
     */
    public static final int usecenter_pic_bg = 2131165662;
    public static final int user_center_login_btn = 2131165663;
    public static final int user_default_avatar = 2131165664;
    public static final int user_message_empty = 2131165665;
    public static final int user_projects_count_bg = 2131165666;
    public static final int user_setting_item_selector = 2131165667;
    /**
     * usercenter_ names come before userinfo_save_shape because 'c' is less than 'i' at the fifth
     * character, so this block holds 2131165668 to 2131165670 and userinfo_save_shape takes
     * 2131165671.
     */
    public static final int usercenter_cancellation_shape = 2131165668;
    public static final int usercenter_item_bg = 2131165669;
    public static final int usercenter_verify_bg = 2131165670;
    public static final int userinfo_save_shape = 2131165671;
    /**
     * The last four fields climb from 2131165674 to 2131165677, so wear_head holds the largest
     * value in the class.
     */
    public static final int video_tag_bg = 2131165674;
    public static final int video_text_bg = 2131165675;
    public static final int wall_paper_btn_bg = 2131165676;
    public static final int wear_head = 2131165677;

    /**
     * Being private, this constructor can only be called from inside the class, which never calls
     * it, so no instance can exist. Reading the constants needs no object.
     */
    private R$drawable() {
    }
}
