package app.picker.widget;

/**
 * Stand-in for Android-PickerView's WheelView.DividerType (renamed into this package, not on any
 * registry): how far the divider lines around the selected row reach. FILL spans the whole wheel.
 */
public enum PopupFillMode {
    FILL
}
