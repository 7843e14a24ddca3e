package lecho.lib.hellocharts;

public final class R {
  public static final class attr {
    public static final int coordinatorLayoutStyle = 2130968713;
    public static final int font = 2130968862;
    public static final int fontProviderAuthority = 2130968865;
    public static final int fontProviderCerts = 2130968866;
    public static final int fontProviderFetchStrategy = 2130968867;
    public static final int fontProviderFetchTimeout = 2130968868;
    public static final int fontProviderPackage = 2130968869;
    public static final int fontProviderQuery = 2130968870;
    public static final int fontStyle = 2130968871;
    public static final int fontWeight = 2130968872;
    public static final int keylines = 2130968902;
    public static final int layout_anchor = 2130968905;
    public static final int layout_anchorGravity = 2130968906;
    public static final int layout_behavior = 2130968907;
    public static final int layout_dodgeInsetEdges = 2130968951;
    public static final int layout_insetEdge = 2130968960;
    public static final int layout_keyline = 2130968961;
    public static final int statusBarBackground = 2130969086;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
  }
  public static final class color {
    public static final int notification_action_color_filter = 2131099768;
    public static final int notification_icon_bg_color = 2131099769;
    public static final int notification_material_background_media_default_color = 2131099770;
    public static final int primary_text_default_material_dark = 2131099777;
    public static final int ripple_material_light = 2131099783;
    public static final int secondary_text_default_material_dark = 2131099784;
    public static final int secondary_text_default_material_light = 2131099785;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165932;
    public static final int compat_button_inset_vertical_material = 2131165933;
    public static final int compat_button_padding_horizontal_material = 2131165934;
    public static final int compat_button_padding_vertical_material = 2131165935;
    public static final int compat_control_corner_material = 2131165936;
    public static final int notification_action_icon_size = 2131166011;
    public static final int notification_action_text_size = 2131166012;
    public static final int notification_big_circle_margin = 2131166013;
    public static final int notification_content_margin_start = 2131166014;
    public static final int notification_large_icon_height = 2131166015;
    public static final int notification_large_icon_width = 2131166016;
    public static final int notification_main_column_padding_top = 2131166017;
    public static final int notification_media_narrow_margin = 2131166018;
    public static final int notification_right_icon_size = 2131166019;
    public static final int notification_right_side_padding_top = 2131166020;
    public static final int notification_small_icon_background_padding = 2131166021;
    public static final int notification_small_icon_size_as_large = 2131166022;
    public static final int notification_subtext_size = 2131166023;
    public static final int notification_top_pad = 2131166024;
    public static final int notification_top_pad_large_text = 2131166025;
  }
  public static final class drawable {
    public static final int notification_action_background = 2131230922;
    public static final int notification_bg = 2131230923;
    public static final int notification_bg_low = 2131230924;
    public static final int notification_bg_low_normal = 2131230925;
    public static final int notification_bg_low_pressed = 2131230926;
    public static final int notification_bg_normal = 2131230927;
    public static final int notification_bg_normal_pressed = 2131230928;
    public static final int notification_icon_background = 2131230930;
    public static final int notification_template_icon_bg = 2131230931;
    public static final int notification_template_icon_low_bg = 2131230932;
    public static final int notification_tile_bg = 2131230933;
    public static final int notify_panel_notification_icon_bg = 2131230935;
  }
  public static final class id {
    public static final int action0 = 2131296287;
    public static final int action_container = 2131296295;
    public static final int action_divider = 2131296297;
    public static final int action_image = 2131296298;
    public static final int action_text = 2131296305;
    public static final int actions = 2131296306;
    public static final int async = 2131296314;
    public static final int blocking = 2131296320;
    public static final int bottom = 2131296323;
    public static final int cancel_action = 2131296350;
    public static final int chronometer = 2131296361;
    public static final int end = 2131296437;
    public static final int end_padder = 2131296438;
    public static final int forever = 2131296454;
    public static final int icon = 2131296478;
    public static final int icon_group = 2131296480;
    public static final int info = 2131296554;
    public static final int italic = 2131296556;
    public static final int left = 2131296587;
    public static final int line1 = 2131296595;
    public static final int line3 = 2131296596;
    public static final int media_actions = 2131296602;
    public static final int none = 2131296629;
    public static final int normal = 2131296630;
    public static final int notification_background = 2131296634;
    public static final int notification_main_column = 2131296635;
    public static final int notification_main_column_container = 2131296636;
    public static final int right = 2131296674;
    public static final int right_icon = 2131296678;
    public static final int right_side = 2131296679;
    public static final int start = 2131296793;
    public static final int status_bar_latest_event_content = 2131296796;
    public static final int tag_transition_group = 2131296808;
    public static final int text = 2131296809;
    public static final int text2 = 2131296810;
    public static final int time = 2131296820;
    public static final int title = 2131296822;
    public static final int top = 2131296831;
  }
  public static final class integer {
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int status_bar_notification_info_maxnum = 2131361802;
  }
  public static final class layout {
    public static final int notification_action = 2131427453;
    public static final int notification_action_tombstone = 2131427454;
    public static final int notification_media_action = 2131427456;
    public static final int notification_media_cancel_action = 2131427457;
    public static final int notification_template_big_media = 2131427458;
    public static final int notification_template_big_media_custom = 2131427459;
    public static final int notification_template_big_media_narrow = 2131427460;
    public static final int notification_template_big_media_narrow_custom = 2131427461;
    public static final int notification_template_custom_big = 2131427462;
    public static final int notification_template_icon_group = 2131427463;
    public static final int notification_template_lines_media = 2131427464;
    public static final int notification_template_media = 2131427465;
    public static final int notification_template_media_custom = 2131427466;
    public static final int notification_template_part_chronometer = 2131427467;
    public static final int notification_template_part_time = 2131427468;
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131624214;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131689732;
    public static final int TextAppearance_Compat_Notification_Info = 2131689733;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131689734;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131689735;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689736;
    public static final int TextAppearance_Compat_Notification_Media = 2131689737;
    public static final int TextAppearance_Compat_Notification_Time = 2131689738;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131689739;
    public static final int TextAppearance_Compat_Notification_Title = 2131689740;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131689741;
    public static final int Widget_Compat_NotificationActionContainer = 2131689858;
    public static final int Widget_Compat_NotificationActionText = 2131689859;
    public static final int Widget_Support_CoordinatorLayout = 2131689871;
  }
  public static final class styleable {
    public static final int[] CoordinatorLayout = { 2130968902, 2130969086 };
    public static final int CoordinatorLayout_keylines = 0;
    public static final int CoordinatorLayout_statusBarBackground = 1;
    public static final int[] CoordinatorLayout_Layout = { 16842931, 2130968905, 2130968906, 2130968907, 2130968951, 2130968960, 2130968961 };
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
    public static final int CoordinatorLayout_Layout_layout_anchor = 1;
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
    public static final int CoordinatorLayout_Layout_layout_behavior = 3;
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
    public static final int CoordinatorLayout_Layout_layout_keyline = 6;
    public static final int[] FontFamily = { 2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968870 };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968862, 2130968871, 2130968872 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
  }
}
