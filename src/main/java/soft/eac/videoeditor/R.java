package soft.eac.videoeditor;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int rv_drag_show_boundary = 0x7f04052c;

    public static final int rv_open_size = 0x7f04052d;

    public static final int rv_open_view = 0x7f04052e;

    public static final int rv_slide_direction = 0x7f040530;

    public static final int rv_use_alpha = 0x7f040531;

    public static final int rv_use_child_view = 0x7f040532;

    public static final int rv_visible = 0x7f040534;
  }

  public static final class dimen {
    private dimen() {}

    public static final int control_margin = 0x7f070068;

    public static final int control_side = 0x7f070069;

    public static final int control_stroke_width = 0x7f07006a;

    public static final int margin_16 = 0x7f070271;

    public static final int margin_sticker_tools = 0x7f070275;

    public static final int padding_16 = 0x7f070395;
  }

  public static final class drawable {
    private drawable() {}

    public static final int baseline_add_24 = 0x7f080137;

    public static final int baseline_add_circle_outline_24 = 0x7f080138;

    public static final int ic_back = 0x7f08023b;

    public static final int ic_bold_text = 0x7f080245;

    public static final int ic_brush = 0x7f080247;

    public static final int ic_close = 0x7f080268;

    public static final int ic_confirm = 0x7f08027a;

    public static final int ic_crop = 0x7f08027c;

    public static final int ic_delete = 0x7f080283;

    public static final int ic_done = 0x7f08028f;

    public static final int ic_eraser = 0x7f08029d;

    public static final int ic_eraser_active = 0x7f08029e;

    public static final int ic_forward = 0x7f0802b3;

    public static final int ic_gallery = 0x7f0802b7;

    public static final int ic_italic_text = 0x7f0802c8;

    public static final int ic_photo = 0x7f08031c;

    public static final int ic_resize = 0x7f080330;

    public static final int ic_rotate_left = 0x7f08033e;

    public static final int ic_rotate_right = 0x7f08033f;

    public static final int ic_save = 0x7f080340;

    public static final int ic_text_align_center = 0x7f080377;

    public static final int ic_text_align_left = 0x7f080378;

    public static final int ic_text_align_right = 0x7f080379;

    public static final int shape_bg_trim_selector = 0x7f080451;

    public static final int shape_gradient_bottom = 0x7f080465;

    public static final int shape_gradient_top = 0x7f080467;

    public static final int shape_rect_white_stroke = 0x7f080478;

    public static final int shape_rect_white_stroke_2 = 0x7f080479;

    public static final int shape_round_white_stroke = 0x7f08047d;

    public static final int shape_sticker_tools = 0x7f080485;

    public static final int shape_trim_drag = 0x7f080489;

    public static final int shape_video_cursor = 0x7f08048b;
  }

  public static final class id {
    private id() {}

    public static final int DOWN = 0x7f0a0010;

    public static final int LEFT = 0x7f0a0019;

    public static final int RIGHT = 0x7f0a001f;

    public static final int TOP = 0x7f0a0026;

    public static final int cropHandler = 0x7f0a015d;

    public static final int cropOverlay = 0x7f0a015f;

    public static final int cvCancel = 0x7f0a0177;

    public static final int cvPaintColor = 0x7f0a0181;

    public static final int cvTextBgColor = 0x7f0a0188;

    public static final int cvTextColor = 0x7f0a0189;

    public static final int etText = 0x7f0a01df;

    public static final int flAlign = 0x7f0a0238;

    public static final int flBrush = 0x7f0a0240;

    public static final int flCancel = 0x7f0a0246;

    public static final int flCrop = 0x7f0a0254;

    public static final int flDelete = 0x7f0a0255;

    public static final int flEraser = 0x7f0a025a;

    public static final int flFont = 0x7f0a0260;

    public static final int flGallery = 0x7f0a0261;

    public static final int flLeftDrag = 0x7f0a0268;

    public static final int flMove = 0x7f0a026f;

    public static final int flPaintColor = 0x7f0a0273;

    public static final int flRenderer = 0x7f0a027b;

    public static final int flRightDrag = 0x7f0a027d;

    public static final int flRoot = 0x7f0a027e;

    public static final int flTextBgColor = 0x7f0a0288;

    public static final int flTextColor = 0x7f0a0289;

    public static final int flVideo = 0x7f0a0292;

    public static final int flWait = 0x7f0a0293;

    public static final int ivAdd = 0x7f0a02f9;

    public static final int ivBack = 0x7f0a0304;

    public static final int ivBold = 0x7f0a030b;

    public static final int ivCenter = 0x7f0a0313;

    public static final int ivEraser = 0x7f0a0329;

    public static final int ivEraserActive = 0x7f0a032a;

    public static final int ivForward = 0x7f0a0338;

    public static final int ivItalic = 0x7f0a0349;

    public static final int ivLeft = 0x7f0a034c;

    public static final int ivRight = 0x7f0a0364;

    public static final int llContainer = 0x7f0a03bd;

    public static final int llGallery = 0x7f0a03d6;

    public static final int miSaveVideo = 0x7f0a0487;

    public static final int paintSettings = 0x7f0a04df;

    public static final int paintView = 0x7f0a04e0;

    public static final int pbProcessing = 0x7f0a04ee;

    public static final int rvBrush = 0x7f0a0565;

    public static final int rvCrop = 0x7f0a0566;

    public static final int rvPaint = 0x7f0a056a;

    public static final int rvText = 0x7f0a056d;

    public static final int rvTimelime = 0x7f0a056e;

    public static final int sbPaintWidth = 0x7f0a0573;

    public static final int stickerView = 0x7f0a05cd;

    public static final int textSettings = 0x7f0a05f7;

    public static final int textStickersView = 0x7f0a05fb;

    public static final int timeline = 0x7f0a061a;

    public static final int toolbar = 0x7f0a0627;

    public static final int tvBrush = 0x7f0a065c;

    public static final int tvCancelCrop = 0x7f0a0668;

    public static final int tvFont = 0x7f0a06b2;

    public static final int tvFree = 0x7f0a06b5;

    public static final int tvOrigin = 0x7f0a0712;

    public static final int tvSaveCrop = 0x7f0a073d;

    public static final int tvSticker = 0x7f0a0752;

    public static final int tvText = 0x7f0a075f;

    public static final int videoView = 0x7f0a078f;

    public static final int visualCrop = 0x7f0a079e;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_edit_video = 0x7f0d0028;

    public static final int view_crop_handler = 0x7f0d023d;

    public static final int view_crop_settings = 0x7f0d023e;

    public static final int view_media_selector = 0x7f0d024f;

    public static final int view_paint_settings = 0x7f0d0255;

    public static final int view_text_settings = 0x7f0d0261;

    public static final int view_text_sticker = 0x7f0d0262;

    public static final int view_trim_selector = 0x7f0d0264;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_edit_video = 0x7f0f0008;
  }

  public static final class string {
    private string() {}

    public static final int btn_error_video_processing_ok = 0x7f1300ad;

    public static final int message_error_video_processing = 0x7f1301d5;

    public static final int title_error_video_processing = 0x7f1302da;
  }

  public static final class style {
    private style() {}

    public static final int MyTransparentBottomSheetDialogTheme = 0x7f140187;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] RollerView = { 0x7f04052c, 0x7f04052d, 0x7f04052e, 0x7f040530,
      0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534 };

    public static final int RollerView_rv_drag_show_boundary = 0;

    public static final int RollerView_rv_open_size = 1;

    public static final int RollerView_rv_open_view = 2;

    public static final int RollerView_rv_slide_direction = 3;

    public static final int RollerView_rv_use_alpha = 4;

    public static final int RollerView_rv_use_child_view = 5;

    public static final int RollerView_rv_use_gone = 6;

    public static final int RollerView_rv_visible = 7;
  }

  public static final class xml {
    private xml() {}

    public static final int file_paths = 0x7f170001;
  }
}
