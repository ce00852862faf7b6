package app.compose.components;

/**
 * Common base of ColorAppItem, ColorItem, DefaultItem and WheelEmpty; it carries no state.
 */
public abstract class CountDownPageState {
    public CountDownPageState() {
    }
}
