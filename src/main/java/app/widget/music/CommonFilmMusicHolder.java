/*
 * Empty final class with no fields or methods; only the default constructor exists.
 */
package app.widget.music;

public final class CommonFilmMusicHolder {
}
