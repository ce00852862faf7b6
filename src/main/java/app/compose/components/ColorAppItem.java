package app.compose.components;

/**
 * Holds an int offset; no equals, so equal offsets still compare unequal.
 */
public final class ColorAppItem extends CountDownPageState {
    public final int offset;

    /** The colour (this.offset) as the Kotlin callers read it. */
    public final int getColor() {
        return offset;
    }

    public ColorAppItem(int i) {
        this.offset = i;
    }

    @Override
    public Object savedValue() {
        return getColor();
    }
}
