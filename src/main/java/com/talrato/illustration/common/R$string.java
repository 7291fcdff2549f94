/*
 * Gives fixed int values names, so other code can use a field name instead of a literal number.
 * Every member is a public static final int field of a final class that cannot be instantiated.
 * Most fields are constant variables whose value is written in the declaration. The 26 fields
 * declared without a value are blank finals, filled in by the static initializer at the end when
 * the class initializes. Across both kinds, names run in character-code order and values strictly
 * rise with them, so no two fields share a value. The class holds no mutable state and has no
 * methods, so reading a field is its only use.
 */
package com.talrato.illustration.common;

/**
 * Uppercase names come before lowercase ones, and an underscore sorts before a lowercase letter.
 * Code that reads one of the blank-final fields causes this class to initialize first. Code that
 * reads only the constant variables gets the value without that step.
 */
public final class R$string {

    /**
     * Being private, this constructor is the only one, and nothing in the class calls it, so no
     * instance is ever made. Because the class is also final, no subclass can call it either. All
     * access therefore goes through the static fields.
     */
    private R$string() {
    }

    /**
     * This is the smallest value in the class, 2131623936, and each later field holds a larger
     * one. Most neighbours differ by exactly one. For example, Add_a_friend below is 2131623937,
     * and the run continues one step at a time to Shielding_of_the_message at 2131624020. The
     * steps are not always one, though, so a value cannot be worked out by adding one to the field
     * above it.
     */
    public final static int Add_a_button_was_clicked = 2131623936;
    public final static int Add_a_friend = 2131623937;
    public final static int Add_group_members_fail = 2131623938;
    public final static int Agree_with_failure = 2131623939;
    public final static int Agreed_to_your_group_chat_application = 2131623940;
    public final static int Application_and_notify = 2131623941;
    public final static int Apply_to_the_group_of = 2131623942;
    public final static int Are_agree_with = 2131623943;
    public final static int Are_connected_to_each_other = 2131623944;
    public final static int Are_logged_out = 2131623945;
    public final static int Are_moving_to_blacklist = 2131623946;
    public final static int Are_removed = 2131623947;
    public final static int Cant_chat_with_yourself = 2131623948;
    public final static int Change_the_group_name = 2131623949;
    public final static int Confirm_password_cannot_be_empty = 2131623950;
    public final static int Connection_failure = 2131623951;
    public final static int Current_version = 2131623952;
    public final static int Delete_failed = 2131623953;
    public final static int Delete_the_contact = 2131623954;
    public final static int Did_not_download = 2131623955;
    public final static int Dissolve_group_chat_tofail = 2131623956;
    public final static int Download_the_pictures = 2131623957;
    public final static int Download_the_pictures_new = 2131623958;
    public final static int Empty_the_chat_record = 2131623959;
    public final static int Exit_the_group_chat = 2131623960;
    public final static int Exit_the_group_chat_failure = 2131623961;
    public final static int Failed_to_create_groups = 2131623962;
    public final static int Failed_to_download_file = 2131623963;
    public final static int Failed_to_get_group_chat_information = 2131623964;
    public final static int Failed_to_join_the_group_chat = 2131623965;
    public final static int File_does_not_exist = 2131623966;
    public final static int File_expired = 2131623967;
    public final static int Group_chat = 2131623968;
    public final static int Group_chat_information = 2131623969;
    public final static int Group_chat_profile = 2131623970;
    public final static int Group_name_cannot_be_empty = 2131623971;
    public final static int Group_of_Lord = 2131623972;
    public final static int Hands_free = 2131623973;
    public final static int Has_agreed_to = 2131623974;
    public final static int Has_agreed_to_your_friend_request = 2131623975;
    public final static int Has_been_cancelled = 2131623976;
    public final static int Has_refused_to = 2131623977;
    public final static int Have_downloaded = 2131623978;
    public final static int Image_expired = 2131623979;
    public final static int In_the_call = 2131623980;
    public final static int Into_the_blacklist = 2131623981;
    public final static int Introduction = 2131623982;
    public final static int Invite_you_to_join_a_group_chat = 2131623983;
    public final static int Is_download_voice_click_later = 2131623984;
    public final static int Is_landing = 2131623985;
    public final static int Is_moved_into_blacklist = 2131623986;
    public final static int Is_not_yet_connected_to_the_server = 2131623987;
    public final static int Is_sending_a_request = 2131623988;
    public final static int Is_the_registered = 2131623989;
    public final static int Is_to_create_a_group_chat = 2131623990;
    public final static int Is_unblock = 2131623991;
    public final static int Join_the_group_chat = 2131623992;
    public final static int Log_Upload_failed = 2131623993;
    public final static int Log_uploaded_successfully = 2131623994;
    public final static int Login_failed = 2131623995;
    public final static int Logoff_notification = 2131623996;
    public final static int Making_sure_your_location = 2131623997;
    public final static int Modify_the_group_name_successful = 2131623998;
    public final static int Move_into_blacklist_failure = 2131623999;
    public final static int Move_into_blacklist_success = 2131624000;
    public final static int Move_into_the_blacklist_new = 2131624001;
    public final static int Network_error = 2131624002;
    public final static int Not_Set = 2131624003;
    public final static int Open_group_chat = 2131624004;
    public final static int Open_group_members_invited = 2131624005;
    public final static int Open_the_equipment_failure = 2131624006;
    public final static int Password_cannot_be_empty = 2131624007;
    public final static int Please_enter_a_username = 2131624008;
    public final static int Recording_without_permission = 2131624009;
    public final static int Refused = 2131624010;
    public final static int Registered_successfully = 2131624011;
    public final static int Remove_the_notification = 2131624012;
    public final static int Removed_from_the_failure = 2131624013;
    public final static int Request_add_buddy_failure = 2131624014;
    public final static int Request_to_add_you_as_a_friend = 2131624015;
    public final static int Request_to_join = 2131624016;
    public final static int Select_the_contact = 2131624017;
    public final static int Send_the_following_pictures = 2131624018;
    public final static int Send_voice_need_sdcard_support = 2131624019;
    public final static int Shielding_of_the_message = 2131624020;
    /**
     * The step here is two, not one: Shielding_of_the_message holds 2131624020 and this field
     * holds 2131624022. No field in the class holds 2131624021. Order and uniqueness still hold;
     * only the one-step spacing breaks here.
     */
    public final static int The_delete_button_is_clicked = 2131624022;
    public final static int The_file_is_not_greater_than_10_m = 2131624023;
    public final static int The_new_group_chat = 2131624024;
    public final static int The_other_is_hang_up = 2131624025;
    public final static int The_other_is_not_online = 2131624026;
    public final static int The_other_is_on_the_phone = 2131624027;
    public final static int The_other_is_on_the_phone_please = 2131624028;
    public final static int The_other_party_did_not_answer = 2131624029;
    public final static int The_other_party_did_not_answer_new = 2131624030;
    public final static int The_other_party_has_refused_to = 2131624031;
    public final static int The_other_party_is_not_online = 2131624032;
    public final static int The_other_party_refused_to_accept = 2131624033;
    public final static int The_recording_time_is_too_short = 2131624034;
    public final static int The_video_to_start = 2131624035;
    public final static int This_user_is_already_your_friend = 2131624036;
    public final static int To_join_the_chat = 2131624037;
    public final static int Two_input_password = 2131624038;
    public final static int Upload_the_log = 2131624039;
    public final static int User_already_exists = 2131624040;
    public final static int User_name_cannot_be_empty = 2131624041;
    public final static int Version_number_is_wrong = 2131624042;
    public final static int Video_expired = 2131624043;
    public final static int Video_footage = 2131624044;
    public final static int Whether_the_public = 2131624045;
    public final static int Whether_to_empty_all_chats = 2131624046;
    public final static int Whether_to_send = 2131624047;
    /**
     * The names switch from uppercase to lowercase initials here, and the values keep rising
     * across that boundary. Whether_to_send holds 2131624047 and this field holds 2131624048,
     * because uppercase W sorts before lowercase a. From here to abc_toolbar_collapse_description
     * at 2131624086, the 39 fields sharing this prefix take consecutive values with no skips.
     */
    public final static int abc_action_bar_home_description = 2131624048;
    public final static int abc_action_bar_up_description = 2131624049;
    public final static int abc_action_menu_overflow_description = 2131624050;
    public final static int abc_action_mode_done = 2131624051;
    public final static int abc_activity_chooser_view_see_all = 2131624052;
    public final static int abc_activitychooserview_choose_application = 2131624053;
    public final static int abc_capital_off = 2131624054;
    public final static int abc_capital_on = 2131624055;
    public final static int abc_font_family_body_1_material = 2131624056;
    public final static int abc_font_family_body_2_material = 2131624057;
    public final static int abc_font_family_button_material = 2131624058;
    public final static int abc_font_family_caption_material = 2131624059;
    public final static int abc_font_family_display_1_material = 2131624060;
    public final static int abc_font_family_display_2_material = 2131624061;
    public final static int abc_font_family_display_3_material = 2131624062;
    public final static int abc_font_family_display_4_material = 2131624063;
    public final static int abc_font_family_headline_material = 2131624064;
    public final static int abc_font_family_menu_material = 2131624065;
    public final static int abc_font_family_subhead_material = 2131624066;
    public final static int abc_font_family_title_material = 2131624067;
    public final static int abc_menu_alt_shortcut_label = 2131624068;
    public final static int abc_menu_ctrl_shortcut_label = 2131624069;
    public final static int abc_menu_delete_shortcut_label = 2131624070;
    public final static int abc_menu_enter_shortcut_label = 2131624071;
    public final static int abc_menu_function_shortcut_label = 2131624072;
    public final static int abc_menu_meta_shortcut_label = 2131624073;
    public final static int abc_menu_shift_shortcut_label = 2131624074;
    public final static int abc_menu_space_shortcut_label = 2131624075;
    public final static int abc_menu_sym_shortcut_label = 2131624076;
    public final static int abc_prepend_shortcut_label = 2131624077;
    public final static int abc_search_hint = 2131624078;
    public final static int abc_searchview_description_clear = 2131624079;
    public final static int abc_searchview_description_query = 2131624080;
    public final static int abc_searchview_description_search = 2131624081;
    public final static int abc_searchview_description_submit = 2131624082;
    public final static int abc_searchview_description_voice = 2131624083;
    public final static int abc_shareactionprovider_share_with = 2131624084;
    public final static int abc_shareactionprovider_share_with_application = 2131624085;
    public final static int abc_toolbar_collapse_description = 2131624086;
    public final static int add_follow = 2131624087;
    /**
     * This field has no value in its declaration, so it is a blank final; the static initializer
     * sets it to 2131624088. That value is exactly one above add_follow (2131624087) and one below
     * add_friend (2131624089). So although it is set later than its neighbours, it still fits the
     * same rising order by name.
     */
    public final static int add_follows;
    public final static int add_friend = 2131624089;
    public final static int add_public_group_chat = 2131624091;
    public final static int address_book = 2131624092;
    public final static int agree = 2131624093;
    public final static int alert_during_typing = 2131624094;
    public final static int alert_kicked_for_offline = 2131624095;
    public final static int all_members = 2131624097;
    public final static int answer = 2131624098;
    public final static int app_name = 2131624099;
    public final static int appbar_scrolling_view_behavior = 2131624100;
    public final static int are_empty_group_of_news = 2131624101;
    public final static int attach_file = 2131624102;
    public final static int attach_location = 2131624103;
    public final static int attach_picture = 2131624104;
    public final static int attach_smile = 2131624105;
    public final static int attach_take_pic = 2131624106;
    public final static int attach_video = 2131624107;
    public final static int attach_video_call = 2131624108;
    public final static int attach_voice_call = 2131624109;
    public final static int back = 2131624110;
    public final static int be_praised = 2131624111;
    public final static int be_removing = 2131624112;
    public final static int being_added = 2131624113;
    public final static int black_item = 2131624114;
    public final static int blacklist = 2131624115;
    public final static int book_black = 2131624116;
    public final static int bottom_sheet_behavior = 2131624117;
    public final static int button_add = 2131624118;
    public final static int button_cancel = 2131624119;
    public final static int button_logout = 2131624120;
    public final static int button_pushtotalk = 2131624121;
    public final static int button_save = 2131624122;
    public final static int button_search = 2131624123;
    public final static int button_send = 2131624124;
    public final static int button_uploadlog = 2131624125;
    public final static int call_duration = 2131624126;
    public final static int can_not_connect_chat_server_connection = 2131624127;
    public final static int cancel = 2131624128;
    /**
     * This field and the two below it are blank finals. The static initializer sets them to
     * 2131624129, 2131624130 and 2131624131. Those values fall between cancel at 2131624128 and
     * cant_find_pictures at 2131624132, in name order, with no skips among the five.
     */
    public final static int cancel_collect_desc;
    public final static int cancel_follow_desc;
    public final static int cancel_star_desc;
    public final static int cant_find_pictures = 2131624132;
    public final static int change_the_group_name_failed_please = 2131624133;
    public final static int character_counter_content_description = 2131624134;
    public final static int character_counter_pattern = 2131624135;
    public final static int chat_room = 2131624136;
    public final static int chatroom_allow_owner_leave = 2131624137;
    public final static int chatset = 2131624138;
    public final static int chatting_is_dissolution = 2131624139;
    public final static int clear_all_records = 2131624140;
    public final static int clear_records = 2131624141;
    public final static int collect = 2131624142;
    public final static int comment = 2131624143;
    /**
     * Blank finals and constant variables mix within one name run here. comment_deny is set to
     * 2131624144 in the static initializer, comment_display_sub keeps its declared 2131624145, and
     * the two numbered fields below get 2131624146 and 2131624147 from the initializer. A field's
     * kind therefore says nothing about where its value lies.
     */
    public final static int comment_deny;
    public final static int comment_display_sub = 2131624145;
    public final static int comment_display_sub1;
    public final static int comment_display_sub2;
    public final static int common_google_play_services_enable_button = 2131624148;
    public final static int common_google_play_services_enable_text = 2131624149;
    public final static int common_google_play_services_enable_title = 2131624150;
    public final static int common_google_play_services_install_button = 2131624151;
    public final static int common_google_play_services_install_text = 2131624152;
    public final static int common_google_play_services_install_title = 2131624153;
    public final static int common_google_play_services_notification_ticker = 2131624154;
    public final static int common_google_play_services_unknown_issue = 2131624155;
    public final static int common_google_play_services_unsupported_text = 2131624156;
    public final static int common_google_play_services_update_button = 2131624157;
    public final static int common_google_play_services_update_text = 2131624158;
    public final static int common_google_play_services_update_title = 2131624159;
    public final static int common_google_play_services_updating_text = 2131624160;
    public final static int common_google_play_services_wear_update_text = 2131624161;
    public final static int common_open_on_phone = 2131624162;
    public final static int common_signin_button_text = 2131624163;
    public final static int common_signin_button_text_long = 2131624164;
    /**
     * The step from the field above is three: 2131624164 to 2131624167. No field holds 2131624165
     * or 2131624166.
     */
    public final static int confirm_forward_to = 2131624167;
    public final static int confirm_resend = 2131624168;
    public final static int confirm_the_members = 2131624169;
    public final static int confirmpassword = 2131624170;
    public final static int connect_conflict = 2131624171;
    public final static int connect_failuer_toast = 2131624172;
    public final static int copy = 2131624173;
    public final static int copy_message = 2131624174;
    public final static int delete = 2131624175;
    public final static int delete_conversation = 2131624176;
    public final static int delete_conversation_messages = 2131624177;
    public final static int delete_message = 2131624178;
    public final static int delete_video = 2131624179;
    public final static int delete_voice = 2131624180;
    public final static int deleting = 2131624181;
    public final static int diagnose = 2131624182;
    public final static int did_not_answer = 2131624183;
    public final static int direct_call = 2131624184;
    public final static int dismiss_group = 2131624185;
    public final static int dissolution_group_hint = 2131624186;
    /**
     * The eight fields with this prefix run consecutively from 2131624187 to 2131624194, and the
     * dl_ fields continue the run from 2131624195.
     */
    public final static int dkplayer_continue_play = 2131624187;
    public final static int dkplayer_error_message = 2131624188;
    public final static int dkplayer_lock_tip = 2131624189;
    public final static int dkplayer_locked = 2131624190;
    public final static int dkplayer_replay = 2131624191;
    public final static int dkplayer_retry = 2131624192;
    public final static int dkplayer_unlocked = 2131624193;
    public final static int dkplayer_wifi_tip = 2131624194;
    public final static int dl_cancel = 2131624195;
    public final static int dl_msg_local_upload = 2131624196;
    public final static int dl_msg_take_photo = 2131624197;
    public final static int dl_ok = 2131624198;
    public final static int dl_title_upload_photo = 2131624199;
    public final static int dl_update_nick = 2131624200;
    public final static int dl_update_photo = 2131624201;
    public final static int dl_waiting = 2131624202;
    /**
     * Three of the four do_ fields are blank finals: do_collect_desc at 2131624203, do_follow_desc
     * at 2131624204 and do_star_desc at 2131624206. The constant do_report_suc holds 2131624205
     * and sits between the last two by both name and value, because r sorts between f and s.
     */
    public final static int do_collect_desc;
    public final static int do_follow_desc;
    public final static int do_report_suc = 2131624205;
    public final static int do_star_desc;
    public final static int download = 2131624207;
    public final static int downwaiting = 2131624208;
    public final static int dynamic_expression = 2131624209;
    public final static int error_send_invalid_content = 2131624210;
    public final static int error_send_not_in_the_group = 2131624211;
    public final static int exit_group = 2131624212;
    public final static int exit_group_hint = 2131624213;
    public final static int exo_controls_fastforward_description = 2131624214;
    public final static int exo_controls_fullscreen_description = 2131624215;
    public final static int exo_controls_hide = 2131624216;
    public final static int exo_controls_next_description = 2131624217;
    public final static int exo_controls_pause_description = 2131624218;
    public final static int exo_controls_play_description = 2131624219;
    public final static int exo_controls_previous_description = 2131624220;
    public final static int exo_controls_repeat_all_description = 2131624221;
    public final static int exo_controls_repeat_off_description = 2131624222;
    public final static int exo_controls_repeat_one_description = 2131624223;
    public final static int exo_controls_rewind_description = 2131624224;
    public final static int exo_controls_show = 2131624225;
    public final static int exo_controls_shuffle_off_description = 2131624226;
    public final static int exo_controls_shuffle_on_description = 2131624227;
    public final static int exo_controls_stop_description = 2131624228;
    public final static int exo_controls_vr_description = 2131624229;
    public final static int exo_download_completed = 2131624230;
    public final static int exo_download_description = 2131624231;
    public final static int exo_download_downloading = 2131624232;
    public final static int exo_download_failed = 2131624233;
    public final static int exo_download_notification_channel_name = 2131624234;
    public final static int exo_download_removing = 2131624235;
    public final static int exo_item_list = 2131624236;
    public final static int exo_track_bitrate = 2131624237;
    public final static int exo_track_mono = 2131624238;
    public final static int exo_track_resolution = 2131624239;
    public final static int exo_track_role_alternate = 2131624240;
    public final static int exo_track_role_closed_captions = 2131624241;
    public final static int exo_track_role_commentary = 2131624242;
    public final static int exo_track_role_supplementary = 2131624243;
    public final static int exo_track_selection_auto = 2131624244;
    public final static int exo_track_selection_none = 2131624245;
    public final static int exo_track_selection_title_audio = 2131624246;
    public final static int exo_track_selection_title_text = 2131624247;
    public final static int exo_track_selection_title_video = 2131624248;
    public final static int exo_track_stereo = 2131624249;
    public final static int exo_track_surround = 2131624250;
    public final static int exo_track_surround_5_point_1 = 2131624251;
    public final static int exo_track_surround_7_point_1 = 2131624252;
    public final static int exo_track_unknown = 2131624253;
    public final static int expression = 2131624254;
    public final static int fab_transformation_scrim_behavior = 2131624255;
    public final static int fab_transformation_sheet_behavior = 2131624256;
    public final static int failed_to_load_data = 2131624257;
    public final static int failed_to_move_into = 2131624258;
    public final static int fans = 2131624259;
    public final static int fcm_fallback_notification_channel_label = 2131624260;
    public final static int fgh_mask_bottom = 2131624261;
    public final static int fgh_mask_top_pull = 2131624262;
    public final static int fgh_mask_top_release = 2131624263;
    public final static int fgh_text_game_over = 2131624264;
    public final static int fgh_text_loading = 2131624265;
    public final static int fgh_text_loading_failed = 2131624266;
    public final static int fgh_text_loading_finish = 2131624267;
    public final static int file = 2131624268;
    public final static int follow = 2131624269;
    /**
     * All three of these fields are blank finals, set by the static initializer to 2131624270,
     * 2131624271 and 2131624272. follow_deny precedes followed because an underscore has a lower
     * character code than a lowercase e.
     */
    public final static int follow_deny;
    public final static int follow_eachother;
    public final static int followed;
    public final static int forbidden_ip = 2131624273;
    public final static int forward = 2131624274;
    /**
     * The step from forward (2131624274) to this field (2131624278) is four. gorup_not_found below
     * sorts before the group_ names because o comes before r.
     */
    public final static int get_failed_please_check = 2131624278;
    public final static int gorup_not_found = 2131624279;
    public final static int group_ack_read_count = 2131624280;
    public final static int group_chat = 2131624281;
    public final static int group_id = 2131624282;
    public final static int group_is_blocked = 2131624283;
    public final static int group_name = 2131624284;
    public final static int group_not_existed = 2131624285;
    public final static int group_of_shielding = 2131624286;
    public final static int group_search_failed = 2131624287;
    public final static int hang_up = 2131624288;
    public final static int hanging_up = 2131624289;
    public final static int have_you_removed = 2131624290;
    public final static int hello_blank_fragment = 2131624291;
    public final static int hide_bottom_view_on_scroll_behavior = 2131624292;
    /**
     * This blank final is set to 2131624293 in the static initializer. The next field,
     * illegal_user_name, is 2131624302, a step of nine, so nothing between 2131624294 and
     * 2131624301 is used in this class.
     */
    public final static int hisworks;
    public final static int illegal_user_name = 2131624302;
    public final static int input_new_nick_hint = 2131624303;
    public final static int is_down_please_wait = 2131624304;
    public final static int is_modify_the_group_name = 2131624305;
    public final static int is_quit_the_group_chat = 2131624306;
    public final static int join_public_group = 2131624307;
    public final static int like = 2131624308;
    public final static int like_deny;
    public final static int likes = 2131624311;
    public final static int list_is_for = 2131624312;
    public final static int location_message = 2131624314;
    public final static int location_prefix = 2131624315;
    public final static int location_recv = 2131624316;
    public final static int login = 2131624317;
    /**
     * This blank final gets 2131624319 from the static initializer. It sits after login at
     * 2131624317 and before login_failure_failed at 2131624322, so the steps on either side are
     * two and three.
     */
    public final static int login_auth_code_sub;
    public final static int login_failure_failed = 2131624322;
    public final static int logout = 2131624323;
    public final static int logout_hint = 2131624324;
    public final static int move_out_backlist = 2131624328;
    public final static int move_up_to_cancel = 2131624329;
    public final static int mtrl_chip_close_icon_content_description = 2131624330;
    public final static int mute = 2131624331;
    public final static int myworks;
    public final static int network_anomalies = 2131624333;
    public final static int network_isnot_available = 2131624334;
    public final static int network_unavailable = 2131624335;
    public final static int newchat = 2131624336;
    public final static int newnotify = 2131624337;
    public final static int next_group = 2131624338;
    public final static int nickname = 2131624339;
    public final static int nickname_description = 2131624340;
    public final static int no_more_messages = 2131624341;
    public final static int not_add_myself = 2131624342;
    public final static int not_connect_to_server = 2131624343;
    public final static int not_delete_myself = 2131624344;
    public final static int not_download = 2131624345;
    public final static int notify = 2131624346;
    public final static int now_refresh_list = 2131624347;
    public final static int ok = 2131624348;
    public final static int password = 2131624350;
    public final static int password_toggle_content_description = 2131624351;
    public final static int path_password_eye = 2131624352;
    public final static int path_password_eye_mask_strike_through = 2131624353;
    public final static int path_password_eye_mask_visible = 2131624354;
    public final static int path_password_strike_through = 2131624355;
    public final static int people = 2131624356;
    /**
     * This blank final is set to 2131624357. The permission_desc_dialog_ fields that follow begin
     * at 2131624359 and run one step at a time through permission_recheck_dialog_title at
     * 2131624375.
     */
    public final static int permission_agree_desc;
    public final static int permission_desc_dialog_content1 = 2131624359;
    public final static int permission_desc_dialog_content2 = 2131624360;
    public final static int permission_desc_dialog_content3 = 2131624361;
    public final static int permission_desc_dialog_content4 = 2131624362;
    public final static int permission_desc_dialog_content_tip = 2131624363;
    public final static int permission_desc_dialog_title = 2131624364;
    public final static int permission_name_calendar = 2131624365;
    public final static int permission_name_camera = 2131624366;
    public final static int permission_name_contacts = 2131624367;
    public final static int permission_name_location = 2131624368;
    public final static int permission_name_microphone = 2131624369;
    public final static int permission_name_phone = 2131624370;
    public final static int permission_name_sensors = 2131624371;
    public final static int permission_name_sms = 2131624372;
    public final static int permission_name_storage = 2131624373;
    public final static int permission_recheck_dialog_tip = 2131624374;
    public final static int permission_recheck_dialog_title = 2131624375;
    /**
     * All four phone_already_binded_ fields are blank finals. Their values are 2131624377,
     * 2131624378, 2131624380 and 2131624381. These are not consecutive among themselves: the step
     * between confirm1 and msg1 is two.
     */
    public final static int phone_already_binded_cancel1;
    public final static int phone_already_binded_confirm1;
    public final static int phone_already_binded_msg1;
    public final static int phone_already_binded_msg2;
    public final static int picture = 2131624386;
    public final static int please_check = 2131624387;
    public final static int please_set_the_current = 2131624388;
    public final static int prompt = 2131624389;
    public final static int push_nick = 2131624390;
    public final static int quiting_the_chat_room = 2131624391;
    public final static int rationale_ask = 2131624392;
    public final static int rationale_ask_again = 2131624393;
    /**
     * This blank final is set to 2131624394, one above rationale_ask_again (2131624393) and one
     * below receive_the_passthrough (2131624395).
     */
    public final static int read_external_storage;
    public final static int receive_the_passthrough = 2131624395;
    public final static int recoding_fail = 2131624396;
    public final static int recording_video = 2131624398;
    public final static int refreshing_group_list = 2131624399;
    public final static int register = 2131624400;
    public final static int rejoining_the_chat_room = 2131624401;
    public final static int relay_call = 2131624402;
    public final static int release_to_cancel = 2131624403;
    public final static int remove_group_of = 2131624404;
    public final static int reply = 2131624405;
    public final static int resend = 2131624406;
    public final static int robot_chat = 2131624407;
    public final static int save = 2131624408;
    public final static int save_new_nickname = 2131624409;
    public final static int sd_card_does_not_exist = 2131624410;
    public final static int search = 2131624412;
    public final static int search_header = 2131624413;
    public final static int search_menu_title = 2131624414;
    public final static int search_new = 2131624415;
    public final static int search_pubic_group = 2131624416;
    public final static int searching = 2131624418;
    /**
     * This blank final is set to 2131624419, between searching at 2131624418 and select_contacts
     * at 2131624421.
     */
    public final static int second_comment_counts;
    public final static int select_contacts = 2131624421;
    public final static int send_fail = 2131624422;
    public final static int send_failure_please = 2131624423;
    public final static int send_msg = 2131624424;
    public final static int send_successful = 2131624425;
    public final static int send_the_request_is = 2131624426;
    public final static int session = 2131624427;
    public final static int set = 2131624428;
    public final static int setting = 2131624429;
    public final static int setting_nickname = 2131624431;
    public final static int shake = 2131624432;
    public final static int share = 2131624433;
    /**
     * The 17 fields with this prefix run without skips from 2131624434 to 2131624450. In that run,
     * the footer names come before the header names, as f sorts before h.
     */
    public final static int srl_component_falsify = 2131624434;
    public final static int srl_content_empty = 2131624435;
    public final static int srl_footer_failed = 2131624436;
    public final static int srl_footer_finish = 2131624437;
    public final static int srl_footer_loading = 2131624438;
    public final static int srl_footer_nothing = 2131624439;
    public final static int srl_footer_pulling = 2131624440;
    public final static int srl_footer_refreshing = 2131624441;
    public final static int srl_footer_release = 2131624442;
    public final static int srl_header_failed = 2131624443;
    public final static int srl_header_finish = 2131624444;
    public final static int srl_header_loading = 2131624445;
    public final static int srl_header_pulling = 2131624446;
    public final static int srl_header_refreshing = 2131624447;
    public final static int srl_header_release = 2131624448;
    public final static int srl_header_secondary = 2131624449;
    public final static int srl_header_update = 2131624450;
    /**
     * This blank final is set to 2131624451, one below status_bar_notification_info_overflow at
     * 2131624452.
     */
    public final static int star_deny;
    public final static int status_bar_notification_info_overflow = 2131624452;
    public final static int sure_to_empty_this = 2131624453;
    public final static int tanmu = 2131624455;
    public final static int temporary_does_not = 2131624456;
    public final static int text_ack_msg = 2131624457;
    public final static int text_delivered_msg = 2131624458;
    public final static int the_current_chat_room_destroyed = 2131624459;
    public final static int the_current_group_destroyed = 2131624460;
    public final static int the_current_network = 2131624461;
    public final static int title_ack_read_list = 2131624462;
    public final static int title_group_notification = 2131624463;
    public final static int title_msg_typing = 2131624464;
    public final static int title_settings_dialog = 2131624465;
    public final static int title_user_profile = 2131624466;
    public final static int toast_nick_not_isnull = 2131624467;
    public final static int toast_no_support = 2131624468;
    public final static int toast_updatenick_fail = 2131624469;
    public final static int toast_updatenick_success = 2131624470;
    public final static int toast_updatephoto_fail = 2131624471;
    public final static int toast_updatephoto_success = 2131624472;
    public final static int unable_to_connect = 2131624473;
    public final static int unable_to_get_loaction = 2131624474;
    /**
     * This blank final is set to 2131624481, a step of seven after unable_to_get_loaction
     * (2131624474) and one below user_card (2131624482).
     */
    public final static int user_blacklisted;
    public final static int user_card = 2131624482;
    public final static int user_name = 2131624483;
    public final static int video = 2131624484;
    public final static int video_call = 2131624485;
    public final static int voice = 2131624486;
    public final static int voice_and_video_conference = 2131624487;
    public final static int voice_call = 2131624488;
    public final static int voice_prefix = 2131624489;
    public final static int webcontainerversion = 2131624491;
    public final static int were_mentioned = 2131624492;
    public final static int yangshengqi = 2131624493;
    /**
     * This holds the largest value in the class, 2131624494. Every field, including the ones the
     * static initializer sets, lies between 2131623936 and this number.
     */
    public final static int you_are_group = 2131624494;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // Each assignment is independent of the others, so their order here does not change any
        // result. Java requires each blank final above to be assigned exactly once before this
        // block ends. Because these fields are not constant variables, they cannot serve as switch
        // case labels or annotation values. Reading any of them causes this class to initialize
        // before the value is returned.
        add_follows = 2131624088;
        cancel_collect_desc = 2131624129;
        cancel_follow_desc = 2131624130;
        cancel_star_desc = 2131624131;
        comment_deny = 2131624144;
        comment_display_sub1 = 2131624146;
        comment_display_sub2 = 2131624147;
        do_collect_desc = 2131624203;
        do_follow_desc = 2131624204;
        do_star_desc = 2131624206;
        follow_deny = 2131624270;
        follow_eachother = 2131624271;
        followed = 2131624272;
        hisworks = 2131624293;
        like_deny = 2131624309;
        login_auth_code_sub = 2131624319;
        myworks = 2131624332;
        permission_agree_desc = 2131624357;
        phone_already_binded_cancel1 = 2131624377;
        phone_already_binded_confirm1 = 2131624378;
        phone_already_binded_msg1 = 2131624380;
        phone_already_binded_msg2 = 2131624381;
        read_external_storage = 2131624394;
        second_comment_counts = 2131624419;
        star_deny = 2131624451;
        // This is the last blank-final assignment. The value 2131624481 falls between the constant
        // fields on either side of user_blacklisted's declaration, so the rising order holds
        // across all fields once initialization has run.
        user_blacklisted = 2131624481;
    }
}
