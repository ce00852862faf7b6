/*
 * Captures a screen, its predecessor, a time and a flag at construction. When run, it passes them
 * unchanged to the manager's logScreenView, with null as the last argument.
 */
package app.measurement;

public final class DeferredCall implements Runnable {
    public final long time;
    public final boolean flag;
    public final ScreenInfo previousScreen;
    public final ScreenInfo screen;
    public final ScreenManager manager;

    public DeferredCall(ScreenManager screenManager, ScreenInfo screen, ScreenInfo previousScreen, long time, boolean flag) {
        this.manager = screenManager;
        this.screen = screen;
        this.previousScreen = previousScreen;
        this.time = time;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.manager.logScreenView(this.screen, this.previousScreen, this.time, this.flag, null);
    }
}
