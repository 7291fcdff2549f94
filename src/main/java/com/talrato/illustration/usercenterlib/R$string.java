/*
 * Maps each string-resource name to a fixed int identifier, so the app refers to a string by a
 * symbolic constant rather than a bare number. The class has only constants and a private
 * constructor, so it holds no runtime state and needs no call order. Its 527 values run upward
 * from 2131623936 to 2131624494, and 32 numbers in that span belong to no field. Each field is a
 * Java constant expression, so a class that reads one has the number copied in when it is
 * compiled. A changed value only reaches such a class after it is recompiled as well.
 */
package com.talrato.illustration.usercenterlib;

/**
 * Because the class is final and its only constructor is private, it can be neither subclassed nor
 * instantiated. Every use is a static read such as R$string.app_name, and that read yields an int,
 * not the text of the string.
 */
public final class R$string {
   /**
    * This is the lowest value in the class. Each later field is usually one more than the field
    * above it; for example, Add_a_friend is 2131623936 + 1 = 2131623937. Every value is positive,
    * and even the largest, 2131624494, is 15859153 below Integer.MAX_VALUE, so int arithmetic on
    * these values cannot overflow. No field equals 0, so a caller can use 0 to mean "no string"
    * without colliding with any constant here.
    */
   public static final int Add_a_button_was_clicked = 2131623936;
   public static final int Add_a_friend = 2131623937;
   public static final int Add_group_members_fail = 2131623938;
   public static final int Agree_with_failure = 2131623939;
   public static final int Agreed_to_your_group_chat_application = 2131623940;
   public static final int Application_and_notify = 2131623941;
   public static final int Apply_to_the_group_of = 2131623942;
   public static final int Are_agree_with = 2131623943;
   public static final int Are_connected_to_each_other = 2131623944;
   public static final int Are_logged_out = 2131623945;
   public static final int Are_moving_to_blacklist = 2131623946;
   public static final int Are_removed = 2131623947;
   public static final int Cant_chat_with_yourself = 2131623948;
   public static final int Change_the_group_name = 2131623949;
   public static final int Confirm_password_cannot_be_empty = 2131623950;
   public static final int Connection_failure = 2131623951;
   public static final int Current_version = 2131623952;
   public static final int Delete_failed = 2131623953;
   public static final int Delete_the_contact = 2131623954;
   public static final int Did_not_download = 2131623955;
   public static final int Dissolve_group_chat_tofail = 2131623956;
   public static final int Download_the_pictures = 2131623957;
   public static final int Download_the_pictures_new = 2131623958;
   public static final int Empty_the_chat_record = 2131623959;
   public static final int Exit_the_group_chat = 2131623960;
   public static final int Exit_the_group_chat_failure = 2131623961;
   public static final int Failed_to_create_groups = 2131623962;
   public static final int Failed_to_download_file = 2131623963;
   public static final int Failed_to_get_group_chat_information = 2131623964;
   public static final int Failed_to_join_the_group_chat = 2131623965;
   public static final int File_does_not_exist = 2131623966;
   public static final int File_expired = 2131623967;
   /**
    * Java names are case-sensitive, so Group_chat (2131623968) and group_chat (2131624281) are two
    * separate fields with different numbers. Other pairs that differ only in case or prefix, such
    * as Add_a_friend and add_friend, work the same way. Every field has type int, so passing the
    * wrong one compiles without complaint and simply picks another entry.
    */
   public static final int Group_chat = 2131623968;
   public static final int Group_chat_information = 2131623969;
   public static final int Group_chat_profile = 2131623970;
   public static final int Group_name_cannot_be_empty = 2131623971;
   public static final int Group_of_Lord = 2131623972;
   public static final int Hands_free = 2131623973;
   public static final int Has_agreed_to = 2131623974;
   public static final int Has_agreed_to_your_friend_request = 2131623975;
   public static final int Has_been_cancelled = 2131623976;
   public static final int Has_refused_to = 2131623977;
   public static final int Have_downloaded = 2131623978;
   public static final int Image_expired = 2131623979;
   public static final int In_the_call = 2131623980;
   public static final int Into_the_blacklist = 2131623981;
   public static final int Introduction = 2131623982;
   public static final int Invite_you_to_join_a_group_chat = 2131623983;
   public static final int Is_download_voice_click_later = 2131623984;
   public static final int Is_landing = 2131623985;
   public static final int Is_moved_into_blacklist = 2131623986;
   public static final int Is_not_yet_connected_to_the_server = 2131623987;
   public static final int Is_sending_a_request = 2131623988;
   public static final int Is_the_registered = 2131623989;
   public static final int Is_to_create_a_group_chat = 2131623990;
   public static final int Is_unblock = 2131623991;
   public static final int Join_the_group_chat = 2131623992;
   /**
    * Names follow ascending character-code order, and values rise in the same order. 'U' (85)
    * sorts before 'u' (117), so Log_Upload_failed (2131623993) comes before
    * Log_uploaded_successfully (2131623994). Login_failed (2131623995) follows both because '_'
    * (95) sorts before 'i' (105). All capitalised names come before all lowercase ones.
    */
   public static final int Log_Upload_failed = 2131623993;
   public static final int Log_uploaded_successfully = 2131623994;
   public static final int Login_failed = 2131623995;
   public static final int Logoff_notification = 2131623996;
   public static final int Making_sure_your_location = 2131623997;
   public static final int Modify_the_group_name_successful = 2131623998;
   public static final int Move_into_blacklist_failure = 2131623999;
   public static final int Move_into_blacklist_success = 2131624000;
   public static final int Move_into_the_blacklist_new = 2131624001;
   public static final int Network_error = 2131624002;
   public static final int Not_Set = 2131624003;
   public static final int Open_group_chat = 2131624004;
   public static final int Open_group_members_invited = 2131624005;
   public static final int Open_the_equipment_failure = 2131624006;
   public static final int Password_cannot_be_empty = 2131624007;
   public static final int Please_enter_a_username = 2131624008;
   public static final int Recording_without_permission = 2131624009;
   public static final int Refused = 2131624010;
   public static final int Registered_successfully = 2131624011;
   public static final int Remove_the_notification = 2131624012;
   public static final int Removed_from_the_failure = 2131624013;
   public static final int Request_add_buddy_failure = 2131624014;
   public static final int Request_to_add_you_as_a_friend = 2131624015;
   public static final int Request_to_join = 2131624016;
   public static final int Select_the_contact = 2131624017;
   public static final int Send_the_following_pictures = 2131624018;
   public static final int Send_voice_need_sdcard_support = 2131624019;
   public static final int Shielding_of_the_message = 2131624020;
   /**
    * The step here is two, not one: Shielding_of_the_message is 2131624020 and this field is
    * 2131624022, and no field in the class holds 2131624021. Because gaps like this occur
    * throughout the list, an id must never be computed by adding an offset to a neighbouring
    * field. Always read the named field.
    */
   public static final int The_delete_button_is_clicked = 2131624022;
   /**
    * The number in this name is part of the identifier and nothing more. The field holds
    * 2131624023 and carries no size value that code could read.
    */
   public static final int The_file_is_not_greater_than_10_m = 2131624023;
   public static final int The_new_group_chat = 2131624024;
   public static final int The_other_is_hang_up = 2131624025;
   public static final int The_other_is_not_online = 2131624026;
   public static final int The_other_is_on_the_phone = 2131624027;
   public static final int The_other_is_on_the_phone_please = 2131624028;
   public static final int The_other_party_did_not_answer = 2131624029;
   public static final int The_other_party_did_not_answer_new = 2131624030;
   public static final int The_other_party_has_refused_to = 2131624031;
   public static final int The_other_party_is_not_online = 2131624032;
   public static final int The_other_party_refused_to_accept = 2131624033;
   public static final int The_recording_time_is_too_short = 2131624034;
   public static final int The_video_to_start = 2131624035;
   public static final int This_user_is_already_your_friend = 2131624036;
   public static final int To_join_the_chat = 2131624037;
   public static final int Two_input_password = 2131624038;
   public static final int Upload_the_log = 2131624039;
   public static final int User_already_exists = 2131624040;
   public static final int User_name_cannot_be_empty = 2131624041;
   public static final int Version_number_is_wrong = 2131624042;
   public static final int Video_expired = 2131624043;
   public static final int Video_footage = 2131624044;
   public static final int Whether_the_public = 2131624045;
   public static final int Whether_to_empty_all_chats = 2131624046;
   public static final int Whether_to_send = 2131624047;
   /**
    * Lowercase names begin here. The last capitalised field, Whether_to_send, is 2131624047 and
    * this one is 2131624048, so the change from capitals to lowercase skips no value. The abc_
    * entries run without a break from here to abc_toolbar_collapse_description at 2131624086, and
    * their names are used exactly as they stand.
    */
   public static final int abc_action_bar_home_description = 2131624048;
   public static final int abc_action_bar_up_description = 2131624049;
   public static final int abc_action_menu_overflow_description = 2131624050;
   public static final int abc_action_mode_done = 2131624051;
   public static final int abc_activity_chooser_view_see_all = 2131624052;
   public static final int abc_activitychooserview_choose_application = 2131624053;
   public static final int abc_capital_off = 2131624054;
   public static final int abc_capital_on = 2131624055;
   public static final int abc_font_family_body_1_material = 2131624056;
   public static final int abc_font_family_body_2_material = 2131624057;
   public static final int abc_font_family_button_material = 2131624058;
   public static final int abc_font_family_caption_material = 2131624059;
   public static final int abc_font_family_display_1_material = 2131624060;
   public static final int abc_font_family_display_2_material = 2131624061;
   public static final int abc_font_family_display_3_material = 2131624062;
   public static final int abc_font_family_display_4_material = 2131624063;
   public static final int abc_font_family_headline_material = 2131624064;
   public static final int abc_font_family_menu_material = 2131624065;
   public static final int abc_font_family_subhead_material = 2131624066;
   public static final int abc_font_family_title_material = 2131624067;
   public static final int abc_menu_alt_shortcut_label = 2131624068;
   public static final int abc_menu_ctrl_shortcut_label = 2131624069;
   public static final int abc_menu_delete_shortcut_label = 2131624070;
   public static final int abc_menu_enter_shortcut_label = 2131624071;
   public static final int abc_menu_function_shortcut_label = 2131624072;
   public static final int abc_menu_meta_shortcut_label = 2131624073;
   public static final int abc_menu_shift_shortcut_label = 2131624074;
   public static final int abc_menu_space_shortcut_label = 2131624075;
   public static final int abc_menu_sym_shortcut_label = 2131624076;
   public static final int abc_prepend_shortcut_label = 2131624077;
   public static final int abc_search_hint = 2131624078;
   public static final int abc_searchview_description_clear = 2131624079;
   public static final int abc_searchview_description_query = 2131624080;
   public static final int abc_searchview_description_search = 2131624081;
   public static final int abc_searchview_description_submit = 2131624082;
   public static final int abc_searchview_description_voice = 2131624083;
   public static final int abc_shareactionprovider_share_with = 2131624084;
   public static final int abc_shareactionprovider_share_with_application = 2131624085;
   public static final int abc_toolbar_collapse_description = 2131624086;
   public static final int add_follow = 2131624087;
   public static final int add_follows = 2131624088;
   public static final int add_friend = 2131624089;
   /**
    * This is another skip in the sequence: add_friend is 2131624089, this field is 2131624091, and
    * no field holds 2131624090.
    */
   public static final int add_public_group_chat = 2131624091;
   public static final int address_book = 2131624092;
   public static final int agree = 2131624093;
   public static final int alert_during_typing = 2131624094;
   public static final int alert_kicked_for_offline = 2131624095;
   /**
    * The value jumps from 2131624095 to 2131624097, so no field holds 2131624096 even though the
    * names on either side are alphabetical neighbours.
    */
   public static final int all_members = 2131624097;
   public static final int answer = 2131624098;
   public static final int app_name = 2131624099;
   public static final int appbar_scrolling_view_behavior = 2131624100;
   public static final int are_empty_group_of_news = 2131624101;
   public static final int attach_file = 2131624102;
   public static final int attach_location = 2131624103;
   public static final int attach_picture = 2131624104;
   public static final int attach_smile = 2131624105;
   public static final int attach_take_pic = 2131624106;
   public static final int attach_video = 2131624107;
   public static final int attach_video_call = 2131624108;
   public static final int attach_voice_call = 2131624109;
   public static final int back = 2131624110;
   public static final int be_praised = 2131624111;
   public static final int be_removing = 2131624112;
   public static final int being_added = 2131624113;
   public static final int black_item = 2131624114;
   public static final int blacklist = 2131624115;
   public static final int book_black = 2131624116;
   public static final int bottom_sheet_behavior = 2131624117;
   public static final int button_add = 2131624118;
   public static final int button_cancel = 2131624119;
   public static final int button_logout = 2131624120;
   public static final int button_pushtotalk = 2131624121;
   public static final int button_save = 2131624122;
   public static final int button_search = 2131624123;
   public static final int button_send = 2131624124;
   public static final int button_uploadlog = 2131624125;
   public static final int call_duration = 2131624126;
   public static final int can_not_connect_chat_server_connection = 2131624127;
   public static final int cancel = 2131624128;
   public static final int cancel_collect_desc = 2131624129;
   public static final int cancel_follow_desc = 2131624130;
   public static final int cancel_star_desc = 2131624131;
   public static final int cant_find_pictures = 2131624132;
   public static final int change_the_group_name_failed_please = 2131624133;
   public static final int character_counter_content_description = 2131624134;
   public static final int character_counter_pattern = 2131624135;
   public static final int chat_room = 2131624136;
   public static final int chatroom_allow_owner_leave = 2131624137;
   public static final int chatset = 2131624138;
   public static final int chatting_is_dissolution = 2131624139;
   public static final int clear_all_records = 2131624140;
   public static final int clear_records = 2131624141;
   public static final int collect = 2131624142;
   public static final int comment = 2131624143;
   public static final int comment_deny = 2131624144;
   public static final int comment_display_sub = 2131624145;
   public static final int comment_display_sub1 = 2131624146;
   public static final int comment_display_sub2 = 2131624147;
   /**
    * These 14 common_google_play_services_ fields are consecutive, running from 2131624148 to
    * 2131624161 (161 - 148 + 1 = 14). A loop over that range would still be fragile, because the
    * next two fields continue the run and the one after them jumps to 2131624167.
    */
   public static final int common_google_play_services_enable_button = 2131624148;
   public static final int common_google_play_services_enable_text = 2131624149;
   public static final int common_google_play_services_enable_title = 2131624150;
   public static final int common_google_play_services_install_button = 2131624151;
   public static final int common_google_play_services_install_text = 2131624152;
   public static final int common_google_play_services_install_title = 2131624153;
   public static final int common_google_play_services_notification_ticker = 2131624154;
   public static final int common_google_play_services_unknown_issue = 2131624155;
   public static final int common_google_play_services_unsupported_text = 2131624156;
   public static final int common_google_play_services_update_button = 2131624157;
   public static final int common_google_play_services_update_text = 2131624158;
   public static final int common_google_play_services_update_title = 2131624159;
   public static final int common_google_play_services_updating_text = 2131624160;
   public static final int common_google_play_services_wear_update_text = 2131624161;
   public static final int common_open_on_phone = 2131624162;
   public static final int common_signin_button_text = 2131624163;
   public static final int common_signin_button_text_long = 2131624164;
   /**
    * Two values are skipped before this field: common_signin_button_text_long is 2131624164, and
    * this field is 2131624167, so neither 2131624165 nor 2131624166 belongs to a field.
    */
   public static final int confirm_forward_to = 2131624167;
   public static final int confirm_resend = 2131624168;
   public static final int confirm_the_members = 2131624169;
   public static final int confirmpassword = 2131624170;
   public static final int connect_conflict = 2131624171;
   public static final int connect_failuer_toast = 2131624172;
   public static final int copy = 2131624173;
   public static final int copy_message = 2131624174;
   public static final int delete = 2131624175;
   public static final int delete_conversation = 2131624176;
   public static final int delete_conversation_messages = 2131624177;
   public static final int delete_message = 2131624178;
   public static final int delete_video = 2131624179;
   public static final int delete_voice = 2131624180;
   public static final int deleting = 2131624181;
   public static final int diagnose = 2131624182;
   public static final int did_not_answer = 2131624183;
   public static final int direct_call = 2131624184;
   public static final int dismiss_group = 2131624185;
   public static final int dissolution_group_hint = 2131624186;
   /**
    * The eight dkplayer_ fields hold the consecutive values 2131624187 through 2131624194. They
    * are followed at once by the eight dl_ fields, 2131624195 through 2131624202, so the prefix
    * change leaves no gap.
    */
   public static final int dkplayer_continue_play = 2131624187;
   public static final int dkplayer_error_message = 2131624188;
   public static final int dkplayer_lock_tip = 2131624189;
   public static final int dkplayer_locked = 2131624190;
   public static final int dkplayer_replay = 2131624191;
   public static final int dkplayer_retry = 2131624192;
   public static final int dkplayer_unlocked = 2131624193;
   public static final int dkplayer_wifi_tip = 2131624194;
   /**
    * dl_cancel (2131624195) is separate from cancel (2131624128) and from button_cancel
    * (2131624119). The same holds for dl_ok and ok. Choosing the field with or without the prefix
    * selects a different entry.
    */
   public static final int dl_cancel = 2131624195;
   public static final int dl_msg_local_upload = 2131624196;
   public static final int dl_msg_take_photo = 2131624197;
   public static final int dl_ok = 2131624198;
   public static final int dl_title_upload_photo = 2131624199;
   public static final int dl_update_nick = 2131624200;
   public static final int dl_update_photo = 2131624201;
   public static final int dl_waiting = 2131624202;
   public static final int do_collect_desc = 2131624203;
   public static final int do_follow_desc = 2131624204;
   public static final int do_report_suc = 2131624205;
   public static final int do_star_desc = 2131624206;
   public static final int download = 2131624207;
   public static final int downwaiting = 2131624208;
   public static final int dynamic_expression = 2131624209;
   public static final int error_send_invalid_content = 2131624210;
   public static final int error_send_not_in_the_group = 2131624211;
   public static final int exit_group = 2131624212;
   public static final int exit_group_hint = 2131624213;
   /**
    * The exo_ fields form the longest unbroken run in the class: 40 entries from 2131624214 to
    * 2131624253 (253 - 214 + 1 = 40). Digits inside names such as exo_track_surround_5_point_1
    * belong to the identifier and have no effect on the value.
    */
   public static final int exo_controls_fastforward_description = 2131624214;
   public static final int exo_controls_fullscreen_description = 2131624215;
   public static final int exo_controls_hide = 2131624216;
   public static final int exo_controls_next_description = 2131624217;
   public static final int exo_controls_pause_description = 2131624218;
   public static final int exo_controls_play_description = 2131624219;
   public static final int exo_controls_previous_description = 2131624220;
   public static final int exo_controls_repeat_all_description = 2131624221;
   public static final int exo_controls_repeat_off_description = 2131624222;
   public static final int exo_controls_repeat_one_description = 2131624223;
   public static final int exo_controls_rewind_description = 2131624224;
   public static final int exo_controls_show = 2131624225;
   public static final int exo_controls_shuffle_off_description = 2131624226;
   public static final int exo_controls_shuffle_on_description = 2131624227;
   public static final int exo_controls_stop_description = 2131624228;
   public static final int exo_controls_vr_description = 2131624229;
   public static final int exo_download_completed = 2131624230;
   public static final int exo_download_description = 2131624231;
   public static final int exo_download_downloading = 2131624232;
   public static final int exo_download_failed = 2131624233;
   public static final int exo_download_notification_channel_name = 2131624234;
   public static final int exo_download_removing = 2131624235;
   public static final int exo_item_list = 2131624236;
   public static final int exo_track_bitrate = 2131624237;
   public static final int exo_track_mono = 2131624238;
   public static final int exo_track_resolution = 2131624239;
   public static final int exo_track_role_alternate = 2131624240;
   public static final int exo_track_role_closed_captions = 2131624241;
   public static final int exo_track_role_commentary = 2131624242;
   public static final int exo_track_role_supplementary = 2131624243;
   public static final int exo_track_selection_auto = 2131624244;
   public static final int exo_track_selection_none = 2131624245;
   public static final int exo_track_selection_title_audio = 2131624246;
   public static final int exo_track_selection_title_text = 2131624247;
   public static final int exo_track_selection_title_video = 2131624248;
   public static final int exo_track_stereo = 2131624249;
   public static final int exo_track_surround = 2131624250;
   public static final int exo_track_surround_5_point_1 = 2131624251;
   public static final int exo_track_surround_7_point_1 = 2131624252;
   public static final int exo_track_unknown = 2131624253;
   public static final int expression = 2131624254;
   public static final int fab_transformation_scrim_behavior = 2131624255;
   public static final int fab_transformation_sheet_behavior = 2131624256;
   public static final int failed_to_load_data = 2131624257;
   public static final int failed_to_move_into = 2131624258;
   public static final int fans = 2131624259;
   public static final int fcm_fallback_notification_channel_label = 2131624260;
   /**
    * The seven fgh_ fields run without a gap from 2131624261 to 2131624267, and the next field,
    * file, continues at 2131624268.
    */
   public static final int fgh_mask_bottom = 2131624261;
   public static final int fgh_mask_top_pull = 2131624262;
   public static final int fgh_mask_top_release = 2131624263;
   public static final int fgh_text_game_over = 2131624264;
   public static final int fgh_text_loading = 2131624265;
   public static final int fgh_text_loading_failed = 2131624266;
   public static final int fgh_text_loading_finish = 2131624267;
   public static final int file = 2131624268;
   public static final int follow = 2131624269;
   public static final int follow_deny = 2131624270;
   public static final int follow_eachother = 2131624271;
   public static final int followed = 2131624272;
   public static final int forbidden_ip = 2131624273;
   public static final int forward = 2131624274;
   public static final int fy_update_certain_txt = 2131624275;
   public static final int fy_update_now_certain_txt = 2131624276;
   /**
    * The value 2131624277 is skipped here: fy_update_now_certain_txt is 2131624276 and this field
    * is 2131624278.
    */
   public static final int get_failed_please_check = 2131624278;
   public static final int gorup_not_found = 2131624279;
   public static final int group_ack_read_count = 2131624280;
   /**
    * Compare Group_chat at 2131623968: the two names differ only in their first letter's case, yet
    * the ids differ by 313. Check the exact spelling when choosing between them.
    */
   public static final int group_chat = 2131624281;
   public static final int group_id = 2131624282;
   public static final int group_is_blocked = 2131624283;
   public static final int group_name = 2131624284;
   public static final int group_not_existed = 2131624285;
   public static final int group_of_shielding = 2131624286;
   public static final int group_search_failed = 2131624287;
   public static final int hang_up = 2131624288;
   public static final int hanging_up = 2131624289;
   public static final int have_you_removed = 2131624290;
   public static final int hello_blank_fragment = 2131624291;
   public static final int hide_bottom_view_on_scroll_behavior = 2131624292;
   public static final int hisworks = 2131624293;
   /**
    * This is the widest gap in the list. hisworks is 2131624293 and this field is 2131624302, so
    * the eight values 2131624294 through 2131624301 belong to no field.
    */
   public static final int illegal_user_name = 2131624302;
   public static final int input_new_nick_hint = 2131624303;
   public static final int is_down_please_wait = 2131624304;
   public static final int is_modify_the_group_name = 2131624305;
   public static final int is_quit_the_group_chat = 2131624306;
   public static final int join_public_group = 2131624307;
   public static final int like = 2131624308;
   public static final int like_deny = 2131624309;
   public static final int like_your_works = 2131624310;
   public static final int likes = 2131624311;
   public static final int list_is_for = 2131624312;
   public static final int location_message = 2131624314;
   public static final int location_prefix = 2131624315;
   public static final int location_recv = 2131624316;
   /**
    * login, Login_failed (2131623995) and login_failure_failed (2131624322) are three distinct
    * fields. Because capitals sort first, Login_failed sits far up the list rather than next to
    * these lowercase login entries.
    */
   public static final int login = 2131624317;
   public static final int login_auth_code_count_down = 2131624318;
   public static final int login_auth_code_sub = 2131624319;
   public static final int login_auth_code_sub_title1 = 2131624320;
   public static final int login_bind_phone_desc = 2131624321;
   public static final int login_failure_failed = 2131624322;
   public static final int logout = 2131624323;
   public static final int logout_hint = 2131624324;
   public static final int message = 2131624326;
   public static final int move_out_backlist = 2131624328;
   public static final int move_up_to_cancel = 2131624329;
   public static final int mtrl_chip_close_icon_content_description = 2131624330;
   public static final int mute = 2131624331;
   public static final int myworks = 2131624332;
   public static final int network_anomalies = 2131624333;
   public static final int network_isnot_available = 2131624334;
   public static final int network_unavailable = 2131624335;
   public static final int newchat = 2131624336;
   public static final int newnotify = 2131624337;
   public static final int next_group = 2131624338;
   public static final int nickname = 2131624339;
   public static final int nickname_description = 2131624340;
   public static final int no_more_messages = 2131624341;
   public static final int not_add_myself = 2131624342;
   public static final int not_connect_to_server = 2131624343;
   public static final int not_delete_myself = 2131624344;
   public static final int not_download = 2131624345;
   public static final int notify = 2131624346;
   public static final int now_refresh_list = 2131624347;
   public static final int ok = 2131624348;
   /**
    * The value 2131624349 is skipped between ok (2131624348) and this field (2131624350).
    */
   public static final int password = 2131624350;
   public static final int password_toggle_content_description = 2131624351;
   public static final int path_password_eye = 2131624352;
   public static final int path_password_eye_mask_strike_through = 2131624353;
   public static final int path_password_eye_mask_visible = 2131624354;
   public static final int path_password_strike_through = 2131624355;
   public static final int people = 2131624356;
   /**
    * The next field is 2131624359, so 2131624358 is unused. The nine permission_name_ fields that
    * follow are consecutive, from 2131624365 to 2131624373.
    */
   public static final int permission_agree_desc = 2131624357;
   public static final int permission_desc_dialog_content1 = 2131624359;
   public static final int permission_desc_dialog_content2 = 2131624360;
   public static final int permission_desc_dialog_content3 = 2131624361;
   public static final int permission_desc_dialog_content4 = 2131624362;
   public static final int permission_desc_dialog_content_tip = 2131624363;
   public static final int permission_desc_dialog_title = 2131624364;
   public static final int permission_name_calendar = 2131624365;
   public static final int permission_name_camera = 2131624366;
   public static final int permission_name_contacts = 2131624367;
   public static final int permission_name_location = 2131624368;
   public static final int permission_name_microphone = 2131624369;
   public static final int permission_name_phone = 2131624370;
   public static final int permission_name_sensors = 2131624371;
   public static final int permission_name_sms = 2131624372;
   public static final int permission_name_storage = 2131624373;
   public static final int permission_recheck_dialog_tip = 2131624374;
   public static final int permission_recheck_dialog_title = 2131624375;
   /**
    * The value 2131624376 is skipped before this field. The nine phone_ fields from here hold
    * 2131624377 through 2131624385 in name order, so the 1 and 2 suffixes sort as plain
    * characters, not as numbers.
    */
   public static final int phone_already_binded_cancel1 = 2131624377;
   public static final int phone_already_binded_confirm1 = 2131624378;
   public static final int phone_already_binded_confirm2 = 2131624379;
   public static final int phone_already_binded_msg1 = 2131624380;
   public static final int phone_already_binded_msg2 = 2131624381;
   public static final int phone_rebind_desc = 2131624382;
   public static final int phone_rebind_new_num_hint = 2131624383;
   public static final int phone_rebind_next_stop = 2131624384;
   public static final int phone_rebind_old_num_hint = 2131624385;
   public static final int picture = 2131624386;
   public static final int please_check = 2131624387;
   public static final int please_set_the_current = 2131624388;
   public static final int prompt = 2131624389;
   public static final int push_nick = 2131624390;
   public static final int quiting_the_chat_room = 2131624391;
   public static final int rationale_ask = 2131624392;
   public static final int rationale_ask_again = 2131624393;
   public static final int read_external_storage = 2131624394;
   public static final int receive_the_passthrough = 2131624395;
   public static final int recoding_fail = 2131624396;
   public static final int recording_video = 2131624398;
   public static final int refreshing_group_list = 2131624399;
   public static final int register = 2131624400;
   public static final int rejoining_the_chat_room = 2131624401;
   public static final int relay_call = 2131624402;
   public static final int release_to_cancel = 2131624403;
   public static final int remove_group_of = 2131624404;
   public static final int reply = 2131624405;
   public static final int resend = 2131624406;
   public static final int robot_chat = 2131624407;
   public static final int save = 2131624408;
   public static final int save_new_nickname = 2131624409;
   public static final int sd_card_does_not_exist = 2131624410;
   public static final int search = 2131624412;
   public static final int search_header = 2131624413;
   public static final int search_menu_title = 2131624414;
   public static final int search_new = 2131624415;
   public static final int search_pubic_group = 2131624416;
   public static final int searching = 2131624418;
   public static final int second_comment_counts = 2131624419;
   public static final int select_contacts = 2131624421;
   public static final int send_fail = 2131624422;
   public static final int send_failure_please = 2131624423;
   public static final int send_msg = 2131624424;
   public static final int send_successful = 2131624425;
   public static final int send_the_request_is = 2131624426;
   public static final int session = 2131624427;
   public static final int set = 2131624428;
   public static final int setting = 2131624429;
   public static final int setting_auto_update_title = 2131624430;
   public static final int setting_nickname = 2131624431;
   public static final int shake = 2131624432;
   public static final int share = 2131624433;
   /**
    * These 17 srl_ fields are consecutive, from 2131624434 to 2131624450. They split into 2 loose
    * entries, 7 srl_footer_ entries and 8 srl_header_ entries, each subgroup kept in name order.
    */
   public static final int srl_component_falsify = 2131624434;
   public static final int srl_content_empty = 2131624435;
   public static final int srl_footer_failed = 2131624436;
   public static final int srl_footer_finish = 2131624437;
   public static final int srl_footer_loading = 2131624438;
   public static final int srl_footer_nothing = 2131624439;
   public static final int srl_footer_pulling = 2131624440;
   public static final int srl_footer_refreshing = 2131624441;
   public static final int srl_footer_release = 2131624442;
   public static final int srl_header_failed = 2131624443;
   public static final int srl_header_finish = 2131624444;
   public static final int srl_header_loading = 2131624445;
   public static final int srl_header_pulling = 2131624446;
   public static final int srl_header_refreshing = 2131624447;
   public static final int srl_header_release = 2131624448;
   public static final int srl_header_secondary = 2131624449;
   public static final int srl_header_update = 2131624450;
   public static final int star_deny = 2131624451;
   public static final int status_bar_notification_info_overflow = 2131624452;
   public static final int sure_to_empty_this = 2131624453;
   public static final int tanmu = 2131624455;
   public static final int temporary_does_not = 2131624456;
   public static final int text_ack_msg = 2131624457;
   public static final int text_delivered_msg = 2131624458;
   public static final int the_current_chat_room_destroyed = 2131624459;
   public static final int the_current_group_destroyed = 2131624460;
   public static final int the_current_network = 2131624461;
   public static final int title_ack_read_list = 2131624462;
   public static final int title_group_notification = 2131624463;
   public static final int title_msg_typing = 2131624464;
   public static final int title_settings_dialog = 2131624465;
   public static final int title_user_profile = 2131624466;
   /**
    * The six toast_ fields hold 2131624467 through 2131624472 with no gap. The fields after them,
    * unable_to_connect and unable_to_get_loaction, continue at 2131624473 and 2131624474.
    */
   public static final int toast_nick_not_isnull = 2131624467;
   public static final int toast_no_support = 2131624468;
   public static final int toast_updatenick_fail = 2131624469;
   public static final int toast_updatenick_success = 2131624470;
   public static final int toast_updatephoto_fail = 2131624471;
   public static final int toast_updatephoto_success = 2131624472;
   public static final int unable_to_connect = 2131624473;
   public static final int unable_to_get_loaction = 2131624474;
   /**
    * The second-widest gap: unable_to_get_loaction is 2131624474 and this field is 2131624481, so
    * the six values 2131624475 through 2131624480 belong to no field.
    */
   public static final int user_blacklisted = 2131624481;
   public static final int user_card = 2131624482;
   public static final int user_name = 2131624483;
   public static final int video = 2131624484;
   public static final int video_call = 2131624485;
   public static final int voice = 2131624486;
   public static final int voice_and_video_conference = 2131624487;
   public static final int voice_call = 2131624488;
   public static final int voice_prefix = 2131624489;
   /**
    * The value 2131624490 is skipped after voice_prefix (2131624489). Together with the other
    * skips, this accounts for the 32 unused numbers between the first and last fields.
    */
   public static final int webcontainerversion = 2131624491;
   public static final int were_mentioned = 2131624492;
   public static final int yangshengqi = 2131624493;
   /**
    * This is the last and highest field. Since 2131624494 - 2131623936 + 1 = 559 possible values,
    * and 527 of them are assigned, 32 remain unused in the range. A new field placed by name order
    * would need a value that keeps the list rising.
    */
   public static final int you_are_group = 2131624494;

   /**
    * The empty private constructor is the only callable code in the class. It exists only to block
    * instantiation and subclassing, so nothing ever builds an instance.
    */
   private R$string() {
   }
}
