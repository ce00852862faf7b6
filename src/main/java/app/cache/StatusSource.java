package app.cache;

/**
 * A value together with whether it has been loaded yet.
 */
public interface StatusSource {
    Object getValue();

    boolean isLoaded();
}
