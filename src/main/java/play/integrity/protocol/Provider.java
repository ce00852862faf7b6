/*
 * Minimal supplier interface whose get returns an untyped object.
 */
package play.integrity.protocol;

public interface Provider {
    Object get();
}
