/*
 * An empty interface that GifSourceBase implements as a shared type.
 */
package app.gif;

public interface GifFrameSource {

}
