package app.ui.flip;

/**
 * Receives the number picked in a NumberPickerDialog (positive button).
 */
public interface FlipMarker {
    void callBack(int num);
}
