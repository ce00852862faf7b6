/*
 * Checked exception with no message that callers must declare or catch.
 */
package app.gms.certs;

public final class FailureException extends Exception {}
