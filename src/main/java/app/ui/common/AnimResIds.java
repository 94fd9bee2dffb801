/*
 * Groups animation resource identifiers as int constants with no behaviour of their own, for other
 * code to read directly. Every value is distinct, and the values rise in declaration order except
 * for the four slide fields assigned in the static block.
 */
package app.ui.common;

/*
    动画ID
 */
public final class AnimResIds {
    /**
     * From here through alpha_out the values rise by exactly one per field.
     */
    public static final int abc_fade_in = 2130771968;
    public static final int abc_fade_out = 2130771969;
    public static final int abc_grow_fade_in_from_bottom = 2130771970;
    public static final int abc_popup_enter = 2130771971;
    public static final int abc_popup_exit = 2130771972;
    public static final int abc_shrink_fade_out_from_bottom = 2130771973;
    public static final int abc_slide_in_bottom = 2130771974;
    public static final int abc_slide_in_top = 2130771975;
    public static final int abc_slide_out_bottom = 2130771976;
    public static final int abc_slide_out_top = 2130771977;
    public static final int abc_tooltip_enter = 2130771978;
    public static final int abc_tooltip_exit = 2130771979;
    public static final int alpha_in = 2130771980;
    public static final int alpha_out = 2130771981;
    /**
     * Declared without an initializer, so left_in and left_out, like right_in and right_out, are
     * blank finals set only when the static block runs. Because they are not compile-time
     * constants, javac does not inline them into other classes, and they cannot be switch case
     * labels.
     */
    public static final int left_in;
    public static final int left_out;

    public static final int bar_left_enter = 2130771983;

    public static final int bar_left_exit = 2130771984;

    public static final int bar_right_enter = 2130771985;

    public static final int bar_right_exit = 2130771986;


    /**
     * The values jump from 2130771986 to 2130771991 here, and no field of this class holds the
     * numbers in between.
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771991;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771992;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771993;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771994;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771995;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771996;


    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771997;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771998;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771999;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772000;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772001;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772002;

    public static final int design_bottom_sheet_slide_in = 2130772003;

    public static final int design_bottom_sheet_slide_out = 2130772004;

    public static final int design_snackbar_in = 2130772005;

    public static final int design_snackbar_out = 2130772006;

    public static final int dialog_enter = 2130772007;

    public static final int dialog_out = 2130772008;

    public static final int fade_in = 2130772009;

    public static final int fade_out = 2130772010;

    /**
     * This is three above fade_out, and left_in and left_out take 2130772011 and 2130772012 from
     * that gap.
     */
    public static final int mtrl_bottom_sheet_slide_in = 2130772013;

    public static final int mtrl_bottom_sheet_slide_out = 2130772014;

    public static final int mtrl_card_lowers_interpolator = 2130772015;

    public static final int pickerview_dialog_scale_in = 2130772016;

    public static final int pickerview_dialog_scale_out = 2130772017;

    public static final int pickerview_slide_in_bottom = 2130772018;

    public static final int pickerview_slide_out_bottom = 2130772019;

    public static final int right_in;

    public static final int right_out;
    /**
     * The values right_in and right_out sit between pickerview_slide_out_bottom and this one.
     */
    public static final int slide_in_from_bottom = 2130772024;
    public static final int slide_in_from_top = 2130772025;
    public static final int slide_out_to_bottom = 2130772026;
    public static final int slide_out_to_top = 2130772027;

    static {
        // Runs once during class initialization, and each blank final must be assigned exactly
        // once here or the class does not compile.
        left_in = 2130772011;
        left_out = 2130772012;
        right_in = 2130772022;
        right_out = 2130772023;
    }
}
