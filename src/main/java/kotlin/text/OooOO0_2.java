/*
 * Declares an empty interface in kotlin.text with no members.
 */
package kotlin.text;

public interface OooOO0_2 {}
