package pl.fenridor.android;

public final class R {
    public static final class anim {
        public static final int actionbar_fall_in_down = 0x7f040000;
        public static final int content_fall_out_top = 0x7f040001;
        public static final int fade_in = 0x7f040002;
        public static final int fade_out = 0x7f040003;
        public static final int fall_in_down = 0x7f040004;
        public static final int fall_in_right = 0x7f040005;
        public static final int fall_interpolator = 0x7f040006;
        public static final int fall_out_down = 0x7f040007;
        public static final int fall_out_left = 0x7f040008;
        public static final int menu_slide_up = 0x7f040009;
        public static final int progressbar_slide_left = 0x7f04000a;
        public static final int progressbar_slide_right = 0x7f04000b;
        public static final int shake = 0x7f04000c;
        public static final int shake_interpolator = 0x7f04000d;
        public static final int slide_in_left = 0x7f04000e;
        public static final int slide_in_right = 0x7f04000f;
        public static final int slide_in_top = 0x7f040010;
        public static final int slide_out_left = 0x7f040011;
        public static final int slide_out_right = 0x7f040012;
    }

    public static final class attr {
        /**
         * Reference to an image resource. Used for icons attached to dealer's phone and e-mail addresses.
         */
        public static final int dealer_view_email_icon = 0x7f010000;
        /**
         * Reference to an image resource. Used for icons attached to dealer's phone and e-mail addresses.
         */
        public static final int dealer_view_phone_icon = 0x7f010001;
        /**
         * Boolean flag to decide whether dealer name should be hidden or not in the custom view.
         */
        public static final int dealer_view_show_name = 0x7f010002;
        /**
         * Reference to an image resource. Used as the icon on the menu item.
         */
        public static final int menu_item_view_icon = 0x7f010003;
        /**
         * A reference to a drawable resource to draw as the background.
         */
        public static final int menu_item_view_background = 0x7f010004;
        /**
         * Scrolling speed of the marquee text.
         */
        public static final int styleable_marquee_text_view_velocity = 0x7f010005;
        /**
         * Pause time of the marquee text.
         */
        public static final int styleable_marquee_text_view_pause = 0x7f010006;
        public static final int font_family = 0x7f010007;
        /**
         * Reference to an image resource. Used as the internal icon.
         */
        public static final int toc_icon_view_icon = 0x7f010008;
        /**
         * Reference to a string resource. Used as the internal label.
         */
        public static final int toc_icon_view_label = 0x7f010009;
        /**
         * Max width of the value marquee text view.
         */
        public static final int toc_icon_value_max_width = 0x7f01000a;
    }

    public static final class color {
        public static final int background_route_map = 0x7f070000;
        public static final int black = 0x7f070001;
        public static final int edittext_background = 0x7f070002;
        public static final int edittext_opaque_background = 0x7f070003;
        public static final int info_background_blue = 0x7f070004;
        public static final int orange = 0x7f070005;
        public static final int packets_background_pink = 0x7f070006;
        public static final int text_contacts_label = 0x7f070007;
        public static final int text_country_code = 0x7f070008;
        public static final int text_country_code_visited = 0x7f070009;
        public static final int text_grey = 0x7f07000a;
        public static final int text_network_state_view = 0x7f07000b;
        public static final int text_orange = 0x7f07000c;
        public static final int text_packets_description = 0x7f07000d;
        public static final int text_red_error = 0x7f07000e;
        public static final int text_status_not_visited = 0x7f07000f;
        public static final int text_toc_icon_label = 0x7f070010;
        public static final int text_toc_icon_value = 0x7f070011;
        public static final int text_toc_info = 0x7f070012;
        public static final int text_white = 0x7f070013;
    }

    public static final class dimen {
        public static final int actionbar_back_padding_right = 0x7f080000;
        public static final int actionbar_button_padding_bottom = 0x7f080001;
        public static final int actionbar_button_padding_left = 0x7f080002;
        public static final int actionbar_button_padding_right = 0x7f080003;
        public static final int actionbar_button_padding_top = 0x7f080004;
        public static final int actionbar_logout_padding_left = 0x7f080005;
        public static final int actionbar_text_size = 0x7f080006;
        public static final int contacts_address_padding_bottom = 0x7f080007;
        public static final int contacts_address_padding_left = 0x7f080008;
        public static final int contacts_address_padding_right = 0x7f080009;
        public static final int contacts_address_padding_top = 0x7f08000a;
        public static final int contacts_address_text_size = 0x7f08000b;
        public static final int contacts_contact_padding_top = 0x7f08000c;
        public static final int contacts_dealers_margin_top = 0x7f08000d;
        public static final int contacts_email_icon_margin_left = 0x7f08000e;
        public static final int contacts_email_icon_margin_right = 0x7f08000f;
        public static final int contacts_email_padding_right = 0x7f080010;
        public static final int contacts_email_text_size = 0x7f080011;
        public static final int contacts_label_padding_left = 0x7f080012;
        public static final int contacts_label_padding_right = 0x7f080013;
        public static final int contacts_label_padding_top = 0x7f080014;
        public static final int contacts_label_text_size = 0x7f080015;
        public static final int contacts_notification_padding_left = 0x7f080016;
        public static final int contacts_notification_padding_right = 0x7f080017;
        public static final int contacts_phone_icon_margin_left = 0x7f080018;
        public static final int contacts_phone_icon_margin_right = 0x7f080019;
        public static final int contacts_phone_padding_right = 0x7f08001a;
        public static final int contacts_phone_text_size = 0x7f08001b;
        public static final int contacts_search_button_drawable_padding = 0x7f08001c;
        public static final int contacts_search_button_padding_right = 0x7f08001d;
        public static final int contacts_search_margin_top = 0x7f08001e;
        public static final int contacts_search_text_size = 0x7f08001f;
        public static final int contacts_separator_padding_top = 0x7f080020;
        public static final int country_code_text_size = 0x7f080021;
        public static final int info_link_padding_bottom = 0x7f080022;
        public static final int info_link_padding_top = 0x7f080023;
        public static final int info_link_text_size = 0x7f080024;
        public static final int info_padding_left = 0x7f080025;
        public static final int info_padding_right = 0x7f080026;
        public static final int info_webapp_margin_bottom = 0x7f080027;
        public static final int info_webapp_margin_top = 0x7f080028;
        public static final int info_webapp_padding_bottom = 0x7f080029;
        public static final int info_webapp_padding_top = 0x7f08002a;
        public static final int info_webapp_text_size = 0x7f08002b;
        public static final int loading_downloading_progress_padding_bottom = 0x7f08002c;
        public static final int loading_downloading_progress_text_size = 0x7f08002d;
        public static final int loading_logo_margin_top = 0x7f08002e;
        public static final int loading_notification_bar_margin_bottom = 0x7f08002f;
        public static final int loading_notification_margin_left = 0x7f080030;
        public static final int loading_notification_margin_right = 0x7f080031;
        public static final int login_bar_height = 0x7f080032;
        public static final int login_bar_margin_bottom = 0x7f080033;
        public static final int login_bar_padding_left = 0x7f080034;
        public static final int login_bar_padding_right = 0x7f080035;
        public static final int login_button_width = 0x7f080036;
        public static final int login_input_padding_bottom = 0x7f080037;
        public static final int login_input_padding_left = 0x7f080038;
        public static final int login_input_padding_top = 0x7f080039;
        public static final int login_label_margin_bottom = 0x7f08003a;
        public static final int login_label_margin_top = 0x7f08003b;
        public static final int login_logo_margin_top = 0x7f08003c;
        public static final int login_magic_number_margin_right = 0x7f08003d;
        public static final int login_notification_bar_margin_bottom = 0x7f08003e;
        public static final int login_text_size_button = 0x7f08003f;
        public static final int login_text_size_input = 0x7f080040;
        public static final int login_text_size_label = 0x7f080041;
        public static final int menu_item_text_padding_right = 0x7f080042;
        public static final int menu_slide_up_bounce_len = 0x7f080043;
        public static final int menu_text_size_item = 0x7f080044;
        public static final int network_state_view_padding_left = 0x7f080045;
        public static final int network_state_view_padding_right = 0x7f080046;
        public static final int network_state_view_text_size = 0x7f080047;
        public static final int notification_view_text_size = 0x7f080048;
        public static final int packets_carousel_height = 0x7f080049;
        public static final int packets_carousel_photo_margin = 0x7f08004a;
        public static final int packets_dealer_header_padding_bottom = 0x7f08004b;
        public static final int packets_dealer_header_padding_top = 0x7f08004c;
        public static final int packets_description_padding_bottom = 0x7f08004d;
        public static final int packets_description_padding_left = 0x7f08004e;
        public static final int packets_description_padding_right = 0x7f08004f;
        public static final int packets_description_padding_top = 0x7f080050;
        public static final int packets_description_text_size = 0x7f080051;
        public static final int packets_name_padding_left = 0x7f080052;
        public static final int packets_name_padding_right = 0x7f080053;
        public static final int packets_name_text_size = 0x7f080054;
        public static final int packets_see_www_padding_bottom = 0x7f080055;
        public static final int packets_see_www_padding_top = 0x7f080056;
        public static final int packets_see_www_text_size = 0x7f080057;
        public static final int packets_text_padding_left = 0x7f080058;
        public static final int packets_text_padding_right = 0x7f080059;
        public static final int packets_text_size = 0x7f08005a;
        public static final int status_current_indicator_photo_margin_top = 0x7f08005b;
        public static final int status_date_padding_bottom = 0x7f08005c;
        public static final int status_date_padding_top = 0x7f08005d;
        public static final int status_date_text_size = 0x7f08005e;
        public static final int status_dates_margin_bottom = 0x7f08005f;
        public static final int status_info_margin_bottom = 0x7f080060;
        public static final int status_info_margin_top = 0x7f080061;
        public static final int status_info_padding_left = 0x7f080062;
        public static final int status_info_padding_right = 0x7f080063;
        public static final int status_info_text_size = 0x7f080064;
        public static final int status_label_expected_margin_left_right = 0x7f080065;
        public static final int status_label_max_width = 0x7f080066;
        public static final int status_label_padding_bottom = 0x7f080067;
        public static final int status_label_text_size = 0x7f080068;
        public static final int status_map_button_drawable_padding = 0x7f080069;
        public static final int status_map_button_margin_bottom = 0x7f08006a;
        public static final int status_map_button_padding = 0x7f08006b;
        public static final int status_site_list_item_carousel_height = 0x7f08006c;
        public static final int status_site_list_item_country_code_margin_left = 0x7f08006d;
        public static final int status_site_list_item_country_code_margin_right = 0x7f08006e;
        public static final int status_site_list_item_country_name_padding_left = 0x7f08006f;
        public static final int status_site_list_item_country_name_padding_right = 0x7f080070;
        public static final int status_site_list_item_country_name_padding_top = 0x7f080071;
        public static final int status_site_list_item_country_name_text_size = 0x7f080072;
        public static final int status_site_list_item_event_description_padding_left = 0x7f080073;
        public static final int status_site_list_item_event_description_padding_top = 0x7f080074;
        public static final int status_site_list_item_event_description_text_size = 0x7f080075;
        public static final int status_site_list_item_show_map_margin_bottom = 0x7f080076;
        public static final int status_site_list_item_show_map_margin_top = 0x7f080077;
        public static final int status_site_list_item_site_description_padding_left = 0x7f080078;
        public static final int status_site_list_item_site_description_padding_right = 0x7f080079;
        public static final int status_site_list_item_site_description_text_size = 0x7f08007a;
        public static final int status_site_list_item_site_name_padding_left = 0x7f08007b;
        public static final int status_site_list_item_site_name_padding_top = 0x7f08007c;
        public static final int status_site_list_item_site_name_text_size = 0x7f08007d;
        public static final int status_site_list_item_thumbnail_height = 0x7f08007e;
        public static final int status_site_list_item_thumbnail_width = 0x7f08007f;
        public static final int status_slider_arrow_top = 0x7f080080;
        public static final int status_warning_body_text_size = 0x7f080081;
        public static final int status_warning_margin_top = 0x7f080082;
        public static final int status_warning_padding_left = 0x7f080083;
        public static final int status_warning_padding_top = 0x7f080084;
        public static final int status_warning_title_text_size = 0x7f080085;
        public static final int toc_brand_text_size = 0x7f080086;
        public static final int toc_icon_body_margin_left = 0x7f080087;
        public static final int toc_icon_body_margin_top = 0x7f080088;
        public static final int toc_icon_engine_margin_bottom = 0x7f080089;
        public static final int toc_icon_engine_margin_left = 0x7f08008a;
        public static final int toc_icon_gearbox_margin_bottom = 0x7f08008b;
        public static final int toc_icon_gearbox_margin_left = 0x7f08008c;
        public static final int toc_icon_label_padding_top = 0x7f08008d;
        public static final int toc_icon_text_padding_left = 0x7f08008e;
        public static final int toc_icon_text_padding_right = 0x7f08008f;
        public static final int toc_icon_text_size = 0x7f080090;
        public static final int toc_icon_value_long_max_width = 0x7f080091;
        public static final int toc_icon_value_padding_bottom = 0x7f080092;
        public static final int toc_icon_value_short_max_width = 0x7f080093;
        public static final int toc_icon_variant_margin_left = 0x7f080094;
        public static final int toc_icon_variant_margin_top = 0x7f080095;
        public static final int toc_info_margin_bottom = 0x7f080096;
        public static final int toc_info_margin_top = 0x7f080097;
        public static final int toc_info_padding_left = 0x7f080098;
        public static final int toc_info_padding_right = 0x7f080099;
        public static final int toc_info_text_size = 0x7f08009a;
        public static final int toc_model_text_size = 0x7f08009b;
        public static final int toc_outline_margin_top = 0x7f08009c;
        public static final int toc_top_bar_padding_bottom = 0x7f08009d;
        public static final int toc_top_bar_padding_left = 0x7f08009e;
        public static final int toc_top_bar_padding_top = 0x7f08009f;
    }

    public static final class drawable {
        public static final int actionbar_back = 0x7f020000;
        public static final int actionbar_back_no_state = 0x7f020001;
        public static final int actionbar_back_pressed = 0x7f020002;
        public static final int actionbar_info = 0x7f020003;
        public static final int actionbar_info_no_state = 0x7f020004;
        public static final int actionbar_info_pressed = 0x7f020005;
        public static final int actionbar_logout = 0x7f020006;
        public static final int actionbar_logout_no_state = 0x7f020007;
        public static final int actionbar_logout_pressed = 0x7f020008;
        public static final int background = 0x7f020009;
        public static final int background_logo = 0x7f02000a;
        public static final int background_tile = 0x7f02000b;
        public static final int bar_background_blue_right = 0x7f02000c;
        public static final int bar_background_green_right = 0x7f02000d;
        public static final int bar_background_orange_right = 0x7f02000e;
        public static final int bar_background_purple_right = 0x7f02000f;
        public static final int bar_background_red_left = 0x7f020010;
        public static final int bar_background_red_right = 0x7f020011;
        public static final int button_background = 0x7f020012;
        public static final int button_background_disabled = 0x7f020013;
        public static final int button_background_no_state = 0x7f020014;
        public static final int button_background_pressed = 0x7f020015;
        public static final int button_dark_background = 0x7f020016;
        public static final int button_dark_background_disabled = 0x7f020017;
        public static final int button_dark_background_no_state = 0x7f020018;
        public static final int button_dark_background_pressed = 0x7f020019;
        public static final int contacts_arrow_icon = 0x7f02001a;
        public static final int contacts_email_icon = 0x7f02001b;
        public static final int contacts_opaque_background = 0x7f02001c;
        public static final int contacts_phone_icon = 0x7f02001d;
        public static final int contacts_separator_green = 0x7f02001e;
        public static final int country_code_background = 0x7f02001f;
        public static final int country_code_background_visited = 0x7f020020;
        public static final int edittext_background = 0x7f020021;
        public static final int ic_launcher = 0x7f020022;
        public static final int menu_item_icon_contacts = 0x7f020023;
        public static final int menu_item_icon_info = 0x7f020024;
        public static final int menu_item_icon_packets = 0x7f020025;
        public static final int menu_item_icon_status = 0x7f020026;
        public static final int menu_item_icon_toc = 0x7f020027;
        public static final int mock_car_outline = 0x7f020028;
        public static final int mock_route_map = 0x7f020029;
        public static final int mock_status_site_photo = 0x7f02002a;
        public static final int mock_status_site_thumbnail = 0x7f02002b;
        public static final int network_state_background = 0x7f02002c;
        public static final int packets_carousel_background = 0x7f02002d;
        public static final int packets_email_icon = 0x7f02002e;
        public static final int packets_name_background = 0x7f02002f;
        public static final int packets_phone_icon = 0x7f020030;
        public static final int progressbar = 0x7f020031;
        public static final int progressbar_background = 0x7f020032;
        public static final int slider_l_arrow = 0x7f020033;
        public static final int slider_r_arrow = 0x7f020034;
        public static final int status_background = 0x7f020035;
        public static final int status_car_icon = 0x7f020036;
        public static final int status_date_background = 0x7f020037;
        public static final int status_email_icon = 0x7f020038;
        public static final int status_map_icon = 0x7f020039;
        public static final int status_phone_icon = 0x7f02003a;
        public static final int status_site_carousel_background = 0x7f02003b;
        public static final int status_site_list_item_arrow = 0x7f02003c;
        public static final int status_site_list_item_background_arrow = 0x7f02003d;
        public static final int status_site_list_item_background_arrow_visited = 0x7f02003e;
        public static final int status_site_list_item_background_first = 0x7f02003f;
        public static final int status_site_list_item_background_last = 0x7f020040;
        public static final int status_site_list_item_background_middle = 0x7f020041;
        public static final int toc_icon_background = 0x7f020042;
        public static final int toc_icon_body = 0x7f020043;
        public static final int toc_icon_engine = 0x7f020044;
        public static final int toc_icon_gearbox = 0x7f020045;
        public static final int toc_icon_variant = 0x7f020046;
        public static final int toc_top_bar_background = 0x7f020047;
    }

    public static final class id {
        public static final int actionbar_fragment = 0x7f0c001a;
        public static final int address1 = 0x7f0c001e;
        public static final int address2 = 0x7f0c001f;
        public static final int arrow = 0x7f0c005e;
        public static final int arrow_background = 0x7f0c0053;
        public static final int back_layout = 0x7f0c0000;
        public static final int bottom_bar = 0x7f0c0056;
        public static final int brand_label = 0x7f0c005f;
        public static final int button = 0x7f0c002e;
        public static final int button_back = 0x7f0c0001;
        public static final int button_back_label = 0x7f0c0002;
        public static final int button_info = 0x7f0c0003;
        public static final int button_logout = 0x7f0c0005;
        public static final int car_outline = 0x7f0c0063;
        public static final int car_outline_layout = 0x7f0c0061;
        public static final int carousel = 0x7f0c003a;
        public static final int content = 0x7f0c0009;
        public static final int content_layout = 0x7f0c0006;
        public static final int contacts_assistance1 = 0x7f0c0012;
        public static final int contacts_assistance2 = 0x7f0c0013;
        public static final int contacts_assistance_label = 0x7f0c0011;
        public static final int contacts_closest_dealers = 0x7f0c0019;
        public static final int contacts_emergency_number = 0x7f0c000d;
        public static final int contacts_emergency_number_label = 0x7f0c000c;
        public static final int contacts_eurocare_1 = 0x7f0c000f;
        public static final int contacts_eurocare_2 = 0x7f0c0010;
        public static final int contacts_eurocare_label = 0x7f0c000e;
        public static final int contacts_my_dealer = 0x7f0c000b;
        public static final int contacts_my_dealer_label = 0x7f0c000a;
        public static final int contacts_search_button = 0x7f0c0016;
        public static final int contacts_toyota_more = 0x7f0c0015;
        public static final int contacts_toyota_more_label = 0x7f0c0014;
        public static final int country_code = 0x7f0c0055;
        public static final int country_name = 0x7f0c005b;
        public static final int current_indicator_photo = 0x7f0c0057;
        public static final int current_indicator_thumbnail = 0x7f0c0052;
        public static final int description = 0x7f0c003b;
        public static final int downloading_progress = 0x7f0c0029;
        public static final int email = 0x7f0c001d;
        public static final int event_description = 0x7f0c0054;
        public static final int icon = 0x7f0c0020;
        public static final int icon_body = 0x7f0c0062;
        public static final int icon_engine = 0x7f0c0066;
        public static final int icon_gearbox = 0x7f0c0065;
        public static final int icon_label = 0x7f0c0068;
        public static final int icon_value = 0x7f0c0069;
        public static final int icon_variant = 0x7f0c0064;
        public static final int info = 0x7f0c0067;
        public static final int info_cookies_policy = 0x7f0c0023;
        public static final int info_copyright = 0x7f0c0025;
        public static final int info_realization = 0x7f0c0026;
        public static final int info_tnc = 0x7f0c0024;
        public static final int info_webapp = 0x7f0c0022;
        public static final int layout = 0x7f0c0027;
        public static final int layout_expected = 0x7f0c004a;
        public static final int left_arrow = 0x7f0c0058;
        public static final int login_bar = 0x7f0c002c;
        public static final int login_bar_left = 0x7f0c002d;
        public static final int login_notification_bar = 0x7f0c002b;
        public static final int logo = 0x7f0c0028;
        public static final int logout_layout = 0x7f0c0004;
        public static final int magic_number = 0x7f0c0030;
        public static final int magic_number_label = 0x7f0c002f;
        public static final int menu_item = 0x7f0c0007;
        public static final int menu_item_contacts = 0x7f0c0035;
        public static final int menu_item_packets = 0x7f0c0034;
        public static final int menu_item_status = 0x7f0c0033;
        public static final int menu_item_toc = 0x7f0c0032;
        public static final int menu_scroll = 0x7f0c0031;
        public static final int model_label = 0x7f0c0060;
        public static final int name = 0x7f0c001b;
        public static final int network_state = 0x7f0c0008;
        public static final int notification = 0x7f0c0018;
        public static final int notification_switcher = 0x7f0c0038;
        public static final int packet_photo = 0x7f0c0039;
        public static final int packets = 0x7f0c003c;
        public static final int packets_dealer = 0x7f0c003e;
        public static final int packets_dealer_header = 0x7f0c003d;
        public static final int packets_see_www = 0x7f0c003f;
        public static final int phone = 0x7f0c001c;
        public static final int phone_prefix = 0x7f0c0021;
        public static final int progress = 0x7f0c0040;
        public static final int progressbar = 0x7f0c0017;
        public static final int progressbar_layout = 0x7f0c002a;
        public static final int right_arrow = 0x7f0c0059;
        public static final int route_map = 0x7f0c0041;
        public static final int scroll = 0x7f0c0042;
        public static final int show_map = 0x7f0c005d;
        public static final int site_description = 0x7f0c005c;
        public static final int site_name = 0x7f0c005a;
        public static final int site_photo = 0x7f0c004f;
        public static final int status_dates_layout = 0x7f0c0049;
        public static final int status_dealer = 0x7f0c0046;
        public static final int status_expected_date = 0x7f0c004c;
        public static final int status_guaranteed_date = 0x7f0c004d;
        public static final int status_info = 0x7f0c0048;
        public static final int status_info_data = 0x7f0c0047;
        public static final int status_show_map = 0x7f0c004e;
        public static final int status_today_date = 0x7f0c004b;
        public static final int status_warning = 0x7f0c0043;
        public static final int status_warning_body = 0x7f0c0045;
        public static final int status_warning_title = 0x7f0c0044;
        public static final int text = 0x7f0c0037;
        public static final int text_background = 0x7f0c0036;
        public static final int thumbnail = 0x7f0c0051;
        public static final int top_bar = 0x7f0c0050;
    }

    public static final class integer {
        public static final int animation_actionbar_fall_in_down_duration = 0x7f090000;
        public static final int animation_content_fall_in_top_duration = 0x7f090001;
        public static final int animation_content_fall_out_top_duration = 0x7f090002;
        public static final int animation_fade_in_duration = 0x7f090003;
        public static final int animation_fade_out_duration = 0x7f090004;
        public static final int animation_fall_in_down_duration = 0x7f090005;
        public static final int animation_fall_in_right_duration_1 = 0x7f090006;
        public static final int animation_fall_in_right_duration_2 = 0x7f090007;
        public static final int animation_fall_out_down_duration = 0x7f090008;
        public static final int animation_fall_out_left_duration = 0x7f090009;
        public static final int animation_fall_out_top_duration = 0x7f09000a;
        public static final int animation_menu_fall_in_delay = 0x7f09000b;
        public static final int animation_menu_fall_out_delay = 0x7f09000c;
        public static final int animation_menu_slide_up_bounce_duration = 0x7f09000d;
        public static final int animation_menu_slide_up_duration = 0x7f09000e;
        public static final int animation_progressbar_slide_duration = 0x7f09000f;
        public static final int animation_shake_duration = 0x7f090010;
        public static final int animation_shake_x_delta = 0x7f090011;
        public static final int animation_slide_in_left_duration = 0x7f090012;
        public static final int animation_slide_in_right_duration = 0x7f090013;
        public static final int animation_slide_out_left_duration = 0x7f090014;
        public static final int animation_slide_out_right_duration = 0x7f090015;
        public static final int animation_toc_icon_value_marquee_pause = 0x7f090016;
        public static final int animation_toc_icon_value_marquee_velocity = 0x7f090017;
        public static final int vibrator_touch_duration = 0x7f090018;
    }

    public static final class layout {
        public static final int actionbar_frag = 0x7f030000;
        public static final int contacts_act = 0x7f030001;
        public static final int contacts_dealer_view = 0x7f030002;
        public static final int contacts_email_view = 0x7f030003;
        public static final int contacts_phone_view = 0x7f030004;
        public static final int country_code_view = 0x7f030005;
        public static final int info_act = 0x7f030006;
        public static final int loading_act = 0x7f030007;
        public static final int login_act = 0x7f030008;
        public static final int menu_act = 0x7f030009;
        public static final int menu_item_view = 0x7f03000a;
        public static final int network_state_view = 0x7f03000b;
        public static final int notification_text_view = 0x7f03000c;
        public static final int notification_view = 0x7f03000d;
        public static final int packet_photo_view = 0x7f03000e;
        public static final int packet_view = 0x7f03000f;
        public static final int packets_act = 0x7f030010;
        public static final int progressbar_view = 0x7f030011;
        public static final int route_map_act = 0x7f030012;
        public static final int status_act = 0x7f030013;
        public static final int status_site_list_item_photo_view = 0x7f030014;
        public static final int status_site_list_item_view = 0x7f030015;
        public static final int toc_act = 0x7f030016;
        public static final int toc_icon_view = 0x7f030017;
    }

    public static final class raw {
        public static final int mp2255140 = 0x7f060000;
    }

    public static final class string {
        public static final int actionbar_back = 0x7f0a0000;
        public static final int actionbar_logout = 0x7f0a0001;
        public static final int app_name = 0x7f0a0002;
        public static final int contacts_assistance_label = 0x7f0a0003;
        public static final int contacts_emergency = 0x7f0a0004;
        public static final int contacts_eurocare_label = 0x7f0a0005;
        public static final int contacts_intent_chooser_dial_phone = 0x7f0a0006;
        public static final int contacts_intent_chooser_send_email = 0x7f0a0007;
        public static final int contacts_intent_chooser_view_location = 0x7f0a0008;
        public static final int contacts_my_dealer = 0x7f0a0009;
        public static final int contacts_no_activity_email = 0x7f0a000a;
        public static final int contacts_no_activity_geo = 0x7f0a000b;
        public static final int contacts_no_activity_phone = 0x7f0a000c;
        public static final int contacts_no_location_provider = 0x7f0a000d;
        public static final int contacts_no_result = 0x7f0a000e;
        public static final int contacts_retrieving_location = 0x7f0a000f;
        public static final int contacts_search = 0x7f0a0010;
        public static final int contacts_toyota_more_label = 0x7f0a0011;
        public static final int content_description_email = 0x7f0a0012;
        public static final int content_description_logo = 0x7f0a0013;
        public static final int content_description_packet_photo = 0x7f0a0014;
        public static final int content_description_phone = 0x7f0a0015;
        public static final int content_description_progressbar = 0x7f0a0016;
        public static final int content_description_route_map = 0x7f0a0017;
        public static final int content_description_site_current_indicator = 0x7f0a0018;
        public static final int content_description_site_photo = 0x7f0a0019;
        public static final int content_description_site_thumbnail = 0x7f0a001a;
        public static final int content_description_slider_arrow = 0x7f0a001b;
        public static final int font_HelveticaNeue = 0x7f0a001c;
        public static final int font_HelveticaNeueBold = 0x7f0a001d;
        public static final int font_HelveticaNeueLight = 0x7f0a001e;
        public static final int font_HelveticaNeueMedium = 0x7f0a001f;
        public static final int font_HelveticaNeueUltraLight = 0x7f0a0020;
        public static final int info_cookies_policy = 0x7f0a0021;
        public static final int info_copyright = 0x7f0a0022;
        public static final int info_intent_chooser_link = 0x7f0a0023;
        public static final int info_privacy_policy = 0x7f0a0024;
        public static final int info_realization = 0x7f0a0025;
        public static final int info_tnc = 0x7f0a0026;
        public static final int info_webapp = 0x7f0a0027;
        public static final int loading_downloading_progress = 0x7f0a0028;
        public static final int loading_failed = 0x7f0a0029;
        public static final int loading_order_data = 0x7f0a002a;
        public static final int login_failed_bad_credentials = 0x7f0a002b;
        public static final int login_failed_empty_credentials = 0x7f0a002c;
        public static final int login_failed_no_connection = 0x7f0a002d;
        public static final int login_failed_no_response = 0x7f0a002e;
        public static final int login_log_in = 0x7f0a002f;
        public static final int login_magic_number = 0x7f0a0030;
        public static final int menu_item_contacts = 0x7f0a0031;
        public static final int menu_item_info = 0x7f0a0032;
        public static final int menu_item_packets = 0x7f0a0033;
        public static final int menu_item_status = 0x7f0a0034;
        public static final int menu_item_toc = 0x7f0a0035;
        public static final int network_state_offline = 0x7f0a0036;
        public static final int packets_dealer_header = 0x7f0a0037;
        public static final int packets_see_www = 0x7f0a0038;
        public static final int shared_preferences_keys_base_url = 0x7f0a0039;
        public static final int shared_preferences_keys_base_url_summary = 0x7f0a003a;
        public static final int shared_preferences_keys_base_url_title = 0x7f0a003b;
        public static final int status_cancelled_body = 0x7f0a003c;
        public static final int status_cancelled_title = 0x7f0a003d;
        public static final int status_info_arrived = 0x7f0a003e;
        public static final int status_info_arrived_received = 0x7f0a003f;
        public static final int status_info_eta_exceeeded = 0x7f0a0040;
        public static final int status_label_expected_date = 0x7f0a0041;
        public static final int status_label_guaranteed_date = 0x7f0a0042;
        public static final int status_label_today_date = 0x7f0a0043;
        public static final int status_route_not_assigned_body = 0x7f0a0044;
        public static final int status_route_not_assigned_title = 0x7f0a0045;
        public static final int status_show_map = 0x7f0a0046;
        public static final int toc_content_description_outline = 0x7f0a0047;
        public static final int toc_label_body = 0x7f0a0048;
        public static final int toc_label_engine = 0x7f0a0049;
        public static final int toc_label_gearbox = 0x7f0a004a;
        public static final int toc_label_variant = 0x7f0a004b;
    }

    public static final class style {
        public static final int ActionbarButton = 0x7f0b0000;
        public static final int ActionbarButton_Info = 0x7f0b0001;
        public static final int Activity = 0x7f0b0002;
        /** 
        Application theme.
         */
        public static final int AppTheme = 0x7f0b0003;
        public static final int Button = 0x7f0b0004;
        public static final int Button_Contacts = 0x7f0b0005;
        public static final int Button_Contacts_Search = 0x7f0b0006;
        public static final int Button_Login = 0x7f0b0007;
        public static final int Button_Menu = 0x7f0b0008;
        public static final int Button_Status = 0x7f0b0009;
        public static final int Button_Status_ShowMap = 0x7f0b000a;
        public static final int EditText = 0x7f0b000b;
        public static final int EditText_Login = 0x7f0b000c;
        public static final int Image = 0x7f0b000d;
        public static final int Image_Contacts = 0x7f0b000e;
        public static final int Image_Contacts_Email = 0x7f0b000f;
        public static final int Image_Contacts_Phone = 0x7f0b0010;
        public static final int Separator = 0x7f0b0011;
        public static final int Separator_Black = 0x7f0b0012;
        public static final int Separator_Contacts = 0x7f0b0013;
        public static final int Separator_Contacts_Black = 0x7f0b0014;
        public static final int Separator_Contacts_Green = 0x7f0b0015;
        public static final int Text = 0x7f0b0016;
        public static final int Text_Actionbar = 0x7f0b0017;
        public static final int Text_Contacts = 0x7f0b0018;
        public static final int Text_Contacts_Contact = 0x7f0b0019;
        public static final int Text_Contacts_Dealer = 0x7f0b001a;
        public static final int Text_Contacts_Dealer_Address = 0x7f0b001b;
        public static final int Text_Contacts_Dealer_Address_1 = 0x7f0b001c;
        public static final int Text_Contacts_Dealer_Address_2 = 0x7f0b001d;
        public static final int Text_Contacts_Dealer_Name = 0x7f0b001e;
        public static final int Text_Contacts_Email = 0x7f0b001f;
        public static final int Text_Contacts_Label = 0x7f0b0020;
        public static final int Text_Contacts_Label_MyDealer = 0x7f0b0021;
        public static final int Text_Contacts_Phone = 0x7f0b0022;
        public static final int Text_Contacts_PhonePrefix = 0x7f0b0023;
        public static final int Text_CountryCode = 0x7f0b0024;
        public static final int Text_Error = 0x7f0b0025;
        public static final int Text_Info = 0x7f0b0026;
        public static final int Text_Info_Link = 0x7f0b0027;
        public static final int Text_Info_Realization = 0x7f0b0028;
        public static final int Text_Info_Webapp = 0x7f0b0029;
        public static final int Text_Loading = 0x7f0b002a;
        public static final int Text_Loading_DownloadingProgress = 0x7f0b002b;
        public static final int Text_Login = 0x7f0b002c;
        public static final int Text_Menu = 0x7f0b002d;
        public static final int Text_Menu_Item = 0x7f0b002e;
        public static final int Text_NetworkState = 0x7f0b002f;
        public static final int Text_NotificationView = 0x7f0b0030;
        public static final int Text_Packets = 0x7f0b0031;
        public static final int Text_Packets_DealerHeader = 0x7f0b0032;
        public static final int Text_Packets_Packet = 0x7f0b0033;
        public static final int Text_Packets_Packet_Description = 0x7f0b0034;
        public static final int Text_Packets_Packet_Name = 0x7f0b0035;
        public static final int Text_Packets_SeeWWW = 0x7f0b0036;
        public static final int Text_Status = 0x7f0b0037;
        public static final int Text_Status_Date = 0x7f0b0038;
        public static final int Text_Status_Date_Today = 0x7f0b0039;
        public static final int Text_Status_EventDescription = 0x7f0b003a;
        public static final int Text_Status_Info = 0x7f0b003b;
        public static final int Text_Status_Label = 0x7f0b003c;
        public static final int Text_Status_SiteDescription = 0x7f0b003d;
        public static final int Text_Status_SiteDescription_CountryName = 0x7f0b003e;
        public static final int Text_Status_SiteDescription_Description = 0x7f0b003f;
        public static final int Text_Status_SiteDescription_SiteName = 0x7f0b0040;
        public static final int Text_Status_Warning = 0x7f0b0041;
        public static final int Text_Status_Warning_Body = 0x7f0b0042;
        public static final int Text_Status_Warning_Title = 0x7f0b0043;
        public static final int Text_TOC = 0x7f0b0044;
        public static final int Text_TOC_Brand = 0x7f0b0045;
        public static final int Text_TOC_Icon = 0x7f0b0046;
        public static final int Text_TOC_Icon_Label = 0x7f0b0047;
        public static final int Text_TOC_Icon_Value = 0x7f0b0048;
        public static final int Text_TOC_Info = 0x7f0b0049;
        public static final int Text_TOC_Model = 0x7f0b004a;
        public static final int TocTopBar = 0x7f0b004b;
    }

    public static final class styleable {
        /**
         * Attributes for the custom contacts dealer view.
         */
        public static final int[] DealerView = {
                0x7f010000, 0x7f010001, 0x7f010002
        };
        
        /**
         * Attributes for the custom menu item view.
         */
        public static final int[] MenuItemView = {
                0x7f010003, 0x7f010004
        };
        
        /**
         * Attributes for the StyleableMarqueeTextView.
         */
        public static final int[] StyleableMarqueeTextView = {
                0x7f010005, 0x7f010006
        };
        
        /**
         * Attributes for the StyleableTextView.
         */
        public static final int[] StyleableTextView = {
                0x7f010007
        };
        
        /**
         * Attributes for the custom toc icon view.
         */
        public static final int[] TocIconView = {
                0x7f010008, 0x7f010009, 0x7f01000a
        };
        
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#dealer_view_email_icon}
            attribute's value can be found in the {@link #DealerView} array.
        
         * @attr name pl.fenridor.android.R:dealer_view_email_icon
         */
        public static final int DealerView_dealer_view_email_icon = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#dealer_view_phone_icon}
            attribute's value can be found in the {@link #DealerView} array.
        
         * @attr name pl.fenridor.android.R:dealer_view_phone_icon
         */
        public static final int DealerView_dealer_view_phone_icon = 1;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#dealer_view_show_name}
            attribute's value can be found in the {@link #DealerView} array.
        
         * @attr name pl.fenridor.android.R:dealer_view_show_name
         */
        public static final int DealerView_dealer_view_show_name = 2;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#menu_item_view_background}
            attribute's value can be found in the {@link #MenuItemView} array.
        
         * @attr name pl.fenridor.android.R:menu_item_view_background
         */
        public static final int MenuItemView_menu_item_view_background = 1;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#menu_item_view_icon}
            attribute's value can be found in the {@link #MenuItemView} array.
        
         * @attr name pl.fenridor.android.R:menu_item_view_icon
         */
        public static final int MenuItemView_menu_item_view_icon = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#styleable_marquee_text_view_pause}
            attribute's value can be found in the {@link #StyleableMarqueeTextView} array.
        
         * @attr name pl.fenridor.android.R:styleable_marquee_text_view_pause
         */
        public static final int StyleableMarqueeTextView_styleable_marquee_text_view_pause = 1;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#styleable_marquee_text_view_velocity}
            attribute's value can be found in the {@link #StyleableMarqueeTextView} array.
        
         * @attr name pl.fenridor.android.R:styleable_marquee_text_view_velocity
         */
        public static final int StyleableMarqueeTextView_styleable_marquee_text_view_velocity = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#font_family}
            attribute's value can be found in the {@link #StyleableTextView} array.
        
         * @attr name pl.fenridor.android.R:font_family
         */
        public static final int StyleableTextView_font_family = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#toc_icon_value_max_width}
            attribute's value can be found in the {@link #TocIconView} array.
        
         * @attr name pl.fenridor.android.R:toc_icon_value_max_width
         */
        public static final int TocIconView_toc_icon_value_max_width = 2;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#toc_icon_view_icon}
            attribute's value can be found in the {@link #TocIconView} array.
        
         * @attr name pl.fenridor.android.R:toc_icon_view_icon
         */
        public static final int TocIconView_toc_icon_view_icon = 0;
        /**
         * <p>This symbol is the offset where the {@link pl.fenridor.android.R.attr#toc_icon_view_label}
            attribute's value can be found in the {@link #TocIconView} array.
        
         * @attr name pl.fenridor.android.R:toc_icon_view_label
         */
        public static final int TocIconView_toc_icon_view_label = 1;
    }

    public static final class xml {
        public static final int preferences = 0x7f050000;
    }
}
