/*
 * Holds an immutable pair of strings, a key and a value, fixed at construction.
 */
package socket.net;

public final class StringPair {
  public final String key, value;

  public 
StringPair(String key, String value)           {
        this.key = key;
        this.value = value;
    }
}
