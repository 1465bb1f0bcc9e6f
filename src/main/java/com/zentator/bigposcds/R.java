package com.zentator.bigposcds;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int fade_in_dialog = 0x7f01001c;
        public static final int fade_out_dialog = 0x7f01001d;
        public static final int item_animation_fall_down = 0x7f01001f;
        public static final int layout_animation_fall_down = 0x7f010020;
        public static final int slide_in_left = 0x7f010024;
        public static final int slide_in_right = 0x7f010025;
        public static final int slide_in_up = 0x7f010026;
        public static final int slide_out_left = 0x7f010027;
        public static final int slide_out_right = 0x7f010028;
        public static final int slide_out_up = 0x7f010029;
    }

    public static final class attr {
        private attr() {}

        public static final int buttonHighlightColor = 0x7f040084;
        public static final int buttonNormalColor = 0x7f040086;
        public static final int buttonTextColor = 0x7f04008a;
        public static final int dragEdge = 0x7f04015d;
        public static final int flingVelocity = 0x7f0401a9;
        public static final int iconColor = 0x7f0401f2;
        public static final int minDistRequestDisallowParent = 0x7f0402cd;
        public static final int mode = 0x7f0402d9;
        public static final int multiSelection = 0x7f0402f8;
        public static final int primaryButtonTheme = 0x7f040336;
        public static final int primaryTextColor = 0x7f040337;
        public static final int textViewStyle = 0x7f040419;
    }

    public static final class color {
        private color() {}

        public static final int black = 0x7f060021;
        public static final int blue = 0x7f060022;
        public static final int colorAccent = 0x7f060030;
        public static final int colorPrimary = 0x7f060031;
        public static final int colorPrimaryDark = 0x7f060032;
        public static final int colorblack = 0x7f060033;
        public static final int colordarkgray = 0x7f060034;
        public static final int colordisgray = 0x7f060035;
        public static final int colorgray = 0x7f060036;
        public static final int colorgraydate = 0x7f060037;
        public static final int colorlight = 0x7f060038;
        public static final int colorlightgray = 0x7f060039;
        public static final int coloryellow = 0x7f06003a;
        public static final int cyan_button = 0x7f06003b;
        public static final int endColor = 0x7f060066;
        public static final int gray_text = 0x7f060073;
        public static final int ic_launcher_background = 0x7f060076;
        public static final int icon_bg = 0x7f060077;
        public static final int offYellow = 0x7f060254;
        public static final int orderbggreen = 0x7f060255;
        public static final int orderbgred = 0x7f060256;
        public static final int preparing = 0x7f060257;
        public static final int purple_200 = 0x7f060260;
        public static final int purple_500 = 0x7f060261;
        public static final int purple_700 = 0x7f060262;
        public static final int ready = 0x7f060264;
        public static final int red = 0x7f060265;
        public static final int startColor = 0x7f06026c;
        public static final int teal_200 = 0x7f060273;
        public static final int teal_700 = 0x7f060274;
        public static final int white = 0x7f06027a;
    }

    public static final class drawable {
        private drawable() {}

        public static final int background_focus_on_tv = 0x7f080058;
        public static final int border_change_langauge = 0x7f080059;
        public static final int border_setting_list = 0x7f08005a;
        public static final int btn_drawable_yellow = 0x7f08005f;
        public static final int bubble_shape_table_option = 0x7f080064;
        public static final int cds_banner_forground = 0x7f080065;
        public static final int cds_tv_banner = 0x7f080066;
        public static final int change_language_logo_icon = 0x7f080067;
        public static final int circle_white = 0x7f080068;
        public static final int gradient_heading = 0x7f0800bd;
        public static final int ic_arabic_flag = 0x7f0800be;
        public static final int ic_backspace = 0x7f0800bf;
        public static final int ic_bmelayu_flag = 0x7f0800c0;
        public static final int ic_chinna_flag = 0x7f0800c1;
        public static final int ic_curve_arrow_left = 0x7f0800c3;
        public static final int ic_indonesia_flag = 0x7f0800c4;
        public static final int ic_japan_flag = 0x7f0800c5;
        public static final int ic_launcher = 0x7f0800c7;
        public static final int ic_launcher_background = 0x7f0800c8;
        public static final int ic_launcher_foreground = 0x7f0800c9;
        public static final int ic_more = 0x7f0800cd;
        public static final int ic_nepal_flag = 0x7f0800d2;
        public static final int ic_recall = 0x7f0800d3;
        public static final int ic_round_check = 0x7f0800d4;
        public static final int ic_state_left = 0x7f0800d5;
        public static final int ic_uk_flag = 0x7f0800d6;
        public static final int ic_urdu_flag = 0x7f0800d7;
        public static final int ic_usa_flag = 0x7f0800d8;
        public static final int ic_vietname_flag = 0x7f0800d9;
        public static final int if_thailand_flag = 0x7f0800da;
        public static final int kds_banner_background_img = 0x7f0800db;
        public static final int tv_focus_on_view = 0x7f080109;
    }

    public static final class font {
        private font() {}

        public static final int arial_rounde_mt_bold = 0x7f090000;
        public static final int lato_regular = 0x7f090001;
        public static final int printer_menlo_bold = 0x7f090002;
        public static final int printer_menlo_regular = 0x7f090003;
        public static final int proxima_nova_alt_bold = 0x7f090004;
        public static final int proxima_nova_alt_thin = 0x7f090005;
        public static final int proxima_nova_black = 0x7f090006;
        public static final int proxima_nova_bold = 0x7f090007;
        public static final int proxima_nova_exrta_bold = 0x7f090008;
        public static final int proxima_nova_lt_light = 0x7f090009;
        public static final int proxima_nova_regular = 0x7f09000a;
        public static final int proxima_nova_thin = 0x7f09000b;
        public static final int robot_italic = 0x7f09000c;
        public static final int robot_thin = 0x7f09000d;
        public static final int roboto_black = 0x7f09000e;
        public static final int roboto_black_italic = 0x7f09000f;
        public static final int roboto_bold = 0x7f090010;
        public static final int roboto_bold_italic = 0x7f090011;
        public static final int roboto_light = 0x7f090012;
        public static final int roboto_light_italic = 0x7f090013;
        public static final int roboto_medium = 0x7f090014;
        public static final int roboto_medium_italic = 0x7f090015;
        public static final int roboto_thin_italic = 0x7f090017;
        public static final int toboto_regular = 0x7f090018;
    }

    public static final class id {
        private id() {}

        public static final int LLHeader = 0x7f0a0005;
        public static final int base_status_bar = 0x7f0a005a;
        public static final int idIVImage = 0x7f0a011b;
        public static final int imgBanner = 0x7f0a0120;
        public static final int imgCloseSetting = 0x7f0a0121;
        public static final int ipAddress = 0x7f0a0127;
        public static final int ivChangeLanguage = 0x7f0a012e;
        public static final int ivFlag = 0x7f0a012f;
        public static final int ivcheck = 0x7f0a0131;
        public static final int iv_bg_color = 0x7f0a0130;
        public static final int linear_root = 0x7f0a013c;
        public static final int llLang = 0x7f0a013f;
        public static final int llMediaPlayer = 0x7f0a0140;
        public static final int llsync = 0x7f0a0141;
        public static final int normal = 0x7f0a018a;
        public static final int playerView = 0x7f0a01a2;
        public static final int progressBar1 = 0x7f0a01a5;
        public static final int rcvForImages = 0x7f0a01aa;
        public static final int rlCart = 0x7f0a01b1;
        public static final int rlChangeLanguage = 0x7f0a01b2;
        public static final int rlLateColor = 0x7f0a01b3;
        public static final int rlOrderDisappear = 0x7f0a01b4;
        public static final int rlWaringColor = 0x7f0a01b5;
        public static final int rvPreparing = 0x7f0a01b8;
        public static final int rvReady = 0x7f0a01b9;
        public static final int rvSettings = 0x7f0a01ba;
        public static final int same_level = 0x7f0a01bb;
        public static final int swOrderNotification = 0x7f0a01fc;
        public static final int tvCancel = 0x7f0a0230;
        public static final int tvChangeLanguage = 0x7f0a0231;
        public static final int tvDone = 0x7f0a0232;
        public static final int tvIpAddress = 0x7f0a0233;
        public static final int tvLang = 0x7f0a0234;
        public static final int tvLangHeader = 0x7f0a0235;
        public static final int tvLateTime = 0x7f0a0236;
        public static final int tvOrderAutoDisTime = 0x7f0a0237;
        public static final int tvOrderNotification = 0x7f0a0238;
        public static final int tvPreparing = 0x7f0a0239;
        public static final int tvReady = 0x7f0a023a;
        public static final int tvRefresh = 0x7f0a023b;
        public static final int tvSettingTitle = 0x7f0a023c;
        public static final int tvSettings = 0x7f0a023d;
        public static final int tvTimeAutoDisappearColor = 0x7f0a023e;
        public static final int tvTimeLateColor = 0x7f0a023f;
        public static final int tvTimeWarningColor = 0x7f0a0240;
        public static final int tvWarningTime = 0x7f0a0241;
        public static final int viewMediaPlayer = 0x7f0a0249;
    }

    public static final class integer {
        private integer() {}

        public static final int anim_duration_long = 0x7f0b0002;
        public static final int anim_duration_medium = 0x7f0b0003;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_banner = 0x7f0d001c;
        public static final int activity_dashboard = 0x7f0d001d;
        public static final int activity_setting = 0x7f0d001e;
        public static final int customprogressbar = 0x7f0d0020;
        public static final int image_slider_item = 0x7f0d003c;
        public static final int langauge_settings_fragment = 0x7f0d003d;
        public static final int list_item_language = 0x7f0d003e;
        public static final int popup_dialog_table_options = 0x7f0d007e;
        public static final int row_preparing = 0x7f0d007f;
        public static final int row_ready = 0x7f0d0080;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int banner = 0x7f0f0000;
        public static final int cds_tv_banner = 0x7f0f0001;
        public static final int ic_launcher = 0x7f0f0002;
        public static final int ic_launcher_foreground = 0x7f0f0003;
        public static final int ic_launcher_round = 0x7f0f0004;
    }

    public static final class raw {
        private raw() {}

        public static final int cds_sound = 0x7f110000;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f12001c;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f120025;
        public static final int default_web_client_id = 0x7f120027;
        public static final int gcm_defaultSenderId = 0x7f120061;
        public static final int google_api_key = 0x7f120062;
        public static final int google_app_id = 0x7f120063;
        public static final int google_crash_reporting_api_key = 0x7f120064;
        public static final int google_storage_bucket = 0x7f120065;
        public static final int project_id = 0x7f1200b6;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f130008;
        public static final int AppThemeNoactionbar = 0x7f13000a;
        public static final int AppTheme_GradientStatusBar = 0x7f130009;
        public static final int Theme_Bigposkds = 0x7f130236;
        public static final int TransparentProgressDialog = 0x7f1302ea;
        public static final int Widget_Button_Primary = 0x7f130334;
        public static final int dialog_animation_fade = 0x7f130448;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ChipRecyclerView = { 0x7f0402f8 };
        public static final int ChipRecyclerView_multiSelection = 0;
        public static final int[] SwipeRevealLayout = { 0x7f04015d, 0x7f0401a9, 0x7f0402cd, 0x7f0402d9 };
        public static final int SwipeRevealLayout_dragEdge = 0;
        public static final int SwipeRevealLayout_flingVelocity = 1;
        public static final int SwipeRevealLayout_minDistRequestDisallowParent = 2;
        public static final int SwipeRevealLayout_mode = 3;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 0x7f150000;
        public static final int data_extraction_rules = 0x7f150001;
    }
}
