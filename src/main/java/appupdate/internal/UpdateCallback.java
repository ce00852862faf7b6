/*
 * Declares no methods; AppUpdateManager is the implementer shown here.
 */
package appupdate.internal;

public interface UpdateCallback {
}
