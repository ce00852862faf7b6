/*
 * Minimal supplier interface whose single get4 method returns an Object; ScopedProvider caches it.
 */
package app.update.play;

public interface Provider {
    Object get4();
}
