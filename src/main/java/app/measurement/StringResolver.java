/*
 * Declares one lookup from an app id and a key to a string.
 */
package app.measurement;

public interface StringResolver
{
    public abstract String resolve(String appId, String key);
}
