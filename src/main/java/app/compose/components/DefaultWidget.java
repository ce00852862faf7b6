/*
 * A ComposeModifier variant with no value; its shared DEFAULT instance has filled set to false.
 */
package app.compose.components;

public final class DefaultWidget extends ComposeModifier {
    public static final DefaultWidget DEFAULT = new DefaultWidget(false);

    public DefaultWidget(boolean filled) {
        super(filled);
    }
}
