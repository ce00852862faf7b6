/*
 * Empty final class with no members and no behavior.
 */
package app.billing;

public final class Utils {}
