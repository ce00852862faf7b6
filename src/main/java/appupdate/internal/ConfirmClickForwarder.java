package appupdate.internal;

/**
 * The options of an in-app update flow (Play's AppUpdateOptions): code is the update type, 0 for
 * a flexible and 1 for an immediate update.
 */
public final class ConfirmClickForwarder {
    public final int code;

    private ConfirmClickForwarder(int code) {
        this.code = code;
    }

    public static ConfirmClickForwarder of(int updateType) {
        return new ConfirmClickForwarder(updateType);
    }
}
