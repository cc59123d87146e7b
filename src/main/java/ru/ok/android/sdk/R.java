package ru.ok.android.sdk;

public final class R {

    public static final class id {
        public static final int web_view = 2131363767;

        private id() {
        }
    }

    public static final class layout {
        public static final int ok_app_invite_activity = 2131558858;
        public static final int ok_app_suggest_activity = 2131558859;
        public static final int ok_auth_activity = 2131558860;
        public static final int ok_posting_activity = 2131558861;

        private layout() {
        }
    }

    public static final class string {
        public static final int api_method_cant_be_empty = 2131951756;
        public static final int authorization_canceled = 2131951775;
        public static final int cancel = 2131951804;
        public static final int error_connect = 2131951900;
        public static final int error_failed_ssl_handshake = 2131951901;
        public static final int error_host_lookup = 2131951902;
        public static final int error_ssl_date_invalid = 2131951905;
        public static final int error_ssl_expired = 2131951906;
        public static final int error_ssl_id_mismatch = 2131951907;
        public static final int error_ssl_not_yet_valid = 2131951908;
        public static final int error_ssl_untrusted = 2131951909;
        public static final int error_timeout = 2131951910;
        public static final int error_unknown = 2131951911;
        public static final int friend_uids_cant_be_empty = 2131951986;
        public static final int invite_canceled = 2131952016;
        public static final int no_application_data = 2131952160;
        public static final int no_ok_application_installed = 2131952162;
        public static final int no_valid_token = 2131952165;
        public static final int posting_canceled = 2131952204;
        public static final int retry = 2131952243;
        public static final int suggest_canceled = 2131952283;

        private string() {
        }
    }

    private R() {
    }
}
