/*
 * Wraps a Provider so its value is computed once and then reused, sharing the result across
 * threads through volatile fields and a lock. UNINITIALIZED marks the not-yet-computed state,
 * because null is a legal cached value.
 */
package app.update.play;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance;
    public volatile Provider delegate;

    public static Provider of(Provider delegate) {
        // Already-scoped providers are returned as is, so wrapping twice adds no second cache
        // layer.
        if (delegate instanceof ScopedProvider) {
            return delegate;
        } else {
            ScopedProvider scoped = new ScopedProvider();
            scoped.instance = UNINITIALIZED;
            scoped.delegate = delegate;
            return scoped;
        }
    }

    /** Double-checked lazy initialization; the delegate is released once the value is cached. */
    @Override
    public final Object get4() {
        Object current = instance;
        // Fast path: after the first computation, this single volatile read returns the cached
        // value without locking.
        if (current == UNINITIALIZED) {
            Object result;
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get4();
                    // Re-reading catches a delegate that re-entered this provider on the same
                    // thread (the lock is reentrant) and already stored a value. An identical
                    // result is accepted; a different one throws.
                    Object existing = instance;

                    if (existing != UNINITIALIZED && existing != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    delegate = null;
                }
            }
            return result;
        }
        return current;
    }
}
