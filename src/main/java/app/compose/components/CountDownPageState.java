package app.compose.components;

/**
 * Common base of ColorAppItem, ColorItem, DefaultItem and WheelEmpty; it carries no state.
 */
public abstract class CountDownPageState {
    public CountDownPageState() {
    }

    /** What choosing this item stores (ShortcutIntentHandler 3): the colour of a colour item, none (null) for the default or empty choice. */
    public Object savedValue() {
        return null;
    }
}
