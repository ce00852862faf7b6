/*
 * Adds a one-time initialization step to AppComponent and tallies it on the shared ContextHolder.
 * Construction increments componentCount, and each successful initialize increments
 * initializedCount.
 */
package app.measurement;

public abstract class InitializableComponent3 extends AppComponent {
    public boolean initialized;

    public InitializableComponent3(ContextHolder contextHolder) {
        super(contextHolder);
        this.app.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            onInitialize();
            this.app.initializedCount++;
            // The flag is set only after onInitialize returns. If that call throws, the count
            // stays unchanged and initialize can be called again.
            this.initialized = true;
            return;
        }
        throw new IllegalStateException("Can't initialize twice");
    }

    public abstract void onInitialize();
}
