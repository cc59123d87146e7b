package soft.eac.appmvptemplate;

public final class R {

    public static final class drawable {
        public static final int ic_flash_auto = 2131231408;
        public static final int ic_flash_off = 2131231409;
        public static final int ic_flash_on = 2131231410;
        public static final int ic_white_cross = 2131231640;
        public static final int selector_ic_photo = 2131231801;

        private drawable() {
        }
    }

    public static final class id {
        public static final int container = 2131362118;
        public static final int ffControls = 2131362334;
        public static final int flCloseDialog = 2131362381;
        public static final int flFlash = 2131362399;
        public static final int flOverlayContainer = 2131362418;
        public static final int flPreview = 2131362423;
        public static final int flTakePhoto = 2131362439;
        public static final int ibTakePhoto = 2131362510;
        public static final int ivFlashAuto = 2131362613;
        public static final int ivFlashOff = 2131362614;
        public static final int ivFlashOn = 2131362615;
        public static final int ivPreview = 2131362655;
        public static final int pbWait = 2131363060;
        public static final int piView = 2131363067;
        public static final int previewView = 2131363079;
        public static final int pvImage = 2131363110;
        public static final int tvAccept = 2131363392;
        public static final int tvCancel = 2131363431;
        public static final int vpImages = 2131363746;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_fragment_container = 2131558448;
        public static final int fragment_camera = 2131558594;
        public static final int fragment_show_images_dialog = 2131558654;
        public static final int view_image_page = 2131558984;

        private layout() {
        }
    }

    public static final class style {
        public static final int MyTransparentBottomSheetDialogTheme = 2132017543;

        private style() {
        }
    }

    private R() {
    }
}
