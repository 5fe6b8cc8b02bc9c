package androidx.percentlayout;

public final class R
{
    public static final class attr
    {
        public static final int font = 2130968895;
        public static final int fontProviderAuthority = 2130968898;
        public static final int fontProviderCerts = 2130968899;
        public static final int fontProviderFetchStrategy = 2130968900;
        public static final int fontProviderFetchTimeout = 2130968901;
        public static final int fontProviderPackage = 2130968902;
        public static final int fontProviderQuery = 2130968903;
        public static final int fontStyle = 2130968904;
        public static final int fontVariationSettings = 2130968905;
        public static final int fontWeight = 2130968906;
        public static final int layout_aspectRatio = 2130968982;
        public static final int layout_heightPercent = 2130969036;
        public static final int layout_marginBottomPercent = 2130969039;
        public static final int layout_marginEndPercent = 2130969040;
        public static final int layout_marginLeftPercent = 2130969041;
        public static final int layout_marginPercent = 2130969042;
        public static final int layout_marginRightPercent = 2130969043;
        public static final int layout_marginStartPercent = 2130969044;
        public static final int layout_marginTopPercent = 2130969045;
        public static final int layout_widthPercent = 2130969049;
        public static final int ttcIndex = 2130969347;
        
    }

    public static final class color
    {
        public static final int notification_action_color_filter = 2131099835;
        public static final int notification_icon_bg_color = 2131099836;
        public static final int ripple_material_light = 2131099851;
        public static final int secondary_text_default_material_light = 2131099853;
        
    }

    public static final class dimen
    {
        public static final int compat_button_inset_horizontal_material = 2131165930;
        public static final int compat_button_inset_vertical_material = 2131165931;
        public static final int compat_button_padding_horizontal_material = 2131165932;
        public static final int compat_button_padding_vertical_material = 2131165933;
        public static final int compat_control_corner_material = 2131165934;
        public static final int compat_notification_large_icon_max_height = 2131165935;
        public static final int compat_notification_large_icon_max_width = 2131165936;
        public static final int notification_action_icon_size = 2131166172;
        public static final int notification_action_text_size = 2131166173;
        public static final int notification_big_circle_margin = 2131166174;
        public static final int notification_content_margin_start = 2131166175;
        public static final int notification_large_icon_height = 2131166176;
        public static final int notification_large_icon_width = 2131166177;
        public static final int notification_main_column_padding_top = 2131166178;
        public static final int notification_media_narrow_margin = 2131166179;
        public static final int notification_right_icon_size = 2131166180;
        public static final int notification_right_side_padding_top = 2131166181;
        public static final int notification_small_icon_background_padding = 2131166182;
        public static final int notification_small_icon_size_as_large = 2131166183;
        public static final int notification_subtext_size = 2131166184;
        public static final int notification_top_pad = 2131166185;
        public static final int notification_top_pad_large_text = 2131166186;
        
    }

    public static final class drawable
    {
        public static final int notification_action_background = 2131231074;
        public static final int notification_bg = 2131231075;
        public static final int notification_bg_low = 2131231076;
        public static final int notification_bg_low_normal = 2131231077;
        public static final int notification_bg_low_pressed = 2131231078;
        public static final int notification_bg_normal = 2131231079;
        public static final int notification_bg_normal_pressed = 2131231080;
        public static final int notification_icon_background = 2131231081;
        public static final int notification_template_icon_bg = 2131231082;
        public static final int notification_template_icon_low_bg = 2131231083;
        public static final int notification_tile_bg = 2131231084;
        public static final int notify_panel_notification_icon_bg = 2131231085;
        
    }

    public static final class id
    {
        public static final int action_container = 2131361880;
        public static final int action_divider = 2131361882;
        public static final int action_image = 2131361883;
        public static final int action_text = 2131361889;
        public static final int actions = 2131361890;
        public static final int async = 2131361923;
        public static final int blocking = 2131361929;
        public static final int chronometer = 2131361967;
        public static final int forever = 2131362050;
        public static final int icon = 2131362071;
        public static final int icon_group = 2131362072;
        public static final int info = 2131362119;
        public static final int italic = 2131362121;
        public static final int line1 = 2131362150;
        public static final int line3 = 2131362151;
        public static final int normal = 2131362234;
        public static final int notification_background = 2131362235;
        public static final int notification_main_column = 2131362236;
        public static final int notification_main_column_container = 2131362237;
        public static final int right_icon = 2131362282;
        public static final int right_side = 2131362283;
        public static final int tag_transition_group = 2131362371;
        public static final int text = 2131362377;
        public static final int text2 = 2131362378;
        public static final int time = 2131362391;
        public static final int title = 2131362392;
        
    }

    public static final class integer
    {
        public static final int status_bar_notification_info_maxnum = 2131427349;
        
    }

    public static final class layout
    {
        public static final int notification_action = 2131558549;
        public static final int notification_action_tombstone = 2131558550;
        public static final int notification_template_custom_big = 2131558557;
        public static final int notification_template_icon_group = 2131558558;
        public static final int notification_template_part_chronometer = 2131558562;
        public static final int notification_template_part_time = 2131558563;
        
    }

    public static final class string
    {
        public static final int status_bar_notification_info_overflow = 2131820710;
        
    }

    public static final class style
    {
        public static final int TextAppearance_Compat_Notification = 2131886435;
        public static final int TextAppearance_Compat_Notification_Info = 2131886436;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886438;
        public static final int TextAppearance_Compat_Notification_Time = 2131886441;
        public static final int TextAppearance_Compat_Notification_Title = 2131886443;
        public static final int Widget_Compat_NotificationActionContainer = 2131886670;
        public static final int Widget_Compat_NotificationActionText = 2131886671;
        
    }

    public static final class styleable
    {
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int PercentLayout_Layout_layout_aspectRatio = 0;
        public static final int PercentLayout_Layout_layout_heightPercent = 1;
        public static final int PercentLayout_Layout_layout_marginBottomPercent = 2;
        public static final int PercentLayout_Layout_layout_marginEndPercent = 3;
        public static final int PercentLayout_Layout_layout_marginLeftPercent = 4;
        public static final int PercentLayout_Layout_layout_marginPercent = 5;
        public static final int PercentLayout_Layout_layout_marginRightPercent = 6;
        public static final int PercentLayout_Layout_layout_marginStartPercent = 7;
        public static final int PercentLayout_Layout_layout_marginTopPercent = 8;
        public static final int PercentLayout_Layout_layout_widthPercent = 9;
        public static final int[] FontFamily = {
	        2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903
        };
        public static final int[] FontFamilyFont = {
	        16844082, 16844083, 16844095, 16844143, 16844144, 2130968895, 2130968904, 2130968905, 2130968906, 2130969347
        };
        public static final int[] PercentLayout_Layout = {
	        2130968982, 2130969036, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969049
        };
        
    }

}
