// Stand-in for Firebase common (not served): com.google.firebase.components.ComponentFactory.
package com.google.firebase.components;

/** Builds one component from what the container supplies. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
