/*
 * A CountDownPageState with a shared NONE instance; savedValue keeps the inherited null.
 */
package app.compose.components;

public final class DefaultItem extends CountDownPageState {
    public static final DefaultItem NONE = new DefaultItem();

    public DefaultItem() {
    }
}
