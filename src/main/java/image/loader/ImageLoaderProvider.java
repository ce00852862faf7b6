/*
 * Marker interface with no members. ImageLoaderHolder checks the application context against it
 * before asking that application for a loader.
 */
package image.loader;

public interface ImageLoaderProvider {
}
