/*
 * Final class holding nothing but an empty public constructor.
 */
package app.collection;

public final class Constants {
    public Constants() {
    }
}
