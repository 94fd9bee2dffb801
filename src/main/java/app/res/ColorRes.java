/*
 * Holds int constants under color names so other code can refer to each color by name instead of
 * by its raw number. Most fields are compile-time constants set where they are declared. Sixteen
 * are blank finals that receive their values in the static initializer at the end of the class.
 * Across the whole table the values rise in the same order as the names, but with gaps, so
 * neighbouring names do not always differ by one.
 */
package app.res;

/**
 * Marked final so it cannot be subclassed. It still has the implicit public constructor, but every
 * member is static, so an instance would carry no state.
 */
public final class ColorRes {
    /**
     * The 25 abc_ fields take the consecutive values 2131099649 through 2131099673. As
     * compile-time constants they are copied into each class that uses them, so changing a number
     * here needs those classes recompiled too.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    /**
     * accent_material_dark continues straight on from the last abc_ value: 2131099673 + 1 =
     * 2131099674.
     */
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * The three album_ entries hold 2131099676 to 2131099678, right after accent_material_light's
     * 2131099675.
     */
    public static final int album_item_count_easy_photos = 2131099676;
    public static final int album_item_name_easy_photos = 2131099677;
    public static final int album_items_background_easy_photos = 2131099678;
    public static final int androidx_core_ripple_material_light = 2131099679;
    public static final int androidx_core_secondary_text_default_material_light = 2131099680;
    /**
     * The androidx_ pair ends at 2131099680 and this field starts at 2131099682, a step of two.
     * Code must not assume that names adjacent in this file have values one apart.
     */
    public static final int background_floating_material_dark = 2131099682;
    public static final int background_floating_material_light = 2131099683;
    public static final int background_material_dark = 2131099684;
    public static final int background_material_light = 2131099685;
    /**
     * bright_foreground_disabled_material_dark jumps from 2131099685 to 2131099710, a gap of 25,
     * so the distance between two values cannot be found by counting the fields between them.
     */
    public static final int bright_foreground_disabled_material_dark = 2131099710;
    public static final int bright_foreground_disabled_material_light = 2131099711;
    public static final int bright_foreground_inverse_material_dark = 2131099712;
    public static final int bright_foreground_inverse_material_light = 2131099713;
    public static final int bright_foreground_material_dark = 2131099714;
    public static final int bright_foreground_material_light = 2131099715;
    /**
     * The button_, cardview_ and checkbox_ entries run on without gaps from 2131099716 to
     * 2131099722: seven values for seven fields.
     */
    public static final int button_material_dark = 2131099716;
    public static final int button_material_light = 2131099717;
    public static final int cardview_dark_background = 2131099718;
    public static final int cardview_light_background = 2131099719;
    public static final int cardview_shadow_end_color = 2131099720;
    public static final int cardview_shadow_start_color = 2131099721;
    public static final int checkbox_themeable_attribute_color = 2131099722;
    /**
     * colorPrimaryDark is a blank final with no value here; the static initializer assigns it
     * 2131099728. It is not a compile-time constant, so it cannot serve as a switch case label and
     * is read from this class at run time. It is also the only camelCase name in the table.
     */
    public static final int colorPrimaryDark;
    /**
     * The design_ block is a single unbroken run of 38 values, 2131099745 to 2131099782, from
     * design_bottom_navigation_shadow_color to design_snackbar_background_color.
     */
    public static final int design_bottom_navigation_shadow_color = 2131099745;
    public static final int design_box_stroke_color = 2131099746;
    /**
     * The 13 design_dark_default_color_ fields, 2131099747 to 2131099759, use the same suffixes in
     * the same order as the 13 design_default_color_ fields below.
     */
    public static final int design_dark_default_color_background = 2131099747;
    public static final int design_dark_default_color_error = 2131099748;
    public static final int design_dark_default_color_on_background = 2131099749;
    public static final int design_dark_default_color_on_error = 2131099750;
    public static final int design_dark_default_color_on_primary = 2131099751;
    public static final int design_dark_default_color_on_secondary = 2131099752;
    public static final int design_dark_default_color_on_surface = 2131099753;
    public static final int design_dark_default_color_primary = 2131099754;
    public static final int design_dark_default_color_primary_dark = 2131099755;
    public static final int design_dark_default_color_primary_variant = 2131099756;
    public static final int design_dark_default_color_secondary = 2131099757;
    public static final int design_dark_default_color_secondary_variant = 2131099758;
    public static final int design_dark_default_color_surface = 2131099759;
    /**
     * Each design_default_color_ value is 13 above its dark twin; for background, 2131099747 + 13
     * = 2131099760. That gap is a property of these numbers, not a rule the code keeps, so look
     * each name up instead of adding 13.
     */
    public static final int design_default_color_background = 2131099760;
    public static final int design_default_color_error = 2131099761;
    public static final int design_default_color_on_background = 2131099762;
    public static final int design_default_color_on_error = 2131099763;
    public static final int design_default_color_on_primary = 2131099764;
    public static final int design_default_color_on_secondary = 2131099765;
    public static final int design_default_color_on_surface = 2131099766;
    public static final int design_default_color_primary = 2131099767;
    public static final int design_default_color_primary_dark = 2131099768;
    public static final int design_default_color_primary_variant = 2131099769;
    public static final int design_default_color_secondary = 2131099770;
    public static final int design_default_color_secondary_variant = 2131099771;
    public static final int design_default_color_surface = 2131099772;
    /**
     * design_error through design_snackbar_background_color fill 2131099773 to 2131099782, ending
     * the design_ run.
     */
    public static final int design_error = 2131099773;
    public static final int design_fab_shadow_end_color = 2131099774;
    public static final int design_fab_shadow_mid_color = 2131099775;
    public static final int design_fab_shadow_start_color = 2131099776;
    public static final int design_fab_stroke_end_inner_color = 2131099777;
    public static final int design_fab_stroke_end_outer_color = 2131099778;
    public static final int design_fab_stroke_top_inner_color = 2131099779;
    public static final int design_fab_stroke_top_outer_color = 2131099780;
    public static final int design_icon_tint = 2131099781;
    public static final int design_snackbar_background_color = 2131099782;
    /**
     * The four dim_ entries take 2131099783 to 2131099786, directly after the design_ run.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099783;
    public static final int dim_foreground_disabled_material_light = 2131099784;
    public static final int dim_foreground_material_dark = 2131099785;
    public static final int dim_foreground_material_light = 2131099786;
    /**
     * The easy_photos_bar_ and bg_ fields are set inline to 2131099810 through 2131099814. The
     * next four easy_photos_ names are blank finals filled from the static block.
     */
    public static final int easy_photos_bar_primary = 2131099810;
    public static final int easy_photos_bar_primary_dark = 2131099811;
    public static final int easy_photos_bar_primary_translation = 2131099812;
    public static final int easy_photos_bg_dialog_loading = 2131099813;
    public static final int easy_photos_bg_primary = 2131099814;
    /**
     * These four blank finals get 2131099815 to 2131099818 in the static initializer. Once class
     * initialization has finished, they complete a run of nine values with the inline fields
     * above.
     */
    public static final int easy_photos_fg_accent;
    public static final int easy_photos_fg_primary;
    public static final int easy_photos_fg_primary_dark;
    public static final int easy_photos_status_bar;
    /**
     * error_color_material_ goes back to inline values at 2131099846, which is 28 above the last
     * easy_photos_ value.
     */
    public static final int error_color_material_dark = 2131099846;
    public static final int error_color_material_light = 2131099847;
    public static final int foreground_material_dark = 2131099865;
    public static final int foreground_material_light = 2131099866;
    public static final int highlighted_text_material_dark = 2131099868;
    public static final int highlighted_text_material_light = 2131099869;
    /**
     * The material_ group is 21 consecutive values, 2131099885 to 2131099905, for the 21 fields
     * down to material_on_surface_emphasis_medium.
     */
    public static final int material_blue_grey_800 = 2131099885;
    public static final int material_blue_grey_900 = 2131099886;
    public static final int material_blue_grey_950 = 2131099887;
    public static final int material_deep_teal_200 = 2131099888;
    public static final int material_deep_teal_500 = 2131099889;
    /**
     * The grey shades follow text order, not numeric order. material_grey_50 sorts after
     * material_grey_300, so it gets 2131099892, one above grey_300's 2131099891.
     */
    public static final int material_grey_100 = 2131099890;
    public static final int material_grey_300 = 2131099891;
    public static final int material_grey_50 = 2131099892;
    public static final int material_grey_600 = 2131099893;
    public static final int material_grey_800 = 2131099894;
    public static final int material_grey_850 = 2131099895;
    public static final int material_grey_900 = 2131099896;
    /**
     * The nine material_on_ fields pair three surfaces (background, primary, surface) with
     * disabled, emphasis_high_type and emphasis_medium. They are numbered 2131099897 to 2131099905
     * in that order.
     */
    public static final int material_on_background_disabled = 2131099897;
    public static final int material_on_background_emphasis_high_type = 2131099898;
    public static final int material_on_background_emphasis_medium = 2131099899;
    public static final int material_on_primary_disabled = 2131099900;
    public static final int material_on_primary_emphasis_high_type = 2131099901;
    public static final int material_on_primary_emphasis_medium = 2131099902;
    public static final int material_on_surface_disabled = 2131099903;
    public static final int material_on_surface_emphasis_high_type = 2131099904;
    public static final int material_on_surface_emphasis_medium = 2131099905;
    /**
     * menu_text_easy_photos, at 2131099913, sits between the material_ and mtrl_ groups both by
     * name and by value.
     */
    public static final int menu_text_easy_photos = 2131099913;
    /**
     * The first mtrl_ run covers 25 fields, 2131099914 to 2131099938, and ends at mtrl_error.
     */
    public static final int mtrl_bottom_nav_colored_item_tint = 2131099914;
    public static final int mtrl_bottom_nav_colored_ripple_color = 2131099915;
    public static final int mtrl_bottom_nav_item_tint = 2131099916;
    public static final int mtrl_bottom_nav_ripple_color = 2131099917;
    public static final int mtrl_btn_bg_color_selector = 2131099918;
    public static final int mtrl_btn_ripple_color = 2131099919;
    public static final int mtrl_btn_stroke_color_selector = 2131099920;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131099921;
    public static final int mtrl_btn_text_btn_ripple_color = 2131099922;
    public static final int mtrl_btn_text_color_disabled = 2131099923;
    public static final int mtrl_btn_text_color_selector = 2131099924;
    public static final int mtrl_btn_transparent_bg_color = 2131099925;
    public static final int mtrl_calendar_item_stroke_color = 2131099926;
    public static final int mtrl_calendar_selected_range = 2131099927;
    public static final int mtrl_card_view_foreground = 2131099928;
    public static final int mtrl_card_view_ripple = 2131099929;
    public static final int mtrl_chip_background_color = 2131099930;
    public static final int mtrl_chip_close_icon_tint = 2131099931;
    public static final int mtrl_chip_ripple_color = 2131099932;
    public static final int mtrl_chip_surface_color = 2131099933;
    public static final int mtrl_chip_text_color = 2131099934;
    public static final int mtrl_choice_chip_background_color = 2131099935;
    public static final int mtrl_choice_chip_ripple_color = 2131099936;
    public static final int mtrl_choice_chip_text_color = 2131099937;
    public static final int mtrl_error = 2131099938;
    /**
     * mtrl_fab_ripple_color steps from 2131099938 to 2131099941. From there the second mtrl_ run
     * continues one by one through 24 fields to 2131099964.
     */
    public static final int mtrl_fab_ripple_color = 2131099941;
    public static final int mtrl_filled_background_color = 2131099942;
    public static final int mtrl_filled_icon_tint = 2131099943;
    public static final int mtrl_filled_stroke_color = 2131099944;
    public static final int mtrl_indicator_text_color = 2131099945;
    public static final int mtrl_navigation_item_background_color = 2131099946;
    public static final int mtrl_navigation_item_icon_tint = 2131099947;
    public static final int mtrl_navigation_item_text_color = 2131099948;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131099949;
    public static final int mtrl_outlined_icon_tint = 2131099950;
    public static final int mtrl_outlined_stroke_color = 2131099951;
    public static final int mtrl_popupmenu_overlay_color = 2131099952;
    public static final int mtrl_scrim_color = 2131099953;
    public static final int mtrl_tabs_colored_ripple_color = 2131099954;
    public static final int mtrl_tabs_icon_color_selector = 2131099955;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131099956;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131099957;
    public static final int mtrl_tabs_ripple_color = 2131099958;
    public static final int mtrl_text_btn_text_color_selector = 2131099959;
    public static final int mtrl_textinput_default_box_stroke_color = 2131099960;
    public static final int mtrl_textinput_disabled_color = 2131099961;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131099962;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131099963;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131099964;
    /**
     * The notification_ entries hold 2131099976 to 2131099978.
     */
    public static final int notification_action_color_filter = 2131099976;
    public static final int notification_icon_bg_color = 2131099977;
    public static final int notification_material_background_media_default_color = 2131099978;
    /**
     * The eight primary_ fields run from 2131099990 to 2131099997.
     */
    public static final int primary_dark_material_dark = 2131099990;
    public static final int primary_dark_material_light = 2131099991;
    public static final int primary_material_dark = 2131099992;
    public static final int primary_material_light = 2131099993;
    public static final int primary_text_default_material_dark = 2131099994;
    public static final int primary_text_default_material_light = 2131099995;
    public static final int primary_text_disabled_material_dark = 2131099996;
    public static final int primary_text_disabled_material_light = 2131099997;
    /**
     * ripple_material_dark is 2131100004, seven above primary_text_disabled_material_light's
     * 2131099997. The values keep rising in name order past that point.
     */
    public static final int ripple_material_dark = 2131100004;
    public static final int ripple_material_light = 2131100005;
    public static final int secondary_text_default_material_dark = 2131100006;
    public static final int secondary_text_default_material_light = 2131100007;
    public static final int secondary_text_disabled_material_dark = 2131100008;
    public static final int secondary_text_disabled_material_light = 2131100009;
    /**
     * The six switch_thumb_ fields take 2131100030 to 2131100035, in dark and light pairs.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100030;
    public static final int switch_thumb_disabled_material_light = 2131100031;
    public static final int switch_thumb_material_dark = 2131100032;
    public static final int switch_thumb_material_light = 2131100033;
    public static final int switch_thumb_normal_material_dark = 2131100034;
    public static final int switch_thumb_normal_material_light = 2131100035;
    /**
     * test_mtrl_calendar_day and its selected variant hold 2131100038 and 2131100039.
     */
    public static final int test_mtrl_calendar_day = 2131100038;
    public static final int test_mtrl_calendar_day_selected = 2131100039;
    /**
     * The text_sticker_ names mix blank finals and inline constants. Black, blue and cyan get
     * 2131100042 to 2131100044 from the static block. The two editor_fragment fields are inline at
     * 2131100045 and 2131100046. Gray through yellow get 2131100047 to 2131100053 from the static
     * block.
     */
    public static final int text_sticker_black_easy_photos;
    public static final int text_sticker_blue_easy_photos;
    public static final int text_sticker_cyan_easy_photos;
    /**
     * Unlike their text_sticker_ neighbours, these two are compile-time constants, so they can be
     * used as switch labels and are copied into the classes that use them.
     */
    public static final int text_sticker_editor_fragment_bar_easy_photos = 2131100045;
    public static final int text_sticker_editor_fragment_bg_easy_photos = 2131100046;
    /**
     * Gray through yellow are seven blank finals, each assigned exactly once in the static
     * initializer. Declaring one without assigning it there would not compile.
     */
    public static final int text_sticker_gray_easy_photos;
    public static final int text_sticker_green_easy_photos;
    public static final int text_sticker_orange_easy_photos;
    public static final int text_sticker_purple_easy_photos;
    public static final int text_sticker_red_easy_photos;
    public static final int text_sticker_white_easy_photos;
    public static final int text_sticker_yellow_easy_photos;
    /**
     * tooltip_background_dark and tooltip_background_light hold 2131100055 and 2131100056.
     */
    public static final int tooltip_background_dark = 2131100055;
    public static final int tooltip_background_light = 2131100056;
    /**
     * transparent_easy_photos is the last blank final and receives 2131100057 in the static block.
     */
    public static final int transparent_easy_photos;
    /**
     * white_easy_photos is the last field and has the largest value, 2131100063, set inline.
     */
    public static final int white_easy_photos = 2131100063;

    static {
        // Runs once when the JVM initializes ColorRes. That happens on the first outside read of
        // one of its blank finals, so callers see the assigned values rather than the default 0.
        // Reading an inline constant does not trigger it, because that value was copied in at
        // compile time.
        colorPrimaryDark = 2131099728;
        // The assignments follow declaration order. Each of the 16 blank finals must be assigned
        // exactly once here; leaving one unassigned or assigning it twice is a compile error.
        easy_photos_fg_accent = 2131099815;
        easy_photos_fg_primary = 2131099816;
        easy_photos_fg_primary_dark = 2131099817;
        easy_photos_status_bar = 2131099818;
        // Black, blue and cyan come just before the inline editor values 2131100045 and
        // 2131100046, which is why the gray line jumps to 2131100047.
        text_sticker_black_easy_photos = 2131100042;
        text_sticker_blue_easy_photos = 2131100043;
        text_sticker_cyan_easy_photos = 2131100044;
        text_sticker_gray_easy_photos = 2131100047;
        text_sticker_green_easy_photos = 2131100048;
        text_sticker_orange_easy_photos = 2131100049;
        text_sticker_purple_easy_photos = 2131100050;
        text_sticker_red_easy_photos = 2131100051;
        text_sticker_white_easy_photos = 2131100052;
        text_sticker_yellow_easy_photos = 2131100053;
        // Only transparent_easy_photos is assigned after the text_sticker_ entries.
        // white_easy_photos needs no line here because it is initialized where it is declared.
        transparent_easy_photos = 2131100057;
    }
}
