/*
 * Holds integer identifiers as constants in a final class, one public static final int per name,
 * with no methods and no state that changes at run time. The values start at 0x7f080000 and rise
 * by exactly one per field in the order listed, so no two fields share a value. That order is
 * plain character-code order of the names: uppercase letters, then underscore, then lowercase
 * letters. Other code only reads these fields. Because each one is a compile-time constant, the
 * Java compiler copies its number into every class that uses it.
 */
package com.talrato.illustration;

/**
 * Declared final, so no subclass can add or shadow members. Every member is a static constant, so
 * callers read values through the class name and never need an instance; no constructor is
 * declared, so Java supplies the default one.
 */
public final class R$id {


    /**
     * Lowest value in the class: 0x7f080000, which is 2131230720 in decimal. Subtracting it from
     * any other field gives that field's zero-based position in this listing; BOTTOM at 0x7f080003
     * yields 3, so it is the fourth field. Callers compiled against an old value keep that old
     * number until they are rebuilt, because constant variables are inlined.
     */
    public static final int ALT = 0x7f080000;

    /**
     * Exactly one above ALT. The run of names starting with an uppercase letter comes first
     * because codes 65 to 90 sort below underscore (95) and below lowercase letters (97 to 122).
     */
    public static final int BLOCK = 0x7f080001;

    /**
     * BOTH and the lowercase both further down (0x7f080059) are separate fields, because Java
     * identifiers are case-sensitive. Their values differ by 0x57, which is 87, so a comparison
     * against one never matches the other.
     */
    public static final int BOTH = 0x7f080002;

    /**
     * BOTTOM is 0x7f080003, while bottom is 0x7f08005a, which is offset 90. Code must pick the
     * spelling it means; swapping the case of a letter silently selects a different number.
     */
    public static final int BOTTOM = 0x7f080003;

    /**
     * CTRL sits at offset 4. That is simply its place in the sorted run of uppercase-initial
     * names, between BOTTOM and FUNCTION.
     */
    public static final int CTRL = 0x7f080004;

    public static final int FUNCTION = 0x7f080005;

    /**
     * FixedBehind follows FUNCTION because the ordering compares character codes, and 'U' (85) is
     * below 'i' (105). Under a case-insensitive order, "fixedbehind" would come first, since 'i'
     * is below 'u'. This character-code order is the one to expect throughout the listing.
     */
    public static final int FixedBehind = 0x7f080006;

    /**
     * FixedFront is one above FixedBehind, 0x07 against 0x06. At the fourth character 'B' (66)
     * sorts before 'F' (70).
     */
    public static final int FixedFront = 0x7f080007;

    /**
     * ImageButton is offset 8. As a constant it can appear as a case label in a switch elsewhere,
     * since Java accepts only constant expressions there.
     */
    public static final int ImageButton = 0x7f080008;

    /**
     * LEFT is offset 9, and its lowercase twin left is 0x7f0801e7, offset 487. The two are far
     * apart because every name beginning with an underscore-free lowercase letter sorts after all
     * uppercase-initial ones.
     */
    public static final int LEFT = 0x7f080009;

    public static final int META = 0x7f08000a;

    /**
     * MatchLayout follows META because the second characters compare 'E' (69) before 'a' (97).
     */
    public static final int MatchLayout = 0x7f08000b;

    /**
     * NONE is offset 12, while none is 0x7f080262, offset 610. A switch may list both as case
     * labels, because their values differ and duplicate labels would be a compile error.
     */
    public static final int NONE = 0x7f08000c;

    /**
     * NORMAL is offset 13, while normal is 0x7f080263, offset 611. In both cases, one value lies
     * exactly one above the corresponding NONE or none value.
     */
    public static final int NORMAL = 0x7f08000d;

    /**
     * RIGHT is offset 14, while right is 0x7f080311, offset 785.
     */
    public static final int RIGHT = 0x7f08000e;

    public static final int SELECT = 0x7f08000f;

    public static final int SHIFT = 0x7f080010;

    public static final int SYM = 0x7f080011;

    /**
     * Scale follows SYM because 'Y' (89) sorts below 'c' (99) at the second character.
     */
    public static final int Scale = 0x7f080012;

    /**
     * TOP is offset 19, while top is 0x7f080411, offset 1041.
     */
    public static final int TOP = 0x7f080013;

    /**
     * TRIANGLE precedes TextView and Translate because its second character 'R' (82) is below 'e'
     * (101) and 'r' (114).
     */
    public static final int TRIANGLE = 0x7f080014;

    /**
     * TextView is offset 21 and textView is 0x7f080400, offset 1024. The two names differ only in
     * the case of their first letter, yet they are distinct fields with distinct values.
     */
    public static final int TextView = 0x7f080015;

    /**
     * Last of the 23 names that begin with an uppercase letter, at offset 0x16, which is 22.
     */
    public static final int Translate = 0x7f080016;

    /**
     * First name that begins with a lowercase letter, at offset 0x17, which is 23, directly after
     * the 23 uppercase-initial names.
     */
    public static final int about_logo = 0x7f080017;

    public static final int about_title = 0x7f080018;

    public static final int about_version = 0x7f080019;

    /**
     * The four account_manage_bind_phone_ names run from 0x1a to 0x1d in a row, followed by the
     * four checkbox names at 0x1e to 0x21.
     */
    public static final int account_manage_bind_phone_btn = 0x7f08001a;

    public static final int account_manage_bind_phone_btn_view = 0x7f08001b;

    public static final int account_manage_bind_phone_point_tv = 0x7f08001c;

    public static final int account_manage_bind_phone_tv = 0x7f08001d;

    public static final int account_manage_message_checkbox = 0x7f08001e;

    public static final int account_manage_qq_bind_checkbox = 0x7f08001f;

    public static final int account_manage_wechat_bind_checkbox = 0x7f080020;

    public static final int account_manage_weibo_bind_checkbox = 0x7f080021;

    /**
     * action0 sorts before action_bar because the digit '0' (48) is below underscore (95).
     */
    public static final int action0 = 0x7f080022;

    public static final int action_bar = 0x7f080023;

    public static final int action_bar_activity_content = 0x7f080024;

    public static final int action_bar_container = 0x7f080025;

    public static final int action_bar_root = 0x7f080026;

    public static final int action_bar_spinner = 0x7f080027;

    public static final int action_bar_subtitle = 0x7f080028;

    public static final int action_bar_title = 0x7f080029;

    public static final int action_container = 0x7f08002a;

    public static final int action_context_bar = 0x7f08002b;

    public static final int action_divider = 0x7f08002c;

    public static final int action_image = 0x7f08002d;

    public static final int action_menu_divider = 0x7f08002e;

    public static final int action_menu_presenter = 0x7f08002f;

    public static final int action_mode_bar = 0x7f080030;

    public static final int action_mode_bar_stub = 0x7f080031;

    public static final int action_mode_close_button = 0x7f080032;

    public static final int action_text = 0x7f080033;

    /**
     * Sorts after action_text because underscore (95) is below 'b' (98). actions then follows
     * because 'b' is below 's'.
     */
    public static final int actionbar_search_hint_tv = 0x7f080034;

    public static final int actionbar_search_layout = 0x7f080035;

    public static final int actions = 0x7f080036;

    public static final int activity_chooser_view_content = 0x7f080037;

    public static final int add = 0x7f080038;

    public static final int add_black_user = 0x7f080039;

    public static final int add_black_user_dismiss = 0x7f08003a;

    public static final int add_black_user_sure = 0x7f08003b;

    public static final int add_comment_avatar = 0x7f08003c;

    public static final int add_comment_et = 0x7f08003d;

    public static final int add_comment_publish = 0x7f08003e;

    public static final int adjust_height = 0x7f08003f;

    public static final int adjust_width = 0x7f080040;

    /**
     * alertTitle precedes alert_message because 'T' (84) is below underscore (95).
     */
    public static final int alertTitle = 0x7f080041;

    public static final int alert_message = 0x7f080042;

    public static final int all = 0x7f080043;

    public static final int always = 0x7f080044;

    public static final int appbar = 0x7f080045;

    public static final int async = 0x7f080046;

    public static final int author_page_container = 0x7f080047;

    public static final int auto = 0x7f080048;

    public static final int avatar = 0x7f080049;

    public static final int avatar_back = 0x7f08004a;

    public static final int avatar_clip_container = 0x7f08004b;

    public static final int avatar_container = 0x7f08004c;

    public static final int avatar_sure = 0x7f08004d;

    public static final int back = 0x7f08004e;

    public static final int barrage_view = 0x7f08004f;

    public static final int baseline = 0x7f080050;

    public static final int beginning = 0x7f080051;

    public static final int bind_phone_delete_input = 0x7f080052;

    public static final int bind_phone_number_et = 0x7f080053;

    public static final int bind_phone_send_auth_code = 0x7f080054;

    public static final int black_user_recycler = 0x7f080055;

    public static final int blackuser_refresh = 0x7f080056;

    public static final int blocking = 0x7f080057;

    public static final int bmapView = 0x7f080058;

    /**
     * Decimal value 2131230809, which is 2131230720 plus 89. It is unrelated to BOTH apart from
     * the spelling.
     */
    public static final int both = 0x7f080059;

    /**
     * bottom is offset 90. It directly precedes bottom_container (offset 91), since a name that is
     * a whole prefix of another sorts first.
     */
    public static final int bottom = 0x7f08005a;

    public static final int bottom_container = 0x7f08005b;

    public static final int bottom_progress = 0x7f08005c;

    public static final int bt_counter = 0x7f08005d;

    /**
     * btnAlbumSelected, btnConfirm and then btn_addnewfriends sort in that order because 'A' (65)
     * < 'C' (67) < '_' (95) at the fourth character.
     */
    public static final int btnAlbumSelected = 0x7f08005e;

    public static final int btnConfirm = 0x7f08005f;

    public static final int btn_addnewfriends = 0x7f080060;

    public static final int btn_cancel = 0x7f080061;

    public static final int btn_cancellation = 0x7f080062;

    public static final int btn_location_send = 0x7f080063;

    public static final int btn_ok = 0x7f080064;

    public static final int btn_send = 0x7f080065;

    public static final int bubble = 0x7f080066;

    public static final int buttonPanel = 0x7f080067;

    public static final int cancel_action = 0x7f080068;

    public static final int cancellation_tv = 0x7f080069;

    public static final int card_view_coin = 0x7f08006a;

    public static final int card_view_image = 0x7f08006b;

    public static final int cb_change_language = 0x7f08006c;

    public static final int cb_watermark = 0x7f08006d;

    public static final int center = 0x7f08006e;

    public static final int center_horizontal = 0x7f08006f;

    public static final int center_vertical = 0x7f080070;

    public static final int change_http = 0x7f080071;

    public static final int chat_container = 0x7f080072;

    public static final int chat_menu_container = 0x7f080073;

    public static final int chat_swipe_layout = 0x7f080074;

    public static final int chatting_content_iv = 0x7f080075;

    public static final int chatting_length_iv = 0x7f080076;

    public static final int chatting_size_iv = 0x7f080077;

    public static final int chatting_status_btn = 0x7f080078;

    public static final int chatting_video_data_area = 0x7f080079;

    public static final int checkbox = 0x7f08007a;

    public static final int chronometer = 0x7f08007b;

    /**
     * circle (0x7c) precedes circle_recycler (0x7d) because a name that is a prefix of a longer
     * one sorts first.
     */
    public static final int circle = 0x7f08007c;

    public static final int circle_recycler = 0x7f08007d;

    public static final int city_cancel = 0x7f08007e;

    public static final int city_picker = 0x7f08007f;

    public static final int city_sure = 0x7f080080;

    public static final int ck_cancellation = 0x7f080081;

    public static final int clip_horizontal = 0x7f080082;

    public static final int clip_vertical = 0x7f080083;

    public static final int close = 0x7f080084;

    public static final int collapseActionView = 0x7f080085;

    public static final int collapsing_toolbar = 0x7f080086;

    public static final int column = 0x7f080087;

    public static final int column_reverse = 0x7f080088;

    /**
     * The comment_ names span 30 consecutive values, 0x89 through 0xa6. The span is checked as
     * 0xa6 - 0x89 + 1 = 166 - 137 + 1 = 30.
     */
    public static final int comment_author = 0x7f080089;

    public static final int comment_author_source = 0x7f08008a;

    public static final int comment_author_tag = 0x7f08008b;

    public static final int comment_avatar = 0x7f08008c;

    public static final int comment_avatar_container = 0x7f08008d;

    public static final int comment_avatar_source = 0x7f08008e;

    public static final int comment_count = 0x7f08008f;

    public static final int comment_date = 0x7f080090;

    public static final int comment_date_source = 0x7f080091;

    public static final int comment_desc_container = 0x7f080092;

    public static final int comment_desc_container_source = 0x7f080093;

    public static final int comment_display_recycler = 0x7f080094;

    public static final int comment_display_value = 0x7f080095;

    public static final int comment_floor_list = 0x7f080096;

    public static final int comment_hot_tag = 0x7f080097;

    public static final int comment_indicator = 0x7f080098;

    public static final int comment_input = 0x7f080099;

    /**
     * comment_item and comment_item_source are 0x9a and 0x9b, one apart, because the shorter name
     * is a prefix of the longer.
     */
    public static final int comment_item = 0x7f08009a;

    public static final int comment_item_source = 0x7f08009b;

    public static final int comment_more_replay = 0x7f08009c;

    public static final int comment_publish = 0x7f08009d;

    public static final int comment_publish_container = 0x7f08009e;

    public static final int comment_recycler = 0x7f08009f;

    public static final int comment_refresh = 0x7f0800a0;

    public static final int comment_star_count = 0x7f0800a1;

    public static final int comment_star_status = 0x7f0800a2;

    public static final int comment_total_count = 0x7f0800a3;

    public static final int comment_total_count_tag = 0x7f0800a4;

    public static final int comment_value = 0x7f0800a5;

    public static final int comment_value_source = 0x7f0800a6;

    public static final int common_back = 0x7f0800a7;

    public static final int common_divide = 0x7f0800a8;

    public static final int common_save = 0x7f0800a9;

    public static final int common_title = 0x7f0800aa;

    public static final int complete_container = 0x7f0800ab;

    public static final int contact_content2 = 0x7f0800ac;

    public static final int contact_head2 = 0x7f0800ad;

    public static final int contact_list = 0x7f0800ae;

    public static final int contact_people_number = 0x7f0800af;

    public static final int contact_title2 = 0x7f0800b0;

    public static final int container = 0x7f0800b1;

    public static final int content = 0x7f0800b2;

    public static final int contentPanel = 0x7f0800b3;

    public static final int content_container = 0x7f0800b4;

    public static final int coordinator = 0x7f0800b5;

    public static final int curr_time = 0x7f0800b6;

    public static final int custom = 0x7f0800b7;

    public static final int customPanel = 0x7f0800b8;

    public static final int custom_dialog_parent_view = 0x7f0800b9;

    public static final int cv_psw_setting = 0x7f0800ba;

    public static final int dark = 0x7f0800bb;

    /**
     * dateHourMinute (0xbc) precedes dateTime (0xbd) because 'H' (72) is below 'T' (84).
     */
    public static final int dateHourMinute = 0x7f0800bc;

    public static final int dateTime = 0x7f0800bd;

    public static final int debug_api = 0x7f0800be;

    public static final int decor_content_parent = 0x7f0800bf;

    public static final int default_activity_button = 0x7f0800c0;

    public static final int delete_input_btn = 0x7f0800c1;

    public static final int design_bottom_sheet = 0x7f0800c2;

    public static final int design_menu_item_action_area = 0x7f0800c3;

    public static final int design_menu_item_action_area_stub = 0x7f0800c4;

    public static final int design_menu_item_text = 0x7f0800c5;

    public static final int design_navigation_view = 0x7f0800c6;

    public static final int dialog_content_area = 0x7f0800c7;

    /**
     * dialog_ll_01 and dialog_ll_02 are 0xc8 and 0xc9. Their zero-padded suffixes sort in the same
     * order as their numbers.
     */
    public static final int dialog_ll_01 = 0x7f0800c8;

    public static final int dialog_ll_02 = 0x7f0800c9;

    public static final int dialog_permission_desc_btn_ok = 0x7f0800ca;

    public static final int dialog_tv_content = 0x7f0800cb;

    public static final int dialog_tv_layout_btn_cancel = 0x7f0800cc;

    public static final int dialog_tv_layout_btn_left = 0x7f0800cd;

    public static final int dialog_tv_layout_btn_right = 0x7f0800ce;

    /**
     * dialog_update_layout_btn_1 to _3 take 0xcf to 0xd1, and btn_certain follows at 0xd2, because
     * digits (48 to 57) sort below lowercase letters.
     */
    public static final int dialog_update_layout_btn_1 = 0x7f0800cf;

    public static final int dialog_update_layout_btn_2 = 0x7f0800d0;

    public static final int dialog_update_layout_btn_3 = 0x7f0800d1;

    public static final int dialog_update_layout_btn_certain = 0x7f0800d2;

    public static final int dialog_update_layout_pb = 0x7f0800d3;

    public static final int dialog_update_layout_tv_content = 0x7f0800d4;

    public static final int dialog_update_layout_tv_title = 0x7f0800d5;

    public static final int dialog_update_layout_tv_title_new = 0x7f0800d6;

    public static final int disableHome = 0x7f0800d7;

    public static final int dpv = 0x7f0800d8;

    public static final int dpv1 = 0x7f0800d9;

    public static final int edit_query = 0x7f0800da;

    public static final int editmode_pic_stub_layout = 0x7f0800db;

    public static final int editmode_video_stub_layout = 0x7f0800dc;

    public static final int edittext_layout = 0x7f0800dd;

    public static final int emojicon = 0x7f0800de;

    public static final int empty_comment = 0x7f0800df;

    public static final int empty_icon = 0x7f0800e0;

    public static final int empty_message = 0x7f0800e1;

    public static final int empty_message_click = 0x7f0800e2;

    public static final int empty_view = 0x7f0800e3;

    public static final int empty_view_conversition = 0x7f0800e4;

    public static final int end = 0x7f0800e5;

    public static final int end_padder = 0x7f0800e6;

    public static final int enterAlways = 0x7f0800e7;

    public static final int enterAlwaysCollapsed = 0x7f0800e8;

    public static final int et_auth_code = 0x7f0800e9;

    public static final int et_classify_add = 0x7f0800ea;

    public static final int et_content = 0x7f0800eb;

    public static final int et_debug_pwd = 0x7f0800ec;

    public static final int et_rebind_phone_new_number = 0x7f0800ed;

    public static final int et_rebind_phone_old_number = 0x7f0800ee;

    public static final int et_sendmessage = 0x7f0800ef;

    public static final int exitUntilCollapsed = 0x7f0800f0;

    /**
     * The exo_ names fill 24 consecutive values, 0xf1 through 0x108: 0x108 - 0xf1 + 1 = 264 - 241
     * + 1 = 24.
     */
    public static final int exo_ad_overlay = 0x7f0800f1;

    public static final int exo_artwork = 0x7f0800f2;

    public static final int exo_buffering = 0x7f0800f3;

    public static final int exo_content_frame = 0x7f0800f4;

    public static final int exo_controller = 0x7f0800f5;

    public static final int exo_controller_placeholder = 0x7f0800f6;

    public static final int exo_duration = 0x7f0800f7;

    public static final int exo_error_message = 0x7f0800f8;

    public static final int exo_ffwd = 0x7f0800f9;

    public static final int exo_next = 0x7f0800fa;

    public static final int exo_overlay = 0x7f0800fb;

    public static final int exo_pause = 0x7f0800fc;

    public static final int exo_play = 0x7f0800fd;

    public static final int exo_position = 0x7f0800fe;

    /**
     * exo_prev is offset 0xff, which is 255, and exo_progress below it is 0x100, which is 256. The
     * low byte wraps from 0xff to 0x00 here, so only the full int tells exo_progress apart from
     * ALT's low byte of 0x00.
     */
    public static final int exo_prev = 0x7f0800ff;

    public static final int exo_progress = 0x7f080100;

    public static final int exo_progress_placeholder = 0x7f080101;

    public static final int exo_repeat_toggle = 0x7f080102;

    public static final int exo_rew = 0x7f080103;

    public static final int exo_shuffle = 0x7f080104;

    public static final int exo_shutter = 0x7f080105;

    public static final int exo_subtitles = 0x7f080106;

    public static final int exo_track_selection_view = 0x7f080107;

    public static final int exo_vr = 0x7f080108;

    public static final int expand_activities_button = 0x7f080109;

    public static final int expand_collapse = 0x7f08010a;

    public static final int expandable_text = 0x7f08010b;

    public static final int expanded_menu = 0x7f08010c;

    public static final int fans_item = 0x7f08010d;

    public static final int fans_item_avatar = 0x7f08010e;

    public static final int fans_item_bio = 0x7f08010f;

    public static final int fans_item_nickname = 0x7f080110;

    public static final int fans_item_notice = 0x7f080111;

    public static final int fans_item_notice_source = 0x7f080112;

    public static final int fans_recycler = 0x7f080113;

    public static final int fans_refresh = 0x7f080114;

    public static final int fans_title = 0x7f080115;

    /**
     * fifteen (0x116) sorts before five (0x11d) by spelling, not by quantity. The value of fifteen
     * is 0x7f080116, not 15; numeric-looking names carry no numeric meaning in their values.
     */
    public static final int fifteen = 0x7f080116;

    public static final int fill = 0x7f080117;

    public static final int fill_horizontal = 0x7f080118;

    public static final int fill_vertical = 0x7f080119;

    public static final int filled = 0x7f08011a;

    public static final int filter_back = 0x7f08011b;

    public static final int fit = 0x7f08011c;

    /**
     * five is 0x7f08011d, offset 285. Its position comes only from its spelling, between fit and
     * fixed.
     */
    public static final int five = 0x7f08011d;

    public static final int fixed = 0x7f08011e;

    public static final int fixed_height = 0x7f08011f;

    public static final int fixed_width = 0x7f080120;

    public static final int fl_error_item = 0x7f080121;

    public static final int fl_tag_view = 0x7f080122;

    public static final int fl_usercenter_pic = 0x7f080123;

    public static final int flex_end = 0x7f080124;

    public static final int flex_start = 0x7f080125;

    public static final int floating_header = 0x7f080126;

    public static final int flow_view_group = 0x7f080127;

    public static final int follow_item = 0x7f080128;

    public static final int follow_item_intro = 0x7f080129;

    public static final int follow_recycler = 0x7f08012a;

    public static final int follow_refresh = 0x7f08012b;

    public static final int follow_title = 0x7f08012c;

    public static final int follower_item_avatar = 0x7f08012d;

    public static final int follower_item_bio = 0x7f08012e;

    public static final int follower_item_nickname = 0x7f08012f;

    public static final int follower_item_notice = 0x7f080130;

    public static final int follower_item_time = 0x7f080131;

    public static final int forever = 0x7f080132;

    public static final int fragment_container = 0x7f080133;

    public static final int free_iv = 0x7f080134;

    public static final int fullscreen = 0x7f080135;

    public static final int fy_ad_btn_skip = 0x7f080136;

    public static final int fy_ad_layout_iv = 0x7f080137;

    public static final int fy_ad_skip = 0x7f080138;

    public static final int gender_cancel = 0x7f080139;

    public static final int gender_picker = 0x7f08013a;

    public static final int gender_sure = 0x7f08013b;

    public static final int ghost_view = 0x7f08013c;

    public static final int glide_custom_view_target_tag = 0x7f08013d;

    public static final int gridview = 0x7f08013e;

    public static final int group_divider = 0x7f08013f;

    public static final int header = 0x7f080140;

    public static final int home = 0x7f080141;

    public static final int homeAsUp = 0x7f080142;

    public static final int home_circle_rl = 0x7f080143;

    public static final int home_circle_tab_src = 0x7f080144;

    public static final int home_discover_red_dot = 0x7f080145;

    /**
     * The home_page_ names fill 50 consecutive values, 0x146 through 0x177: 0x177 - 0x146 + 1 =
     * 375 - 326 + 1 = 50.
     */
    public static final int home_page_child_recycler = 0x7f080146;

    public static final int home_page_child_refresh = 0x7f080147;

    public static final int home_page_circle = 0x7f080148;

    public static final int home_page_events_desc = 0x7f080149;

    public static final int home_page_events_title = 0x7f08014a;

    public static final int home_page_follow_recycler = 0x7f08014b;

    public static final int home_page_group = 0x7f08014c;

    public static final int home_page_home = 0x7f08014d;

    public static final int home_page_indicator = 0x7f08014e;

    public static final int home_page_iv = 0x7f08014f;

    public static final int home_page_more_channel = 0x7f080150;

    public static final int home_page_publish = 0x7f080151;

    /**
     * The home_page_recommend_ names, a run nested inside home_page_, take 30 values, 0x152
     * through 0x16f: 367 - 338 + 1 = 30.
     */
    public static final int home_page_recommend_avatar = 0x7f080152;

    public static final int home_page_recommend_bio = 0x7f080153;

    public static final int home_page_recommend_comment = 0x7f080154;

    public static final int home_page_recommend_comment_count = 0x7f080155;

    public static final int home_page_recommend_cover = 0x7f080156;

    public static final int home_page_recommend_desc = 0x7f080157;

    public static final int home_page_recommend_detail = 0x7f080158;

    public static final int home_page_recommend_follow_desc = 0x7f080159;

    public static final int home_page_recommend_hot_comment_nickname = 0x7f08015a;

    public static final int home_page_recommend_hot_comment_value = 0x7f08015b;

    public static final int home_page_recommend_img_group_count = 0x7f08015c;

    public static final int home_page_recommend_like = 0x7f08015d;

    public static final int home_page_recommend_like_count = 0x7f08015e;

    public static final int home_page_recommend_like_img = 0x7f08015f;

    public static final int home_page_recommend_music = 0x7f080160;

    public static final int home_page_recommend_music_name = 0x7f080161;

    public static final int home_page_recommend_music_tag = 0x7f080162;

    public static final int home_page_recommend_nickname = 0x7f080163;

    public static final int home_page_recommend_report = 0x7f080164;

    public static final int home_page_recommend_report_img = 0x7f080165;

    public static final int home_page_recommend_share = 0x7f080166;

    public static final int home_page_recommend_share_count = 0x7f080167;

    public static final int home_page_recommend_star = 0x7f080168;

    public static final int home_page_recommend_star_count = 0x7f080169;

    public static final int home_page_recommend_star_img = 0x7f08016a;

    public static final int home_page_recommend_tag_container = 0x7f08016b;

    public static final int home_page_recommend_title = 0x7f08016c;

    public static final int home_page_recommend_type_img_group = 0x7f08016d;

    public static final int home_page_recommend_type_video = 0x7f08016e;

    public static final int home_page_recommend_view_container = 0x7f08016f;

    public static final int home_page_rl = 0x7f080170;

    public static final int home_page_tab_src = 0x7f080171;

    public static final int home_page_tag_recommend_star = 0x7f080172;

    public static final int home_page_tag_recommend_star_count = 0x7f080173;

    public static final int home_page_tag_recommend_star_img = 0x7f080174;

    public static final int home_page_usercenter = 0x7f080175;

    public static final int home_page_video = 0x7f080176;

    public static final int home_page_viewpager = 0x7f080177;

    /**
     * home_pager (0x178) comes after the whole home_page_ run because at the tenth character
     * underscore (95) is below 'r' (114).
     */
    public static final int home_pager = 0x7f080178;

    public static final int home_publish_rl = 0x7f080179;

    public static final int home_publish_tab_src1 = 0x7f08017a;

    public static final int home_radio_group = 0x7f08017b;

    public static final int home_search = 0x7f08017c;

    public static final int home_usercenter_iv = 0x7f08017d;

    public static final int home_usercenter_red_dot = 0x7f08017e;

    public static final int home_usercenter_rl = 0x7f08017f;

    public static final int home_usercenter_tab_src = 0x7f080180;

    public static final int home_video_iv = 0x7f080181;

    public static final int home_video_rl = 0x7f080182;

    public static final int home_video_tab_src = 0x7f080183;

    public static final int hot_source = 0x7f080184;

    public static final int ic_author_avatar = 0x7f080185;

    public static final int ic_avatar = 0x7f080186;

    public static final int icon = 0x7f080187;

    public static final int icon_group = 0x7f080188;

    public static final int icon_only = 0x7f080189;

    public static final int ifRoom = 0x7f08018a;

    public static final int image = 0x7f08018b;

    public static final int image_group_type_icon = 0x7f08018c;

    public static final int image_tag_pid = 0x7f08018d;

    public static final int image_viewer_danmu = 0x7f08018e;

    public static final int img_painter = 0x7f08018f;

    public static final int img_painter_dialog_close = 0x7f080190;

    public static final int img_thumb = 0x7f080191;

    public static final int img_user_painter = 0x7f080192;

    public static final int indicator = 0x7f080193;

    public static final int indicator_container = 0x7f080194;

    public static final int indicator_view = 0x7f080195;

    public static final int info = 0x7f080196;

    public static final int input_menu = 0x7f080197;

    public static final int italic = 0x7f080198;

    public static final int item_touch_helper_previous_elevation = 0x7f080199;

    /**
     * ivBack, ivImage, ivPhotoCheaked and ivTakePhoto precede every iv_ name because 'B', 'I', 'P'
     * and 'T' all sort below underscore.
     */
    public static final int ivBack = 0x7f08019a;

    public static final int ivImage = 0x7f08019b;

    public static final int ivPhotoCheaked = 0x7f08019c;

    public static final int ivTakePhoto = 0x7f08019d;

    /**
     * The iv_ names fill 69 consecutive values, 0x19e through 0x1e2: 482 - 414 + 1 = 69.
     */
    public static final int iv_ad = 0x7f08019e;

    public static final int iv_add_watermark = 0x7f08019f;

    public static final int iv_back = 0x7f0801a0;

    public static final int iv_black = 0x7f0801a1;

    public static final int iv_bottom_collect = 0x7f0801a2;

    public static final int iv_bottom_danmu = 0x7f0801a3;

    public static final int iv_bottom_star = 0x7f0801a4;

    public static final int iv_call_icon = 0x7f0801a5;

    public static final int iv_comment_avatar = 0x7f0801a6;

    public static final int iv_copyright = 0x7f0801a7;

    public static final int iv_cover = 0x7f0801a8;

    public static final int iv_debug_confirm_close = 0x7f0801a9;

    public static final int iv_delete = 0x7f0801aa;

    public static final int iv_edit = 0x7f0801ab;

    public static final int iv_editmode_delete = 0x7f0801ac;

    public static final int iv_editmode_edit = 0x7f0801ad;

    public static final int iv_editmode_pic_layer = 0x7f0801ae;

    public static final int iv_events_details = 0x7f0801af;

    public static final int iv_expression = 0x7f0801b0;

    public static final int iv_home_group = 0x7f0801b1;

    public static final int iv_icon = 0x7f0801b2;

    public static final int iv_image_activity_more = 0x7f0801b3;

    public static final int iv_img = 0x7f0801b4;

    /**
     * iv_like1 to iv_like5 take 0x1b5 to 0x1b9, so iv_likeN equals iv_like1 plus N - 1. For
     * example, iv_like4 is 0x1b5 + 3 = 0x1b8.
     */
    public static final int iv_like1 = 0x7f0801b5;

    public static final int iv_like2 = 0x7f0801b6;

    public static final int iv_like3 = 0x7f0801b7;

    public static final int iv_like4 = 0x7f0801b8;

    public static final int iv_like5 = 0x7f0801b9;

    public static final int iv_notify_close = 0x7f0801ba;

    public static final int iv_notify_start_button = 0x7f0801bb;

    public static final int iv_open_status = 0x7f0801bc;

    public static final int iv_operation_more = 0x7f0801bd;

    public static final int iv_origin = 0x7f0801be;

    public static final int iv_other = 0x7f0801bf;

    public static final int iv_pic = 0x7f0801c0;

    public static final int iv_pic_source_close = 0x7f0801c1;

    public static final int iv_play = 0x7f0801c2;

    public static final int iv_progressbar_loading = 0x7f0801c3;

    public static final int iv_publish = 0x7f0801c4;

    public static final int iv_replay = 0x7f0801c5;

    public static final int iv_report = 0x7f0801c6;

    public static final int iv_right1 = 0x7f0801c7;

    public static final int iv_right_share = 0x7f0801c8;

    public static final int iv_send_pic = 0x7f0801c9;

    public static final int iv_send_video = 0x7f0801ca;

    public static final int iv_share = 0x7f0801cb;

    /**
     * iv_star_status (0x1cc) comes directly before iv_star_status0 (0x1cd), again because the
     * shorter name is a prefix of the longer.
     */
    public static final int iv_star_status = 0x7f0801cc;

    public static final int iv_star_status0 = 0x7f0801cd;

    public static final int iv_switch_close = 0x7f0801ce;

    public static final int iv_switch_open = 0x7f0801cf;

    public static final int iv_tab_icon = 0x7f0801d0;

    public static final int iv_tag1 = 0x7f0801d1;

    public static final int iv_test = 0x7f0801d2;

    public static final int iv_translate_window = 0x7f0801d3;

    public static final int iv_translate_window_floating = 0x7f0801d4;

    public static final int iv_unread_voice = 0x7f0801d5;

    public static final int iv_update_bee = 0x7f0801d6;

    public static final int iv_update_bee1 = 0x7f0801d7;

    public static final int iv_usercenter_expand = 0x7f0801d8;

    public static final int iv_userhead = 0x7f0801d9;

    public static final int iv_video_activity_more = 0x7f0801da;

    public static final int iv_video_control = 0x7f0801db;

    public static final int iv_video_danmu = 0x7f0801dc;

    public static final int iv_video_pic_source = 0x7f0801dd;

    public static final int iv_video_view = 0x7f0801de;

    public static final int iv_voice = 0x7f0801df;

    public static final int iv_watermark_desc = 0x7f0801e0;

    public static final int iv_wear = 0x7f0801e1;

    public static final int iv_wear2 = 0x7f0801e2;

    public static final int kalimdor_web = 0x7f0801e3;

    public static final int labeled = 0x7f0801e4;

    public static final int largeLabel = 0x7f0801e5;

    public static final int layout_alert_kicked_off = 0x7f0801e6;

    public static final int left = 0x7f0801e7;

    public static final int left_image = 0x7f0801e8;

    public static final int left_layout = 0x7f0801e9;

    public static final int light = 0x7f0801ea;

    public static final int like_projects_recycler = 0x7f0801eb;

    public static final int like_projects_refresh = 0x7f0801ec;

    public static final int like_tag_item = 0x7f0801ed;

    public static final int like_tag_join_count = 0x7f0801ee;

    public static final int like_tags_icon = 0x7f0801ef;

    public static final int like_tags_join = 0x7f0801f0;

    public static final int like_tags_name = 0x7f0801f1;

    public static final int like_tags_projects_count = 0x7f0801f2;

    public static final int like_tags_recycler = 0x7f0801f3;

    public static final int like_tags_refresh = 0x7f0801f4;

    public static final int line1 = 0x7f0801f5;

    public static final int line3 = 0x7f0801f6;

    public static final int list = 0x7f0801f7;

    public static final int listMode = 0x7f0801f8;

    public static final int list_itease_layout = 0x7f0801f9;

    public static final int list_item = 0x7f0801fa;

    public static final int list_view = 0x7f0801fb;

    public static final int ll = 0x7f0801fc;

    public static final int ll_bind_phone_desc = 0x7f0801fd;

    public static final int ll_bottom = 0x7f0801fe;

    public static final int ll_comments = 0x7f0801ff;

    public static final int ll_content = 0x7f080200;

    public static final int ll_copyright = 0x7f080201;

    public static final int ll_events_container = 0x7f080202;

    public static final int ll_face_container = 0x7f080203;

    public static final int ll_fans = 0x7f080204;

    public static final int ll_first = 0x7f080205;

    public static final int ll_follow = 0x7f080206;

    public static final int ll_hot_comment = 0x7f080207;

    public static final int ll_hot_tag = 0x7f080208;

    public static final int ll_loading = 0x7f080209;

    public static final int ll_loves = 0x7f08020a;

    public static final int ll_no_comment = 0x7f08020b;

    public static final int ll_original_no = 0x7f08020c;

    public static final int ll_original_yes = 0x7f08020d;

    public static final int ll_refresh_notice = 0x7f08020e;

    public static final int ll_search = 0x7f08020f;

    public static final int ll_stars = 0x7f080210;

    public static final int ll_tap = 0x7f080211;

    public static final int ll_title_desc = 0x7f080212;

    public static final int ll_video_pic_source = 0x7f080213;

    public static final int ll_watermark_content = 0x7f080214;

    public static final int loadMoreLayout = 0x7f080215;

    public static final int loadMoreProgressBar = 0x7f080216;

    public static final int loadMoreText = 0x7f080217;

    public static final int loading = 0x7f080218;

    public static final int loading_layout = 0x7f080219;

    public static final int localImage = 0x7f08021a;

    /**
     * login plus its 13 login_ names take 14 values, 0x21b through 0x228: 552 - 539 + 1 = 14.
     */
    public static final int login = 0x7f08021b;

    public static final int login_activity_auth_code_layout = 0x7f08021c;

    public static final int login_agree = 0x7f08021d;

    public static final int login_agree_container = 0x7f08021e;

    public static final int login_auth_code = 0x7f08021f;

    public static final int login_auth_code_sub_title1 = 0x7f080220;

    public static final int login_back = 0x7f080221;

    public static final int login_check_box = 0x7f080222;

    public static final int login_code_rl = 0x7f080223;

    public static final int login_get_auth_code = 0x7f080224;

    public static final int login_phone_num = 0x7f080225;

    public static final int login_phone_rl = 0x7f080226;

    public static final int login_qq = 0x7f080227;

    public static final int login_wechat = 0x7f080228;

    public static final int masked = 0x7f080229;

    public static final int media_actions = 0x7f08022a;

    public static final int mentioned = 0x7f08022b;

    public static final int message = 0x7f08022c;

    public static final int message_list = 0x7f08022d;

    public static final int mic_image = 0x7f08022e;

    public static final int middle = 0x7f08022f;

    public static final int mini = 0x7f080230;

    public static final int msg_state = 0x7f080231;

    public static final int msg_status = 0x7f080232;

    public static final int mtrl_child_content_container = 0x7f080233;

    public static final int mtrl_internal_children_alpha_tag = 0x7f080234;

    public static final int multiply = 0x7f080235;

    /**
     * The music_ names fill 31 consecutive values, 0x236 through 0x254: 596 - 566 + 1 = 31.
     */
    public static final int music_author = 0x7f080236;

    public static final int music_bar_play = 0x7f080237;

    public static final int music_bar_title_name = 0x7f080238;

    public static final int music_cover = 0x7f080239;

    public static final int music_filter_back = 0x7f08023a;

    public static final int music_filter_bottom_recycler = 0x7f08023b;

    public static final int music_filter_loading = 0x7f08023c;

    public static final int music_filter_middle_container = 0x7f08023d;

    public static final int music_filter_top_recycler = 0x7f08023e;

    public static final int music_item_bottom_container = 0x7f08023f;

    public static final int music_item_duration = 0x7f080240;

    public static final int music_item_progress = 0x7f080241;

    public static final int music_item_resource_name = 0x7f080242;

    public static final int music_item_resource_title = 0x7f080243;

    public static final int music_item_resource_url = 0x7f080244;

    public static final int music_item_start_play = 0x7f080245;

    public static final int music_item_top_image = 0x7f080246;

    public static final int music_item_used_count = 0x7f080247;

    public static final int music_name = 0x7f080248;

    public static final int music_nav_container = 0x7f080249;

    public static final int music_next_step = 0x7f08024a;

    public static final int music_no_music_container = 0x7f08024b;

    public static final int music_no_music_container_ll = 0x7f08024c;

    public static final int music_tag_back = 0x7f08024d;

    public static final int music_tag_cover = 0x7f08024e;

    public static final int music_tag_icon = 0x7f08024f;

    public static final int music_tag_pid = 0x7f080250;

    public static final int music_tag_publish_video = 0x7f080251;

    public static final int music_tag_recycler = 0x7f080252;

    public static final int music_tag_refresh = 0x7f080253;

    public static final int music_time = 0x7f080254;

    public static final int name = 0x7f080255;

    public static final int navigation_header_container = 0x7f080256;

    public static final int net_warning_layout = 0x7f080257;

    public static final int never = 0x7f080258;

    /**
     * next_1 to next_4 take 0x259 to 0x25c. Then come next_tag, next_tag1 and next_tag2, with
     * digit names first and the bare prefix before its numbered forms.
     */
    public static final int next_1 = 0x7f080259;

    public static final int next_2 = 0x7f08025a;

    public static final int next_3 = 0x7f08025b;

    public static final int next_4 = 0x7f08025c;

    public static final int next_tag = 0x7f08025d;

    public static final int next_tag1 = 0x7f08025e;

    public static final int next_tag2 = 0x7f08025f;

    public static final int nick_bio_et = 0x7f080260;

    public static final int nickname_bio_clear = 0x7f080261;

    /**
     * Decimal value 2131231330, which is 2131230720 plus 610.
     */
    public static final int none = 0x7f080262;

    public static final int normal = 0x7f080263;

    public static final int notice = 0x7f080264;

    public static final int notice_author = 0x7f080265;

    public static final int notice_avatar = 0x7f080266;

    public static final int notice_close = 0x7f080267;

    /**
     * The notification_ names fill 25 consecutive values, 0x268 through 0x280: 640 - 616 + 1 = 25.
     */
    public static final int notification_background = 0x7f080268;

    public static final int notification_bar_image = 0x7f080269;

    public static final int notification_chat_item = 0x7f08026a;

    public static final int notification_chat_item_avatar = 0x7f08026b;

    public static final int notification_chat_item_date = 0x7f08026c;

    public static final int notification_chat_item_msg = 0x7f08026d;

    public static final int notification_chat_item_nickname = 0x7f08026e;

    public static final int notification_fragment_container = 0x7f08026f;

    public static final int notification_item = 0x7f080270;

    public static final int notification_item_avatar = 0x7f080271;

    public static final int notification_item_btn = 0x7f080272;

    public static final int notification_item_cover = 0x7f080273;

    public static final int notification_item_date = 0x7f080274;

    public static final int notification_item_level = 0x7f080275;

    public static final int notification_item_nickname = 0x7f080276;

    public static final int notification_large_icon1 = 0x7f080277;

    public static final int notification_large_icon2 = 0x7f080278;

    public static final int notification_main_column = 0x7f080279;

    public static final int notification_main_column_container = 0x7f08027a;

    public static final int notification_pager = 0x7f08027b;

    public static final int notification_recycler = 0x7f08027c;

    public static final int notification_refresh = 0x7f08027d;

    public static final int notification_tab = 0x7f08027e;

    public static final int notification_text = 0x7f08027f;

    public static final int notification_title = 0x7f080280;

    public static final int nowrap = 0x7f080281;

    /**
     * one is 0x7f080282, offset 642, not 1. Its place comes from spelling alone, between nowrap
     * and open.
     */
    public static final int one = 0x7f080282;

    public static final int open = 0x7f080283;

    public static final int outline = 0x7f080284;

    public static final int pager_view = 0x7f080285;

    public static final int parallax = 0x7f080286;

    public static final int parent = 0x7f080287;

    public static final int parentPanel = 0x7f080288;

    public static final int parent_matrix = 0x7f080289;

    public static final int pb_load_local = 0x7f08028a;

    public static final int percentage = 0x7f08028b;

    public static final int permission_desc_dialog_content4 = 0x7f08028c;

    public static final int permission_desc_dialog_content_tip = 0x7f08028d;

    /**
     * The photo_ names take 26 values, 0x28e through 0x2a7: 679 - 654 + 1 = 26.
     */
    public static final int photo_iv_danmu = 0x7f08028e;

    public static final int photo_view = 0x7f08028f;

    public static final int photo_view_avatar = 0x7f080290;

    public static final int photo_view_back = 0x7f080291;

    public static final int photo_view_bottom_layout = 0x7f080292;

    public static final int photo_view_comment = 0x7f080293;

    public static final int photo_view_comment_count = 0x7f080294;

    public static final int photo_view_current_page = 0x7f080295;

    public static final int photo_view_danmu = 0x7f080296;

    /**
     * photo_view_download (0x297) directly precedes photo_view_downloads (0x298). One trailing
     * letter makes a separate field.
     */
    public static final int photo_view_download = 0x7f080297;

    public static final int photo_view_downloads = 0x7f080298;

    public static final int photo_view_hot_comment = 0x7f080299;

    public static final int photo_view_like = 0x7f08029a;

    public static final int photo_view_like_count = 0x7f08029b;

    public static final int photo_view_like_img = 0x7f08029c;

    public static final int photo_view_next_group = 0x7f08029d;

    public static final int photo_view_nickname = 0x7f08029e;

    public static final int photo_view_no_danmu = 0x7f08029f;

    public static final int photo_view_pager = 0x7f0802a0;

    public static final int photo_view_share = 0x7f0802a1;

    public static final int photo_view_share_count = 0x7f0802a2;

    public static final int photo_view_star = 0x7f0802a3;

    public static final int photo_view_star_count = 0x7f0802a4;

    public static final int photo_view_star_img = 0x7f0802a5;

    public static final int photo_view_top_layout = 0x7f0802a6;

    public static final int photo_viewer_notice = 0x7f0802a7;

    public static final int pic_source_top = 0x7f0802a8;

    public static final int pin = 0x7f0802a9;

    public static final int pogressbar = 0x7f0802aa;

    public static final int prepare_view = 0x7f0802ab;

    public static final int primary_menu = 0x7f0802ac;

    public static final int primary_menu_container = 0x7f0802ad;

    public static final int progesss_value1 = 0x7f0802ae;

    /**
     * progressBar (0x2af) and progress_bar (0x2b0) are adjacent but distinct, because 'B' (66)
     * sorts below underscore (95).
     */
    public static final int progressBar = 0x7f0802af;

    public static final int progress_bar = 0x7f0802b0;

    public static final int progress_circular = 0x7f0802b1;

    public static final int progress_horizontal = 0x7f0802b2;

    /**
     * The project_ names fill 46 consecutive values, 0x2b3 through 0x2e0: 736 - 691 + 1 = 46.
     */
    public static final int project_bottom_container = 0x7f0802b3;

    public static final int project_bottom_item = 0x7f0802b4;

    public static final int project_comment_author = 0x7f0802b5;

    public static final int project_comment_avatar = 0x7f0802b6;

    public static final int project_comment_avatar_container = 0x7f0802b7;

    public static final int project_comment_date = 0x7f0802b8;

    public static final int project_comment_desc_container = 0x7f0802b9;

    public static final int project_comment_floor_list = 0x7f0802ba;

    public static final int project_comment_more_replay = 0x7f0802bb;

    public static final int project_comment_star_count = 0x7f0802bc;

    public static final int project_comment_star_status = 0x7f0802bd;

    public static final int project_comment_total_count = 0x7f0802be;

    public static final int project_comment_value = 0x7f0802bf;

    public static final int project_detail_comment_hot_tag = 0x7f0802c0;

    public static final int project_detail_header_recycler = 0x7f0802c1;

    public static final int project_detail_hot_comment = 0x7f0802c2;

    public static final int project_detail_hot_comment_desc = 0x7f0802c3;

    public static final int project_detail_hot_comment_indicator = 0x7f0802c4;

    public static final int project_detail_input = 0x7f0802c5;

    public static final int project_detail_latest_comment = 0x7f0802c6;

    public static final int project_detail_latest_comment_desc = 0x7f0802c7;

    public static final int project_detail_latest_comment_indicator = 0x7f0802c8;

    public static final int project_detail_like = 0x7f0802c9;

    public static final int project_detail_like_count = 0x7f0802ca;

    public static final int project_detail_music = 0x7f0802cb;

    public static final int project_detail_music_name = 0x7f0802cc;

    public static final int project_detail_music_tag = 0x7f0802cd;

    public static final int project_detail_music_type = 0x7f0802ce;

    public static final int project_detail_recycler = 0x7f0802cf;

    public static final int project_detail_refresh = 0x7f0802d0;

    public static final int project_detail_share = 0x7f0802d1;

    public static final int project_detail_star = 0x7f0802d2;

    public static final int project_detail_star_count = 0x7f0802d3;

    public static final int project_detail_tag_group = 0x7f0802d4;

    public static final int project_detail_video_container = 0x7f0802d5;

    public static final int project_detail_video_cover = 0x7f0802d6;

    public static final int project_header_avatar = 0x7f0802d7;

    public static final int project_header_bio = 0x7f0802d8;

    public static final int project_header_desc = 0x7f0802d9;

    public static final int project_header_follow = 0x7f0802da;

    public static final int project_header_image = 0x7f0802db;

    public static final int project_header_item = 0x7f0802dc;

    public static final int project_header_nickname = 0x7f0802dd;

    public static final int project_header_title = 0x7f0802de;

    public static final int project_middle_empty_comment_desc = 0x7f0802df;

    public static final int project_middle_item = 0x7f0802e0;

    public static final int provinceAndCity = 0x7f0802e1;

    /**
     * The publish_ names fill 27 consecutive values, 0x2e2 through 0x2fc: 764 - 738 + 1 = 27.
     */
    public static final int publish_add_tags = 0x7f0802e2;

    public static final int publish_bottom_image_container = 0x7f0802e3;

    public static final int publish_filter_desc = 0x7f0802e4;

    public static final int publish_filter_loading = 0x7f0802e5;

    public static final int publish_indicator_title = 0x7f0802e6;

    public static final int publish_item_bottom_container = 0x7f0802e7;

    public static final int publish_item_bottom_image = 0x7f0802e8;

    public static final int publish_item_bottom_image_desc = 0x7f0802e9;

    public static final int publish_item_top_image = 0x7f0802ea;

    public static final int publish_music_container = 0x7f0802eb;

    public static final int publish_music_cover = 0x7f0802ec;

    public static final int publish_music_delete = 0x7f0802ed;

    public static final int publish_music_name = 0x7f0802ee;

    public static final int publish_nav_filter = 0x7f0802ef;

    public static final int publish_next_step = 0x7f0802f0;

    public static final int publish_preview_loading = 0x7f0802f1;

    public static final int publish_projects = 0x7f0802f2;

    public static final int publish_projects_add_image = 0x7f0802f3;

    public static final int publish_projects_back = 0x7f0802f4;

    public static final int publish_projects_delete_image = 0x7f0802f5;

    public static final int publish_projects_desc = 0x7f0802f6;

    public static final int publish_projects_image = 0x7f0802f7;

    public static final int publish_projects_recycler = 0x7f0802f8;

    public static final int publish_projects_title = 0x7f0802f9;

    public static final int publish_tag_desc = 0x7f0802fa;

    public static final int publish_tag_example = 0x7f0802fb;

    public static final int publish_top_image_container = 0x7f0802fc;

    public static final int pull_to_refresh_progress_left = 0x7f0802fd;

    public static final int qq_rel = 0x7f0802fe;

    public static final int query = 0x7f0802ff;

    public static final int radio = 0x7f080300;

    public static final int rb = 0x7f080301;

    public static final int rcv_img = 0x7f080302;

    public static final int recommend_add_comment = 0x7f080303;

    public static final int recommend_add_comment_avatar = 0x7f080304;

    public static final int recommend_hot_comment_container = 0x7f080305;

    /**
     * recommend_tag_1 to _3 take 0x306 to 0x308, so each is recommend_tag_1 plus its number minus
     * one.
     */
    public static final int recommend_tag_1 = 0x7f080306;

    public static final int recommend_tag_2 = 0x7f080307;

    public static final int recommend_tag_3 = 0x7f080308;

    public static final int recording_hint = 0x7f080309;

    public static final int rectangle = 0x7f08030a;

    public static final int release_api = 0x7f08030b;

    public static final int report_dismiss = 0x7f08030c;

    public static final int report_item = 0x7f08030d;

    public static final int report_item_desc = 0x7f08030e;

    public static final int report_recycler = 0x7f08030f;

    public static final int report_user = 0x7f080310;

    /**
     * right is offset 785, decimal 2131231505.
     */
    public static final int right = 0x7f080311;

    public static final int right_icon = 0x7f080312;

    public static final int right_image = 0x7f080313;

    public static final int right_layout = 0x7f080314;

    public static final int right_side = 0x7f080315;

    /**
     * rlBottom and rlTitleBar precede every rl_ name because 'B' (66) and 'T' (84) sort below
     * underscore.
     */
    public static final int rlBottom = 0x7f080316;

    public static final int rlTitleBar = 0x7f080317;

    /**
     * The rl_ names fill 35 consecutive values, 0x318 through 0x33a: 826 - 792 + 1 = 35.
     */
    public static final int rl_all_send = 0x7f080318;

    public static final int rl_avatar = 0x7f080319;

    public static final int rl_bind_weibo = 0x7f08031a;

    public static final int rl_bind_weibo_view = 0x7f08031b;

    public static final int rl_bios = 0x7f08031c;

    public static final int rl_black = 0x7f08031d;

    public static final int rl_bottom = 0x7f08031e;

    public static final int rl_bottom_logo = 0x7f08031f;

    public static final int rl_bottom_report = 0x7f080320;

    public static final int rl_comment_avatar = 0x7f080321;

    public static final int rl_comment_display = 0x7f080322;

    public static final int rl_comment_total_count = 0x7f080323;

    public static final int rl_container = 0x7f080324;

    public static final int rl_delete = 0x7f080325;

    public static final int rl_desc = 0x7f080326;

    public static final int rl_edit = 0x7f080327;

    public static final int rl_editmode_pic_layer = 0x7f080328;

    public static final int rl_empty = 0x7f080329;

    public static final int rl_item_avatar = 0x7f08032a;

    public static final int rl_origin = 0x7f08032b;

    public static final int rl_other = 0x7f08032c;

    public static final int rl_picture = 0x7f08032d;

    public static final int rl_project_comment_avatar = 0x7f08032e;

    public static final int rl_publish_classify = 0x7f08032f;

    public static final int rl_report = 0x7f080330;

    public static final int rl_send_pic = 0x7f080331;

    public static final int rl_send_video = 0x7f080332;

    public static final int rl_star_content = 0x7f080333;

    public static final int rl_tab = 0x7f080334;

    public static final int rl_tags = 0x7f080335;

    public static final int rl_title = 0x7f080336;

    public static final int rl_titles = 0x7f080337;

    public static final int rl_type = 0x7f080338;

    public static final int rl_video_publish_video = 0x7f080339;

    public static final int rl_zone = 0x7f08033a;

    public static final int root = 0x7f08033b;

    public static final int round = 0x7f08033c;

    public static final int row = 0x7f08033d;

    public static final int row_reverse = 0x7f08033e;

    public static final int rtv_msg_tip = 0x7f08033f;

    public static final int rvImageList = 0x7f080340;

    public static final int rv_list = 0x7f080341;

    public static final int save_image_matrix = 0x7f080342;

    public static final int save_non_transition_alpha = 0x7f080343;

    public static final int save_scale_type = 0x7f080344;

    public static final int screen = 0x7f080345;

    public static final int scroll = 0x7f080346;

    public static final int scrollIndicatorDown = 0x7f080347;

    public static final int scrollIndicatorUp = 0x7f080348;

    /**
     * scrollView (0x349) and scroll_view (0x34a) are neighbouring but separate fields, so code
     * must use the spelling it means.
     */
    public static final int scrollView = 0x7f080349;

    public static final int scroll_view = 0x7f08034a;

    public static final int scrollable = 0x7f08034b;

    public static final int sdv = 0x7f08034c;

    /**
     * The search_ names fill 60 consecutive values, 0x34d through 0x388: 904 - 845 + 1 = 60.
     */
    public static final int search_action = 0x7f08034d;

    public static final int search_actionbar_layout = 0x7f08034e;

    public static final int search_back = 0x7f08034f;

    public static final int search_badge = 0x7f080350;

    public static final int search_bar = 0x7f080351;

    public static final int search_bar_view = 0x7f080352;

    public static final int search_button = 0x7f080353;

    public static final int search_clear = 0x7f080354;

    public static final int search_close_btn = 0x7f080355;

    public static final int search_common_empty = 0x7f080356;

    public static final int search_common_item_avatar_1 = 0x7f080357;

    public static final int search_common_item_avatar_2 = 0x7f080358;

    public static final int search_common_item_bio_1 = 0x7f080359;

    public static final int search_common_item_bio_2 = 0x7f08035a;

    public static final int search_common_item_follow_desc_1 = 0x7f08035b;

    public static final int search_common_item_follow_desc_2 = 0x7f08035c;

    public static final int search_common_item_nickname_1 = 0x7f08035d;

    public static final int search_common_item_nickname_2 = 0x7f08035e;

    public static final int search_common_more = 0x7f08035f;

    public static final int search_common_recycler = 0x7f080360;

    public static final int search_common_refresh = 0x7f080361;

    public static final int search_common_user = 0x7f080362;

    public static final int search_divide = 0x7f080363;

    public static final int search_edit_frame = 0x7f080364;

    public static final int search_go_btn = 0x7f080365;

    public static final int search_history_clear = 0x7f080366;

    public static final int search_history_layout = 0x7f080367;

    public static final int search_history_tag_group = 0x7f080368;

    public static final int search_image_recycler = 0x7f080369;

    public static final int search_image_refresh = 0x7f08036a;

    public static final int search_input = 0x7f08036b;

    public static final int search_item_avatar = 0x7f08036c;

    public static final int search_item_bio = 0x7f08036d;

    public static final int search_item_follow_desc = 0x7f08036e;

    public static final int search_item_nickname = 0x7f08036f;

    public static final int search_mag_icon = 0x7f080370;

    public static final int search_pager = 0x7f080371;

    public static final int search_plate = 0x7f080372;

    public static final int search_src_text = 0x7f080373;

    public static final int search_tab = 0x7f080374;

    public static final int search_tag_item = 0x7f080375;

    public static final int search_tag_item_name = 0x7f080376;

    public static final int search_tag_item_project_count = 0x7f080377;

    public static final int search_tag_recycler = 0x7f080378;

    public static final int search_tag_refresh = 0x7f080379;

    public static final int search_user_1 = 0x7f08037a;

    public static final int search_user_2 = 0x7f08037b;

    /**
     * search_user_project_1 to _3 (0x37c to 0x37e) come before _container and _cover_1 because
     * digits sort below lowercase letters.
     */
    public static final int search_user_project_1 = 0x7f08037c;

    public static final int search_user_project_2 = 0x7f08037d;

    public static final int search_user_project_3 = 0x7f08037e;

    public static final int search_user_project_container = 0x7f08037f;

    public static final int search_user_project_cover_1 = 0x7f080380;

    public static final int search_user_project_cover_2 = 0x7f080381;

    public static final int search_user_project_cover_3 = 0x7f080382;

    public static final int search_user_project_type_1 = 0x7f080383;

    public static final int search_user_project_type_2 = 0x7f080384;

    public static final int search_user_project_type_3 = 0x7f080385;

    public static final int search_user_recycler = 0x7f080386;

    public static final int search_user_refresh = 0x7f080387;

    public static final int search_voice_btn = 0x7f080388;

    public static final int seekBar = 0x7f080389;

    public static final int select_dialog_listview = 0x7f08038a;

    public static final int selected = 0x7f08038b;

    /**
     * setting plus its 22 setting_ names take 23 values, 0x38c through 0x3a2: 930 - 908 + 1 = 23.
     */
    public static final int setting = 0x7f08038c;

    public static final int setting_about = 0x7f08038d;

    public static final int setting_account = 0x7f08038e;

    public static final int setting_auto_update_silent = 0x7f08038f;

    public static final int setting_auto_update_silent_checkbox = 0x7f080390;

    public static final int setting_black_managent = 0x7f080391;

    public static final int setting_cache = 0x7f080392;

    public static final int setting_catch_tv = 0x7f080393;

    public static final int setting_contact_service = 0x7f080394;

    public static final int setting_divider_1 = 0x7f080395;

    public static final int setting_divider_2 = 0x7f080396;

    public static final int setting_divider_3 = 0x7f080397;

    public static final int setting_exit_login = 0x7f080398;

    public static final int setting_nickname = 0x7f080399;

    public static final int setting_notice_managent = 0x7f08039a;

    public static final int setting_permission = 0x7f08039b;

    public static final int setting_pic_managent = 0x7f08039c;

    public static final int setting_privacy = 0x7f08039d;

    public static final int setting_safe = 0x7f08039e;

    public static final int setting_update = 0x7f08039f;

    public static final int setting_update_tv = 0x7f0803a0;

    public static final int setting_user_avatar = 0x7f0803a1;

    public static final int setting_video_managent = 0x7f0803a2;

    /**
     * The share_ names take eight values, 0x3a3 through 0x3aa.
     */
    public static final int share_cancel = 0x7f0803a3;

    public static final int share_img = 0x7f0803a4;

    public static final int share_img_avatar = 0x7f0803a5;

    public static final int share_img_like_count = 0x7f0803a6;

    public static final int share_img_name = 0x7f0803a7;

    public static final int share_img_nickname = 0x7f0803a8;

    public static final int share_img_qrcode = 0x7f0803a9;

    public static final int share_view = 0x7f0803aa;

    public static final int shortcut = 0x7f0803ab;

    public static final int showCustom = 0x7f0803ac;

    public static final int showHome = 0x7f0803ad;

    public static final int showTitle = 0x7f0803ae;

    public static final int sidebar = 0x7f0803af;

    public static final int signature = 0x7f0803b0;

    public static final int smallLabel = 0x7f0803b1;

    public static final int smart_refresh = 0x7f0803b2;

    public static final int snackbar_action = 0x7f0803b3;

    public static final int snackbar_text = 0x7f0803b4;

    public static final int snap = 0x7f0803b5;

    public static final int snapMargins = 0x7f0803b6;

    public static final int space_around = 0x7f0803b7;

    public static final int space_between = 0x7f0803b8;

    public static final int space_evenly = 0x7f0803b9;

    public static final int space_point_tv = 0x7f0803ba;

    public static final int spacer = 0x7f0803bb;

    public static final int spherical_gl_surface_view = 0x7f0803bc;

    public static final int split_action_bar = 0x7f0803bd;

    public static final int src_atop = 0x7f0803be;

    public static final int src_in = 0x7f0803bf;

    public static final int src_over = 0x7f0803c0;

    public static final int staggered_recycler = 0x7f0803c1;

    public static final int standard = 0x7f0803c2;

    public static final int star_view = 0x7f0803c3;

    public static final int start = 0x7f0803c4;

    public static final int start_play = 0x7f0803c5;

    public static final int status_bar_latest_event_content = 0x7f0803c6;

    public static final int status_btn = 0x7f0803c7;

    public static final int stop_fullscreen = 0x7f0803c8;

    public static final int stretch = 0x7f0803c9;

    public static final int submenuarrow = 0x7f0803ca;

    public static final int submit_area = 0x7f0803cb;

    public static final int surface_view = 0x7f0803cc;

    public static final int system_recycler = 0x7f0803cd;

    public static final int tabMode = 0x7f0803ce;

    public static final int tab_bar = 0x7f0803cf;

    public static final int tab_container = 0x7f0803d0;

    /**
     * The tag_ names fill 40 consecutive values, 0x3d1 through 0x3f8: 1016 - 977 + 1 = 40.
     */
    public static final int tag_back = 0x7f0803d1;

    public static final int tag_background_url = 0x7f0803d2;

    public static final int tag_desc = 0x7f0803d3;

    public static final int tag_example_desc = 0x7f0803d4;

    public static final int tag_example_select_delete = 0x7f0803d5;

    public static final int tag_example_select_desc = 0x7f0803d6;

    public static final int tag_example_select_desc_ll = 0x7f0803d7;

    public static final int tag_first = 0x7f0803d8;

    public static final int tag_group_type_icon = 0x7f0803d9;

    public static final int tag_image_container = 0x7f0803da;

    public static final int tag_img_group_count = 0x7f0803db;

    public static final int tag_img_group_desc = 0x7f0803dc;

    public static final int tag_item = 0x7f0803dd;

    public static final int tag_item_avatar = 0x7f0803de;

    public static final int tag_item_container = 0x7f0803df;

    public static final int tag_item_cover = 0x7f0803e0;

    public static final int tag_item_cover_type = 0x7f0803e1;

    public static final int tag_item_floating = 0x7f0803e2;

    public static final int tag_item_nickname = 0x7f0803e3;

    public static final int tag_item_star_count = 0x7f0803e4;

    public static final int tag_item_star_icon = 0x7f0803e5;

    public static final int tag_join_count = 0x7f0803e6;

    public static final int tag_join_desc = 0x7f0803e7;

    public static final int tag_join_desc_title = 0x7f0803e8;

    public static final int tag_join_tag = 0x7f0803e9;

    public static final int tag_join_tag_title = 0x7f0803ea;

    public static final int tag_jon_icon = 0x7f0803eb;

    public static final int tag_jon_icon_title = 0x7f0803ec;

    public static final int tag_name = 0x7f0803ed;

    public static final int tag_name_title = 0x7f0803ee;

    public static final int tag_pager = 0x7f0803ef;

    public static final int tag_pid = 0x7f0803f0;

    public static final int tag_position = 0x7f0803f1;

    public static final int tag_projects_count = 0x7f0803f2;

    public static final int tag_recycler = 0x7f0803f3;

    public static final int tag_refresh = 0x7f0803f4;

    public static final int tag_tab = 0x7f0803f5;

    public static final int tag_transition_group = 0x7f0803f6;

    public static final int tag_unhandled_key_event_manager = 0x7f0803f7;

    public static final int tag_unhandled_key_listeners = 0x7f0803f8;

    public static final int template_id = 0x7f0803f9;

    /**
     * ten is 0x7f0803fa, offset 1018, with no relation to the number its name spells.
     */
    public static final int ten = 0x7f0803fa;

    public static final int text = 0x7f0803fb;

    public static final int text2 = 0x7f0803fc;

    public static final int textSpacerNoButtons = 0x7f0803fd;

    public static final int textSpacerNoTitle = 0x7f0803fe;

    public static final int textStart = 0x7f0803ff;

    /**
     * textView follows textStart because 'S' (83) is below 'V' (86). It precedes text_back because
     * 'V' is below underscore.
     */
    public static final int textView = 0x7f080400;

    public static final int text_back = 0x7f080401;

    public static final int text_input_password_toggle = 0x7f080402;

    public static final int textinput_counter = 0x7f080403;

    public static final int textinput_error = 0x7f080404;

    public static final int textinput_helper_text = 0x7f080405;

    public static final int texture_view = 0x7f080406;

    /**
     * thirty is 0x7f080407, offset 1031. Like the other number words, its value comes from sorted
     * position alone.
     */
    public static final int thirty = 0x7f080407;

    public static final int thumb = 0x7f080408;

    public static final int time = 0x7f080409;

    public static final int timestamp = 0x7f08040a;

    public static final int title = 0x7f08040b;

    public static final int titleDividerNoCustom = 0x7f08040c;

    public static final int title_bar = 0x7f08040d;

    public static final int title_container = 0x7f08040e;

    public static final int title_template = 0x7f08040f;

    public static final int toolbar = 0x7f080410;

    public static final int top = 0x7f080411;

    public static final int topPanel = 0x7f080412;

    public static final int top_container = 0x7f080413;

    public static final int total_time = 0x7f080414;

    public static final int touch_outside = 0x7f080415;

    public static final int transition_current_scene = 0x7f080416;

    public static final int transition_layout_save = 0x7f080417;

    public static final int transition_position = 0x7f080418;

    public static final int transition_scene_layoutid_cache = 0x7f080419;

    public static final int transition_transform = 0x7f08041a;

    public static final int tv = 0x7f08041b;

    public static final int tv1 = 0x7f08041c;

    public static final int tv2 = 0x7f08041d;

    /**
     * tvTitle sorts after tv1 and tv2 but before tv_ack, following the order digits < uppercase <
     * underscore.
     */
    public static final int tvTitle = 0x7f08041e;

    /**
     * The tv_ names fill 85 consecutive values, 0x41f through 0x473: 1139 - 1055 + 1 = 85.
     */
    public static final int tv_ack = 0x7f08041f;

    public static final int tv_add = 0x7f080420;

    /**
     * tv_auth_code1 to 4 take 0x421 to 0x424. tv_auth_code_count_down follows at 0x425, since
     * digits sort below underscore.
     */
    public static final int tv_auth_code1 = 0x7f080421;

    public static final int tv_auth_code2 = 0x7f080422;

    public static final int tv_auth_code3 = 0x7f080423;

    public static final int tv_auth_code4 = 0x7f080424;

    public static final int tv_auth_code_count_down = 0x7f080425;

    public static final int tv_author_name = 0x7f080426;

    public static final int tv_bio = 0x7f080427;

    public static final int tv_bios = 0x7f080428;

    public static final int tv_black = 0x7f080429;

    public static final int tv_bottom_collect = 0x7f08042a;

    public static final int tv_bottom_comment = 0x7f08042b;

    public static final int tv_bottom_danmu = 0x7f08042c;

    public static final int tv_bottom_star = 0x7f08042d;

    public static final int tv_chatcontent = 0x7f08042e;

    public static final int tv_classify_add_btn = 0x7f08042f;

    public static final int tv_collect = 0x7f080430;

    public static final int tv_comment_author = 0x7f080431;

    public static final int tv_comment_content = 0x7f080432;

    public static final int tv_comment_count = 0x7f080433;

    public static final int tv_comment_date = 0x7f080434;

    public static final int tv_comments_dot = 0x7f080435;

    public static final int tv_commnet_more = 0x7f080436;

    public static final int tv_content = 0x7f080437;

    public static final int tv_delete = 0x7f080438;

    public static final int tv_delivered = 0x7f080439;

    public static final int tv_desc = 0x7f08043a;

    public static final int tv_desc_limit = 0x7f08043b;

    public static final int tv_desc_limit_tag = 0x7f08043c;

    public static final int tv_edit = 0x7f08043d;

    public static final int tv_empty_view = 0x7f08043e;

    public static final int tv_error_msg = 0x7f08043f;

    public static final int tv_expandable_textview = 0x7f080440;

    public static final int tv_fans_count = 0x7f080441;

    public static final int tv_fans_dot = 0x7f080442;

    public static final int tv_file_name = 0x7f080443;

    public static final int tv_file_size = 0x7f080444;

    public static final int tv_file_state = 0x7f080445;

    public static final int tv_follow = 0x7f080446;

    public static final int tv_homepage_load_again = 0x7f080447;

    public static final int tv_image_load_again = 0x7f080448;

    public static final int tv_imei = 0x7f080449;

    public static final int tv_length = 0x7f08044a;

    public static final int tv_ll = 0x7f08044b;

    public static final int tv_local = 0x7f08044c;

    public static final int tv_location = 0x7f08044d;

    public static final int tv_look_count = 0x7f08044e;

    public static final int tv_loves_dot = 0x7f08044f;

    public static final int tv_name = 0x7f080450;

    public static final int tv_num = 0x7f080451;

    public static final int tv_oaid = 0x7f080452;

    public static final int tv_project_des = 0x7f080453;

    public static final int tv_project_name = 0x7f080454;

    public static final int tv_publish_classify = 0x7f080455;

    public static final int tv_publish_projects_cover = 0x7f080456;

    public static final int tv_rebind_next = 0x7f080457;

    public static final int tv_red_dot = 0x7f080458;

    public static final int tv_refresh_count = 0x7f080459;

    public static final int tv_report = 0x7f08045a;

    public static final int tv_resend_auth_code = 0x7f08045b;

    public static final int tv_sex_tag = 0x7f08045c;

    public static final int tv_shanchu = 0x7f08045d;

    public static final int tv_star_count = 0x7f08045e;

    public static final int tv_tab_title = 0x7f08045f;

    public static final int tv_tag = 0x7f080460;

    public static final int tv_tags = 0x7f080461;

    public static final int tv_test_video_click = 0x7f080462;

    public static final int tv_time = 0x7f080463;

    public static final int tv_time_display = 0x7f080464;

    public static final int tv_title = 0x7f080465;

    public static final int tv_title_limit = 0x7f080466;

    public static final int tv_title_limit_tag = 0x7f080467;

    public static final int tv_titles = 0x7f080468;

    public static final int tv_type = 0x7f080469;

    public static final int tv_type_origin = 0x7f08046a;

    public static final int tv_type_other = 0x7f08046b;

    public static final int tv_userid = 0x7f08046c;

    public static final int tv_username_tag = 0x7f08046d;

    public static final int tv_version_channel = 0x7f08046e;

    public static final int tv_version_time = 0x7f08046f;

    public static final int tv_version_uid = 0x7f080470;

    public static final int tv_video_pic_source = 0x7f080471;

    public static final int tv_watermark = 0x7f080472;

    public static final int tv_wear = 0x7f080473;

    /**
     * twenty is 0x7f080474, offset 1140, sorting after the tv_ run because 'w' (119) is above 'v'
     * (118).
     */
    public static final int twenty = 0x7f080474;

    public static final int txt = 0x7f080475;

    /**
     * type_16_9 precedes type_4_3 because names compare character by character, and '1' (49) is
     * below '4' (52). Numeric size plays no part.
     */
    public static final int type_16_9 = 0x7f080476;

    public static final int type_4_3 = 0x7f080477;

    public static final int type_center_crop = 0x7f080478;

    public static final int type_default = 0x7f080479;

    public static final int type_match_parent = 0x7f08047a;

    public static final int type_original = 0x7f08047b;

    public static final int uniform = 0x7f08047c;

    public static final int unlabeled = 0x7f08047d;

    public static final int unread_msg_number = 0x7f08047e;

    public static final int up = 0x7f08047f;

    public static final int update_avatar_album = 0x7f080480;

    public static final int update_avatar_cancel = 0x7f080481;

    public static final int update_avatar_photo = 0x7f080482;

    public static final int upush_notification1 = 0x7f080483;

    public static final int upush_notification2 = 0x7f080484;

    public static final int useLogo = 0x7f080485;

    /**
     * The user_center_ names fill 39 consecutive values, 0x486 through 0x4ac: 1196 - 1158 + 1 =
     * 39.
     */
    public static final int user_center_anthor_container = 0x7f080486;

    public static final int user_center_avatar = 0x7f080487;

    public static final int user_center_avatar1 = 0x7f080488;

    public static final int user_center_avatar_checking = 0x7f080489;

    public static final int user_center_desc = 0x7f08048a;

    public static final int user_center_fans_container = 0x7f08048b;

    public static final int user_center_float_view = 0x7f08048c;

    public static final int user_center_followers = 0x7f08048d;

    public static final int user_center_following = 0x7f08048e;

    public static final int user_center_following_container = 0x7f08048f;

    public static final int user_center_info_container = 0x7f080490;

    public static final int user_center_item_avatar = 0x7f080491;

    public static final int user_center_item_iv = 0x7f080492;

    public static final int user_center_item_nickname = 0x7f080493;

    public static final int user_center_item_star_count = 0x7f080494;

    public static final int user_center_item_star_count_tag = 0x7f080495;

    public static final int user_center_item_status = 0x7f080496;

    public static final int user_center_item_status1 = 0x7f080497;

    public static final int user_center_item_type = 0x7f080498;

    public static final int user_center_like_container = 0x7f080499;

    public static final int user_center_likes = 0x7f08049a;

    public static final int user_center_login = 0x7f08049b;

    public static final int user_center_login_container = 0x7f08049c;

    public static final int user_center_message = 0x7f08049d;

    public static final int user_center_nickname = 0x7f08049e;

    public static final int user_center_painter_layout = 0x7f08049f;

    public static final int user_center_projects_count = 0x7f0804a0;

    public static final int user_center_projects_tab_middle = 0x7f0804a1;

    public static final int user_center_projects_tab_pic = 0x7f0804a2;

    /**
     * user_center_projects_tab_pic, pic0 and pic1 take 0x4a2 to 0x4a4 in that order, with the bare
     * prefix first.
     */
    public static final int user_center_projects_tab_pic0 = 0x7f0804a3;

    public static final int user_center_projects_tab_pic1 = 0x7f0804a4;

    public static final int user_center_projects_tab_video = 0x7f0804a5;

    public static final int user_center_projects_tab_video0 = 0x7f0804a6;

    public static final int user_center_projects_tab_video1 = 0x7f0804a7;

    public static final int user_center_recycler = 0x7f0804a8;

    public static final int user_center_red_dot = 0x7f0804a9;

    public static final int user_center_refresh = 0x7f0804aa;

    public static final int user_center_setting = 0x7f0804ab;

    public static final int user_center_stars = 0x7f0804ac;

    public static final int user_header_bg = 0x7f0804ad;

    public static final int user_like_indicator = 0x7f0804ae;

    public static final int user_like_pager = 0x7f0804af;

    public static final int userinfo_bio = 0x7f0804b0;

    public static final int userinfo_bio_rl = 0x7f0804b1;

    public static final int userinfo_city = 0x7f0804b2;

    public static final int userinfo_city_rl = 0x7f0804b3;

    public static final int userinfo_gender = 0x7f0804b4;

    public static final int userinfo_gender_rl = 0x7f0804b5;

    public static final int userinfo_nickname = 0x7f0804b6;

    public static final int userinfo_nickname_rl = 0x7f0804b7;

    public static final int userinfo_save = 0x7f0804b8;

    public static final int username = 0x7f0804b9;

    /**
     * vPager is 0x4ba, well before viewPager at 0x4f3, because 'P' (80) sorts below 'i' (105). The
     * two names share no value.
     */
    public static final int vPager = 0x7f0804ba;

    /**
     * The video_ names fill 56 consecutive values, 0x4bb through 0x4f2: 1266 - 1211 + 1 = 56.
     */
    public static final int video_author_uid = 0x7f0804bb;

    public static final int video_avatar = 0x7f0804bc;

    public static final int video_back = 0x7f0804bd;

    public static final int video_barrage = 0x7f0804be;

    public static final int video_comment = 0x7f0804bf;

    public static final int video_comment_count = 0x7f0804c0;

    public static final int video_container = 0x7f0804c1;

    public static final int video_controller_container = 0x7f0804c2;

    public static final int video_danmu = 0x7f0804c3;

    public static final int video_decoder_gl_surface_view = 0x7f0804c4;

    public static final int video_download_video = 0x7f0804c5;

    public static final int video_music_name = 0x7f0804c6;

    public static final int video_no_danmu = 0x7f0804c7;

    public static final int video_notice = 0x7f0804c8;

    public static final int video_playing_rotation = 0x7f0804c9;

    public static final int video_progress = 0x7f0804ca;

    public static final int video_recycler = 0x7f0804cb;

    public static final int video_search = 0x7f0804cc;

    public static final int video_share_circle = 0x7f0804cd;

    public static final int video_share_count = 0x7f0804ce;

    public static final int video_share_qq = 0x7f0804cf;

    public static final int video_share_qzone = 0x7f0804d0;

    public static final int video_share_report = 0x7f0804d1;

    public static final int video_share_wx = 0x7f0804d2;

    public static final int video_star = 0x7f0804d3;

    public static final int video_star_count = 0x7f0804d4;

    public static final int video_start_play = 0x7f0804d5;

    public static final int video_tag_author = 0x7f0804d6;

    public static final int video_tag_type = 0x7f0804d7;

    public static final int video_thumb = 0x7f0804d8;

    public static final int video_title = 0x7f0804d9;

    /**
     * The video_user_center_ names, nested inside video_, take 20 values, 0x4da through 0x4ed:
     * 1261 - 1242 + 1 = 20.
     */
    public static final int video_user_center_avatar = 0x7f0804da;

    public static final int video_user_center_avatar1 = 0x7f0804db;

    public static final int video_user_center_back = 0x7f0804dc;

    public static final int video_user_center_back1 = 0x7f0804dd;

    public static final int video_user_center_chat = 0x7f0804de;

    public static final int video_user_center_desc = 0x7f0804df;

    public static final int video_user_center_float_view = 0x7f0804e0;

    public static final int video_user_center_follow = 0x7f0804e1;

    public static final int video_user_center_follow1 = 0x7f0804e2;

    public static final int video_user_center_followers = 0x7f0804e3;

    public static final int video_user_center_following = 0x7f0804e4;

    public static final int video_user_center_like_container = 0x7f0804e5;

    public static final int video_user_center_likes = 0x7f0804e6;

    public static final int video_user_center_more = 0x7f0804e7;

    public static final int video_user_center_more1 = 0x7f0804e8;

    public static final int video_user_center_nickname = 0x7f0804e9;

    public static final int video_user_center_projects_count = 0x7f0804ea;

    public static final int video_user_center_recycler = 0x7f0804eb;

    public static final int video_user_center_refresh = 0x7f0804ec;

    public static final int video_user_center_stars = 0x7f0804ed;

    public static final int video_user_fans_container = 0x7f0804ee;

    public static final int video_user_following_container = 0x7f0804ef;

    public static final int video_user_header_bg = 0x7f0804f0;

    public static final int video_viewer_pager = 0x7f0804f1;

    public static final int video_viewer_recycler = 0x7f0804f2;

    public static final int viewPager = 0x7f0804f3;

    /**
     * view_auth_code_base_line1 to 4 take 0x4f4 to 0x4f7, so each equals line1 plus its number
     * minus one.
     */
    public static final int view_auth_code_base_line1 = 0x7f0804f4;

    public static final int view_auth_code_base_line2 = 0x7f0804f5;

    public static final int view_auth_code_base_line3 = 0x7f0804f6;

    public static final int view_auth_code_base_line4 = 0x7f0804f7;

    public static final int view_invalid = 0x7f0804f8;

    public static final int view_offset_helper = 0x7f0804f9;

    public static final int view_per = 0x7f0804fa;

    public static final int visible = 0x7f0804fb;

    public static final int voice_recorder = 0x7f0804fc;

    public static final int vp_content = 0x7f0804fd;

    public static final int wall_date = 0x7f0804fe;

    public static final int wall_paper_container = 0x7f0804ff;

    public static final int wall_paper_img = 0x7f080500;

    public static final int wall_paper_set = 0x7f080501;

    public static final int wall_time = 0x7f080502;

    public static final int web_parent = 0x7f080503;

    public static final int web_toolbar = 0x7f080504;

    public static final int webview_parent = 0x7f080505;

    public static final int wechat_rel = 0x7f080506;

    public static final int wechat_rel_view = 0x7f080507;

    public static final int when_playing = 0x7f080508;

    public static final int wide = 0x7f080509;

    public static final int withText = 0x7f08050a;

    public static final int wrap = 0x7f08050b;

    public static final int wrap_content = 0x7f08050c;

    public static final int wrap_reverse = 0x7f08050d;

    public static final int yearMonthDay = 0x7f08050e;

    public static final int yearMonthDayHourMinute = 0x7f08050f;

    /**
     * Highest value: offset 0x510, which is 1296, so the class holds 1297 fields. Its decimal
     * value, 2131232016, is below Integer.MAX_VALUE (2147483647), so every value here is positive
     * and ordering by value matches the listing order.
     */
    public static final int zoom = 0x7f080510;

}
