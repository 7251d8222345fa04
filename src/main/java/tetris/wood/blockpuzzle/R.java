package tetris.wood.blockpuzzle;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_interact_notify_fishsolitaire = 2131099827;
        public static int ic_interact_notify_tiletripe = 2131099828;
        public static int ic_interact_notify_waterpuzzle = 2131099829;
        public static int ic_interact_notify_woodblock = 2131099830;
        public static int ic_launcher = 2131099831;
        public static int ic_launcher_background = 2131099832;
        public static int ic_launcher_foreground = 2131099833;
        public static int ic_launcher_notify_fishsolitaire = 2131099834;
        public static int ic_launcher_notify_tiletripe = 2131099835;
        public static int ic_launcher_notify_waterpuzzle = 2131099836;
        public static int ic_launcher_notify_woodblock = 2131099837;
        public static int ic_notify = 2131099838;

        private drawable() {}
    }

    public static final class id {
        public static int ad_advertiser = 2131165251;
        public static int ad_app_icon = 2131165252;
        public static int ad_banner_banner = 2131165254;
        public static int ad_body = 2131165255;
        public static int ad_call_to_action = 2131165256;
        public static int ad_headline = 2131165259;
        public static int ad_media = 2131165260;
        public static int ad_native_admob = 2131165261;
        public static int ad_native_admob_close = 2131165262;
        public static int ad_native_container = 2131165263;
        public static int ad_price = 2131165265;
        public static int ad_splash_container = 2131165266;
        public static int ad_stars = 2131165267;
        public static int ad_store = 2131165268;
        public static int advertiser_text_view = 2131165273;
        public static int appName = 2131165282;
        public static int body_text_view = 2131165318;
        public static int cta_button = 2131165353;
        public static int icon_image_view = 2131165405;
        public static int innerLayout = 2131165416;
        public static int lay_notify = 2131165425;
        public static int media_view_container = 2131165625;
        public static int notifyText = 2131165649;
        public static int notifyTitle = 2131165650;
        public static int options_view = 2131165657;
        public static int star_rating_view = 2131165719;
        public static int text_view = 2131165749;
        public static int title_text_view = 2131165754;

        private id() {}
    }

    public static final class layout {
        public static int ad_unified = 2131361820;
        public static int ad_unified1 = 2131361821;
        public static int ad_unified2 = 2131361822;
        public static int advert_layout = 2131361824;
        public static int native_custom_ad_view = 2131361899;
        public static int notification = 2131361900;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_round = 2131492865;

        private mipmap() {}
    }

    public static final class string {
        public static int ad_attribution = 2131623969;
        public static int app_id = 2131623971;
        public static int app_name = 2131623972;
        public static int default_web_client_id = 2131624007;
        public static int facebook_app_id = 2131624026;
        public static int gcm_defaultSenderId = 2131624032;
        public static int google_api_key = 2131624033;
        public static int google_app_id = 2131624034;
        public static int google_crash_reporting_api_key = 2131624035;
        public static int google_storage_bucket = 2131624036;
        public static int project_id = 2131624100;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131689480;
        public static int AppTheme_AdAttribution = 2131689481;

        private style() {}
    }
}
