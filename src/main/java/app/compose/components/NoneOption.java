/*
 * A ComposeModifier variant with no value; its shared DEFAULT instance has filled set to true.
 */
package app.compose.components;

public final class NoneOption extends ComposeModifier {
    public static final NoneOption DEFAULT = new NoneOption(true);

    public NoneOption(boolean filled) {
        super(filled);
    }
}
