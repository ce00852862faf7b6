/*
 * Adds nothing to StatusCallback, so implementers supply only onStatus.
 */
package service.updaters;

public interface ResultCallback extends StatusCallback {
}
