/*
 * Base for components that must be initialized once: each constructed instance is counted on the
 * shared context, initialize() runs the subclass hook, and checkInitialized() guards later use.
 */
package app.measurement;

// The measurement components' base (app.measurement.AnalyticsComponent; the first commit names it AvatarClickAction here).
public abstract class InitializableComponent extends AnalyticsComponent {

  public boolean initialized;

  public InitializableComponent(MeasurementContext ctx) {
    super(ctx);
    ((MeasurementContext) context).initCount++;
  }

  public final void checkInitialized() {
    if (!initialized) {
      throw new IllegalStateException("Not initialized");
    }
  }

  public final void initialize() {
    if (initialized) {
      throw new IllegalStateException("Can't initialize twice");
    }
    // Only a false return from the hook reports completion to the context and sets the flag; a
    // true return leaves the component uninitialized.
    if (!tryInitialize()) {
      ((MeasurementContext) context).onComponentInitialized();
      initialized = true;
    }
  }

  public abstract boolean tryInitialize();
}
