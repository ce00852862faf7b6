/*
 * Holds one shared song's details, and its toString prints them under the ShareMusicData label.
 */
package app.sharemusic

data class ShareMusicPayload(
  val song: String,
  val artist: String,
  val cover: String,
  val shareRef: String,
  val duration: Long,
) {
  // String form carries the ShareMusicData label
  override fun toString(): String =
    "ShareMusicData(song=$song, artist=$artist, cover=$cover, shareRef=$shareRef, duration=$duration)"
}
