/*
 * An empty final class with no fields or methods.
 */
package album;

public final class AlbumPlaceholder {
}
