/*
 * A checked exception with no fields or message of its own, so only its type tells it apart.
 */
package app.sharemusic;

public final class UploadException extends Exception {
}
