package app.compose.components;

/**
 * Holds an int index; without equals, two instances with one index differ.
 */
public final class ColorItem extends CountDownPageState {
    public final int index;

    /** The colour (this.index) as the Kotlin callers read it. */
    public final int getColor() {
        return index;
    }

    public ColorItem(int i) {
        this.index = i;
    }

    @Override
    public Object savedValue() {
        return getColor();
    }
}
