/*
 * A GIF source backed by a file path, which GifSourceBase.readAllBytes opens.
 */
package app.gif;

public final class FileGifSource extends GifSourceBase {

    public String filePath;
}
