// Stand-in for ESS FilePicker's com.ess.filepicker.model.SelectOptions, which no reachable registry
// serves. Only the members the app's code and the chooser stand-in use.
package com.ess.filepicker.model;

import android.graphics.drawable.Drawable;

/**
 * The options of the chooser being opened (one at a time), set through SelectCreator.
 */
public class SelectOptions {
    private static final SelectOptions INSTANCE = new SelectOptions();

    public Drawable placeholder;
    public boolean singleMode;
    public int maxCount = 10;
    public String[] fileTypes = new String[0];

    public static SelectOptions getInstance() {
        return INSTANCE;
    }
}
