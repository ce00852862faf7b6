/*
 * Loads EmojiCompat metadata from emoji.zip in the app's files directory. load first checks the
 * file's MD5 against the digest held in EmojiFile, then builds a MetadataRepo from that same file,
 * used both as the typeface and as the metadata stream. The work runs on the IO scheduler, and the
 * result goes to the loader callback.
 */
package app.emoji

import android.content.Context
import android.graphics.Typeface
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.security.NoSuchAlgorithmException
import okio.HashingSource
import okio.blackholeSink
import okio.buffer
import okio.source

class EmojiRepoLoader(
  val context: Context,
  private val emojiFile: EmojiFile
) : EmojiCompat.MetadataRepoLoader {
  override fun load(loaderCallback: EmojiCompat.MetadataRepoLoaderCallback) {
    Single.fromCallable {
      val filesDir = context.filesDir
      val target = File(filesDir, "emoji.zip")
      val md5 = computeMd5(target)
      // The comparison ignores case because okio's hex() is lowercase; a mismatch throws
      // IllegalArgumentException, which reaches onFailed.
      require(emojiFile.md5.equals(md5, ignoreCase = true)) {
        "file corrupted, expected md5 is ${emojiFile.md5}, actual md5 is $md5"
      }
      target.inputStream().use {
        MetadataRepo.create(Typeface.createFromFile(target), it)
      }
    }.subscribeOn(Schedulers.io())
      .subscribeBy(onError = loaderCallback::onFailed, onSuccess = loaderCallback::onLoaded)
  }

  companion object {
    @JvmStatic
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun computeMd5(file: File): String {
      return HashingSource.md5(file.source()).use { hashingSource ->
        hashingSource.buffer().use { it.readAll(blackholeSink()) }
        hashingSource.hash.hex()
      }
    }
  }
}
