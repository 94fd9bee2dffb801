/*
 * Callback that receives the index of a newly selected item.
 */
package app.wheel;

public interface OnItemSelectedListener {
    void onItemSelected(int position);
}
