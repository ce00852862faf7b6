/*
 * Empty interface; implementing it requires no methods.
 */
package app.widget.picker;

public interface PickerTag {}
