/*
 * Marker interface with no members, usable only as a type tag.
 */
package image.loader;

public interface ImageLoaderTag {
}
