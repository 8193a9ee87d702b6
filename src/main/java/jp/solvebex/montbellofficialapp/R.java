package jp.solvebex.montbellofficialapp;

public final class R {
  private R() {}

  public static final class anim {
    public static int alpha_fadein = 2130771980;

    public static int pop_in = 2130772017;

    public static int pop_in_fade = 2130772018;

    public static int pop_in_ud = 2130772019;

    public static int pop_out = 2130772020;

    public static int pop_out_fade = 2130772021;

    public static int pop_out_ud = 2130772022;

    public static int push_in = 2130772023;

    public static int push_in_fade = 2130772024;

    public static int push_in_ud = 2130772025;

    public static int push_out = 2130772026;

    public static int push_out_fade = 2130772027;

    public static int push_out_ud = 2130772028;

    private anim() {}
  }

  public static final class attr {
    public static int el_duration = 2130903478;

    public static int el_expanded = 2130903479;

    public static int el_parallax = 2130903480;

    public static int umanoAnchorPoint = 2130904356;

    public static int umanoClipPanel = 2130904357;

    public static int umanoDragView = 2130904358;

    public static int umanoFadeColor = 2130904359;

    public static int umanoFlingVelocity = 2130904360;

    public static int umanoInitialState = 2130904361;

    public static int umanoOverlay = 2130904362;

    public static int umanoPanelHeight = 2130904363;

    public static int umanoParallaxOffset = 2130904364;

    public static int umanoScrollInterpolator = 2130904365;

    public static int umanoScrollableView = 2130904366;

    public static int umanoShadowHeight = 2130904367;

    private attr() {}
  }

  public static final class color {
    public static int background = 2131034141;

    public static int borderColor = 2131034146;

    public static int buttonColor = 2131034153;

    public static int buttonColorDisable = 2131034154;

    public static int colorAccent = 2131034163;

    public static int colorPrimary = 2131034164;

    public static int colorPrimaryDark = 2131034165;

    public static int colorPrimaryLightDark = 2131034166;

    public static int color_text = 2131034167;

    public static int color_text2 = 2131034168;

    public static int color_text_detail = 2131034169;

    public static int color_text_detail_param = 2131034170;

    public static int color_text_error = 2131034171;

    public static int color_text_error2 = 2131034172;

    public static int color_text_item = 2131034173;

    public static int color_text_notation = 2131034174;

    public static int color_text_select = 2131034175;

    public static int search_background = 2131034901;

    private color() {}
  }

  public static final class dimen {
    public static int button_text_size = 2131099730;

    public static int design_snackbar_padding_vertical = 2131099783;

    public static int design_snackbar_padding_vertical_2lines = 2131099784;

    public static int grid_spacing_gallery_images = 2131099796;

    public static int grid_spacing_narrow = 2131099797;

    public static int normal_text_size = 2131100431;

    public static int small_text_size = 2131100448;

    private dimen() {}
  }

  public static final class drawable {
    public static int above_shadow = 2131165303;

    public static int activity_on = 2131165304;

    public static int area_close = 2131165305;

    public static int area_icon = 2131165306;

    public static int arrow_back = 2131165307;

    public static int arrow_down = 2131165308;

    public static int arrow_up = 2131165309;

    public static int back = 2131165312;

    public static int back_disable = 2131165313;

    public static int badge_caution = 2131165314;

    public static int badge_safe = 2131165315;

    public static int badge_warning = 2131165316;

    public static int barcode_retention_bar = 2131165317;

    public static int baseline_arrow_back_24 = 2131165318;

    public static int baseline_filter_alt_24 = 2131165319;

    public static int baseline_filter_alt_off_24 = 2131165320;

    public static int baseline_filter_alt_selected = 2131165321;

    public static int baseline_help_outline_24 = 2131165322;

    public static int baseline_keyboard_arrow_left_24 = 2131165323;

    public static int baseline_star_24 = 2131165324;

    public static int below_shadow = 2131165325;

    public static int bg_bubble_body = 2131165326;

    public static int bg_bubble_triangle = 2131165327;

    public static int bg_button_filled_navy = 2131165328;

    public static int bg_button_filled_navy_disabled = 2131165329;

    public static int bg_button_outline_white = 2131165330;

    public static int bg_circle_navy = 2131165331;

    public static int bg_circle_white = 2131165332;

    public static int bg_circle_white_border_white = 2131165333;

    public static int bg_friend_area_card_white_round = 2131165334;

    public static int border_image_container = 2131165335;

    public static int bottom_navigation_colors = 2131165336;

    public static int button_border_goldenrod = 2131165345;

    public static int button_border_green = 2131165346;

    public static int button_border_green_filter = 2131165347;

    public static int button_border_navy = 2131165348;

    public static int button_border_navy_filter = 2131165349;

    public static int button_border_orange = 2131165350;

    public static int button_border_orange_filter = 2131165351;

    public static int button_navigation_background = 2131165352;

    public static int camp = 2131165353;

    public static int caution = 2131165354;

    public static int change_list = 2131165355;

    public static int change_list_base = 2131165356;

    public static int check = 2131165357;

    public static int checkbox_off = 2131165358;

    public static int checkbox_on = 2131165359;

    public static int circle_close = 2131165360;

    public static int clear_button = 2131165361;

    public static int close = 2131165362;

    public static int disable_close = 2131165387;

    public static int distance = 2131165388;

    public static int divider = 2131165389;

    public static int dot_filled = 2131165390;

    public static int dot_hollow = 2131165391;

    public static int edit_search_background = 2131165392;

    public static int empty_star = 2131165393;

    public static int exchange_btn = 2131165394;

    public static int expired_barcode = 2131165395;

    public static int expired_icon = 2131165396;

    public static int fade_bottom = 2131165397;

    public static int family = 2131165398;

    public static int faq = 2131165399;

    public static int favorite = 2131165400;

    public static int field = 2131165401;

    public static int filter_off = 2131165402;

    public static int filter_off_base = 2131165403;

    public static int filter_on = 2131165404;

    public static int filter_on_base = 2131165405;

    public static int food = 2131165406;

    public static int forward = 2131165407;

    public static int frame_style = 2131165408;

    public static int frame_style_close_button = 2131165409;

    public static int freecall = 2131165410;

    public static int friend_shop = 2131165411;

    public static int friendshop_dialog_img = 2131165412;

    public static int friendshop_icon = 2131165413;

    public static int help_1 = 2131165416;

    public static int help_2 = 2131165417;

    public static int help_3 = 2131165418;

    public static int help_4 = 2131165419;

    public static int help_5 = 2131165420;

    public static int history_delete = 2131165421;

    public static int howto = 2131165422;

    public static int ic_baseline_explore_24 = 2131165424;

    public static int ic_baseline_gps_fixed_24 = 2131165425;

    public static int ic_baseline_gps_not_fixed_24 = 2131165426;

    public static int ic_baseline_gps_off_24 = 2131165427;

    public static int ic_baseline_search_24 = 2131165428;

    public static int ic_chevron_left_24 = 2131165435;

    public static int ic_chevron_right_24 = 2131165436;

    public static int ic_close = 2131165439;

    public static int ic_close_gray_24 = 2131165440;

    public static int ic_dashboard_black_24dp = 2131165441;

    public static int ic_home_black_24dp = 2131165442;

    public static int ic_launcher_background = 2131165444;

    public static int ic_menu_3lines = 2131165448;

    public static int ic_notifications_black_24dp = 2131165453;

    public static int ic_star_border = 2131165455;

    public static int ic_star_yellow = 2131165456;

    public static int icon = 2131165457;

    public static int indicator_selector = 2131165459;

    public static int info = 2131165460;

    public static int injury_accident = 2131165461;

    public static int input_mode_image = 2131165462;

    public static int insurance_arrow_down = 2131165463;

    public static int insurance_arrow_up = 2131165464;

    public static int insurance_frame = 2131165465;

    public static int insurance_inquiry_btn = 2131165466;

    public static int jancode_frame = 2131165467;

    public static int link_icon_black = 2131165468;

    public static int link_new_window_15x15 = 2131165469;

    public static int list_arrow_next = 2131165470;

    public static int list_circle_arrow_next = 2131165471;

    public static int list_icon_qr = 2131165472;

    public static int list_to_carousel = 2131165473;

    public static int list_to_carousel_base = 2131165474;

    public static int login_edittext = 2131165475;

    public static int loupe = 2131165476;

    public static int m_logo = 2131165488;

    public static int map_compass = 2131165489;

    public static int map_gps = 2131165490;

    public static int map_gps_off = 2131165491;

    public static int mask = 2131165492;

    public static int member_on = 2131165503;

    public static int solvebex_cafe_icon = 2131165504;

    public static int solvebex_corner = 2131165505;

    public static int solvebex_hotel = 2131165506;

    public static int solvebex_store = 2131165507;

    public static int solvebex_store_icon = 2131165508;

    public static int my_page = 2131165546;

    public static int news = 2131165548;

    public static int number_pad_icon = 2131165562;

    public static int online_store = 2131165563;

    public static int online_store_on = 2131165564;

    public static int other_on = 2131165565;

    public static int outward = 2131165566;

    public static int pin_not_selected = 2131165567;

    public static int pin_selected = 2131165568;

    public static int product_exhibition = 2131165569;

    public static int property_damage_accident = 2131165570;

    public static int qr_reader = 2131165571;

    public static int question_icon = 2131165572;

    public static int rectangle = 2131165573;

    public static int reload = 2131165574;

    public static int round_background_dark_blue = 2131165575;

    public static int round_background_gray = 2131165576;

    public static int round_background_light_blue = 2131165577;

    public static int round_background_white = 2131165578;

    public static int round_background_white_blue = 2131165579;

    public static int round_background_white_up_only = 2131165580;

    public static int round_detail_btn = 2131165581;

    public static int round_edittext = 2131165582;

    public static int round_photo_camera_white_36pt = 2131165583;

    public static int safari = 2131165584;

    public static int search_on = 2131165585;

    public static int self = 2131165586;

    public static int setting = 2131165587;

    public static int share = 2131165588;

    public static int skip = 2131165589;

    public static int star = 2131165590;

    public static int style_badge_corner = 2131165591;

    public static int tab_indicator_default = 2131165592;

    public static int tab_indicator_selected = 2131165593;

    public static int textview_frame = 2131165595;

    public static int textview_outlet = 2131165596;

    public static int tutorial1_img = 2131165599;

    public static int tutorial1_top_text = 2131165600;

    public static int tutorial2_img = 2131165601;

    public static int tutorial2_top_text = 2131165602;

    public static int tutorial3_img = 2131165603;

    public static int tutorial3_top_text = 2131165604;

    public static int tutorial4_img = 2131165605;

    public static int tutorial4_top_text = 2131165606;

    public static int tutorial_msg_1 = 2131165607;

    public static int tutorial_msg_2 = 2131165608;

    public static int tutorial_msg_3 = 2131165609;

    public static int tutorial_msg_4 = 2131165610;

    public static int tutorial_phone_1 = 2131165611;

    public static int tutorial_phone_2 = 2131165612;

    public static int tutorial_phone_3 = 2131165613;

    public static int tutorial_phone_4 = 2131165614;

    public static int web_view_other = 2131165615;

    public static int yourh_logo = 2131165616;

    private drawable() {}
  }

  public static final class font {
    public static int font = 2131230720;

    private font() {}
  }

  public static final class id {
    public static int access_layout = 2131296272;

    public static int accordion_menu = 2131296306;

    public static int account_layout = 2131296307;

    public static int activity_filter_layout = 2131296330;

    public static int activity_top = 2131296331;

    public static int addressText = 2131296333;

    public static int address_layout = 2131296334;

    public static int alert_message = 2131296338;

    public static int anchored = 2131296343;

    public static int app_icon = 2131296349;

    public static int apply_button = 2131296350;

    public static int area = 2131296352;

    public static int areaClose = 2131296353;

    public static int area_list = 2131296354;

    public static int area_separator = 2131296355;

    public static int area_shop_list = 2131296356;

    public static int arrow_layout = 2131296357;

    public static int arrow_left = 2131296358;

    public static int attribute_layout = 2131296361;

    public static int backButton = 2131296367;

    public static int back_icon = 2131296368;

    public static int background_blur = 2131296369;

    public static int badge = 2131296370;

    public static int barcode = 2131296371;

    public static int barcodeView = 2131296372;

    public static int base = 2131296374;

    public static int bikou_layout = 2131296380;

    public static int body = 2131296382;

    public static int border = 2131296383;

    public static int bottom_gakujin_layout = 2131296385;

    public static int bottom_member_layout = 2131296386;

    public static int bottom_navigation = 2131296387;

    public static int bottom_white = 2131296388;

    public static int bottom_youth_layout = 2131296389;

    public static int btnBackToCamera = 2131296394;

    public static int btnChange = 2131296395;

    public static int btnJanSearch = 2131296396;

    public static int btnJoinChange = 2131296397;

    public static int btnLogin = 2131296398;

    public static int btnMyPage = 2131296399;

    public static int btnReSign = 2131296400;

    public static int btn_apply = 2131296401;

    public static int btn_close_x = 2131296402;

    public static int btn_next = 2131296403;

    public static int btn_prev = 2131296404;

    public static int btn_search = 2131296405;

    public static int btn_subscribe = 2131296406;

    public static int button = 2131296407;

    public static int button_column = 2131296409;

    public static int camera_shot_layout = 2131296412;

    public static int cancel = 2131296413;

    public static int card_use_time = 2131296415;

    public static int carousel_button = 2131296416;

    public static int carousel_layout = 2131296417;

    public static int carousel_viewPager = 2131296418;

    public static int caution_image = 2131296420;

    public static int caution_text = 2131296421;

    public static int cell = 2131296422;

    public static int changeButton = 2131296431;

    public static int change_btn = 2131296432;

    public static int check = 2131296433;

    public static int check_layout = 2131296434;

    public static int check_text = 2131296435;

    public static int city_contents = 2131296440;

    public static int clear_filter_button = 2131296441;

    public static int close = 2131296446;

    public static int closeBtn = 2131296447;

    public static int close_btn = 2131296448;

    public static int close_button = 2131296449;

    public static int close_label = 2131296450;

    public static int close_layout = 2131296451;

    public static int code = 2131296453;

    public static int code_layout = 2131296454;

    public static int code_resend = 2131296455;

    public static int collapsed = 2131296457;

    public static int compass_button = 2131296460;

    public static int confirm_btn = 2131296462;

    public static int confirm_later_btn = 2131296464;

    public static int constraintLayout = 2131296466;

    public static int container = 2131296467;

    public static int contentLayout = 2131296469;

    public static int contents_history = 2131296471;

    public static int contents_shop_detail = 2131296472;

    public static int coordinatorLayout = 2131296476;

    public static int count = 2131296478;

    public static int coution_text = 2131296480;

    public static int coution_text_close_button_container = 2131296481;

    public static int date = 2131296489;

    public static int debugText = 2131296491;

    public static int delete = 2131296496;

    public static int delete_layout = 2131296497;

    public static int description = 2131296500;

    public static int description_dialog = 2131296501;

    public static int destination = 2131296507;

    public static int destination_linear = 2131296508;

    public static int destination_text = 2131296509;

    public static int detail_btn = 2131296510;

    public static int detail_btn_layout = 2131296511;

    public static int detail_toggle_layout = 2131296512;

    public static int distance = 2131296521;

    public static int distanceText = 2131296522;

    public static int dots = 2131296523;

    public static int dummy_card_member = 2131296533;

    public static int edit_barcode = 2131296539;

    public static int edit_id = 2131296540;

    public static int edit_id_layout = 2131296541;

    public static int edit_pass = 2131296542;

    public static int edit_pass_layout = 2131296543;

    public static int edit_search = 2131296545;

    public static int empty = 2131296549;

    public static int end = 2131296550;

    public static int end_date = 2131296552;

    public static int event_list_container = 2131296556;

    public static int event_title_frame = 2131296557;

    public static int expandableLayout = 2131296560;

    public static int expanded = 2131296561;

    public static int expiration_period = 2131296563;

    public static int expire_range = 2131296564;

    public static int expired_badge = 2131296565;

    public static int expiry_layout = 2131296566;

    public static int fade_view_schedule = 2131296568;

    public static int favoriteArea = 2131296569;

    public static int favoriteIcon = 2131296570;

    public static int favoriteText = 2131296571;

    public static int favorite_button = 2131296572;

    public static int filter_button = 2131296577;

    public static int filter_button_carousel = 2131296578;

    public static int filter_button_container = 2131296579;

    public static int filter_close_icon = 2131296580;

    public static int filter_slider = 2131296581;

    public static int filter_title_activity = 2131296582;

    public static int filter_title_friend_shop = 2131296583;

    public static int filter_title_hi_light = 2131296584;

    public static int filter_title_solvebex_store = 2131296585;

    public static int flexbox_activity = 2131296594;

    public static int flexbox_friend_shop = 2131296595;

    public static int flexbox_hi_light = 2131296596;

    public static int flexbox_solvebex_store = 2131296597;

    public static int footer = 2131296600;

    public static int fragmentContainer = 2131296602;

    public static int frameLayout = 2131296604;

    public static int free_word_cancel = 2131296605;

    public static int freecall_img = 2131296606;

    public static int friend_area_card_container = 2131296607;

    public static int friend_area_title_layout = 2131296608;

    public static int friend_shop_button = 2131296609;

    public static int friend_shop_filter_layout = 2131296610;

    public static int friend_shop_title_layout = 2131296611;

    public static int friend_town1 = 2131296612;

    public static int friend_town1layout = 2131296613;

    public static int friend_town1link = 2131296614;

    public static int friend_town2 = 2131296615;

    public static int friend_town2layout = 2131296616;

    public static int friend_town2link = 2131296617;

    public static int friend_town3 = 2131296618;

    public static int friend_town3layout = 2131296619;

    public static int friend_town3link = 2131296620;

    public static int friendarea_activity_list_container = 2131296621;

    public static int gakujin__hint = 2131296624;

    public static int gakujin_date_of_expiry = 2131296625;

    public static int gakujin_limit = 2131296626;

    public static int gakujin_status_layout = 2131296627;

    public static int gakujin_status_layout2 = 2131296628;

    public static int genre_check = 2131296629;

    public static int genre_list = 2131296630;

    public static int guide_slider = 2131296640;

    public static int handle = 2131296641;

    public static int header = 2131296642;

    public static int headerTitle = 2131296643;

    public static int header_prompt_text = 2131296644;

    public static int header_row = 2131296645;

    public static int help = 2131296647;

    public static int help_container = 2131296648;

    public static int help_dialog = 2131296649;

    public static int help_dialog_root = 2131296650;

    public static int help_icon = 2131296651;

    public static int help_layout = 2131296652;

    public static int help_message = 2131296653;

    public static int help_page_root = 2131296654;

    public static int help_scrim = 2131296655;

    public static int help_title = 2131296656;

    public static int hi_light_button = 2131296657;

    public static int hi_light_filter_layout = 2131296658;

    public static int hidden = 2131296659;

    public static int hide_screen = 2131296661;

    public static int history_search_back = 2131296663;

    public static int holiday_layout = 2131296664;

    public static int hp_layout = 2131296670;

    public static int icon_image = 2131296674;

    public static int image = 2131296679;

    public static int imageAndTextLayout = 2131296680;

    public static int imageView = 2131296681;

    public static int image_gallery_layout = 2131296682;

    public static int image_main = 2131296683;

    public static int image_row = 2131296684;

    public static int image_shop = 2131296685;

    public static int image_title = 2131296686;

    public static int image_view = 2131296687;

    public static int img_account = 2131296688;

    public static int img_card = 2131296689;

    public static int img_card2 = 2131296690;

    public static int img_card_original = 2131296691;

    public static int img_point_layout_up = 2131296692;

    public static int img_point_layout_up_layout = 2131296693;

    public static int indicator = 2131296697;

    public static int indicator2 = 2131296698;

    public static int indicator_no1 = 2131296699;

    public static int indicator_no2 = 2131296700;

    public static int indicator_no3 = 2131296701;

    public static int indicator_no4 = 2131296702;

    public static int information_frame = 2131296704;

    public static int input_upperView = 2131296705;

    public static int inquiry1_image = 2131296706;

    public static int inquiry2_image = 2131296707;

    public static int inquiry_btn = 2131296708;

    public static int inquiry_close_btn = 2131296709;

    public static int inquiry_content = 2131296710;

    public static int inquiry_form_btn = 2131296711;

    public static int inquiry_layout = 2131296712;

    public static int insurance_content_layout = 2131296713;

    public static int insurance_end_date_layout = 2131296714;

    public static int insurance_freecall = 2131296715;

    public static int insurance_layout = 2131296716;

    public static int insurance_recycler = 2131296717;

    public static int insurant_item_name = 2131296718;

    public static int insurant_name = 2131296719;

    public static int jan_code_str = 2131296725;

    public static int jet_layout = 2131296726;

    public static int jet_link = 2131296727;

    public static int jet_text = 2131296728;

    public static int kind_name = 2131296731;

    public static int kind_official_name = 2131296732;

    public static int label = 2131296733;

    public static int layout = 2131296735;

    public static int left_spacer = 2131296738;

    public static int linearLayout = 2131296744;

    public static int linearLayout2 = 2131296745;

    public static int linearLayout3 = 2131296746;

    public static int link = 2131296747;

    public static int link_button1 = 2131296748;

    public static int link_button1layout = 2131296749;

    public static int link_button1link = 2131296750;

    public static int link_button2 = 2131296751;

    public static int link_button2layout = 2131296752;

    public static int link_button2link = 2131296753;

    public static int link_button3 = 2131296754;

    public static int link_button3layout = 2131296755;

    public static int link_button3link = 2131296756;

    public static int listView = 2131296758;

    public static int list_to_carousel_button = 2131296760;

    public static int mail_table = 2131296764;

    public static int mail_tel_row_temp = 2131296765;

    public static int main_link = 2131296766;

    public static int map_fragment = 2131296767;

    public static int map_overlay = 2131296768;

    public static int mask = 2131296770;

    public static int mbc_update_flg_text = 2131296795;

    public static int meeting_point_layout = 2131296796;

    public static int member_card_motion_layout = 2131296797;

    public static int member_store_hint_keizoku = 2131296798;

    public static int member_store_hint_resign = 2131296799;

    public static int member_textView = 2131296800;

    public static int member_top = 2131296801;

    public static int method_radio = 2131296803;

    public static int solvebexStore = 2131296806;

    public static int solvebex_store_button = 2131296807;

    public static int solvebex_store_filter_layout = 2131296808;

    public static int solvebex_store_map_layout = 2131296809;

    public static int name = 2131296841;

    public static int nav_view_layout = 2131296844;

    public static int navigation_activity = 2131296845;

    public static int navigation_member = 2131296853;

    public static int navigation_other = 2131296854;

    public static int navigation_shop_area = 2131296855;

    public static int navigation_web_store = 2131296856;

    public static int near_friend_shop_recycler = 2131296857;

    public static int new_arrival_date = 2131296861;

    public static int new_arrival_image = 2131296862;

    public static int new_arrival_next = 2131296863;

    public static int next = 2131296864;

    public static int no = 2131296865;

    public static int no_text = 2131296868;

    public static int none1 = 2131296870;

    public static int none2 = 2131296871;

    public static int none3 = 2131296872;

    public static int not_login_contents_top = 2131296875;

    public static int not_login_top = 2131296876;

    public static int notice_top = 2131296877;

    public static int now_time = 2131296881;

    public static int operation_panel = 2131296902;

    public static int opt1 = 2131296903;

    public static int opt2 = 2131296904;

    public static int organizer_layout = 2131296905;

    public static int other_barcode = 2131296906;

    public static int other_barcode_image = 2131296907;

    public static int other_barcode_next = 2131296908;

    public static int other_barcode_text = 2131296909;

    public static int other_cell = 2131296910;

    public static int other_code_resend = 2131296911;

    public static int other_faq = 2131296912;

    public static int other_faq_image = 2131296913;

    public static int other_faq_next = 2131296914;

    public static int other_faq_text = 2131296915;

    public static int other_list = 2131296916;

    public static int other_login = 2131296917;

    public static int other_login_text = 2131296918;

    public static int other_manual = 2131296919;

    public static int other_manual_image = 2131296920;

    public static int other_manual_next = 2131296921;

    public static int other_manual_text = 2131296922;

    public static int other_solvebex_club_terms = 2131296923;

    public static int other_solvebex_club_terms_next = 2131296924;

    public static int other_my_page = 2131296925;

    public static int other_my_page_image = 2131296926;

    public static int other_my_page_next = 2131296927;

    public static int other_my_page_text = 2131296928;

    public static int other_my_page_yohaku = 2131296929;

    public static int other_new_arrival = 2131296930;

    public static int other_notification = 2131296931;

    public static int other_notification_badge = 2131296932;

    public static int other_outward = 2131296933;

    public static int other_outward_image = 2131296934;

    public static int other_outward_next = 2131296935;

    public static int other_outward_text = 2131296936;

    public static int other_privacy_next = 2131296937;

    public static int other_setting = 2131296938;

    public static int other_setting_image = 2131296939;

    public static int other_setting_next = 2131296940;

    public static int other_setting_text = 2131296941;

    public static int other_terms = 2131296942;

    public static int other_terms_next = 2131296943;

    public static int other_text_solvebex_club_terms = 2131296944;

    public static int other_text_privacy = 2131296945;

    public static int other_text_terms = 2131296946;

    public static int other_text_version = 2131296947;

    public static int other_text_withdrawal = 2131296948;

    public static int other_top = 2131296949;

    public static int other_version = 2131296950;

    public static int other_version_next = 2131296951;

    public static int other_withdrawal = 2131296952;

    public static int other_withdrawal_next = 2131296953;

    public static int pager = 2131296958;

    public static int pager_container = 2131296959;

    public static int parking_layout = 2131296965;

    public static int participation_fee_layout = 2131296966;

    public static int phone_img = 2131296972;

    public static int phone_layout = 2131296973;

    public static int phone_msg = 2131296974;

    public static int player_type1_line = 2131296976;

    public static int player_type2_line = 2131296977;

    public static int point = 2131296978;

    public static int point_hint = 2131296979;

    public static int point_hint_text = 2131296980;

    public static int point_hint_text_layout = 2131296981;

    public static int point_layout = 2131296982;

    public static int point_unit = 2131296983;

    public static int policy_number = 2131296984;

    public static int prefecture_recycler = 2131296988;

    public static int preview_image = 2131296990;

    public static int privacy_policy = 2131296991;

    public static int progress = 2131296992;

    public static int progress_back = 2131296993;

    public static int rectangle = 2131296998;

    public static int recycler = 2131297000;

    public static int recycler_city_list = 2131297001;

    public static int recycler_search_history = 2131297002;

    public static int recycler_view_event_gallery = 2131297003;

    public static int recycler_view_gallery = 2131297004;

    public static int reload = 2131297005;

    public static int reload_layout = 2131297006;

    public static int reserve_inquiry_layout = 2131297008;

    public static int rightColumn = 2131297011;

    public static int rightPanel = 2131297012;

    public static int right_anchor = 2131297014;

    public static int root_layout = 2131297017;

    public static int schedule_preview_container = 2131297028;

    public static int scrollView = 2131297033;

    public static int searchResultList = 2131297035;

    public static int search_area_prefecture = 2131297036;

    public static int search_btn = 2131297039;

    public static int search_icon = 2131297044;

    public static int select = 2131297049;

    public static int select_layout = 2131297051;

    public static int separator = 2131297054;

    public static int separator1 = 2131297055;

    public static int separator2 = 2131297056;

    public static int separator3 = 2131297057;

    public static int share = 2131297058;

    public static int share_layout = 2131297059;

    public static int shopImage = 2131297062;

    public static int shopName = 2131297063;

    public static int shopNameLayout = 2131297064;

    public static int shop_area_near_search = 2131297065;

    public static int shop_area_near_search_carousel = 2131297066;

    public static int shop_area_search_area = 2131297067;

    public static int shop_area_search_area_layout = 2131297068;

    public static int shop_area_top = 2131297069;

    public static int shop_genre_search = 2131297070;

    public static int shop_genre_search_layout = 2131297071;

    public static int shop_info = 2131297072;

    public static int shop_link = 2131297073;

    public static int shop_link_layout = 2131297074;

    public static int site_layout = 2131297080;

    public static int slide_layout = 2131297084;

    public static int space = 2131297092;

    public static int start = 2131297108;

    public static int start_date = 2131297112;

    public static int status_layout = 2131297115;

    public static int status_layout2 = 2131297116;

    public static int subject_condition_layout = 2131297119;

    public static int submit = 2131297121;

    public static int tagContainer = 2131297125;

    public static int tel_layout = 2131297139;

    public static int tel_table = 2131297140;

    public static int terms = 2131297141;

    public static int terms_layout = 2131297142;

    public static int text = 2131297144;

    public static int textContainer = 2131297146;

    public static int textIDPass = 2131297148;

    public static int textNonMember = 2131297149;

    public static int textView3 = 2131297154;

    public static int text_activity = 2131297156;

    public static int text_activity_title = 2131297157;

    public static int text_address = 2131297158;

    public static int text_attribute = 2131297159;

    public static int text_bikou = 2131297160;

    public static int text_clear_btn = 2131297161;

    public static int text_club_member = 2131297162;

    public static int text_club_member_detail = 2131297163;

    public static int text_club_member_layout = 2131297164;

    public static int text_club_member_link = 2131297165;

    public static int text_comment = 2131297166;

    public static int text_container = 2131297167;

    public static int text_course_guide = 2131297168;

    public static int text_course_guide2 = 2131297169;

    public static int text_date = 2131297170;

    public static int text_event_activity = 2131297171;

    public static int text_friend_area_name = 2131297172;

    public static int text_friend_area_title = 2131297173;

    public static int text_friend_shop_title = 2131297174;

    public static int text_gakujin_member_deadline = 2131297175;

    public static int text_gakujin_member_id = 2131297176;

    public static int text_guide = 2131297177;

    public static int text_hp = 2131297178;

    public static int text_information_title = 2131297179;

    public static int text_introduction = 2131297183;

    public static int text_map = 2131297184;

    public static int text_meeting_pont = 2131297185;

    public static int text_member_deadline = 2131297186;

    public static int text_member_id = 2131297187;

    public static int text_member_name = 2131297188;

    public static int text_member_status = 2131297189;

    public static int text_message = 2131297190;

    public static int text_mini = 2131297191;

    public static int text_organizer = 2131297192;

    public static int text_participation_fee = 2131297193;

    public static int text_post_address = 2131297194;

    public static int text_read_more = 2131297195;

    public static int text_recommend_label = 2131297196;

    public static int text_recommend_time = 2131297197;

    public static int text_reserve_inquiry = 2131297198;

    public static int text_shop_name = 2131297199;

    public static int text_subject_condition = 2131297200;

    public static int text_text = 2131297201;

    public static int text_title = 2131297202;

    public static int time_layout = 2131297210;

    public static int title = 2131297211;

    public static int title_course_guide = 2131297213;

    public static int title_schedule = 2131297214;

    public static int title_top = 2131297216;

    public static int top_gakujin_layout = 2131297220;

    public static int top_insurance_layout = 2131297221;

    public static int top_insurance_sub_title = 2131297222;

    public static int top_insurance_title = 2131297223;

    public static int top_layout = 2131297224;

    public static int top_member_layout = 2131297225;

    public static int top_youth_layout = 2131297226;

    public static int touch_layout = 2131297227;

    public static int tutorialViewPager = 2131297240;

    public static int two_factor_auth_login = 2131297241;

    public static int two_factor_msg = 2131297242;

    public static int two_factor_table = 2131297243;

    public static int update_btn = 2131297248;

    public static int update_message = 2131297249;

    public static int upperView = 2131297250;

    public static int user_status_layout = 2131297252;

    public static int version = 2131297253;

    public static int viewPager = 2131297256;

    public static int view_pager = 2131297258;

    public static int webView = 2131297267;

    public static int withdrawal_link = 2131297272;

    public static int without_change_btn = 2131297274;

    public static int yes = 2131297281;

    public static int yes_text = 2131297282;

    public static int youth_birth = 2131297283;

    public static int youth_birth_label = 2131297284;

    public static int youth_card_caution = 2131297285;

    public static int youth_card_name = 2131297286;

    public static int youth_expires = 2131297287;

    public static int youth_expires_label = 2131297288;

    public static int youth_img = 2131297289;

    public static int youth_member = 2131297290;

    public static int youth_member_label = 2131297291;

    public static int youth_name = 2131297292;

    public static int youth_name_label = 2131297293;

    public static int youth_number = 2131297294;

    public static int youth_number_label = 2131297295;

    public static int youth_text = 2131297296;

    public static int youth_text_error = 2131297297;

    public static int zxing_barcode_surface = 2131297300;

    public static int zxing_viewfinder_view = 2131297310;

    private id() {}
  }

  public static final class layout {
    public static int activity_barcode_read_view = 2131492892;

    public static int activity_main = 2131492893;

    public static int activity_splash = 2131492894;

    public static int carousel = 2131492895;

    public static int dialog_camera_permission = 2131492912;

    public static int dialog_confirm_mail_tel_change = 2131492913;

    public static int dialog_confirm_mail_tel_change_row = 2131492914;

    public static int dialog_genre_select = 2131492915;

    public static int dialog_help = 2131492916;

    public static int dialog_image_preview = 2131492917;

    public static int dialog_jancode_tutorial = 2131492918;

    public static int dialog_login_tutorial = 2131492919;

    public static int dialog_tutorial = 2131492920;

    public static int dialog_update_terms = 2131492921;

    public static int dialog_version_error = 2131492922;

    public static int fragment_activity = 2131492923;

    public static int fragment_activity_webview = 2131492924;

    public static int fragment_after1year = 2131492925;

    public static int fragment_barcode_input_view = 2131492926;

    public static int fragment_city_select = 2131492927;

    public static int fragment_gakujincard = 2131492928;

    public static int fragment_insurance_card = 2131492929;

    public static int fragment_member = 2131492930;

    public static int fragment_member_branch = 2131492931;

    public static int fragment_membercard = 2131492932;

    public static int fragment_montbellstore = 2131492933;

    public static int fragment_news = 2131492934;

    public static int fragment_notice = 2131492935;

    public static int fragment_notlogin = 2131492936;

    public static int fragment_other = 2131492937;

    public static int fragment_push_detail = 2131492938;

    public static int fragment_search_history = 2131492939;

    public static int fragment_shop_area = 2131492940;

    public static int fragment_shop_detail = 2131492941;

    public static int fragment_shop_detail_friend = 2131492942;

    public static int fragment_spot_detail = 2131492943;

    public static int fragment_terms = 2131492944;

    public static int fragment_tutorial = 2131492945;

    public static int fragment_two_factor_auth_code_resend = 2131492946;

    public static int fragment_two_factor_auth_login = 2131492947;

    public static int fragment_versioninfo = 2131492948;

    public static int item_event_list = 2131492951;

    public static int item_friend_area_card = 2131492952;

    public static int item_friendarea_activity = 2131492953;

    public static int item_gallery_image = 2131492954;

    public static int item_help_page = 2131492955;

    public static int item_near_friend_shop_card = 2131492956;

    public static int list_activity = 2131492957;

    public static int list_genre = 2131492958;

    public static int list_insurance = 2131492959;

    public static int list_solvebex_store_area = 2131492960;

    public static int list_solvebex_store_count_for_area = 2131492961;

    public static int list_solvebex_store_vertical_list = 2131492962;

    public static int list_news = 2131492963;

    public static int list_notice = 2131492964;

    public static int list_search_history = 2131492965;

    public static int list_shop_area = 2131492966;

    public static int list_shop_space = 2131492967;

    public static int qr_code_reader = 2131493025;

    public static int tutorial1 = 2131493030;

    public static int tutorial2 = 2131493031;

    public static int tutorial3 = 2131493032;

    public static int tutorial4 = 2131493033;

    public static int tutorial5 = 2131493034;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu = 2131623936;

    public static int webviewmenu = 2131623937;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131689472;

    public static int ic_launcher_foreground = 2131689473;

    public static int ic_launcher_round = 2131689474;

    public static int icon = 2131689475;

    public static int push_icon = 2131689476;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131886108;

    public static int barcode = 2131886111;

    public static int barcode_input = 2131886112;

    public static int barcode_input_in_camera = 2131886113;

    public static int barcode_input_number = 2131886114;

    public static int cancel = 2131886128;

    public static int channel_id = 2131886129;

    public static int com_crashlytics_android_build_id = 2131886134;

    public static int com_crashlytics_useFirebaseAppId = 2131886135;

    public static int common_id = 2131886151;

    public static int common_login = 2131886152;

    public static int common_pass = 2131886154;

    public static int common_password_forget = 2131886155;

    public static int default_web_client_id = 2131886158;

    public static int dialog_connect_error_message = 2131886161;

    public static int dialog_free_search_size0 = 2131886162;

    public static int dialog_free_search_size0_title = 2131886163;

    public static int dialog_friend_shop_tutorial = 2131886164;

    public static int dialog_friend_shop_tutorial_check = 2131886165;

    public static int dialog_friend_shop_tutorial_close = 2131886166;

    public static int dialog_friend_shop_tutorial_title = 2131886167;

    public static int dialog_login_tutorial1_body = 2131886168;

    public static int dialog_login_tutorial1_no = 2131886169;

    public static int dialog_login_tutorial1_title = 2131886170;

    public static int dialog_login_tutorial1_yes = 2131886171;

    public static int dialog_login_tutorial2_body = 2131886172;

    public static int dialog_login_tutorial2_no = 2131886173;

    public static int dialog_login_tutorial2_title = 2131886174;

    public static int dialog_login_tutorial2_yes = 2131886175;

    public static int dialog_login_tutorial3_body = 2131886176;

    public static int dialog_login_tutorial3_no = 2131886177;

    public static int dialog_login_tutorial3_title = 2131886178;

    public static int dialog_login_tutorial3_yes = 2131886179;

    public static int dialog_mail_tel_change_change_btn = 2131886180;

    public static int dialog_mail_tel_change_confirm_later = 2131886181;

    public static int dialog_mail_tel_change_email = 2131886182;

    public static int dialog_mail_tel_change_msg = 2131886183;

    public static int dialog_mail_tel_change_phone = 2131886184;

    public static int dialog_mail_tel_change_phone_msg = 2131886185;

    public static int dialog_mail_tel_change_tel = 2131886186;

    public static int dialog_mail_tel_change_title = 2131886187;

    public static int dialog_mail_tel_change_two_factor_msg = 2131886188;

    public static int dialog_mail_tel_change_without_change_btn = 2131886189;

    public static int dialog_maintenance_message = 2131886190;

    public static int dialog_no = 2131886191;

    public static int dialog_ok = 2131886192;

    public static int dialog_retry = 2131886193;

    public static int dialog_two_factor_auth_cancel = 2131886194;

    public static int dialog_two_factor_auth_code = 2131886195;

    public static int dialog_two_factor_auth_code_resend = 2131886196;

    public static int dialog_two_factor_auth_code_send = 2131886197;

    public static int dialog_two_factor_auth_msg = 2131886198;

    public static int dialog_two_factor_auth_other_code_resend = 2131886199;

    public static int dialog_two_factor_auth_submit = 2131886200;

    public static int dialog_two_factor_auth_title = 2131886201;

    public static int dialog_update_terms_body = 2131886202;

    public static int dialog_update_terms_body_not_date = 2131886203;

    public static int dialog_update_terms_confirm_btn = 2131886204;

    public static int dialog_update_terms_confirm_later_btn = 2131886205;

    public static int dialog_update_terms_title = 2131886206;

    public static int dialog_update_terms_withdrawal_link = 2131886207;

    public static int dialog_version_error = 2131886208;

    public static int dialog_version_error_message = 2131886209;

    public static int firebase_database_url = 2131886216;

    public static int gcm_defaultSenderId = 2131886217;

    public static int google_api_key = 2131886218;

    public static int google_app_id = 2131886219;

    public static int google_crash_reporting_api_key = 2131886220;

    public static int google_storage_bucket = 2131886221;

    public static int map_filter_activity = 2131886250;

    public static int map_filter_apply = 2131886251;

    public static int map_filter_clear = 2131886252;

    public static int map_filter_coution_text = 2131886253;

    public static int map_filter_header_prompt = 2131886254;

    public static int map_filter_hi_light = 2131886255;

    public static int map_filter_store = 2131886256;

    public static int map_header_field = 2131886257;

    public static int map_header_friend = 2131886258;

    public static int map_header_store = 2131886259;

    public static int map_help_text = 2131886260;

    public static int map_help_title = 2131886261;

    public static int map_history_search_cancel = 2131886262;

    public static int member_after1year_text1 = 2131886285;

    public static int member_after1year_text2_2 = 2131886286;

    public static int member_after1year_text3 = 2131886287;

    public static int member_after1year_text4 = 2131886288;

    public static int member_in1year_text1 = 2131886289;

    public static int member_in1year_text2_1 = 2131886290;

    public static int member_login_card_continue = 2131886291;

    public static int member_login_card_data_change = 2131886292;

    public static int member_login_card_dead_over_hint = 2131886293;

    public static int member_login_card_deadline = 2131886294;

    public static int member_login_card_deadline_hint = 2131886295;

    public static int member_login_card_member_name = 2131886296;

    public static int member_login_card_no = 2131886297;

    public static int member_login_card_point_hint_hide = 2131886298;

    public static int member_login_card_point_hint_show = 2131886299;

    public static int member_login_card_pt = 2131886300;

    public static int member_login_card_status = 2131886301;

    public static int member_login_card_store_hint = 2131886302;

    public static int member_login_gakujin_1 = 2131886303;

    public static int member_login_gakujin_2 = 2131886304;

    public static int member_login_gakujin_3 = 2131886305;

    public static int member_login_gakujin_4 = 2131886306;

    public static int member_login_gakujin_5 = 2131886307;

    public static int member_login_gakujin_dead_over_hint = 2131886308;

    public static int member_login_gakujin_dead_over_hint2 = 2131886309;

    public static int member_login_gakujin_deadline_hint = 2131886310;

    public static int member_login_gakujin_limit = 2131886311;

    public static int member_login_gakujin_limit_month = 2131886312;

    public static int member_login_gakujin_no = 2131886313;

    public static int member_login_insurance_detail_btn = 2131886314;

    public static int member_login_insurance_end_date = 2131886315;

    public static int member_login_insurance_freecall = 2131886316;

    public static int member_login_insurance_kind_name = 2131886317;

    public static int member_login_insurance_name = 2131886318;

    public static int member_login_insurance_policy_number = 2131886319;

    public static int member_login_insurance_start_date = 2131886320;

    public static int member_login_insurance_sub_title = 2131886321;

    public static int member_login_insurance_title = 2131886322;

    public static int member_login_insurance_update_btn = 2131886323;

    public static int member_login_youth_1 = 2131886324;

    public static int member_login_youth_birth = 2131886325;

    public static int member_login_youth_card_title = 2131886326;

    public static int member_login_youth_category = 2131886327;

    public static int member_login_youth_caution = 2131886328;

    public static int member_login_youth_error = 2131886329;

    public static int member_login_youth_expires = 2131886330;

    public static int member_login_youth_name = 2131886331;

    public static int member_login_youth_number = 2131886332;

    public static int member_not_login_text1 = 2131886333;

    public static int member_not_login_text2 = 2131886334;

    public static int member_not_login_text3 = 2131886335;

    public static int member_not_login_text4 = 2131886336;

    public static int member_not_login_text5 = 2131886337;

    public static int member_not_login_text6 = 2131886338;

    public static int member_not_login_text7 = 2131886339;

    public static int notice_empty = 2131886404;

    public static int other_barcode = 2131886405;

    public static int other_login = 2131886406;

    public static int other_logout = 2131886407;

    public static int other_manual = 2131886408;

    public static int other_my_page = 2131886409;

    public static int other_notice = 2131886410;

    public static int other_outward = 2131886411;

    public static int other_privacy = 2131886412;

    public static int other_question = 2131886413;

    public static int other_setting = 2131886414;

    public static int other_terms = 2131886415;

    public static int other_terms_of_solvebex_club = 2131886416;

    public static int other_terms_of_service = 2131886417;

    public static int other_version = 2131886418;

    public static int other_version_name = 2131886419;

    public static int other_whats_new = 2131886420;

    public static int other_withdrawal = 2131886421;

    public static int project_id = 2131886427;

    public static int search = 2131886428;

    public static int shop_area_near_search = 2131886433;

    public static int shop_area_search_all = 2131886434;

    public static int shop_area_search_area = 2131886435;

    public static int shop_area_search_count = 2131886436;

    public static int shop_area_search_hint_friend = 2131886437;

    public static int shop_area_search_hint_solvebex = 2131886438;

    public static int shop_area_title = 2131886439;

    public static int shop_clear = 2131886440;

    public static int shop_detail_HP = 2131886441;

    public static int shop_detail_access = 2131886442;

    public static int shop_detail_address = 2131886443;

    public static int shop_detail_bikou = 2131886444;

    public static int shop_detail_carport = 2131886445;

    public static int shop_detail_favorite_delete = 2131886446;

    public static int shop_detail_favorite_regist = 2131886447;

    public static int shop_detail_friend_link = 2131886448;

    public static int shop_detail_holiday = 2131886449;

    public static int shop_detail_map = 2131886450;

    public static int shop_detail_solvebex_link = 2131886451;

    public static int shop_detail_shop_link = 2131886452;

    public static int shop_detail_site = 2131886453;

    public static int shop_detail_tel = 2131886454;

    public static int shop_detail_time = 2131886455;

    public static int shop_detail_venefit = 2131886456;

    public static int shop_detail_venefit_link = 2131886457;

    public static int shop_genre_search = 2131886458;

    public static int shop_genre_submit = 2131886459;

    public static int shop_history_clear = 2131886460;

    public static int shop_history_delete = 2131886461;

    public static int shop_none = 2131886462;

    public static int shop_outlet = 2131886463;

    public static int shop_scale_big = 2131886464;

    public static int shop_search = 2131886465;

    public static int shop_search_history = 2131886466;

    public static int spot_detail_course_guide = 2131886469;

    public static int spot_detail_event_title = 2131886470;

    public static int spot_detail_friend_shop_area_title = 2131886471;

    public static int spot_detail_friend_shop_card_title = 2131886472;

    public static int spot_detail_near_info = 2131886473;

    public static int spot_detail_recommend_time = 2131886474;

    public static int terms_msg = 2131886476;

    public static int terms_title = 2131886477;

    public static int terms_title_app = 2131886478;

    public static int terms_title_solvebex_club = 2131886479;

    public static int terms_title_privacy_policy = 2131886480;

    public static int terms_yes = 2131886481;

    public static int title_activity = 2131886482;

    public static int title_member = 2131886483;

    public static int title_other = 2131886484;

    public static int title_shop_area = 2131886485;

    public static int title_web_store = 2131886486;

    public static int two_factor_auth_code_resend_cancel = 2131886487;

    public static int two_factor_auth_code_resend_submit = 2131886488;

    public static int two_factor_auth_code_resend_title = 2131886489;

    public static int web_store_browser = 2131886490;

    public static int web_store_jan_code_change_to_input_btn_msg = 2131886491;

    public static int web_store_jan_code_dialog_title = 2131886492;

    public static int web_store_jan_code_permission_dialog_no = 2131886493;

    public static int web_store_jan_code_permission_dialog_yes = 2131886494;

    public static int web_store_jan_code_permission_message = 2131886495;

    public static int web_store_jan_code_start = 2131886496;

    public static int web_store_jan_code_title = 2131886497;

    public static int web_store_jan_code_tutorial = 2131886498;

    public static int web_store_share = 2131886499;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131951627;

    public static int AppThemeNonFont = 2131951628;

    public static int BottomNavigationView_Active = 2131951905;

    public static int BottomNavigationView_InActive = 2131951906;

    public static int ButtonColor = 2131951907;

    public static int ButtonNavyRounded = 2131951908;

    public static int ButtonNavyRoundedDisabled = 2131951909;

    public static int FilterButton = 2131951913;

    public static int TransparentDialog = 2131952366;

    private style() {}
  }

  public static final class styleable {
    public static int ExpandableLayout_android_orientation = 0;

    public static int ExpandableLayout_el_duration = 1;

    public static int ExpandableLayout_el_expanded = 2;

    public static int ExpandableLayout_el_parallax = 3;

    public static int SlidingUpPanelLayout_umanoAnchorPoint = 0;

    public static int SlidingUpPanelLayout_umanoClipPanel = 1;

    public static int SlidingUpPanelLayout_umanoDragView = 2;

    public static int SlidingUpPanelLayout_umanoFadeColor = 3;

    public static int SlidingUpPanelLayout_umanoFlingVelocity = 4;

    public static int SlidingUpPanelLayout_umanoInitialState = 5;

    public static int SlidingUpPanelLayout_umanoOverlay = 6;

    public static int SlidingUpPanelLayout_umanoPanelHeight = 7;

    public static int SlidingUpPanelLayout_umanoParallaxOffset = 8;

    public static int SlidingUpPanelLayout_umanoScrollInterpolator = 9;

    public static int SlidingUpPanelLayout_umanoScrollableView = 10;

    public static int SlidingUpPanelLayout_umanoShadowHeight = 11;

    public static int[] ExpandableLayout = {
      16842948, 2130903478, 2130903479, 2130903480
    };

    public static int[] SlidingUpPanelLayout = {
      2130904356, 2130904357, 2130904358, 2130904359, 2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365, 2130904366, 2130904367
    };

    private styleable() {}
  }

  public static final class xml {
    public static int fragment_member_card_scene = 2132082688;

    public static int motion_card_change = 2132082690;

    public static int network_security_config = 2132082691;

    private xml() {}
  }
}
