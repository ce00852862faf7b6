package app.videotrim;

/**
 * Told when a thumb of the trim range bar moves: which thumb (1 left, 2 right), the touch action
 * (MotionEvent codes) and the selected range in milliseconds.
 */
public interface RangeListener {
    void onRangeSeek(int thumb, int action, long minValue, long maxValue);
}
