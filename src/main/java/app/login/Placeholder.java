/*
 * Declares an empty final class with no members and no behavior.
 */
package app.login;

public final class Placeholder {}
