/*
 * Base for these Glide transformations, giving each one a cache identity from a single string.
 * Subclasses return computeId(), and cacheKey() prefixes it with a fixed signature. equals,
 * hashCode and updateDiskCacheKey are final and all use that key, so they agree with one another.
 * computeId must reflect every setting that changes the output, or Glide would reuse a bitmap made
 * with other settings.
 */
package app.transform.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

abstract class SignedTransformation: BitmapTransformation() {
    abstract fun computeId(): String

    fun cacheKey(): String {
        // Changing this number changes every key, so bitmaps cached under the old keys no longer
        // match.
        val signature = 100
        return "%s%s".format(signature, computeId())
    }

    final override fun equals(other: Any?): Boolean {
        // other must be this class or a subclass of it, and the keys must match. Two SquareCrop
        // instances, for example, both give "100" plus the class name, so they compare equal.
        if (other != null && javaClass.isAssignableFrom(other.javaClass)) {
            val otherTransformation = other as? SignedTransformation
            return this.cacheKey() == otherTransformation?.cacheKey()
        }
        return false
    }

    final override fun hashCode(): Int {
        return this.cacheKey().hashCode()
    }

    final override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        val signature = this.cacheKey()
        // The key's bytes in Key.CHARSET go into the digest, so the disk cache separates results
        // by key.
        messageDigest.update(signature.toByteArray(Key.CHARSET))
    }
}
