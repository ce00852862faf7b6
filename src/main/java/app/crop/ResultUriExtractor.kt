/*
 * Reads the crop output URI from a result Bundle, throwing when it is missing.
 */
package app.crop

import android.net.Uri
import android.os.Bundle
import com.yalantis.ucrop.UCrop

object ResultUriExtractor : Function1<Any?, Any?>{
    override fun invoke(bundle: Any?): Uri {
        bundle as Bundle
        return bundle.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
    }
}
