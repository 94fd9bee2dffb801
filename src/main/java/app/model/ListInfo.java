/*
 * Each getter here runs throw null, so any call ends in a NullPointerException rather than
 * returning a value.
 */
package app.model;

import java.util.List;

public class ListInfo {

    public int getCount() {
        throw null;
    }

    public List<Object> getItems() {
        throw null;
    }

    public int getIndex() {
        throw null;
    }

    public boolean isEnabled() {
        throw null;
    }

}
