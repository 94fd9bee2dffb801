/*
 * Holds array resource identifiers as int constants for other code to read. sort_list and
 * sort_list_scan are blank finals set in the static block, so unlike the rest they are not
 * compile-time constants and are not inlined into callers. Their values fill the gap between
 * solar_term and special_festivals.
 */
package app.ui.common;

/*
    数组ID
 */
public final class ArrayResIds {
    public static final int branch_integer_array = 2130903040;

    public static final int branch_string_array = 2130903041;

    public static final int lunar_first_of_month = 2130903042;

    public static final int lunar_str = 2130903043;

    public static final int month_string_array = 2130903044;

    public static final int solar_festival = 2130903048;
    public static final int solar_term = 2130903049;
    public static final int special_festivals = 2130903052;

    public static final int tradition_festival = 2130903053;

    public static final int trunk_integer_array = 2130903054;

    public static final int trunk_string_array = 2130903055;

    public static final int week_string_array = 2130903056;

    public static final int year_view_week_string_array = 2130903057;

    public static final int sort_list;
    public static final int sort_list_scan;

    static {
        sort_list = 2130903050;
        sort_list_scan = 2130903051;
    }
}
