/*
 * Holds integer constants under view and option names, with no methods or state. Each value is a
 * compile-time constant, so code that reads one gets the number copied in when it is compiled and
 * must be rebuilt after a value changes. Names are listed in ASCII order, capitals first, and the
 * values rise strictly down the list, so no two constants share a value.
 */
package view.ids;

/**
 * Final, so it cannot be extended; its members are read statically.
 */
public final class ViewIds {
    /**
     * The four upper-case names form their own group. Java names are case-sensitive, so NONE here
     * and none further down are separate constants with different values.
     */
    public static final int MULTI = 2131296291;
    public static final int NONE = 2131296292;
    public static final int SINGLE = 2131296301;
    public static final int SINGLE_IRREVOCABLY = 2131296302;
    /**
     * From here on the names are lower case; every value stays below Integer.MAX_VALUE of
     * 2147483647, so each fits a positive int.
     */
    public static final int action0 = 2131296379;
    public static final int action_bar = 2131296383;
    /**
     * The action_bar entries run on consecutive values, from 2131296383 to 2131296389.
     */
    public static final int action_bar_activity_content = 2131296384;
    public static final int action_bar_container = 2131296385;
    public static final int action_bar_root = 2131296386;
    public static final int action_bar_spinner = 2131296387;
    public static final int action_bar_subtitle = 2131296388;
    public static final int action_bar_title = 2131296389;
    public static final int action_container = 2131296393;
    public static final int action_context_bar = 2131296394;
    public static final int action_divider = 2131296395;
    public static final int action_image = 2131296402;
    /**
     * The action_menu and action_mode entries also sit on consecutive values, from 2131296410 to
     * 2131296414.
     */
    public static final int action_menu_divider = 2131296410;
    public static final int action_menu_presenter = 2131296411;
    public static final int action_mode_bar = 2131296412;
    public static final int action_mode_bar_stub = 2131296413;
    public static final int action_mode_close_button = 2131296414;
    public static final int action_text = 2131296421;
    public static final int actions = 2131296425;
    public static final int activity_chooser_view_content = 2131296426;
    public static final int add = 2131296428;
    public static final int alertTitle = 2131296440;
    public static final int always = 2131296444;
    public static final int beginning = 2131296483;
    public static final int bottom = 2131296490;
    public static final int buttonPanel = 2131296536;
    public static final int cancel_action = 2131296546;
    public static final int checkbox = 2131296574;
    public static final int chronometer = 2131296582;
    public static final int collapseActionView = 2131296589;
    public static final int contentPanel = 2131296601;
    public static final int custom = 2131296611;
    public static final int customPanel = 2131296612;
    public static final int decor_content_parent = 2131296631;
    public static final int default_activity_button = 2131296632;
    public static final int disableHome = 2131296678;
    public static final int edit_query = 2131296701;
    public static final int end = 2131296709;
    public static final int end_padder = 2131296710;
    public static final int expand_activities_button = 2131296749;
    public static final int expanded_menu = 2131296750;
    public static final int home = 2131296835;
    public static final int homeAsUp = 2131296836;
    public static final int icon = 2131296843;
    public static final int icon_group = 2131296844;
    public static final int ifRoom = 2131296848;
    public static final int image = 2131296851;
    public static final int info = 2131296876;
    public static final int line1 = 2131296988;
    public static final int line3 = 2131296990;
    public static final int listMode = 2131296997;
    public static final int list_item = 2131297006;
    public static final int media_actions = 2131297083;
    public static final int middle = 2131297116;
    public static final int multiply = 2131297176;
    public static final int never = 2131297194;
    public static final int none = 2131297197;
    public static final int normal = 2131297198;
    /**
     * The three notification entries take consecutive values, from 2131297204 to 2131297206.
     */
    public static final int notification_background = 2131297204;
    public static final int notification_main_column = 2131297205;
    public static final int notification_main_column_container = 2131297206;
    public static final int parentPanel = 2131297235;
    public static final int progress_circular = 2131297275;
    public static final int progress_horizontal = 2131297277;
    public static final int radio = 2131297290;
    public static final int right_icon = 2131297329;
    public static final int right_side = 2131297330;
    public static final int screen = 2131297367;
    public static final int scrollIndicatorDown = 2131297369;
    public static final int scrollIndicatorUp = 2131297370;
    public static final int scrollView = 2131297371;
    /**
     * The search_ entries cover 2131297376 to 2131297386 in order, skipping 2131297380.
     */
    public static final int search_badge = 2131297376;
    public static final int search_bar = 2131297377;
    public static final int search_button = 2131297378;
    public static final int search_close_btn = 2131297379;
    public static final int search_edit_frame = 2131297381;
    public static final int search_go_btn = 2131297382;
    public static final int search_mag_icon = 2131297383;
    public static final int search_plate = 2131297384;
    public static final int search_src_text = 2131297385;
    public static final int search_voice_btn = 2131297386;
    public static final int select_dialog_listview = 2131297390;
    public static final int shortcut = 2131297403;
    public static final int showCustom = 2131297404;
    public static final int showHome = 2131297405;
    public static final int showTitle = 2131297406;
    public static final int spacer = 2131297419;
    public static final int split_action_bar = 2131297421;
    /**
     * src_atop, src_in and src_over hold consecutive values, from 2131297425 to 2131297427.
     */
    public static final int src_atop = 2131297425;
    public static final int src_in = 2131297426;
    public static final int src_over = 2131297427;
    public static final int status_bar_latest_event_content = 2131297434;
    public static final int submenuarrow = 2131297440;
    public static final int submit_area = 2131297442;
    public static final int tabMode = 2131297467;
    /**
     * tag_key_data and tag_key_position are adjacent values, 2131297489 and 2131297490.
     */
    public static final int tag_key_data = 2131297489;
    public static final int tag_key_position = 2131297490;
    /**
     * text and text2 form an adjacent pair of values, as do the two textSpacer entries below.
     */
    public static final int text = 2131297502;
    public static final int text2 = 2131297503;
    public static final int textSpacerNoButtons = 2131297506;
    public static final int textSpacerNoTitle = 2131297507;
    public static final int time = 2131297525;
    public static final int title = 2131297528;
    public static final int titleDividerNoCustom = 2131297530;
    public static final int title_template = 2131297535;
    public static final int top = 2131297539;
    public static final int topPanel = 2131297540;
    public static final int up = 2131297716;
    public static final int useLogo = 2131297718;
    public static final int withText = 2131297804;
    /**
     * wrap_content ends the list with the highest value, 2131297807.
     */
    public static final int wrap_content = 2131297807;
}
