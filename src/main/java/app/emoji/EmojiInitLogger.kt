/*
 * An EmojiCompat init callback that ignores both success and failure.
 */
package app.emoji

import androidx.emoji2.text.EmojiCompat

class EmojiInitLogger : EmojiCompat.InitCallback() {
  override fun onInitialized() {
    // no-op
  }

  override fun onFailed(throwable: Throwable?) {
    // no-op
  }
}
