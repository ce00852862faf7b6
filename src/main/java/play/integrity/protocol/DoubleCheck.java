/*
 * Wraps a DelegateProvider so its get runs at most once and the result is cached, using
 * double-checked locking on the volatile instance field. UNINITIALIZED means not computed yet, so
 * even a null result is cached. Once a value is stored the factory reference is dropped.
 */
package play.integrity.protocol;

import java.util.Objects;

public final class DoubleCheck implements Provider {

    public static final Object UNINITIALIZED;
    public volatile Provider factory;
    public volatile Object instance;

    static {
        UNINITIALIZED = new Object();
    }

    public static Provider lazy(final DelegateProvider delegate) {
        Objects.requireNonNull(delegate);
        // A delegate that is already a DoubleCheck is returned unwrapped, avoiding a second layer.
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        }
        final DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = DoubleCheck.UNINITIALIZED;
        doubleCheck.factory = delegate;
        return doubleCheck;
    }

    @Override
    public final Object get() {
        Object o = this.instance;
        if (o == DoubleCheck.UNINITIALIZED) {
            synchronized (this) {
                o = this.instance;
                if (o == DoubleCheck.UNINITIALIZED) {
                    o = this.factory.get();
                    final Object instance = this.instance;
                    // The lock is reentrant, so factory.get may call back into this get and store
                    // a value first; a different second result is rejected.
                    if (instance != DoubleCheck.UNINITIALIZED && instance != o) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance + " & " + o + ". This is likely due to a circular dependency.");
                    }
                    this.instance = o;
                    this.factory = null;
                }
            }
        }
        return o;
    }
}
