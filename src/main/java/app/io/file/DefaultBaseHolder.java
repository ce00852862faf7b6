/*
 * Subclass of BaseHolder whose two constructors both pass 0 upward, ignoring any argument.
 */
package app.io.file;

public class DefaultBaseHolder extends BaseHolder {

    public DefaultBaseHolder() {
        super(0);
    }

    public DefaultBaseHolder(int i) {
        super(0);
    }
}
