package androidx.viewpager;

public final class R {

    private R() {
    }

    public static final class attr {
        public static int alpha = 2130968637;
        public static int font = 2130969128;
        public static int fontProviderAuthority = 2130969130;
        public static int fontProviderCerts = 2130969131;
        public static int fontProviderFetchStrategy = 2130969133;
        public static int fontProviderFetchTimeout = 2130969134;
        public static int fontProviderPackage = 2130969135;
        public static int fontProviderQuery = 2130969136;
        public static int fontStyle = 2130969138;
        public static int fontVariationSettings = 2130969139;
        public static int fontWeight = 2130969140;
        public static int ttcIndex = 2130970100;

        private attr() {
        }
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100489;
        public static int notification_icon_bg_color = 2131100490;
        public static int ripple_material_light = 2131100506;
        public static int secondary_text_default_material_light = 2131100508;

        private color() {
        }
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165292;
        public static int compat_button_inset_vertical_material = 2131165293;
        public static int compat_button_padding_horizontal_material = 2131165294;
        public static int compat_button_padding_vertical_material = 2131165295;
        public static int compat_control_corner_material = 2131165296;
        public static int compat_notification_large_icon_max_height = 2131165297;
        public static int compat_notification_large_icon_max_width = 2131165298;
        public static int notification_action_icon_size = 2131166267;
        public static int notification_action_text_size = 2131166268;
        public static int notification_big_circle_margin = 2131166269;
        public static int notification_content_margin_start = 2131166270;
        public static int notification_large_icon_height = 2131166271;
        public static int notification_large_icon_width = 2131166272;
        public static int notification_main_column_padding_top = 2131166273;
        public static int notification_media_narrow_margin = 2131166274;
        public static int notification_right_icon_size = 2131166275;
        public static int notification_right_side_padding_top = 2131166276;
        public static int notification_small_icon_background_padding = 2131166277;
        public static int notification_small_icon_size_as_large = 2131166278;
        public static int notification_subtext_size = 2131166279;
        public static int notification_top_pad = 2131166280;
        public static int notification_top_pad_large_text = 2131166281;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int notification_action_background = 2131231633;
        public static int notification_bg = 2131231634;
        public static int notification_bg_low = 2131231635;
        public static int notification_bg_low_normal = 2131231636;
        public static int notification_bg_low_pressed = 2131231637;
        public static int notification_bg_normal = 2131231638;
        public static int notification_bg_normal_pressed = 2131231639;
        public static int notification_icon_background = 2131231640;
        public static int notification_template_icon_bg = 2131231642;
        public static int notification_template_icon_low_bg = 2131231643;
        public static int notification_tile_bg = 2131231644;
        public static int notify_panel_notification_icon_bg = 2131231645;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_container = 2131296317;
        public static int action_divider = 2131296319;
        public static int action_image = 2131296320;
        public static int action_text = 2131296326;
        public static int actions = 2131296327;
        public static int async = 2131296395;
        public static int blocking = 2131296554;
        public static int chronometer = 2131296606;
        public static int forever = 2131296742;
        public static int icon = 2131296771;
        public static int icon_group = 2131296773;
        public static int info = 2131296781;
        public static int italic = 2131296785;
        public static int line1 = 2131298014;
        public static int line3 = 2131298015;
        public static int normal = 2131298146;
        public static int notification_background = 2131298148;
        public static int notification_main_column = 2131298150;
        public static int notification_main_column_container = 2131298151;
        public static int right_icon = 2131298218;
        public static int right_side = 2131298219;
        public static int tag_transition_group = 2131298414;
        public static int tag_unhandled_key_event_manager = 2131298415;
        public static int tag_unhandled_key_listeners = 2131298416;
        public static int text = 2131298418;
        public static int text2 = 2131298419;
        public static int time = 2131298434;
        public static int title = 2131298435;

        private id() {
        }
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131361863;

        private integer() {
        }
    }

    public static final class layout {
        public static int notification_action = 2131493351;
        public static int notification_action_tombstone = 2131493352;
        public static int notification_template_custom_big = 2131493359;
        public static int notification_template_icon_group = 2131493360;
        public static int notification_template_part_chronometer = 2131493364;
        public static int notification_template_part_time = 2131493365;

        private layout() {
        }
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131821068;

        private string() {
        }
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2131886585;
        public static int TextAppearance_Compat_Notification_Info = 2131886586;
        public static int TextAppearance_Compat_Notification_Line2 = 2131886588;
        public static int TextAppearance_Compat_Notification_Time = 2131886591;
        public static int TextAppearance_Compat_Notification_Title = 2131886593;
        public static int Widget_Compat_NotificationActionContainer = 2131886955;
        public static int Widget_Compat_NotificationActionText = 2131886956;

        private style() {
        }
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color = 0;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int FontFamilyFont_android_font = 0;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int FontFamily_fontProviderAuthority = 0;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFallbackQuery = 2;
        public static int FontFamily_fontProviderFetchStrategy = 3;
        public static int FontFamily_fontProviderFetchTimeout = 4;
        public static int FontFamily_fontProviderPackage = 5;
        public static int FontFamily_fontProviderQuery = 6;
        public static int FontFamily_fontProviderSystemFontFamily = 7;
        public static int GradientColorItem_android_color = 0;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor = 0;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;

        private styleable() {
        }

        public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968637, 2130969414};
        public static int[] FontFamily = {2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137};
        public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969128, 2130969138, 2130969139, 2130969140, 2130970100};
        public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = {16843173, 16844052};
    }

}
