/*
 * Final class declaring nothing; its instances hold no state.
 */
package app.model;

public final class Placeholder {
}
