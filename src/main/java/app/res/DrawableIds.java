/*
 * Maps drawable names to fixed int ids that other code reads as static fields. Most fields are
 * compile-time constants set at their declaration. Seven blank finals get their values in the
 * static initializer, which runs once when the class first initializes. Across all declarations
 * the values rise strictly in declaration order, so no two names share an id. There is no mutable
 * state and no method, so the only call order that matters is class initialization before the
 * blank finals are read.
 */
package app.res;

/**
 * Being final, the class cannot be subclassed, and every member is a static field read through the
 * class name, so no instance is ever needed.
 */
public final class DrawableIds {
  /**
   * Each initialized field here is a compile-time constant, so a class that reads it gets the
   * number copied into its own bytecode. Changing a value here reaches other classes only when
   * they are recompiled too.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
  public static final int abc_action_bar_item_background_material = 2131230728;
  public static final int abc_btn_borderless_material = 2131230729;
  public static final int abc_btn_check_material = 2131230730;
  public static final int abc_btn_check_material_anim = 2131230731;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
  public static final int abc_btn_colored_material = 2131230734;
  public static final int abc_btn_default_mtrl_shape = 2131230735;
  public static final int abc_btn_radio_material = 2131230736;
  public static final int abc_btn_radio_material_anim = 2131230737;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
  public static final int abc_cab_background_internal_bg = 2131230742;
  public static final int abc_cab_background_top_material = 2131230743;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
  public static final int abc_control_background_material = 2131230745;
  public static final int abc_dialog_material_background = 2131230746;
  public static final int abc_edit_text_material = 2131230747;
  public static final int abc_ic_ab_back_material = 2131230748;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
  public static final int abc_ic_clear_material = 2131230750;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
  public static final int abc_ic_go_search_api_material = 2131230752;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
  public static final int abc_ic_menu_overflow_material = 2131230755;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
  public static final int abc_ic_search_api_material = 2131230759;
  public static final int abc_ic_star_black_16dp = 2131230760;
  public static final int abc_ic_star_black_36dp = 2131230761;
  public static final int abc_ic_star_black_48dp = 2131230762;
  public static final int abc_ic_star_half_black_16dp = 2131230763;
  public static final int abc_ic_star_half_black_36dp = 2131230764;
  public static final int abc_ic_star_half_black_48dp = 2131230765;
  public static final int abc_ic_voice_search_api_material = 2131230766;
  public static final int abc_item_background_holo_dark = 2131230767;
  public static final int abc_item_background_holo_light = 2131230768;
  public static final int abc_list_divider_material = 2131230769;
  public static final int abc_list_divider_mtrl_alpha = 2131230770;
  public static final int abc_list_focused_holo = 2131230771;
  public static final int abc_list_longpressed_holo = 2131230772;
  public static final int abc_list_pressed_holo_dark = 2131230773;
  public static final int abc_list_pressed_holo_light = 2131230774;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
  public static final int abc_list_selector_background_transition_holo_light = 2131230776;
  public static final int abc_list_selector_disabled_holo_dark = 2131230777;
  public static final int abc_list_selector_disabled_holo_light = 2131230778;
  public static final int abc_list_selector_holo_dark = 2131230779;
  public static final int abc_list_selector_holo_light = 2131230780;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
  public static final int abc_popup_background_mtrl_mult = 2131230782;
  public static final int abc_ratingbar_indicator_material = 2131230783;
  public static final int abc_ratingbar_material = 2131230784;
  public static final int abc_ratingbar_small_material = 2131230785;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
  public static final int abc_seekbar_thumb_material = 2131230791;
  public static final int abc_seekbar_tick_mark_material = 2131230792;
  public static final int abc_seekbar_track_material = 2131230793;
  public static final int abc_spinner_mtrl_am_alpha = 2131230794;
  public static final int abc_spinner_textfield_background_material = 2131230795;
  public static final int abc_switch_thumb_material = 2131230796;
  public static final int abc_switch_track_mtrl_alpha = 2131230797;
  public static final int abc_tab_indicator_material = 2131230798;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
  public static final int abc_text_cursor_material = 2131230800;
  public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
  public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
  public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
  public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
  public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
  public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
  public static final int abc_textfield_default_mtrl_alpha = 2131230808;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
  public static final int abc_textfield_search_material = 2131230811;
  /**
   * The run from abc_ab_share_pack_mtrl_alpha at 2131230727 up to this field at 2131230812 rises
   * by exactly one per line. It covers 86 declarations with no skipped value.
   */
  public static final int abc_vector_test = 2131230812;
  /**
   * This value is two above abc_vector_test (2131230812 to 2131230814), so 2131230813 belongs to
   * no field. Later gaps are wider, such as 2131230815 to 2131230862 before the next field, so a
   * missing number does not mean an error.
   */
  public static final int avd_hide_password = 2131230814;
  public static final int avd_show_password = 2131230815;
  public static final int bg_dialog_album_items_background_easy_photos = 2131230862;
  public static final int bg_dialog_loading_easy_photos = 2131230865;
  public static final int bg_menu_done_easy_photos = 2131230881;
  public static final int bg_second_level_menu_easy_photos = 2131230888;
  public static final int bg_seek_bar_alpha_easy_photos = 2131230889;
  /**
   * This field and the next two are blank finals with no initializer. Each must be assigned
   * exactly once in the static block, or the class fails to compile. They fill the gap between
   * bg_seek_bar_alpha_easy_photos at 2131230889 and bg_selected_frame_easy_photos at 2131230894
   * with 2131230891 through 2131230893.
   */
  public static final int bg_select_false_easy_photos;
  public static final int bg_select_false_unable_easy_photos;
  public static final int bg_select_true_easy_photos;
  public static final int bg_selected_frame_easy_photos = 2131230894;
  public static final int bg_selected_frame_puzzle_easy_photos = 2131230895;
  public static final int bg_text_sticker_editor_easy_photos = 2131230900;
  public static final int btn_checkbox_checked_mtrl = 2131230922;
  /**
   * The value sits on the next line only because the line wraps. It is still a plain constant,
   * 2131230923, one above btn_checkbox_checked_mtrl.
   */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation =
      2131230923;
  public static final int btn_checkbox_unchecked_mtrl = 2131230924;
  /**
   * Wrapped like the declaration above it. The four btn_checkbox fields hold 2131230922 through
   * 2131230925 with no gap.
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation =
      2131230925;
  public static final int btn_radio_off_mtrl = 2131230942;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230943;
  public static final int btn_radio_on_mtrl = 2131230944;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230945;
  public static final int design_bottom_navigation_item_background = 2131230959;
  public static final int design_fab_background = 2131230960;
  public static final int design_ic_visibility = 2131230961;
  public static final int design_ic_visibility_off = 2131230962;
  public static final int design_password_eye = 2131230963;
  public static final int design_snackbar_background = 2131230964;
  public static final int ic_album_item_choose_easy_photos = 2131230987;
  public static final int ic_album_items_name_easy_photos = 2131230988;
  public static final int ic_arrow_back_easy_photos = 2131230992;
  /**
   * This field and ic_arrow_up_easy_photos are blank finals. With ic_arrow_back_easy_photos at
   * 2131230992 and ic_black_easy_photos at 2131231007, the block gives them 2131230993 and
   * 2131230999. The ascending order still holds, but the gap is not even.
   */
  public static final int ic_arrow_down_easy_photos;
  public static final int ic_arrow_up_easy_photos;
  public static final int ic_black_easy_photos = 2131231007;
  public static final int ic_blue_easy_photos = 2131231008;
  public static final int ic_camera_easy_photos = 2131231018;
  public static final int ic_clear_easy_photos = 2131231027;
  public static final int ic_cyan_easy_photos = 2131231036;
  public static final int ic_delete_easyy_photos = 2131231045;
  public static final int ic_edit_easy_photos = 2131231053;
  public static final int ic_gray_easy_photos = 2131231067;
  public static final int ic_green_easy_photos = 2131231070;
  /**
   * The four ic_mtrl fields are consecutive, 2131231141 through 2131231144. They come straight
   * after ic_green_easy_photos at 2131231070, a jump of 71.
   */
  public static final int ic_mtrl_checked_circle = 2131231141;
  public static final int ic_mtrl_chip_checked_black = 2131231142;
  public static final int ic_mtrl_chip_checked_circle = 2131231143;
  public static final int ic_mtrl_chip_close_circle = 2131231144;
  public static final int ic_notifications_easy_photos = 2131231152;
  public static final int ic_orange_easy_photos = 2131231153;
  public static final int ic_play_easy_photos = 2131231167;
  public static final int ic_purple_easy_photos = 2131231172;
  /**
   * The six ic_puzzle fields run from 2131231173 to 2131231178 with no gap. Each is one above the
   * field before it, starting right after ic_purple_easy_photos at 2131231172.
   */
  public static final int ic_puzzle_corner_easy_photos = 2131231173;
  public static final int ic_puzzle_flip_easy_photos = 2131231174;
  public static final int ic_puzzle_mirror_easy_photos = 2131231175;
  public static final int ic_puzzle_padding_easy_photos = 2131231176;
  public static final int ic_puzzle_replace_easy_photos = 2131231177;
  public static final int ic_puzzle_rotate_easy_photos = 2131231178;
  public static final int ic_red_easy_photos = 2131231184;
  /**
   * This field and ic_selector_true_easy_photos are blank finals. The static block gives them
   * 2131231200 and 2131231201, between ic_red_easy_photos at 2131231184 and
   * ic_settings_easy_photos at 2131231203.
   */
  public static final int ic_selector_easy_photos;
  public static final int ic_selector_true_easy_photos;
  public static final int ic_settings_easy_photos = 2131231203;
  public static final int ic_white_easy_photos = 2131231240;
  public static final int ic_yelow_easy_photos = 2131231241;
  /**
   * The mtrl and navigation fields span 2131231307 through 2131231316 with no gap. The
   * notification fields then start at 2131231319, after a skip of two values.
   */
  public static final int mtrl_dialog_background = 2131231307;
  public static final int mtrl_dropdown_arrow = 2131231308;
  public static final int mtrl_ic_arrow_drop_down = 2131231309;
  public static final int mtrl_ic_arrow_drop_up = 2131231310;
  public static final int mtrl_ic_cancel = 2131231311;
  public static final int mtrl_ic_error = 2131231312;
  public static final int mtrl_popupmenu_background = 2131231313;
  public static final int mtrl_popupmenu_background_dark = 2131231314;
  public static final int mtrl_tabs_default_indicator = 2131231315;
  public static final int navigation_empty_icon = 2131231316;
  public static final int notification_action_background = 2131231319;
  public static final int notification_bg = 2131231320;
  public static final int notification_bg_low = 2131231321;
  public static final int notification_bg_low_normal = 2131231322;
  public static final int notification_bg_low_pressed = 2131231323;
  public static final int notification_bg_normal = 2131231324;
  public static final int notification_bg_normal_pressed = 2131231325;
  public static final int notification_icon_background = 2131231326;
  public static final int notification_template_icon_bg = 2131231327;
  public static final int notification_template_icon_low_bg = 2131231328;
  public static final int notification_tile_bg = 2131231329;
  public static final int notify_panel_notification_icon_bg = 2131231330;
  /**
   * The ids grow much more slowly here than the line count: the step from this field to
   * test_custom_background is 68 (2131231343 to 2131231411).
   */
  public static final int progress_bar_easy_photos = 2131231343;
  public static final int test_custom_background = 2131231411;
  public static final int thumb_seek_bar_alpha_easy_photos = 2131231412;
  public static final int tooltip_frame_dark = 2131231414;
  /**
   * This is the last and largest id in the class, 2131231415. A new id declared in order would
   * need a higher value to keep the sequence ascending.
   */
  public static final int tooltip_frame_light = 2131231415;

  // Assigned at class initialization, so these are not inlined as compile-time constants.
  static {
    // Java allows a switch case label only if it is a constant expression. That rules out these
    // seven fields as labels, while the fields with initializers above can still be used. A class
    // that reads one of these fields first triggers this block, then sees the assigned value.
    bg_select_false_easy_photos = 2131230891;
    bg_select_false_unable_easy_photos = 2131230892;
    bg_select_true_easy_photos = 2131230893;
    // This assignment and the next must run before any read of the arrow fields. The block does
    // this on first initialization, so the declared default of zero is never seen from outside
    // during normal use.
    ic_arrow_down_easy_photos = 2131230993;
    ic_arrow_up_easy_photos = 2131230999;
    // This is the last pair of blank finals. Each one is assigned exactly once here. A second
    // assignment, or a missing one, is a compile error for a static final field.
    ic_selector_easy_photos = 2131231200;
    ic_selector_true_easy_photos = 2131231201;
  }
}
