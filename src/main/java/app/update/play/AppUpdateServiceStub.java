/*
 * Abstract base for in-process AppUpdateService implementations built on BinderStub;
 * DESCRIPTOR_VERSION is a constant 0 read by ServiceConnectedEvent.
 */
package app.update.play;

import play.integrity.protocol.BinderStub;

public abstract class AppUpdateServiceStub extends BinderStub implements AppUpdateService {
    public static final int DESCRIPTOR_VERSION;

    static {
        DESCRIPTOR_VERSION = 0;
    }

    protected AppUpdateServiceStub() {
        super();
    }
}
