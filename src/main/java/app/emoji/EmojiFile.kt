/*
 * Pairs an emoji archive URL with the MD5 hex digest that EmojiRepoLoader checks.
 */
package app.emoji

data class EmojiFile(
  val url: String,
  val md5: String,
)
