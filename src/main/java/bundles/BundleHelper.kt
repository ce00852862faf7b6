package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf

/**
 * Fragment-argument helpers shared by the widget detail pages: reading the "widget_data" item
 * back out of the arguments, and building the extras bundle that names the hosted fragment.
 */
object BundleHelper {

    /**
     * Reads the boolean [flagKey] (the value is not used), then returns the parcelable stored
     * under [key], or null when it is missing. [bundleName] only names the receiver.
     */
    @Suppress("DEPRECATION")
    fun readParcelable(bundle: Bundle, bundleName: String, flagKey: String, defaultFlag: Boolean, key: String): Parcelable? {
        bundle.getBoolean(flagKey, defaultFlag)
        return bundle.getParcelable(key)
    }

    fun read(bundle: Bundle, bundleName: String, flagKey: String, defaultFlag: Boolean, key: String): Parcelable? =
        readParcelable(bundle, bundleName, flagKey, defaultFlag, key)

    fun readValue(bundle: Bundle, bundleName: String, flagKey: String, defaultFlag: Boolean, key: String): Parcelable? =
        readParcelable(bundle, bundleName, flagKey, defaultFlag, key)

    /** A bundle holding each pair's value under its key. */
    fun create(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    fun bundleOfPair(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)

    fun createBundle(vararg pairs: Pair<String, Any?>): Bundle = create(*pairs)
}

/** A bundle holding each pair's value under its key (the same as [BundleHelper.create]). */
fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = BundleHelper.create(*pairs)
