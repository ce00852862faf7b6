/*
 * Abstract class declaring no members, so subclasses supply all state.
 */
package app.model;

public abstract class BaseToken {
}
