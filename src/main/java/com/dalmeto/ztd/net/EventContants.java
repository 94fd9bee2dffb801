/*
 * Three integer event codes, 1 to 3, and one String constant named for reminders.
 */
package com.dalmeto.ztd.net;

public class EventContants {

    public static final int CHARGE_MSG=1;
    public static final int SEARCH_KEYWORD=2;
    public static final int SEARCH_KEYWORD1=3;
    public static final String REMINDERRECEIVER="com.dalmeto.zdt.reminder";


}
