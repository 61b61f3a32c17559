package quavoza.com.snackbar;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int colorAccent = 2131034158;
        public static final int colorPrimaryDark = 2131034160;
        public static final int snackBarBackgroundColor = 2131034860;
        public static final int snackBarColorNotificationError = 2131034861;
        public static final int snackBarColorNotificationSuccess = 2131034862;
        public static final int snackBarColorNotificationWaring = 2131034863;
        public static final int snackBarTextColor = 2131034864;

        private color() {
        }
    }

    public static final class dimen {
        public static final int snack_bar_icon_delete_padding = 2131100418;
        public static final int snack_bar_line_px = 2131100419;
        public static final int snack_bar_text_message_padding_bottom = 2131100420;
        public static final int snack_bar_text_message_padding_left = 2131100421;
        public static final int snack_bar_text_message_padding_right = 2131100422;
        public static final int snack_bar_text_message_padding_top = 2131100423;

        private dimen() {
        }
    }

    public static final class id {
        public static final int snack_bar_btn_close = 2131231099;
        public static final int snack_bar_content_message = 2131231100;
        public static final int snack_bar_divider = 2131231101;
        public static final int snack_bar_message_container = 2131231102;
        public static final int snack_bar_tv_message = 2131231103;

        private id() {
        }
    }

    public static final class layout {
        public static final int snackbar_bottom_layout = 2131427437;
        public static final int snackbar_top_layout = 2131427438;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131558403;
        public static final int snack_bar_icon_delete = 2131558410;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755039;

        private string() {
        }
    }
}
