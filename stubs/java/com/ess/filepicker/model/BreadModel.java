// Stand-in for ESS FilePicker's com.ess.filepicker.model.BreadModel (a breadcrumb entry), which no
// reachable registry serves. Only the members the app's code calls; written from its callers.
package com.ess.filepicker.model;

public class BreadModel {
    private final String name;

    public BreadModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
