package com.dorrobex.fastgrid;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int font = 2130903043;
        public static final int fontProviderAuthority = 2130903044;
        public static final int fontProviderCerts = 2130903045;
        public static final int fontProviderFetchStrategy = 2130903046;
        public static final int fontProviderFetchTimeout = 2130903047;
        public static final int fontProviderPackage = 2130903048;
        public static final int fontProviderQuery = 2130903049;
        public static final int fontStyle = 2130903050;
        public static final int fontWeight = 2130903051;

        private attr() {
        }
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;

        private bool() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034161;
        public static final int notification_icon_bg_color = 2131034162;
        public static final int notification_material_background_media_default_color = 2131034163;
        public static final int primary_text_default_material_dark = 2131034169;
        public static final int ripple_material_light = 2131034197;
        public static final int secondary_text_default_material_dark = 2131034198;
        public static final int secondary_text_default_material_light = 2131034199;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099653;
        public static final int compat_button_inset_vertical_material = 2131099654;
        public static final int compat_button_padding_horizontal_material = 2131099655;
        public static final int compat_button_padding_vertical_material = 2131099656;
        public static final int compat_control_corner_material = 2131099657;
        public static final int notification_action_icon_size = 2131099660;
        public static final int notification_action_text_size = 2131099661;
        public static final int notification_big_circle_margin = 2131099662;
        public static final int notification_content_margin_start = 2131099663;
        public static final int notification_large_icon_height = 2131099664;
        public static final int notification_large_icon_width = 2131099665;
        public static final int notification_main_column_padding_top = 2131099666;
        public static final int notification_media_narrow_margin = 2131099667;
        public static final int notification_right_icon_size = 2131099668;
        public static final int notification_right_side_padding_top = 2131099669;
        public static final int notification_small_icon_background_padding = 2131099670;
        public static final int notification_small_icon_size_as_large = 2131099671;
        public static final int notification_subtext_size = 2131099672;
        public static final int notification_top_pad = 2131099673;
        public static final int notification_top_pad_large_text = 2131099674;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int down_arrow = 2131165200;
        public static final int notification_action_background = 2131165280;
        public static final int notification_bg = 2131165281;
        public static final int notification_bg_low = 2131165282;
        public static final int notification_bg_low_normal = 2131165283;
        public static final int notification_bg_low_pressed = 2131165284;
        public static final int notification_bg_normal = 2131165285;
        public static final int notification_bg_normal_pressed = 2131165286;
        public static final int notification_icon_background = 2131165287;
        public static final int notification_template_icon_bg = 2131165288;
        public static final int notification_template_icon_low_bg = 2131165289;
        public static final int notification_tile_bg = 2131165290;
        public static final int notify_panel_notification_icon_bg = 2131165291;
        public static final int rotate_daisy = 2131165292;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action0 = 2131230720;
        public static final int action_container = 2131230722;
        public static final int action_divider = 2131230723;
        public static final int action_image = 2131230724;
        public static final int action_text = 2131230726;
        public static final int actions = 2131230728;
        public static final int async = 2131230733;
        public static final int blocking = 2131230744;
        public static final int bottomLayout = 2131230752;
        public static final int cancel_action = 2131230769;
        public static final int chronometer = 2131230773;
        public static final int descriptionText = 2131230783;
        public static final int end_padder = 2131230804;
        public static final int footer_image_view = 2131230828;
        public static final int footer_pb_view = 2131230829;
        public static final int footer_text_view = 2131230830;
        public static final int forever = 2131230831;
        public static final int head_container = 2131230834;
        public static final int icon = 2131230835;
        public static final int icon_group = 2131230837;
        public static final int image_view = 2131230841;
        public static final int img_daisy = 2131230848;
        public static final int info = 2131230855;
        public static final int italic = 2131230858;
        public static final int item_iv = 2131230862;
        public static final int line1 = 2131230880;
        public static final int line3 = 2131230881;
        public static final int mGridView = 2131230899;
        public static final int media_actions = 2131230903;
        public static final int normal = 2131230957;
        public static final int notification_background = 2131230959;
        public static final int notification_main_column = 2131230960;
        public static final int notification_main_column_container = 2131230961;
        public static final int pb_view = 2131230967;
        public static final int priceText = 2131230997;
        public static final int refresh_layout = 2131231037;
        public static final int right_icon = 2131231046;
        public static final int right_side = 2131231047;
        public static final int status_bar_latest_event_content = 2131231073;
        public static final int stockText = 2131231076;
        public static final int text = 2131231081;
        public static final int text2 = 2131231082;
        public static final int text_view = 2131231086;
        public static final int time = 2131231088;
        public static final int title = 2131231090;
        public static final int txt_loading = 2131231121;

        private id() {
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131296256;
        public static final int status_bar_notification_info_maxnum = 2131296257;

        private integer() {
        }
    }

    public static final class layout {
        public static final int grid_item_layout = 2131361817;
        public static final int layout_daisy = 2131361824;
        public static final int layout_footer = 2131361826;
        public static final int layout_head = 2131361827;
        public static final int notification_action = 2131361848;
        public static final int notification_action_tombstone = 2131361849;
        public static final int notification_media_action = 2131361850;
        public static final int notification_media_cancel_action = 2131361851;
        public static final int notification_template_big_media = 2131361852;
        public static final int notification_template_big_media_custom = 2131361853;
        public static final int notification_template_big_media_narrow = 2131361854;
        public static final int notification_template_big_media_narrow_custom = 2131361855;
        public static final int notification_template_custom_big = 2131361856;
        public static final int notification_template_icon_group = 2131361857;
        public static final int notification_template_lines_media = 2131361858;
        public static final int notification_template_media = 2131361859;
        public static final int notification_template_media_custom = 2131361860;
        public static final int notification_template_part_chronometer = 2131361861;
        public static final int notification_template_part_time = 2131361862;
        public static final int uilistgoods_main_layout = 2131361874;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131623939;
        public static final int status_bar_notification_info_overflow = 2131624408;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689492;
        public static final int TextAppearance_Compat_Notification_Info = 2131689493;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689494;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689495;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689496;
        public static final int TextAppearance_Compat_Notification_Media = 2131689497;
        public static final int TextAppearance_Compat_Notification_Time = 2131689498;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689499;
        public static final int TextAppearance_Compat_Notification_Title = 2131689500;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689501;
        public static final int Widget_Compat_NotificationActionContainer = 2131689502;
        public static final int Widget_Compat_NotificationActionText = 2131689503;

        private style() {
        }
    }

    public static final class styleable {
        public static final int FontFamilyFont_font = 0;
        public static final int FontFamilyFont_fontStyle = 1;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049};
        public static final int[] FontFamilyFont = {2130903043, 2130903050, 2130903051};

        private styleable() {
        }
    }
}
