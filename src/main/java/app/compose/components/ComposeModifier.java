/*
 * The base for style choices; each subclass fixes the filled flag once at construction.
 */
package app.compose.components;

public abstract class ComposeModifier {
    public final boolean filled;

    public ComposeModifier(boolean filled) {
        this.filled = filled;
    }
}
