package com.android.volley;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int photo_crop_dim_color = 2131099900;
        public static final int photo_crop_highlight_color = 2131099901;
        public static final int solid_black = 2131099928;
    }

    public static final class dimen {
        private dimen() {}

        public static final int photo_crop_stroke_width = 2131166202;
        public static final int photo_crop_width = 2131166203;
        public static final int photo_preview_size = 2131166204;
    }

    public static final class string {
        private string() {}

        public static final int auth_failed = 2131886121;
        public static final int generic_error = 2131886263;
        public static final int generic_server_down = 2131886264;
        public static final int generic_server_timeout = 2131886265;
        public static final int no_internet = 2131886340;
        public static final int no_network_connection = 2131886341;
        public static final int parsing_failed = 2131886352;
    }
}
