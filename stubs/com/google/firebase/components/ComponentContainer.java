// Stand-in for Firebase common (not served): com.google.firebase.components.ComponentContainer.
package com.google.firebase.components;

import com.google.firebase.inject.Provider;
import java.util.Set;

/** What a component factory reads its dependencies from. */
public interface ComponentContainer {
    <T> T get(Qualified<T> key);

    <T> Provider<T> getProvider(Qualified<T> key);

    <T> Set<T> setOf(Qualified<T> key);

    default <T> T get(Class<T> type) {
        return get(Qualified.unqualified(type));
    }

    default <T> Set<T> setOf(Class<T> type) {
        return setOf(Qualified.unqualified(type));
    }
}
