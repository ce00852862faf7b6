/*
 * Mutable holder pairing a string key with a long timestamp.
 */
package app.data;

public final class TimedKey {
    public String key;
    public long timestamp;
}
