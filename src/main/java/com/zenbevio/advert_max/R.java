package com.zenbevio.advert_max;

public final class R {
    private R() {}

    public static final class bool {
        public static int isTablet = 2130903047;

        private bool() {}
    }

    public static final class color {
        public static int background_color = 2130968626;

        private color() {}
    }

    public static final class dimen {
        public static int phone_banner_height = 2131034249;
        public static int tablet_banner_height = 2131034250;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_circle = 2131099797;
        public static int rounded_corner = 2131100007;

        private drawable() {}
    }

    public static final class id {
        public static int ad_app_icon = 2131165252;
        public static int ad_badge = 2131165253;
        public static int ad_body = 2131165255;
        public static int ad_call_to_action = 2131165256;
        public static int ad_headline = 2131165259;
        public static int ad_media = 2131165260;
        public static int flow = 2131165390;
        public static int native_ad_view = 2131165633;

        private id() {}
    }

    public static final class layout {
        public static int native_ad_admob_fullscreen = 2131361898;

        private layout() {}
    }

    public static final class string {
        public static int ad_attribution = 2131623969;
        public static int default_notification_channel_id = 2131624006;
        public static int facebook_app_id = 2131624026;

        private string() {}
    }

    public static final class style {
        public static int Ads = 2131689472;
        public static int Ads_AdAttribution = 2131689473;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2131820545;

        private xml() {}
    }
}
