/*
 * Base for components that keep their ContextHolder in app and pass its service context to
 * AnalyticsComponent.
 */
package app.measurement;

import analytics.AnalyticsComponent;

public abstract class AppComponent extends AnalyticsComponent {
    public final ContextHolder app;

    public AppComponent(ContextHolder contextHolder) {
        super(contextHolder.serviceContext);
        this.app = contextHolder;
    }
}
