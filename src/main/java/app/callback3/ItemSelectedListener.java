/*
 * Callback with one method receiving the current selection as an int.
 */
package app.callback3;

public interface ItemSelectedListener {
    void onItemSelected(int current);
}
