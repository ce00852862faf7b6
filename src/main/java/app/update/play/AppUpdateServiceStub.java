package app.update.play;

import actions.AccessoryAction;

/**
 * Abstract binder stub; subclasses implement both AppUpdateService requests.
 */
public abstract class AppUpdateServiceStub extends AccessoryAction implements AppUpdateService {
    public static final int DESCRIPTOR_VERSION;

    static {
        DESCRIPTOR_VERSION = 0;
    }

    protected AppUpdateServiceStub() {
        super(0);
    }
}
