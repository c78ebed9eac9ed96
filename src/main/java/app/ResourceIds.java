/*
 * Declares a fixed table of named int identifiers that other code can use by name instead of by
 * raw number. The class holds only public static final int fields with literal values, so it has
 * no methods, no mutable state and no required call order. The names appear in character-code
 * order, with uppercase before lowercase. Their values form one unbroken run that grows by one per
 * field, from 2131361792 for the first to 2131362503 for the last. A field's value is therefore
 * the first value plus its zero-based position in the list.
 */
package app;

/**
 * The class is final and has only constant fields, so callers read it through its static names and
 * never need an instance. Under the Java rules each field is a compile-time constant, which means
 * the compiler copies its number into every class that reads it. Changing a value here has no
 * effect on callers that were already compiled until they are recompiled, and the mismatch raises
 * no error at run time. Because the values are distinct, any set of them can be case labels in one
 * switch; two fields with the same value would make such a switch fail to compile.
 */
public final class ResourceIds {
  /**
   * ALT is at position zero and holds the base of the run. A check of the position rule: SHIFT is
   * the eighth field, position 7, and 2131361792 + 7 = 2131361799, which is its value. Every value
   * is far above zero, so a zero or negative int can never match any field here.
   */
  public static final int ALT = 2131361792;

  public static final int BOTTOM_END = 2131361793;

  public static final int BOTTOM_START = 2131361794;

  public static final int CTRL = 2131361795;

  public static final int FUNCTION = 2131361796;

  public static final int META = 2131361797;

  public static final int NO_DEBUG = 2131361798;

  public static final int SHIFT = 2131361799;

  public static final int SHOW_ALL = 2131361800;

  public static final int SHOW_PATH = 2131361801;

  public static final int SHOW_PROGRESS = 2131361802;

  public static final int SYM = 2131361803;

  /**
   * TOP_END sorts before TOP_START because 'E' comes before 'S'. The same rule places BOTTOM_END
   * before BOTTOM_START and puts SHOW_ALL, SHOW_PATH and SHOW_PROGRESS in that order. The fourteen
   * uppercase names end at TOP_START, which is position 13 with value 2131361805.
   */
  public static final int TOP_END = 2131361804;

  public static final int TOP_START = 2131361805;

  /**
   * accelerate is the first lowercase name, at position 14 with value 2131361806. It comes after
   * all the uppercase names only because every uppercase letter has a lower character code than
   * every lowercase one; the order has nothing to do with meaning.
   */
  public static final int accelerate = 2131361806;

  public static final int accessibility_action_clickable_span = 2131361807;

  /**
   * The 32 numbered accessibility_custom_action fields fill 2131361808 through 2131361839 with no
   * gap, but they are ordered as text, not by their numeric suffix. Adding n to this field's value
   * gives action_n only for n of 0 and 1. For example, accessibility_custom_action_0 + 2 =
   * 2131361810, which is accessibility_custom_action_10, not _2.
   */
  public static final int accessibility_custom_action_0 = 2131361808;

  public static final int accessibility_custom_action_1 = 2131361809;

  /**
   * _1 is a prefix of _10, so _1 sorts first. Then _10 through _19 all come before _2 because the
   * character '1' is lower than '2'.
   */
  public static final int accessibility_custom_action_10 = 2131361810;

  public static final int accessibility_custom_action_11 = 2131361811;

  public static final int accessibility_custom_action_12 = 2131361812;

  public static final int accessibility_custom_action_13 = 2131361813;

  public static final int accessibility_custom_action_14 = 2131361814;

  public static final int accessibility_custom_action_15 = 2131361815;

  public static final int accessibility_custom_action_16 = 2131361816;

  public static final int accessibility_custom_action_17 = 2131361817;

  public static final int accessibility_custom_action_18 = 2131361818;

  public static final int accessibility_custom_action_19 = 2131361819;

  /**
   * accessibility_custom_action_2 holds 2131361820, one more than accessibility_custom_action_19
   * at 2131361819. Comparing two of these fields as numbers therefore does not follow the order of
   * their suffixes.
   */
  public static final int accessibility_custom_action_2 = 2131361820;

  public static final int accessibility_custom_action_20 = 2131361821;

  public static final int accessibility_custom_action_21 = 2131361822;

  public static final int accessibility_custom_action_22 = 2131361823;

  public static final int accessibility_custom_action_23 = 2131361824;

  public static final int accessibility_custom_action_24 = 2131361825;

  public static final int accessibility_custom_action_25 = 2131361826;

  public static final int accessibility_custom_action_26 = 2131361827;

  public static final int accessibility_custom_action_27 = 2131361828;

  public static final int accessibility_custom_action_28 = 2131361829;

  public static final int accessibility_custom_action_29 = 2131361830;

  /**
   * _3 comes after _29 and before _30 for the same text-order reason. Its value 2131361831 is 23
   * above _0, not 3.
   */
  public static final int accessibility_custom_action_3 = 2131361831;

  public static final int accessibility_custom_action_30 = 2131361832;

  public static final int accessibility_custom_action_31 = 2131361833;

  public static final int accessibility_custom_action_4 = 2131361834;

  public static final int accessibility_custom_action_5 = 2131361835;

  public static final int accessibility_custom_action_6 = 2131361836;

  public static final int accessibility_custom_action_7 = 2131361837;

  public static final int accessibility_custom_action_8 = 2131361838;

  /**
   * accessibility_custom_action_9 ends the run at 2131361839, which is 31 above _0 at 2131361808.
   * So the 32 suffixes 0 to 31 map one to one onto that span of 32 values, just not in suffix
   * order.
   */
  public static final int accessibility_custom_action_9 = 2131361839;

  /**
   * action0 has no underscore, so it is a different name from the accessibility fields above. It
   * sorts before action_bar because the digit '0' has a lower character code than '_'. Its value
   * 2131361840 comes right after accessibility_custom_action_9.
   */
  public static final int action0 = 2131361840;

  public static final int action_bar = 2131361841;

  public static final int action_bar_activity_content = 2131361842;

  public static final int action_bar_container = 2131361843;

  public static final int action_bar_root = 2131361844;

  public static final int action_bar_spinner = 2131361845;

  public static final int action_bar_subtitle = 2131361846;

  public static final int action_bar_title = 2131361847;

  public static final int action_container = 2131361848;

  public static final int action_context_bar = 2131361849;

  public static final int action_divider = 2131361850;

  public static final int action_image = 2131361851;

  public static final int action_menu_divider = 2131361852;

  public static final int action_menu_presenter = 2131361853;

  public static final int action_mode_bar = 2131361854;

  public static final int action_mode_bar_stub = 2131361855;

  public static final int action_mode_close_button = 2131361856;

  public static final int action_text = 2131361857;

  /**
   * actions comes after action_text, not before it, because '_' has a lower character code than
   * 's'. The same rule places the whole action_ block ahead of this name.
   */
  public static final int actions = 2131361858;

  public static final int active = 2131361859;

  public static final int activity_chooser_view_content = 2131361860;

  public static final int add = 2131361861;

  public static final int adjust_height = 2131361862;

  public static final int adjust_width = 2131361863;

  /**
   * alert comes before alertAppMask and the other alert names because a name that is a prefix of
   * another sorts first. The twelve names from alert to alertTitle hold 2131361864 to 2131361875.
   * A check that a value lies within those bounds matches exactly this block, but only while the
   * list keeps its present order.
   */
  public static final int alert = 2131361864;

  public static final int alertAppMask = 2131361865;

  public static final int alertContainer = 2131361866;

  public static final int alertContentLayout = 2131361867;

  public static final int alertDialogEndGuideline = 2131361868;

  public static final int alertDialogMessage = 2131361869;

  public static final int alertDialogNegativeButton = 2131361870;

  public static final int alertDialogPositiveButton = 2131361871;

  public static final int alertDialogStartGuideline = 2131361872;

  public static final int alertDialogTitle = 2131361873;

  public static final int alertIcon = 2131361874;

  public static final int alertTitle = 2131361875;

  public static final int aligned = 2131361876;

  public static final int all = 2131361877;

  public static final int allMonths = 2131361878;

  public static final int always = 2131361879;

  public static final int animateToEnd = 2131361880;

  public static final int animateToStart = 2131361881;

  public static final int asConfigured = 2131361882;

  public static final int async = 2131361883;

  public static final int auto = 2131361884;

  public static final int autoComplete = 2131361885;

  public static final int autoCompleteToEnd = 2131361886;

  public static final int autoCompleteToStart = 2131361887;

  public static final int automatic = 2131361888;

  public static final int banner_body = 2131361889;

  public static final int banner_content_root = 2131361890;

  public static final int banner_image = 2131361891;

  public static final int banner_root = 2131361892;

  public static final int banner_title = 2131361893;

  public static final int barrier = 2131361894;

  public static final int baseline = 2131361895;

  public static final int beginOnFirstDraw = 2131361896;

  public static final int beginning = 2131361897;

  public static final int blocking = 2131361898;

  public static final int blue = 2131361899;

  public static final int body_scroll = 2131361900;

  public static final int bottom = 2131361901;

  public static final int bounce = 2131361902;

  public static final int browser_actions_header_text = 2131361903;

  public static final int browser_actions_menu_item_icon = 2131361904;

  public static final int browser_actions_menu_item_text = 2131361905;

  public static final int browser_actions_menu_items = 2131361906;

  public static final int browser_actions_menu_view = 2131361907;

  public static final int button = 2131361908;

  public static final int buttonCaption = 2131361909;

  public static final int buttonContainer = 2131361910;

  public static final int buttonIconLeft = 2131361911;

  public static final int buttonIconRight = 2131361912;

  public static final int buttonPanel = 2131361913;

  public static final int buttonTitle = 2131361914;

  public static final int cache_measures = 2131361915;

  /**
   * The five calendar names run from 2131361916 here to 2131361920 at calendarYearValue, at
   * positions 124 to 128, with no other name between them.
   */
  public static final int calendarDayBackground = 2131361916;

  public static final int calendarDayText = 2131361917;

  public static final int calendarMonthTitle = 2131361918;

  public static final int calendarMonthValue = 2131361919;

  public static final int calendarYearValue = 2131361920;

  public static final int cancel_action = 2131361921;

  public static final int cancel_button = 2131361922;

  public static final int caption = 2131361923;

  public static final int card_content_root = 2131361924;

  public static final int card_root = 2131361925;

  public static final int center = 2131361926;

  public static final int center_horizontal = 2131361927;

  public static final int center_vertical = 2131361928;

  public static final int chain = 2131361929;

  public static final int chains = 2131361930;

  /**
   * checkBoxContainer and checkBoxIconView come before checkbox because uppercase 'B' sorts below
   * lowercase 'b'. checked then follows checkbox because 'b' is below 'e'. The sort can therefore
   * separate names that differ only in letter case.
   */
  public static final int checkBoxContainer = 2131361931;

  public static final int checkBoxIconView = 2131361932;

  public static final int checkbox = 2131361933;

  public static final int checked = 2131361934;

  public static final int chip = 2131361935;

  /**
   * chip1, chip2 and chip3 hold 2131361936, 2131361937 and 2131361938, so chip1 + (n − 1) gives
   * chip n for n from 1 to 3. chip_group follows at 2131361939 because digits sort below '_'. The
   * arithmetic works here only because the suffixes are single digits.
   */
  public static final int chip1 = 2131361936;

  public static final int chip2 = 2131361937;

  public static final int chip3 = 2131361938;

  public static final int chip_group = 2131361939;

  public static final int chronometer = 2131361940;

  public static final int clear_text = 2131361941;

  public static final int clip_horizontal = 2131361942;

  public static final int clip_vertical = 2131361943;

  public static final int coil_request_manager = 2131361944;

  /**
   * collapseActionView comes before collapse_button because uppercase 'A' has a lower character
   * code than '_'.
   */
  public static final int collapseActionView = 2131361945;

  public static final int collapse_button = 2131361946;

  public static final int confirm_button = 2131361947;

  public static final int container = 2131361948;

  public static final int content = 2131361949;

  public static final int contentPanel = 2131361950;

  public static final int continuous = 2131361951;

  public static final int coordinator = 2131361952;

  public static final int cos = 2131361953;

  public static final int custom = 2131361954;

  public static final int customPanel = 2131361955;

  public static final int cut = 2131361956;

  public static final int dark = 2131361957;

  public static final int date_picker_actions = 2131361958;

  public static final int decelerate = 2131361959;

  public static final int decelerateAndComplete = 2131361960;

  public static final int decor_content_parent = 2131361961;

  public static final int default_activity_button = 2131361962;

  public static final int deltaRelative = 2131361963;

  public static final int dependency_ordering = 2131361964;

  public static final int design_bottom_sheet = 2131361965;

  public static final int design_menu_item_action_area = 2131361966;

  public static final int design_menu_item_action_area_stub = 2131361967;

  public static final int design_menu_item_text = 2131361968;

  public static final int design_navigation_view = 2131361969;

  public static final int dialog_button = 2131361970;

  public static final int dimensions = 2131361971;

  public static final int direct = 2131361972;

  public static final int disableHome = 2131361973;

  public static final int disablePostScroll = 2131361974;

  public static final int disableScroll = 2131361975;

  public static final int dragDown = 2131361976;

  public static final int dragEnd = 2131361977;

  public static final int dragLeft = 2131361978;

  public static final int dragRight = 2131361979;

  public static final int dragStart = 2131361980;

  public static final int dragUp = 2131361981;

  public static final int dropdown_menu = 2131361982;

  public static final int easeIn = 2131361983;

  public static final int easeInOut = 2131361984;

  public static final int easeOut = 2131361985;

  public static final int edit_query = 2131361986;

  /**
   * end is followed by endOfGrid, endOfRow and then end_padder, because 'O' is below '_'. The
   * values 2131361987 to 2131361990 follow that text order.
   */
  public static final int end = 2131361987;

  public static final int endOfGrid = 2131361988;

  public static final int endOfRow = 2131361989;

  public static final int end_padder = 2131361990;

  public static final int enterAlways = 2131361991;

  public static final int enterAlwaysCollapsed = 2131361992;

  public static final int exerciseDetailsRecyclerView = 2131361993;

  public static final int exerciseDetailsTitle = 2131361994;

  public static final int exerciseDetailsToolbar = 2131361995;

  public static final int exitUntilCollapsed = 2131361996;

  /**
   * The 48 exo_ fields run without a break from 2131361997 here to 2131362044 at exo_vr. A value v
   * belongs to this block exactly when 2131361997 <= v <= 2131362044, as long as no name is
   * inserted into the block or next to it.
   */
  public static final int exo_ad_overlay = 2131361997;

  public static final int exo_artwork = 2131361998;

  public static final int exo_basic_controls = 2131361999;

  /**
   * exo_bottom_bar is at position 208: 2131361792 + 208 = 2131362000, the point where the run
   * reaches 2131362000. exo_basic_controls, just before it, holds 2131361999.
   */
  public static final int exo_bottom_bar = 2131362000;

  public static final int exo_buffering = 2131362001;

  public static final int exo_center_view = 2131362002;

  public static final int exo_center_view_background = 2131362003;

  public static final int exo_check = 2131362004;

  public static final int exo_content_frame = 2131362005;

  public static final int exo_controller = 2131362006;

  public static final int exo_controller_placeholder = 2131362007;

  public static final int exo_duration = 2131362008;

  public static final int exo_embedded_transport_controls = 2131362009;

  public static final int exo_error_message = 2131362010;

  public static final int exo_extra_controls = 2131362011;

  public static final int exo_extra_controls_scroll_view = 2131362012;

  public static final int exo_ffwd = 2131362013;

  public static final int exo_ffwd_with_amount = 2131362014;

  public static final int exo_fullscreen = 2131362015;

  public static final int exo_icon = 2131362016;

  public static final int exo_main_text = 2131362017;

  public static final int exo_minimal_controls = 2131362018;

  public static final int exo_next = 2131362019;

  public static final int exo_overflow_hide = 2131362020;

  public static final int exo_overflow_show = 2131362021;

  public static final int exo_overlay = 2131362022;

  public static final int exo_pause = 2131362023;

  public static final int exo_play = 2131362024;

  public static final int exo_play_pause = 2131362025;

  public static final int exo_position = 2131362026;

  public static final int exo_prev = 2131362027;

  public static final int exo_progress = 2131362028;

  public static final int exo_progress_placeholder = 2131362029;

  public static final int exo_repeat_toggle = 2131362030;

  public static final int exo_rew = 2131362031;

  public static final int exo_rew_with_amount = 2131362032;

  public static final int exo_settings = 2131362033;

  public static final int exo_settings_listview = 2131362034;

  public static final int exo_shuffle = 2131362035;

  public static final int exo_shutter = 2131362036;

  public static final int exo_sub_text = 2131362037;

  public static final int exo_subtitle = 2131362038;

  public static final int exo_subtitles = 2131362039;

  public static final int exo_text = 2131362040;

  public static final int exo_time = 2131362041;

  public static final int exo_time_interpunct = 2131362042;

  public static final int exo_track_selection_view = 2131362043;

  public static final int exo_vr = 2131362044;

  public static final int expand_activities_button = 2131362045;

  public static final int expanded_menu = 2131362046;

  public static final int fade = 2131362047;

  public static final int fill = 2131362048;

  public static final int fill_horizontal = 2131362049;

  public static final int fill_vertical = 2131362050;

  /**
   * filled comes after fill_horizontal and fill_vertical because '_' is below 'e'. So names that
   * share the stem fill are not kept together in the list.
   */
  public static final int filled = 2131362051;

  public static final int firstMonth = 2131362052;

  public static final int fit = 2131362053;

  public static final int fitToContents = 2131362054;

  public static final int fixed = 2131362055;

  public static final int fixed_height = 2131362056;

  public static final int fixed_width = 2131362057;

  public static final int flip = 2131362058;

  public static final int floating = 2131362059;

  public static final int forever = 2131362060;

  public static final int fragment_container_view_tag = 2131362061;

  public static final int ghost_view = 2131362062;

  public static final int ghost_view_holder = 2131362063;

  public static final int gone = 2131362064;

  public static final int graph = 2131362065;

  public static final int graph_wrap = 2131362066;

  public static final int green = 2131362067;

  public static final int group_divider = 2131362068;

  public static final int grouping = 2131362069;

  public static final int groups = 2131362070;

  public static final int guidelineEnd = 2131362071;

  public static final int guidelineStart = 2131362072;

  public static final int hardware = 2131362073;

  public static final int hideable = 2131362074;

  public static final int home = 2131362075;

  public static final int homeAsUp = 2131362076;

  public static final int homeBottomView = 2131362077;

  public static final int homeCharacterPlayer = 2131362078;

  public static final int homeCharacterPosition = 2131362079;

  public static final int homeContentGuidelineEnd = 2131362080;

  public static final int homeContentGuidelineStart = 2131362081;

  public static final int homeFeedback = 2131362082;

  public static final int homeGuidelineCenter = 2131362083;

  public static final int homeNeedStats = 2131362084;

  public static final int homeScrollView = 2131362085;

  public static final int homeSelectProgram = 2131362086;

  public static final int homeSettings = 2131362087;

  /**
   * homeStatistic1 to homeStatistic4 take 2131362088 to 2131362091 in suffix order.
   * homeStatisticsButton follows at 2131362092 because the digit '4' sorts below 's'.
   */
  public static final int homeStatistic1 = 2131362088;

  public static final int homeStatistic2 = 2131362089;

  public static final int homeStatistic3 = 2131362090;

  public static final int homeStatistic4 = 2131362091;

  public static final int homeStatisticsButton = 2131362092;

  public static final int homeTitleLottie = 2131362093;

  public static final int homeToolbar = 2131362094;

  public static final int honorRequest = 2131362095;

  public static final int horizontal = 2131362096;

  public static final int icon = 2131362097;

  public static final int icon_group = 2131362098;

  public static final int icon_only = 2131362099;

  public static final int ifRoom = 2131362100;

  public static final int ignore = 2131362101;

  public static final int ignoreRequest = 2131362102;

  public static final int image = 2131362103;

  public static final int image_content_root = 2131362104;

  public static final int image_root = 2131362105;

  public static final int image_view = 2131362106;

  public static final int inactive = 2131362107;

  public static final int info = 2131362108;

  public static final int infoIcon = 2131362109;

  public static final int infoTitle = 2131362110;

  public static final int invisible = 2131362111;

  public static final int italic = 2131362112;

  public static final int item_touch_helper_previous_elevation = 2131362113;

  public static final int jumpToEnd = 2131362114;

  public static final int jumpToStart = 2131362115;

  public static final int labeled = 2131362116;

  public static final int largeLabel = 2131362117;

  public static final int layout = 2131362118;

  public static final int left = 2131362119;

  public static final int light = 2131362120;

  public static final int line1 = 2131362121;

  public static final int line3 = 2131362122;

  public static final int linear = 2131362123;

  public static final int listMode = 2131362124;

  public static final int list_item = 2131362125;

  public static final int lottie_layer_name = 2131362126;

  public static final int masked = 2131362127;

  public static final int media_actions = 2131362128;

  public static final int message = 2131362129;

  public static final int message_body = 2131362130;

  public static final int message_title = 2131362131;

  public static final int middle = 2131362132;

  public static final int mini = 2131362133;

  public static final int modal_content_root = 2131362134;

  public static final int modal_root = 2131362135;

  public static final int month_grid = 2131362136;

  public static final int month_navigation_bar = 2131362137;

  public static final int month_navigation_fragment_toggle = 2131362138;

  public static final int month_navigation_next = 2131362139;

  public static final int month_navigation_previous = 2131362140;

  public static final int month_title = 2131362141;

  public static final int motion_base = 2131362142;

  /**
   * The 21 mtrl_ fields hold 2131362143 to 2131362163 in one block. They sort after motion_base
   * because 'o' is below 't'.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131362143;

  public static final int mtrl_calendar_days_of_week = 2131362144;

  public static final int mtrl_calendar_frame = 2131362145;

  public static final int mtrl_calendar_main_pane = 2131362146;

  public static final int mtrl_calendar_months = 2131362147;

  public static final int mtrl_calendar_selection_frame = 2131362148;

  public static final int mtrl_calendar_text_input_frame = 2131362149;

  public static final int mtrl_calendar_year_selector_frame = 2131362150;

  public static final int mtrl_card_checked_layer_id = 2131362151;

  public static final int mtrl_child_content_container = 2131362152;

  public static final int mtrl_internal_children_alpha_tag = 2131362153;

  public static final int mtrl_motion_snapshot_view = 2131362154;

  public static final int mtrl_picker_fullscreen = 2131362155;

  public static final int mtrl_picker_header = 2131362156;

  public static final int mtrl_picker_header_selection_text = 2131362157;

  public static final int mtrl_picker_header_title_and_selection = 2131362158;

  public static final int mtrl_picker_header_toggle = 2131362159;

  public static final int mtrl_picker_text_input_date = 2131362160;

  public static final int mtrl_picker_text_input_range_end = 2131362161;

  public static final int mtrl_picker_text_input_range_start = 2131362162;

  public static final int mtrl_picker_title_text = 2131362163;

  public static final int multiply = 2131362164;

  public static final int navigation_header_container = 2131362165;

  public static final int never = 2131362166;

  public static final int noScroll = 2131362167;

  public static final int none = 2131362168;

  public static final int normal = 2131362169;

  public static final int notification_background = 2131362170;

  public static final int notification_main_column = 2131362171;

  public static final int notification_main_column_container = 2131362172;

  public static final int off = 2131362173;

  public static final int on = 2131362174;

  public static final int one = 2131362175;

  public static final int outline = 2131362176;

  public static final int packed = 2131362177;

  public static final int paged = 2131362178;

  public static final int parallax = 2131362179;

  public static final int parent = 2131362180;

  public static final int parentPanel = 2131362181;

  public static final int parentRelative = 2131362182;

  public static final int parent_matrix = 2131362183;

  public static final int password_toggle = 2131362184;

  public static final int path = 2131362185;

  public static final int pathRelative = 2131362186;

  public static final int peekHeight = 2131362187;

  public static final int percent = 2131362188;

  public static final int pin = 2131362189;

  public static final int playerBackground = 2131362190;

  public static final int playerCurtainView = 2131362191;

  public static final int playerSurfaceView = 2131362192;

  public static final int position = 2131362193;

  public static final int postLayout = 2131362194;

  public static final int primary = 2131362195;

  public static final int primary_button = 2131362196;

  /**
   * The ten programDetails fields span 2131362197 to 2131362206. progress_circular comes right
   * after them because "progra" sorts below "progre".
   */
  public static final int programDetailsBottomView = 2131362197;

  public static final int programDetailsContainer = 2131362198;

  public static final int programDetailsFragmentContainerView = 2131362199;

  public static final int programDetailsGuidelineEnd = 2131362200;

  public static final int programDetailsGuidelineStart = 2131362201;

  public static final int programDetailsRecyclerView = 2131362202;

  public static final int programDetailsReset = 2131362203;

  public static final int programDetailsSelectProgram = 2131362204;

  public static final int programDetailsTitle = 2131362205;

  public static final int programDetailsToolbar = 2131362206;

  public static final int progress_circular = 2131362207;

  public static final int progress_horizontal = 2131362208;

  public static final int radio = 2131362209;

  public static final int rateAppContainer = 2131362210;

  public static final int rateAppContentLayout = 2131362211;

  public static final int rateAppIcon = 2131362212;

  public static final int rateAppMask = 2131362213;

  public static final int rateAppMessage = 2131362214;

  public static final int rateAppNegative = 2131362215;

  public static final int rateAppPositive = 2131362216;

  public static final int rateAppTitle = 2131362217;

  public static final int ratio = 2131362218;

  public static final int rectangles = 2131362219;

  public static final int red = 2131362220;

  public static final int restart = 2131362221;

  public static final int reverse = 2131362222;

  public static final int reverseSawtooth = 2131362223;

  public static final int right = 2131362224;

  public static final int right_icon = 2131362225;

  public static final int right_side = 2131362226;

  public static final int rounded = 2131362227;

  /**
   * The 63 names that start with row run from rowBadge here at 2131362228 to row_index_key at
   * 2131362290. Their position in this block follows character order, not any grouping by suffix.
   */
  public static final int rowBadge = 2131362228;

  public static final int rowCheckbox = 2131362229;

  public static final int rowContainer = 2131362230;

  public static final int rowDisclosure = 2131362231;

  public static final int rowDivider = 2131362232;

  public static final int rowExerciseBackground = 2131362233;

  public static final int rowExerciseDisclosure = 2131362234;

  public static final int rowExerciseDivider = 2131362235;

  public static final int rowExerciseDragImage = 2131362236;

  public static final int rowExerciseIcon = 2131362237;

  public static final int rowExerciseSelection = 2131362238;

  public static final int rowIcon = 2131362239;

  public static final int rowImage = 2131362240;

  public static final int rowInputBackground = 2131362241;

  public static final int rowInputContainer = 2131362242;

  public static final int rowInputIcon = 2131362243;

  public static final int rowInputSelectButtonBackground = 2131362244;

  /**
   * The rowInputSelectButton names come before rowInputSelection because uppercase 'B' is lower
   * than lowercase 'i'. So the two groups that share the prefix rowInputSelect are ordered by
   * letter case.
   */
  public static final int rowInputSelectButtonCheckbox = 2131362245;

  public static final int rowInputSelectButtonContainer = 2131362246;

  public static final int rowInputSelectButtonSelection = 2131362247;

  public static final int rowInputSelectButtonTag = 2131362248;

  public static final int rowInputSelectButtonTitle = 2131362249;

  public static final int rowInputSelection = 2131362250;

  public static final int rowInputTitle = 2131362251;

  public static final int rowInputValue = 2131362252;

  public static final int rowProgramDisclosure = 2131362253;

  public static final int rowProgramDuration = 2131362254;

  public static final int rowProgramFreeUntil = 2131362255;

  public static final int rowProgramImage = 2131362256;

  public static final int rowProgramLevel = 2131362257;

  public static final int rowProgramPremium = 2131362258;

  public static final int rowProgramSelection = 2131362259;

  public static final int rowProgramTitle = 2131362260;

  public static final int rowRightIcon = 2131362261;

  public static final int rowSelectionCheckbox = 2131362262;

  public static final int rowSelectionContainer = 2131362263;

  public static final int rowSelectionSubtitle = 2131362264;

  public static final int rowSelectionTitle = 2131362265;

  public static final int rowStepper = 2131362266;

  public static final int rowSwitch = 2131362267;

  public static final int rowText = 2131362268;

  /**
   * The three theme blocks Auto, Dark and Light each list the same five suffixes in the same
   * order, so matching fields differ by 5. For example, rowThemeAutoBackground is 2131362269,
   * rowThemeDarkBackground is 2131362274 and rowThemeLightBackground is 2131362279. That spacing
   * holds only while each block keeps exactly five fields.
   */
  public static final int rowThemeAutoBackground = 2131362269;

  public static final int rowThemeAutoCheck = 2131362270;

  public static final int rowThemeAutoImage = 2131362271;

  public static final int rowThemeAutoSelection = 2131362272;

  public static final int rowThemeAutoTitle = 2131362273;

  public static final int rowThemeDarkBackground = 2131362274;

  public static final int rowThemeDarkCheck = 2131362275;

  public static final int rowThemeDarkImage = 2131362276;

  public static final int rowThemeDarkSelection = 2131362277;

  public static final int rowThemeDarkTitle = 2131362278;

  public static final int rowThemeLightBackground = 2131362279;

  public static final int rowThemeLightCheck = 2131362280;

  public static final int rowThemeLightImage = 2131362281;

  public static final int rowThemeLightSelection = 2131362282;

  public static final int rowThemeLightTitle = 2131362283;

  public static final int rowTitle = 2131362284;

  public static final int rowTitleValue = 2131362285;

  public static final int rowValue = 2131362286;

  public static final int rowVideoCharacterPlayer = 2131362287;

  public static final int rowVideoCharacterPlayerBackground = 2131362288;

  public static final int rowView = 2131362289;

  /**
   * row_index_key comes after rowView because uppercase 'V' sorts below '_'. That puts it last
   * among the row names even though it is the only one with an underscore after row.
   */
  public static final int row_index_key = 2131362290;

  public static final int save_non_transition_alpha = 2131362291;

  public static final int save_overlay_view = 2131362292;

  public static final int sawtooth = 2131362293;

  public static final int scale = 2131362294;

  public static final int screen = 2131362295;

  public static final int scroll = 2131362296;

  public static final int scrollIndicatorDown = 2131362297;

  public static final int scrollIndicatorUp = 2131362298;

  public static final int scrollView = 2131362299;

  /**
   * scrollable comes after scrollIndicatorDown, scrollIndicatorUp and scrollView because uppercase
   * letters sort below lowercase 'a'.
   */
  public static final int scrollable = 2131362300;

  /**
   * The ten search_ fields hold 2131362301 through 2131362310 without a break, ending just before
   * secondary_button.
   */
  public static final int search_badge = 2131362301;

  public static final int search_bar = 2131362302;

  public static final int search_button = 2131362303;

  public static final int search_close_btn = 2131362304;

  public static final int search_edit_frame = 2131362305;

  public static final int search_go_btn = 2131362306;

  public static final int search_mag_icon = 2131362307;

  public static final int search_plate = 2131362308;

  public static final int search_src_text = 2131362309;

  public static final int search_voice_btn = 2131362310;

  public static final int secondary_button = 2131362311;

  public static final int selectProgramGuidelineEnd = 2131362312;

  public static final int selectProgramGuidelineStart = 2131362313;

  public static final int selectProgramRecyclerView = 2131362314;

  public static final int selectProgramTitle = 2131362315;

  public static final int selectProgramToolbar = 2131362316;

  /**
   * select_dialog_listview sits between the selectProgram names and selected because 'P' is below
   * '_' and '_' is below 'e'.
   */
  public static final int select_dialog_listview = 2131362317;

  public static final int selected = 2131362318;

  public static final int settingsContainer = 2131362319;

  public static final int settingsFragmentContainerView = 2131362320;

  public static final int settingsGeneralRecyclerView = 2131362321;

  public static final int settingsTitle = 2131362322;

  public static final int settingsToolbar = 2131362323;

  public static final int shortcut = 2131362324;

  public static final int showCustom = 2131362325;

  public static final int showHome = 2131362326;

  public static final int showTitle = 2131362327;

  public static final int sin = 2131362328;

  public static final int skipCollapsed = 2131362329;

  public static final int slide = 2131362330;

  public static final int small = 2131362331;

  public static final int smallLabel = 2131362332;

  public static final int snackbar_action = 2131362333;

  public static final int snackbar_text = 2131362334;

  public static final int snap = 2131362335;

  public static final int snapMargins = 2131362336;

  public static final int software = 2131362337;

  public static final int spacer = 2131362338;

  public static final int spherical_gl_surface_view = 2131362339;

  public static final int spline = 2131362340;

  public static final int split_action_bar = 2131362341;

  public static final int spread = 2131362342;

  public static final int spread_inside = 2131362343;

  public static final int square = 2131362344;

  public static final int src_atop = 2131362345;

  public static final int src_in = 2131362346;

  public static final int src_over = 2131362347;

  public static final int standard = 2131362348;

  public static final int start = 2131362349;

  public static final int startHorizontal = 2131362350;

  public static final int startVertical = 2131362351;

  public static final int staticLayout = 2131362352;

  public static final int staticPostLayout = 2131362353;

  public static final int statisticClickableArrow = 2131362354;

  public static final int statisticClickableView = 2131362355;

  public static final int statisticContainer = 2131362356;

  public static final int statisticIcon = 2131362357;

  public static final int statisticName = 2131362358;

  public static final int statisticValue = 2131362359;

  /**
   * statisticsCalendar comes after statisticValue because uppercase 'V' is below lowercase 's'. So
   * the statistic names and the statistics names form two adjacent runs, 2131362354 to 2131362359
   * and 2131362360 to 2131362373.
   */
  public static final int statisticsCalendar = 2131362360;

  public static final int statisticsContent = 2131362361;

  public static final int statisticsGuidelineCenter = 2131362362;

  public static final int statisticsGuidelineEnd = 2131362363;

  public static final int statisticsGuidelineStart = 2131362364;

  public static final int statisticsNoProgramsCompletedLayout = 2131362365;

  public static final int statisticsPassedWorkoutsTitle = 2131362366;

  public static final int statisticsProgramsCompleted = 2131362367;

  public static final int statisticsProgramsCompletedGroup = 2131362368;

  public static final int statisticsProgramsCompletedLayout = 2131362369;

  public static final int statisticsSelectedDate = 2131362370;

  public static final int statisticsStatistic1 = 2131362371;

  public static final int statisticsStatistic2 = 2131362372;

  public static final int statisticsToolbar = 2131362373;

  public static final int status_bar_latest_event_content = 2131362374;

  public static final int stepperMinus = 2131362375;

  public static final int stepperPlus = 2131362376;

  public static final int stepperSeparator = 2131362377;

  public static final int stop = 2131362378;

  public static final int stretch = 2131362379;

  public static final int submenuarrow = 2131362380;

  public static final int submit_area = 2131362381;

  /**
   * The 24 subscription fields take 2131362382 to 2131362405, between submit_area and
   * surface_view.
   */
  public static final int subscriptionCaption1 = 2131362382;

  public static final int subscriptionCaption2 = 2131362383;

  public static final int subscriptionCaptionTopMargin = 2131362384;

  public static final int subscriptionContentGuidelineStart = 2131362385;

  public static final int subscriptionDescription = 2131362386;

  public static final int subscriptionLogoPremium = 2131362387;

  public static final int subscriptionManagement = 2131362388;

  public static final int subscriptionMonthlySubscription = 2131362389;

  public static final int subscriptionProgramBackground = 2131362390;

  public static final int subscriptionProgramImage = 2131362391;

  public static final int subscriptionProgramTitle = 2131362392;

  public static final int subscriptionProgramsRecyclerView = 2131362393;

  public static final int subscriptionScrollView = 2131362394;

  public static final int subscriptionStateContainer = 2131362395;

  public static final int subscriptionStateIllustration = 2131362396;

  public static final int subscriptionStatePremiumLogo = 2131362397;

  public static final int subscriptionStateSelectionView = 2131362398;

  public static final int subscriptionStateSubtitle = 2131362399;

  public static final int subscriptionStateTitle = 2131362400;

  public static final int subscriptionStateViewPlans = 2131362401;

  public static final int subscriptionStateViewPlansDisclosure = 2131362402;

  public static final int subscriptionToolbar = 2131362403;

  public static final int subscriptionValidate = 2131362404;

  public static final int subscriptionYearlySubscription = 2131362405;

  public static final int surface_view = 2131362406;

  public static final int tabMode = 2131362407;

  public static final int tagContainer = 2131362408;

  public static final int tagDisclosure = 2131362409;

  public static final int tagIcon = 2131362410;

  public static final int tagTitle = 2131362411;

  /**
   * The eight tag_ fields, 2131362412 to 2131362419, come after tagTitle because uppercase 'T'
   * sorts below '_'.
   */
  public static final int tag_accessibility_actions = 2131362412;

  public static final int tag_accessibility_clickable_spans = 2131362413;

  public static final int tag_accessibility_heading = 2131362414;

  public static final int tag_accessibility_pane_title = 2131362415;

  public static final int tag_screen_reader_focusable = 2131362416;

  public static final int tag_transition_group = 2131362417;

  public static final int tag_unhandled_key_event_manager = 2131362418;

  public static final int tag_unhandled_key_listeners = 2131362419;

  public static final int test_checkbox_android_button_tint = 2131362420;

  public static final int test_checkbox_app_button_tint = 2131362421;

  public static final int test_radiobutton_android_button_tint = 2131362422;

  public static final int test_radiobutton_app_button_tint = 2131362423;

  public static final int text = 2131362424;

  public static final int text2 = 2131362425;

  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, text_input_end_icon
   * and then textinput_counter follow the character-code order of '2', 'E', 'S', '_' and 'i'. So
   * text_input names and textinput names are separate runs.
   */
  public static final int textEnd = 2131362426;

  public static final int textSpacerNoButtons = 2131362427;

  public static final int textSpacerNoTitle = 2131362428;

  public static final int textStart = 2131362429;

  public static final int text_input_end_icon = 2131362430;

  public static final int text_input_start_icon = 2131362431;

  public static final int textinput_counter = 2131362432;

  public static final int textinput_error = 2131362433;

  public static final int textinput_helper_text = 2131362434;

  public static final int textinput_placeholder = 2131362435;

  public static final int textinput_prefix_text = 2131362436;

  public static final int textinput_suffix_text = 2131362437;

  public static final int texture_view = 2131362438;

  public static final int time = 2131362439;

  public static final int tiny = 2131362440;

  public static final int title = 2131362441;

  public static final int titleDividerNoCustom = 2131362442;

  public static final int title_template = 2131362443;

  public static final int toggle = 2131362444;

  public static final int top = 2131362445;

  public static final int topPanel = 2131362446;

  public static final int touch_outside = 2131362447;

  public static final int transitionToEnd = 2131362448;

  public static final int transitionToStart = 2131362449;

  /**
   * The five transition_ fields hold 2131362450 to 2131362454 and follow transitionToStart because
   * 'T' is below '_'.
   */
  public static final int transition_current_scene = 2131362450;

  public static final int transition_layout_save = 2131362451;

  public static final int transition_position = 2131362452;

  public static final int transition_scene_layoutid_cache = 2131362453;

  public static final int transition_transform = 2131362454;

  public static final int triangle = 2131362455;

  /**
   * The six type_ fields run from 2131362456 to 2131362461 in the text order of their suffixes.
   */
  public static final int type_checkbox = 2131362456;

  public static final int type_stepper = 2131362457;

  public static final int type_subtitle = 2131362458;

  public static final int type_switch = 2131362459;

  public static final int type_text = 2131362460;

  public static final int type_title = 2131362461;

  public static final int unchecked = 2131362462;

  public static final int uniform = 2131362463;

  public static final int unlabeled = 2131362464;

  public static final int up = 2131362465;

  public static final int useLogo = 2131362466;

  public static final int vertical = 2131362467;

  public static final int video_decoder_gl_surface_view = 2131362468;

  public static final int view_offset_helper = 2131362469;

  public static final int visible = 2131362470;

  public static final int visible_removing_fragment_view_tag = 2131362471;

  public static final int when_playing = 2131362472;

  public static final int wide = 2131362473;

  /**
   * withText comes before withinBounds because uppercase 'T' has a lower character code than
   * lowercase 'i'.
   */
  public static final int withText = 2131362474;

  public static final int withinBounds = 2131362475;

  /**
   * The 23 workout fields span 2131362476 here to 2131362498 at workoutToolbar. A range check over
   * those two bounds matches exactly this block while its neighbours stay as they are.
   */
  public static final int workoutAudio = 2131362476;

  public static final int workoutBottomView = 2131362477;

  public static final int workoutControlsView = 2131362478;

  public static final int workoutDone = 2131362479;

  public static final int workoutEndBottomView = 2131362480;

  public static final int workoutExerciseHelp = 2131362481;

  public static final int workoutGuidelineCenter = 2131362482;

  public static final int workoutGuidelineEnd = 2131362483;

  public static final int workoutGuidelineStart = 2131362484;

  public static final int workoutNext = 2131362485;

  public static final int workoutNextExercise = 2131362486;

  public static final int workoutNextUp = 2131362487;

  public static final int workoutPlayerView = 2131362488;

  public static final int workoutRestart = 2131362489;

  public static final int workoutSound = 2131362490;

  /**
   * workoutStat1 and workoutStat2 hold 2131362491 and 2131362492. workoutStop follows because the
   * digits sort below 'o'.
   */
  public static final int workoutStat1 = 2131362491;

  public static final int workoutStat2 = 2131362492;

  public static final int workoutStop = 2131362493;

  public static final int workoutSubtitle = 2131362494;

  public static final int workoutTimer = 2131362495;

  public static final int workoutTimerProgress = 2131362496;

  public static final int workoutTitle = 2131362497;

  public static final int workoutToolbar = 2131362498;

  public static final int wrap = 2131362499;

  public static final int wrap_content = 2131362500;

  public static final int yellow = 2131362501;

  public static final int zero_corner_chip = 2131362502;

  /**
   * zoom is the last of 712 fields, at position 711: 2131361792 + 711 = 2131362503. That leaves
   * 16121144 below the int maximum of 2147483647. A new field added after zoom can take 2131362504
   * without changing any other value. A field inserted at its sorted place elsewhere either breaks
   * the one-per-field run or shifts every value after it, which only recompiled callers would see.
   */
  public static final int zoom = 2131362503;
}
