/*
 * Concrete, otherwise empty subclass that lets an AppComponent be instantiated directly.
 */
package app.measurement;

public final class AppComponentImpl extends AppComponent {
    public AppComponentImpl(ContextHolder contextHolder) {
        super(contextHolder);
    }
}
