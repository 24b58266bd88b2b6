package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130968623;
        public static final int adSizes = 2130968624;
        public static final int adUnitId = 2130968625;
        public static final int buttonSize = 2130968668;
        public static final int circleCrop = 2130968682;
        public static final int colorScheme = 2130968699;
        public static final int imageAspectRatio = 2130968787;
        public static final int imageAspectRatioAdjust = 2130968788;
        public static final int layoutManager = 2130968804;
        public static final int reverseLayout = 2130968940;
        public static final int scopeUris = 2130968952;
        public static final int spanCount = 2130968995;
        public static final int stackFromEnd = 2130969001;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131099711;
        public static final int common_google_signin_btn_text_dark_default = 2131099712;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099713;
        public static final int common_google_signin_btn_text_dark_focused = 2131099714;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099715;
        public static final int common_google_signin_btn_text_light = 2131099716;
        public static final int common_google_signin_btn_text_light_default = 2131099717;
        public static final int common_google_signin_btn_text_light_disabled = 2131099718;
        public static final int common_google_signin_btn_text_light_focused = 2131099719;
        public static final int common_google_signin_btn_text_light_pressed = 2131099720;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166095;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131166096;
        public static final int item_touch_helper_swipe_escape_velocity = 2131166097;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230829;
        public static final int common_google_signin_btn_icon_dark = 2131230830;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230831;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230832;
        public static final int common_google_signin_btn_icon_light = 2131230835;
        public static final int common_google_signin_btn_icon_light_focused = 2131230836;
        public static final int common_google_signin_btn_icon_light_normal = 2131230837;
        public static final int common_google_signin_btn_text_dark = 2131230839;
        public static final int common_google_signin_btn_text_dark_focused = 2131230840;
        public static final int common_google_signin_btn_text_dark_normal = 2131230841;
        public static final int common_google_signin_btn_text_light = 2131230844;
        public static final int common_google_signin_btn_text_light_focused = 2131230845;
        public static final int common_google_signin_btn_text_light_normal = 2131230846;
    }

    public static final class id {
        public static final int adjust_height = 2131296301;
        public static final int adjust_width = 2131296302;
        public static final int auto = 2131296310;
        public static final int center = 2131296348;
        public static final int crash_reporting_present = 2131296365;
        public static final int dark = 2131296371;
        public static final int icon_only = 2131296433;
        public static final int item_touch_helper_previous_elevation = 2131296468;
        public static final int light = 2131296548;
        public static final int none = 2131296590;
        public static final int normal = 2131296591;
        public static final int progressBar = 2131296609;
        public static final int radio = 2131296612;
        public static final int standard = 2131296677;
        public static final int text = 2131296686;
        public static final int text2 = 2131296687;
        public static final int toolbar = 2131296697;
        public static final int wide = 2131296771;
        public static final int wrap_content = 2131296774;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361799;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131689606;
        public static final int common_google_play_services_enable_text = 2131689607;
        public static final int common_google_play_services_enable_title = 2131689608;
        public static final int common_google_play_services_install_button = 2131689609;
        public static final int common_google_play_services_install_text = 2131689610;
        public static final int common_google_play_services_install_title = 2131689611;
        public static final int common_google_play_services_notification_ticker = 2131689613;
        public static final int common_google_play_services_unknown_issue = 2131689614;
        public static final int common_google_play_services_unsupported_text = 2131689615;
        public static final int common_google_play_services_update_button = 2131689616;
        public static final int common_google_play_services_update_text = 2131689617;
        public static final int common_google_play_services_update_title = 2131689618;
        public static final int common_google_play_services_updating_text = 2131689619;
        public static final int common_google_play_services_wear_update_text = 2131689620;
        public static final int common_open_on_phone = 2131689621;
        public static final int common_signin_button_text = 2131689622;
        public static final int common_signin_button_text_long = 2131689623;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131755312;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = new int[]{2130968623, 2130968624, 2130968625};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = new int[]{2130968682, 2130968787, 2130968788};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = new int[]{16842948, 16842993, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968804, 2130968940, 2130968995, 2130969001};
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
        public static final int[] SignInButton = new int[]{2130968668, 2130968699, 2130968952};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
