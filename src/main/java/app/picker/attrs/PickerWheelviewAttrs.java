/*
 * Lists eight attribute ids for the picker wheel view, with index constants naming positions in
 * that array.
 */
package app.picker.attrs;

public final class PickerWheelviewAttrs {
  /**
   * Order must match the index constants below, so pickerview_wheelview_textSize, at 7, reads the
   * last entry.
   */
  public static final int[] pickerview = {
    2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719 };

  public static final int pickerview_wheelview_centerBgColor = 0;

  public static final int pickerview_wheelview_dividerColor = 1;

  public static final int pickerview_wheelview_dividerWidth = 2;

  public static final int pickerview_wheelview_gravity = 3;

  public static final int pickerview_wheelview_lineSpacingMultiplier = 4;

  public static final int pickerview_wheelview_textColorCenter = 5;

  public static final int pickerview_wheelview_textColorOut = 6;

  public static final int pickerview_wheelview_textSize = 7;
}
