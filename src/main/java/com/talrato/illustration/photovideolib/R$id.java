/*
 * Holds a fixed table of named int identifiers and nothing else: each member is a public static
 * final int, so callers only ever read a field such as R$id.video_back and pass the number on, and
 * no method computes or changes a value. No state changes at run time, and reads can happen in any
 * order. The names rise in character-code order and the values rise with them. They are not
 * contiguous, so the only safe way to get an identifier is by its field name, never by arithmetic
 * on another one.
 */
package com.talrato.illustration.photovideolib;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated, and
 * its fields can only be reached statically. Each field here is initialised with an integer
 * literal, which makes it a compile-time constant. Java copies such values into any class that
 * reads them when that class is compiled. If a number here is changed and the readers are not
 * recompiled, they keep the old number. Being constants, the fields can also serve as switch case
 * labels, where two equal values would be a compile error.
 */
public final class R$id
{

    /**
     * Names that start with an uppercase letter come first and hold the smallest values, because
     * uppercase letters (65 to 90) sort before underscore (95) and lowercase letters (97 to 122).
     * Several of them have lowercase twins that are separate fields with different numbers: BOTTOM
     * is 2131230723 while bottom is 2131230810. Picking the wrong case still compiles but yields a
     * different identifier.
     */
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    public static final int BOTTOM = 2131230723;
    /**
     * The values jump from BOTTOM at 2131230723 to FixedBehind at 2131230726, so 2131230724 and
     * 2131230725 belong to no field here. Gaps like this show that adding one to an identifier
     * does not give the next field.
     */
    public static final int FixedBehind = 2131230726;
    public static final int FixedFront = 2131230727;
    /**
     * ImageButton, at 2131230728, has no lowercase twin in this table. TextView, two places below,
     * does: TextView is 2131230741 and textView is 2131231744, a difference of 1003. The two are
     * easy to confuse when typing.
     */
    public static final int ImageButton = 2131230728;
    /**
     * LEFT is 2131230729 and its lowercase twin left is 2131231207. RIGHT and right, TOP and top,
     * NONE and none, NORMAL and normal follow the same pattern, each pair holding two distinct
     * numbers.
     */
    public static final int LEFT = 2131230729;
    public static final int MatchLayout = 2131230731;
    /**
     * NONE is 2131230732 and none is 2131231330. Case-only pairs like this must not be merged or
     * renamed into one another, because any reader compiled against one name keeps that name's
     * number.
     */
    public static final int NONE = 2131230732;
    public static final int NORMAL = 2131230733;
    public static final int RIGHT = 2131230734;
    public static final int SELECT = 2131230735;
    public static final int Scale = 2131230738;
    public static final int TOP = 2131230739;
    public static final int TRIANGLE = 2131230740;
    public static final int TextView = 2131230741;
    public static final int Translate = 2131230742;
    /**
     * Lowercase names begin here, and the numbering follows name order character by character.
     * action0 at 2131230754 comes before action_bar at 2131230755 because the digit '0' (48) sorts
     * below '_' (95). The jump from Translate at 2131230742 to action0 at 2131230754 leaves eleven
     * numbers that no field here uses.
     */
    public static final int action0 = 2131230754;
    public static final int action_bar = 2131230755;
    public static final int action_bar_activity_content = 2131230756;
    public static final int action_bar_container = 2131230757;
    public static final int action_bar_root = 2131230758;
    public static final int action_bar_spinner = 2131230759;
    public static final int action_bar_subtitle = 2131230760;
    public static final int action_bar_title = 2131230761;
    public static final int action_container = 2131230762;
    public static final int action_context_bar = 2131230763;
    public static final int action_divider = 2131230764;
    public static final int action_image = 2131230765;
    public static final int action_menu_divider = 2131230766;
    public static final int action_menu_presenter = 2131230767;
    public static final int action_mode_bar = 2131230768;
    public static final int action_mode_bar_stub = 2131230769;
    public static final int action_mode_close_button = 2131230770;
    public static final int action_text = 2131230771;
    /**
     * actions, at 2131230774, comes after action_text at 2131230771 rather than next to action0.
     * Comparison stops at the sixth character, where '_' (95) sorts below 's' (115), so every
     * action_ name lands ahead of actions.
     */
    public static final int actions = 2131230774;
    public static final int activity_chooser_view_content = 2131230775;
    public static final int add = 2131230776;
    public static final int add_black_user = 2131230777;
    public static final int add_black_user_dismiss = 2131230778;
    public static final int add_black_user_sure = 2131230779;
    public static final int add_comment_avatar = 2131230780;
    public static final int add_comment_et = 2131230781;
    public static final int add_comment_publish = 2131230782;
    public static final int adjust_height = 2131230783;
    public static final int adjust_width = 2131230784;
    public static final int alertTitle = 2131230785;
    public static final int alert_message = 2131230786;
    /**
     * all (2131230787) and always (2131230788) are adjacent, because 'all' is a prefix of 'always'
     * and a shorter prefix sorts first. The next field, async, is 2131230790, so 2131230789 is
     * unused here.
     */
    public static final int all = 2131230787;
    public static final int always = 2131230788;
    public static final int async = 2131230790;
    public static final int author_page_container = 2131230791;
    public static final int auto = 2131230792;
    public static final int avatar = 2131230793;
    public static final int avatar_container = 2131230796;
    public static final int back = 2131230798;
    public static final int baseline = 2131230800;
    public static final int beginning = 2131230801;
    public static final int blocking = 2131230807;
    public static final int bmapView = 2131230808;
    /**
     * bottom, at 2131230810, is the lowercase twin of BOTTOM (2131230723). bottom_container and
     * bottom_progress follow at 2131230811 and 2131230812, since the bare name is a prefix of
     * both.
     */
    public static final int bottom = 2131230810;
    public static final int bottom_container = 2131230811;
    public static final int bottom_progress = 2131230812;
    public static final int btn_cancel = 2131230817;
    public static final int btn_location_send = 2131230819;
    public static final int btn_ok = 2131230820;
    public static final int btn_send = 2131230821;
    public static final int bubble = 2131230822;
    public static final int buttonPanel = 2131230823;
    public static final int cancel_action = 2131230824;
    public static final int card_view_coin = 2131230826;
    public static final int center = 2131230830;
    public static final int change_http = 2131230833;
    public static final int chat_container = 2131230834;
    public static final int chat_menu_container = 2131230835;
    public static final int chat_swipe_layout = 2131230836;
    public static final int chatting_content_iv = 2131230837;
    public static final int chatting_length_iv = 2131230838;
    public static final int chatting_size_iv = 2131230839;
    public static final int chatting_status_btn = 2131230840;
    public static final int chatting_video_data_area = 2131230841;
    public static final int checkbox = 2131230842;
    public static final int chronometer = 2131230843;
    public static final int close = 2131230852;
    public static final int collapseActionView = 2131230853;
    /**
     * column is 2131230855 and column_reverse is 2131230856. Further down, row and row_reverse sit
     * at 2131231549 and 2131231550 and follow the same prefix rule.
     */
    public static final int column = 2131230855;
    public static final int column_reverse = 2131230856;
    public static final int comment_author = 2131230857;
    public static final int comment_author_source = 2131230858;
    public static final int comment_author_tag = 2131230859;
    public static final int comment_avatar = 2131230860;
    public static final int comment_avatar_container = 2131230861;
    public static final int comment_avatar_source = 2131230862;
    public static final int comment_count = 2131230863;
    public static final int comment_date = 2131230864;
    public static final int comment_date_source = 2131230865;
    public static final int comment_desc_container = 2131230866;
    public static final int comment_desc_container_source = 2131230867;
    public static final int comment_display_recycler = 2131230868;
    public static final int comment_display_value = 2131230869;
    public static final int comment_floor_list = 2131230870;
    public static final int comment_hot_tag = 2131230871;
    public static final int comment_indicator = 2131230872;
    public static final int comment_input = 2131230873;
    public static final int comment_item = 2131230874;
    public static final int comment_item_source = 2131230875;
    public static final int comment_more_replay = 2131230876;
    public static final int comment_publish = 2131230877;
    public static final int comment_publish_container = 2131230878;
    public static final int comment_recycler = 2131230879;
    public static final int comment_refresh = 2131230880;
    public static final int comment_star_count = 2131230881;
    public static final int comment_star_status = 2131230882;
    public static final int comment_total_count = 2131230883;
    public static final int comment_total_count_tag = 2131230884;
    public static final int comment_value = 2131230885;
    public static final int comment_value_source = 2131230886;
    public static final int common_back = 2131230887;
    public static final int common_divide = 2131230888;
    public static final int common_save = 2131230889;
    public static final int common_title = 2131230890;
    public static final int complete_container = 2131230891;
    public static final int contact_content2 = 2131230892;
    public static final int contact_list = 2131230894;
    /**
     * container (2131230897) through content_container (2131230900) run in one unbroken sequence.
     * Names sharing the stem 'cont' stay together, ordered by the first character that differs.
     */
    public static final int container = 2131230897;
    public static final int content = 2131230898;
    public static final int contentPanel = 2131230899;
    public static final int content_container = 2131230900;
    public static final int coordinator = 2131230901;
    public static final int curr_time = 2131230902;
    public static final int custom = 2131230903;
    public static final int customPanel = 2131230904;
    public static final int custom_dialog_parent_view = 2131230905;
    public static final int dark = 2131230907;
    public static final int dateHourMinute = 2131230908;
    public static final int dateTime = 2131230909;
    public static final int debug_api = 2131230910;
    public static final int decor_content_parent = 2131230911;
    public static final int default_activity_button = 2131230912;
    public static final int design_bottom_sheet = 2131230914;
    public static final int design_menu_item_action_area = 2131230915;
    public static final int design_menu_item_action_area_stub = 2131230916;
    public static final int design_menu_item_text = 2131230917;
    public static final int design_navigation_view = 2131230918;
    public static final int dialog_content_area = 2131230919;
    public static final int dialog_ll_01 = 2131230920;
    public static final int dialog_ll_02 = 2131230921;
    public static final int dialog_tv_content = 2131230923;
    public static final int dialog_tv_layout_btn_left = 2131230925;
    public static final int dialog_tv_layout_btn_right = 2131230926;
    public static final int disableHome = 2131230935;
    public static final int edit_query = 2131230938;
    public static final int editmode_pic_stub_layout = 2131230939;
    public static final int editmode_video_stub_layout = 2131230940;
    public static final int edittext_layout = 2131230941;
    public static final int emojicon = 2131230942;
    public static final int empty_comment = 2131230943;
    public static final int empty_icon = 2131230944;
    public static final int empty_message = 2131230945;
    public static final int empty_view = 2131230947;
    public static final int end = 2131230949;
    public static final int end_padder = 2131230950;
    public static final int et_sendmessage = 2131230959;
    /**
     * The exo_ names run from 2131230961 to 2131230984. That span is 2131230984 - 2131230961 + 1 =
     * 24 values, and there are 24 fields from here through exo_vr, so this group has no gaps.
     * Inserting or removing a field here would shift every value after it.
     */
    public static final int exo_ad_overlay = 2131230961;
    public static final int exo_artwork = 2131230962;
    public static final int exo_buffering = 2131230963;
    public static final int exo_content_frame = 2131230964;
    public static final int exo_controller = 2131230965;
    public static final int exo_controller_placeholder = 2131230966;
    public static final int exo_duration = 2131230967;
    public static final int exo_error_message = 2131230968;
    public static final int exo_ffwd = 2131230969;
    public static final int exo_next = 2131230970;
    public static final int exo_overlay = 2131230971;
    public static final int exo_pause = 2131230972;
    public static final int exo_play = 2131230973;
    public static final int exo_position = 2131230974;
    public static final int exo_prev = 2131230975;
    public static final int exo_progress = 2131230976;
    public static final int exo_progress_placeholder = 2131230977;
    public static final int exo_repeat_toggle = 2131230978;
    public static final int exo_rew = 2131230979;
    public static final int exo_shuffle = 2131230980;
    public static final int exo_shutter = 2131230981;
    public static final int exo_subtitles = 2131230982;
    public static final int exo_track_selection_view = 2131230983;
    public static final int exo_vr = 2131230984;
    public static final int expand_activities_button = 2131230985;
    public static final int expand_collapse = 2131230986;
    public static final int expandable_text = 2131230987;
    public static final int expanded_menu = 2131230988;
    public static final int fans_item_notice_source = 2131230994;
    public static final int fifteen = 2131230998;
    public static final int fill = 2131230999;
    public static final int filled = 2131231002;
    public static final int fit = 2131231004;
    public static final int five = 2131231005;
    public static final int fixed = 2131231006;
    public static final int fixed_height = 2131231007;
    public static final int fixed_width = 2131231008;
    public static final int fl_error_item = 2131231009;
    public static final int flex_end = 2131231012;
    public static final int flex_start = 2131231013;
    public static final int floating_header = 2131231014;
    public static final int flow_view_group = 2131231015;
    public static final int forever = 2131231026;
    public static final int fullscreen = 2131231029;
    public static final int gender_cancel = 2131231033;
    public static final int gender_picker = 2131231034;
    public static final int gender_sure = 2131231035;
    public static final int ghost_view = 2131231036;
    /**
     * glide_custom_view_target_tag, at 2131231037, is one of several fields with a _tag suffix,
     * such as item_touch_helper_previous_elevation's neighbours and tag_transition_group further
     * down. It is still an int like the rest, and nothing in this class sets it apart.
     */
    public static final int glide_custom_view_target_tag = 2131231037;
    public static final int gridview = 2131231038;
    public static final int group_divider = 2131231039;
    public static final int header = 2131231040;
    /**
     * home is 2131231041 and homeAsUp is 2131231042. The next field, hot_source, is 2131231108, so
     * 65 numbers in between belong to no field here.
     */
    public static final int home = 2131231041;
    public static final int homeAsUp = 2131231042;
    public static final int hot_source = 2131231108;
    public static final int icon = 2131231111;
    public static final int icon_group = 2131231112;
    public static final int icon_only = 2131231113;
    public static final int ifRoom = 2131231114;
    public static final int image = 2131231115;
    public static final int image_viewer_danmu = 2131231118;
    public static final int img_painter = 2131231119;
    public static final int img_painter_dialog_close = 2131231120;
    public static final int img_thumb = 2131231121;
    public static final int indicator_container = 2131231124;
    public static final int indicator_view = 2131231125;
    public static final int info = 2131231126;
    public static final int input_menu = 2131231127;
    public static final int italic = 2131231128;
    public static final int item_touch_helper_previous_elevation = 2131231129;
    public static final int iv_black = 2131231137;
    public static final int iv_call_icon = 2131231141;
    public static final int iv_cover = 2131231144;
    public static final int iv_delete = 2131231146;
    public static final int iv_edit = 2131231147;
    public static final int iv_editmode_delete = 2131231148;
    public static final int iv_editmode_edit = 2131231149;
    public static final int iv_editmode_pic_layer = 2131231150;
    public static final int iv_expression = 2131231152;
    public static final int iv_icon = 2131231154;
    public static final int iv_image_activity_more = 2131231155;
    public static final int iv_img = 2131231156;
    public static final int iv_notify_close = 2131231162;
    public static final int iv_notify_start_button = 2131231163;
    public static final int iv_pic_source_close = 2131231169;
    public static final int iv_play = 2131231170;
    public static final int iv_replay = 2131231173;
    public static final int iv_report = 2131231174;
    public static final int iv_right_share = 2131231176;
    public static final int iv_switch_close = 2131231182;
    public static final int iv_switch_open = 2131231183;
    public static final int iv_tab_icon = 2131231184;
    public static final int iv_unread_voice = 2131231189;
    public static final int iv_usercenter_expand = 2131231192;
    public static final int iv_userhead = 2131231193;
    public static final int iv_video_activity_more = 2131231194;
    public static final int iv_video_danmu = 2131231196;
    public static final int iv_video_pic_source = 2131231197;
    public static final int iv_voice = 2131231199;
    public static final int iv_wear = 2131231201;
    public static final int kalimdor_web = 2131231203;
    public static final int labeled = 2131231204;
    public static final int largeLabel = 2131231205;
    public static final int layout_alert_kicked_off = 2131231206;
    /**
     * left, at 2131231207, is a different identifier from LEFT (2131230729). left_image and
     * left_layout follow in order because 'left' is their common prefix.
     */
    public static final int left = 2131231207;
    public static final int left_image = 2131231208;
    public static final int left_layout = 2131231209;
    public static final int light = 2131231210;
    public static final int line1 = 2131231221;
    public static final int line3 = 2131231222;
    public static final int list = 2131231223;
    public static final int listMode = 2131231224;
    public static final int list_itease_layout = 2131231225;
    public static final int list_item = 2131231226;
    public static final int list_view = 2131231227;
    /**
     * The ll_ names skip values, going ll_face_container 2131231235, ll_first 2131231237,
     * ll_loading 2131231241. Their numbers can't be derived from one another.
     */
    public static final int ll_face_container = 2131231235;
    public static final int ll_first = 2131231237;
    public static final int ll_loading = 2131231241;
    public static final int ll_tap = 2131231249;
    public static final int ll_video_pic_source = 2131231251;
    public static final int loadMoreLayout = 2131231253;
    public static final int loadMoreProgressBar = 2131231254;
    public static final int loadMoreText = 2131231255;
    public static final int loading = 2131231256;
    public static final int loading_layout = 2131231257;
    public static final int localImage = 2131231258;
    public static final int login = 2131231259;
    /**
     * login_agree (2131231261) comes before login_agree_container (2131231262), since a name that
     * is a prefix of another sorts first. The value 2131231264 between login_auth_code and
     * login_back belongs to no field here.
     */
    public static final int login_agree = 2131231261;
    public static final int login_agree_container = 2131231262;
    public static final int login_auth_code = 2131231263;
    public static final int login_back = 2131231265;
    public static final int login_check_box = 2131231266;
    public static final int login_code_rl = 2131231267;
    public static final int login_get_auth_code = 2131231268;
    public static final int login_phone_num = 2131231269;
    public static final int login_phone_rl = 2131231270;
    public static final int login_qq = 2131231271;
    public static final int login_wechat = 2131231272;
    public static final int masked = 2131231273;
    public static final int media_actions = 2131231274;
    public static final int mentioned = 2131231275;
    public static final int message = 2131231276;
    public static final int message_list = 2131231277;
    public static final int mic_image = 2131231278;
    public static final int middle = 2131231279;
    public static final int mini = 2131231280;
    public static final int msg_state = 2131231281;
    public static final int msg_status = 2131231282;
    public static final int mtrl_child_content_container = 2131231283;
    public static final int mtrl_internal_children_alpha_tag = 2131231284;
    public static final int multiply = 2131231285;
    /**
     * name jumps to 2131231317 from multiply at 2131231285, a gap of 31 unused numbers. This is
     * one of the larger holes in the sequence.
     */
    public static final int name = 2131231317;
    public static final int navigation_header_container = 2131231318;
    public static final int net_warning_layout = 2131231319;
    public static final int never = 2131231320;
    /**
     * none (2131231330) and normal (2131231331) are the lowercase twins of NONE (2131230732) and
     * NORMAL (2131230733). The pairs differ by 598 in both cases.
     */
    public static final int none = 2131231330;
    public static final int normal = 2131231331;
    public static final int notice = 2131231332;
    public static final int notice_author = 2131231333;
    public static final int notice_avatar = 2131231334;
    public static final int notice_close = 2131231335;
    public static final int notification_background = 2131231336;
    public static final int notification_bar_image = 2131231337;
    public static final int notification_large_icon1 = 2131231351;
    public static final int notification_large_icon2 = 2131231352;
    public static final int notification_main_column = 2131231353;
    public static final int notification_main_column_container = 2131231354;
    public static final int notification_text = 2131231359;
    public static final int notification_title = 2131231360;
    public static final int nowrap = 2131231361;
    public static final int one = 2131231362;
    public static final int open = 2131231363;
    public static final int outline = 2131231364;
    public static final int pager_view = 2131231365;
    public static final int parallax = 2131231366;
    public static final int parent = 2131231367;
    public static final int parentPanel = 2131231368;
    public static final int parent_matrix = 2131231369;
    public static final int pb_load_local = 2131231370;
    public static final int percentage = 2131231371;
    /**
     * photo_iv_danmu (2131231374) heads the photo_ names because 'i' sorts before 'v'. From here
     * to photo_viewer_notice (2131231399) the span is 26 values across 26 fields, so this run is
     * contiguous.
     */
    public static final int photo_iv_danmu = 2131231374;
    public static final int photo_view = 2131231375;
    public static final int photo_view_avatar = 2131231376;
    public static final int photo_view_back = 2131231377;
    public static final int photo_view_bottom_layout = 2131231378;
    public static final int photo_view_comment = 2131231379;
    public static final int photo_view_comment_count = 2131231380;
    public static final int photo_view_current_page = 2131231381;
    /**
     * photo_view_danmu and photo_view_no_danmu (2131231382 and 2131231391) are separate fields
     * nine apart. The 'no' variant sorts after nickname (2131231390) because 'ni' precedes 'no'.
     */
    public static final int photo_view_danmu = 2131231382;
    public static final int photo_view_download = 2131231383;
    public static final int photo_view_downloads = 2131231384;
    public static final int photo_view_hot_comment = 2131231385;
    public static final int photo_view_like = 2131231386;
    public static final int photo_view_like_count = 2131231387;
    public static final int photo_view_like_img = 2131231388;
    public static final int photo_view_next_group = 2131231389;
    public static final int photo_view_nickname = 2131231390;
    public static final int photo_view_no_danmu = 2131231391;
    public static final int photo_view_pager = 2131231392;
    public static final int photo_view_share = 2131231393;
    public static final int photo_view_share_count = 2131231394;
    public static final int photo_view_star = 2131231395;
    public static final int photo_view_star_count = 2131231396;
    public static final int photo_view_star_img = 2131231397;
    public static final int photo_view_top_layout = 2131231398;
    public static final int photo_viewer_notice = 2131231399;
    public static final int pic_source_top = 2131231400;
    public static final int pin = 2131231401;
    public static final int pogressbar = 2131231402;
    public static final int primary_menu = 2131231404;
    public static final int primary_menu_container = 2131231405;
    /**
     * progressBar (2131231407) and progress_bar (2131231408) are two different identifiers. 'B'
     * (66) sorts below '_' (95), so the camel-case name gets the lower number. Swapping one for
     * the other compiles without complaint.
     */
    public static final int progressBar = 2131231407;
    public static final int progress_bar = 2131231408;
    public static final int progress_circular = 2131231409;
    public static final int progress_horizontal = 2131231410;
    /**
     * provinceAndCity jumps to 2131231457 from progress_horizontal at 2131231410, leaving 46
     * unused numbers. pull_to_refresh_progress_left then jumps again to 2131231485.
     */
    public static final int provinceAndCity = 2131231457;
    public static final int pull_to_refresh_progress_left = 2131231485;
    public static final int query = 2131231487;
    public static final int radio = 2131231488;
    public static final int recording_hint = 2131231497;
    public static final int rectangle = 2131231498;
    public static final int release_api = 2131231499;
    public static final int report_dismiss = 2131231500;
    public static final int report_item = 2131231501;
    public static final int report_item_desc = 2131231502;
    public static final int report_recycler = 2131231503;
    public static final int report_user = 2131231504;
    /**
     * right, at 2131231505, is separate from RIGHT (2131230734). right_icon, right_image,
     * right_layout and right_side follow in one contiguous run up to 2131231509.
     */
    public static final int right = 2131231505;
    public static final int right_icon = 2131231506;
    public static final int right_image = 2131231507;
    public static final int right_layout = 2131231508;
    public static final int right_side = 2131231509;
    public static final int rl_avatar = 2131231513;
    public static final int rl_black = 2131231517;
    public static final int rl_bottom = 2131231518;
    public static final int rl_comment_avatar = 2131231521;
    public static final int rl_comment_display = 2131231522;
    public static final int rl_comment_total_count = 2131231523;
    public static final int rl_delete = 2131231525;
    public static final int rl_edit = 2131231527;
    public static final int rl_editmode_pic_layer = 2131231528;
    public static final int rl_picture = 2131231533;
    public static final int rl_report = 2131231536;
    public static final int root = 2131231547;
    public static final int round = 2131231548;
    public static final int row = 2131231549;
    public static final int row_reverse = 2131231550;
    public static final int rtv_msg_tip = 2131231551;
    public static final int save_image_matrix = 2131231554;
    public static final int save_non_transition_alpha = 2131231555;
    public static final int save_scale_type = 2131231556;
    public static final int screen = 2131231557;
    public static final int scrollIndicatorDown = 2131231559;
    public static final int scrollIndicatorUp = 2131231560;
    /**
     * scrollView (2131231561) and scroll_view (2131231562) are distinct fields, ordered by 'V'
     * (86) before '_' (95). This is the same trap as progressBar and progress_bar.
     */
    public static final int scrollView = 2131231561;
    public static final int scroll_view = 2131231562;
    public static final int scrollable = 2131231563;
    public static final int search_badge = 2131231568;
    public static final int search_bar = 2131231569;
    public static final int search_bar_view = 2131231570;
    public static final int search_button = 2131231571;
    public static final int search_clear = 2131231572;
    public static final int search_close_btn = 2131231573;
    /**
     * search_edit_frame jumps to 2131231588 from search_close_btn at 2131231573. The search_
     * numbers skip again to 2131231600 and 2131231624, so this group is far from contiguous.
     */
    public static final int search_edit_frame = 2131231588;
    public static final int search_go_btn = 2131231589;
    public static final int search_mag_icon = 2131231600;
    public static final int search_plate = 2131231602;
    public static final int search_src_text = 2131231603;
    public static final int search_voice_btn = 2131231624;
    public static final int seekBar = 2131231625;
    public static final int select_dialog_listview = 2131231626;
    public static final int selected = 2131231627;
    public static final int setting = 2131231628;
    /**
     * share_cancel (2131231651) through share_view (2131231658) form an unbroken run of eight. The
     * share_img_ fields sort after share_img itself because it is their prefix.
     */
    public static final int share_cancel = 2131231651;
    public static final int share_img = 2131231652;
    public static final int share_img_avatar = 2131231653;
    public static final int share_img_like_count = 2131231654;
    public static final int share_img_name = 2131231655;
    public static final int share_img_nickname = 2131231656;
    public static final int share_img_qrcode = 2131231657;
    public static final int share_view = 2131231658;
    public static final int shortcut = 2131231659;
    public static final int showCustom = 2131231660;
    public static final int showHome = 2131231661;
    public static final int showTitle = 2131231662;
    public static final int sidebar = 2131231663;
    public static final int signature = 2131231664;
    public static final int smallLabel = 2131231665;
    public static final int smart_refresh = 2131231666;
    public static final int snackbar_action = 2131231667;
    public static final int snackbar_text = 2131231668;
    /**
     * space_around, space_between and space_evenly take 2131231671 to 2131231673. spacer follows
     * at 2131231675, after 'space_' because '_' (95) sorts below 'r' (114), and 2131231674 is
     * unused here.
     */
    public static final int space_around = 2131231671;
    public static final int space_between = 2131231672;
    public static final int space_evenly = 2131231673;
    public static final int spacer = 2131231675;
    public static final int spherical_gl_surface_view = 2131231676;
    public static final int split_action_bar = 2131231677;
    public static final int src_atop = 2131231678;
    public static final int src_in = 2131231679;
    public static final int src_over = 2131231680;
    public static final int staggered_recycler = 2131231681;
    public static final int standard = 2131231682;
    public static final int star_view = 2131231683;
    public static final int start = 2131231684;
    /**
     * start (2131231684) is immediately followed by start_play (2131231685). Further down,
     * video_start_play is a separate field with its own number, 2131231957.
     */
    public static final int start_play = 2131231685;
    public static final int status_bar_latest_event_content = 2131231686;
    public static final int status_btn = 2131231687;
    public static final int stop_fullscreen = 2131231688;
    public static final int stretch = 2131231689;
    public static final int submenuarrow = 2131231690;
    public static final int submit_area = 2131231691;
    public static final int surface_view = 2131231692;
    public static final int tabMode = 2131231694;
    public static final int tab_bar = 2131231695;
    public static final int tab_container = 2131231696;
    public static final int tag_group_type_icon = 2131231705;
    public static final int tag_image_container = 2131231706;
    public static final int tag_img_group_count = 2131231707;
    /**
     * tag_transition_group jumps to 2131231734 from tag_img_group_count at 2131231707. The 26
     * numbers between them belong to no field in this table.
     */
    public static final int tag_transition_group = 2131231734;
    public static final int tag_unhandled_key_event_manager = 2131231735;
    public static final int tag_unhandled_key_listeners = 2131231736;
    public static final int ten = 2131231738;
    public static final int text = 2131231739;
    public static final int text2 = 2131231740;
    public static final int textSpacerNoButtons = 2131231741;
    public static final int textSpacerNoTitle = 2131231742;
    /**
     * textView, at 2131231744, is the lowercase twin of TextView (2131230741). It sits next to
     * textSpacerNoTitle and text_back because 'V' (86) falls between 'S' (83) and '_' (95).
     */
    public static final int textView = 2131231744;
    public static final int text_back = 2131231745;
    public static final int text_input_password_toggle = 2131231746;
    public static final int textinput_counter = 2131231747;
    public static final int textinput_error = 2131231748;
    public static final int textinput_helper_text = 2131231749;
    public static final int texture_view = 2131231750;
    public static final int thirty = 2131231751;
    public static final int thumb = 2131231752;
    public static final int time = 2131231753;
    public static final int timestamp = 2131231754;
    public static final int title = 2131231755;
    public static final int titleDividerNoCustom = 2131231756;
    public static final int title_bar = 2131231757;
    public static final int title_container = 2131231758;
    public static final int title_template = 2131231759;
    public static final int toolbar = 2131231760;
    /**
     * top, at 2131231761, is a different identifier from TOP (2131230739). topPanel takes
     * 2131231762, and total_time at 2131231764 leaves 2131231763 unused.
     */
    public static final int top = 2131231761;
    public static final int topPanel = 2131231762;
    public static final int total_time = 2131231764;
    public static final int touch_outside = 2131231765;
    public static final int transition_current_scene = 2131231766;
    public static final int transition_layout_save = 2131231767;
    public static final int transition_position = 2131231768;
    public static final int transition_scene_layoutid_cache = 2131231769;
    public static final int transition_transform = 2131231770;
    /**
     * tv1 (2131231772) and tv2 (2131231773) come before every tv_ name because digits sort below
     * underscore. tv_ack then starts at 2131231775.
     */
    public static final int tv1 = 2131231772;
    public static final int tv2 = 2131231773;
    public static final int tv_ack = 2131231775;
    public static final int tv_black = 2131231785;
    public static final int tv_chatcontent = 2131231790;
    public static final int tv_content = 2131231799;
    public static final int tv_delete = 2131231800;
    public static final int tv_delivered = 2131231801;
    public static final int tv_edit = 2131231805;
    public static final int tv_empty_view = 2131231806;
    public static final int tv_error_msg = 2131231807;
    public static final int tv_expandable_textview = 2131231808;
    public static final int tv_file_name = 2131231811;
    public static final int tv_file_size = 2131231812;
    public static final int tv_file_state = 2131231813;
    public static final int tv_image_load_again = 2131231816;
    public static final int tv_imei = 2131231817;
    public static final int tv_length = 2131231818;
    public static final int tv_location = 2131231821;
    public static final int tv_name = 2131231824;
    public static final int tv_oaid = 2131231826;
    public static final int tv_report = 2131231834;
    public static final int tv_tab_title = 2131231839;
    public static final int tv_title = 2131231845;
    public static final int tv_userid = 2131231852;
    public static final int tv_version_channel = 2131231854;
    public static final int tv_version_time = 2131231855;
    public static final int tv_version_uid = 2131231856;
    public static final int tv_video_pic_source = 2131231857;
    public static final int twenty = 2131231860;
    public static final int txt = 2131231861;
    /**
     * type_16_9 (2131231862) precedes type_4_3 (2131231863) because the comparison is by character
     * and not by number: '1' sorts before '4'. Both precede type_center_crop, since digits sort
     * below letters.
     */
    public static final int type_16_9 = 2131231862;
    public static final int type_4_3 = 2131231863;
    public static final int type_center_crop = 2131231864;
    public static final int type_default = 2131231865;
    public static final int type_match_parent = 2131231866;
    public static final int type_original = 2131231867;
    public static final int uniform = 2131231868;
    public static final int unlabeled = 2131231869;
    public static final int unread_msg_number = 2131231870;
    public static final int up = 2131231871;
    public static final int upush_notification1 = 2131231875;
    public static final int upush_notification2 = 2131231876;
    public static final int useLogo = 2131231877;
    public static final int user_center_anthor_container = 2131231878;
    public static final int user_center_info_container = 2131231888;
    public static final int user_center_item_avatar = 2131231889;
    public static final int user_center_item_iv = 2131231890;
    public static final int user_center_item_nickname = 2131231891;
    public static final int user_center_item_star_count = 2131231892;
    public static final int user_center_item_star_count_tag = 2131231893;
    public static final int user_center_item_status = 2131231894;
    public static final int user_center_item_type = 2131231896;
    public static final int user_center_nickname = 2131231902;
    public static final int user_center_projects_tab_middle = 2131231905;
    public static final int user_center_projects_tab_pic = 2131231906;
    /**
     * user_center_projects_tab_pic (2131231906) comes before pic0 and pic1 (2131231907 and
     * 2131231908) because it is their prefix. The video, video0 and video1 names repeat the
     * pattern at 2131231909 to 2131231911.
     */
    public static final int user_center_projects_tab_pic0 = 2131231907;
    public static final int user_center_projects_tab_pic1 = 2131231908;
    public static final int user_center_projects_tab_video = 2131231909;
    public static final int user_center_projects_tab_video0 = 2131231910;
    public static final int user_center_projects_tab_video1 = 2131231911;
    public static final int username = 2131231929;
    public static final int vPager = 2131231930;
    public static final int video_avatar = 2131231932;
    public static final int video_back = 2131231933;
    public static final int video_barrage = 2131231934;
    public static final int video_comment = 2131231935;
    public static final int video_comment_count = 2131231936;
    public static final int video_container = 2131231937;
    public static final int video_controller_container = 2131231938;
    public static final int video_danmu = 2131231939;
    public static final int video_decoder_gl_surface_view = 2131231940;
    public static final int video_download_video = 2131231941;
    public static final int video_music_name = 2131231942;
    public static final int video_no_danmu = 2131231943;
    public static final int video_notice = 2131231944;
    public static final int video_playing_rotation = 2131231945;
    public static final int video_progress = 2131231946;
    public static final int video_recycler = 2131231947;
    public static final int video_search = 2131231948;
    public static final int video_share_circle = 2131231949;
    public static final int video_share_count = 2131231950;
    public static final int video_share_qq = 2131231951;
    public static final int video_share_qzone = 2131231952;
    public static final int video_share_report = 2131231953;
    public static final int video_share_wx = 2131231954;
    public static final int video_star = 2131231955;
    public static final int video_star_count = 2131231956;
    public static final int video_start_play = 2131231957;
    public static final int video_tag_author = 2131231958;
    public static final int video_tag_type = 2131231959;
    public static final int video_thumb = 2131231960;
    public static final int video_title = 2131231961;
    /**
     * video_user_center_avatar and avatar1, and later back and back1, sit in adjacent pairs. In
     * each pair the name without the digit sorts first and takes the lower number.
     */
    public static final int video_user_center_avatar = 2131231962;
    public static final int video_user_center_avatar1 = 2131231963;
    public static final int video_user_center_back = 2131231964;
    public static final int video_user_center_back1 = 2131231965;
    public static final int video_user_center_chat = 2131231966;
    public static final int video_user_center_desc = 2131231967;
    public static final int video_user_center_float_view = 2131231968;
    public static final int video_user_center_follow = 2131231969;
    public static final int video_user_center_follow1 = 2131231970;
    public static final int video_user_center_followers = 2131231971;
    public static final int video_user_center_following = 2131231972;
    public static final int video_user_center_like_container = 2131231973;
    public static final int video_user_center_likes = 2131231974;
    public static final int video_user_center_more = 2131231975;
    public static final int video_user_center_more1 = 2131231976;
    public static final int video_user_center_nickname = 2131231977;
    public static final int video_user_center_projects_count = 2131231978;
    public static final int video_user_center_recycler = 2131231979;
    public static final int video_user_center_refresh = 2131231980;
    public static final int video_user_center_stars = 2131231981;
    /**
     * video_user_fans_container (2131231982) comes after every video_user_center_ name because 'f'
     * sorts after 'c'. Its sibling video_user_following_container takes the next value.
     */
    public static final int video_user_fans_container = 2131231982;
    public static final int video_user_following_container = 2131231983;
    public static final int video_user_header_bg = 2131231984;
    public static final int video_viewer_pager = 2131231985;
    public static final int video_viewer_recycler = 2131231986;
    public static final int view_offset_helper = 2131231993;
    public static final int view_per = 2131231994;
    public static final int visible = 2131231995;
    public static final int voice_recorder = 2131231996;
    public static final int wall_date = 2131231998;
    public static final int wall_paper_container = 2131231999;
    public static final int wall_paper_img = 2131232000;
    public static final int wall_paper_set = 2131232001;
    public static final int wall_time = 2131232002;
    public static final int web_parent = 2131232003;
    public static final int web_toolbar = 2131232004;
    public static final int webview_parent = 2131232005;
    public static final int when_playing = 2131232008;
    public static final int wide = 2131232009;
    public static final int withText = 2131232010;
    public static final int wrap = 2131232011;
    /**
     * wrap (2131232011), wrap_content (2131232012) and wrap_reverse (2131232013) are three
     * separate fields sharing a prefix. Using the bare name where a suffixed one is meant still
     * compiles.
     */
    public static final int wrap_content = 2131232012;
    public static final int wrap_reverse = 2131232013;
    public static final int yearMonthDay = 2131232014;
    public static final int yearMonthDayHourMinute = 2131232015;
    /**
     * zoom holds the highest value, 2131232016, and BLOCK the lowest, 2131230721. That span covers
     * 2131232016 - 2131230721 + 1 = 1296 numbers but has only 654 fields, so about half of the
     * range is unused in this table.
     */
    public static final int zoom = 2131232016;

    /**
     * The private, empty constructor stops any code outside this class from creating an instance.
     * Together with the class being final, this leaves the static fields as the only way to use
     * it.
     */
    private R$id()
    {
    }
}
