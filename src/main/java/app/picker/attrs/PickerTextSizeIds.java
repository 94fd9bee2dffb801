/*
 * Holds named int resource ids for the picker's text sizes and top bar dimensions, for lookup by
 * name.
 */
package app.picker.attrs;

public final class PickerTextSizeIds {
  public static final int pickerview_textsize = 2131167883;
  public static final int pickerview_topbar_btn_textsize = 2131167884;
  public static final int pickerview_topbar_height = 2131167885;
  public static final int pickerview_topbar_padding = 2131167886;
  public static final int pickerview_topbar_title_textsize = 2131167887;
}
