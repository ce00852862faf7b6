// Stand-in for Firebase common (not served): com.google.firebase.components.Lazy.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

/** A value made by its provider on first get(), then kept. */
public class Lazy<T> implements Provider<T> {
    private volatile T instance;
    private Provider<T> provider;

    public Lazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
