/*
 * Final class with no members beyond the implicit default constructor.
 */
package app.collection;

public final class Holder {
}
