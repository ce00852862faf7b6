/*
 * Callback that receives a picker's new integer value.
 */
package app.widget.picker;

public interface ValueListener {
    void onValueChange(int newVal);
}
