/*
 * Mutable holder for two strings; both public fields start null.
 */
package app.http.model;

public final class TextPair {
    public String first;
    public String second;
}
