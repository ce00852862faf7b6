/*
 * Exposes one shared SelectionSpec, created when this class loads.
 */
package app.config;

public abstract class SelectionSpecHolder {
    public static final SelectionSpec instance = new SelectionSpec();
}
