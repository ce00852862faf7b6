package app.crop

import android.net.Uri
import android.os.Bundle
import app.consumer.ConsumerLike
import com.yalantis.ucrop.UCrop

object ResultUriExtractor : ConsumerLike{
    override fun apply(bundle: Any?): Uri {
        bundle as Bundle
        // Throws if the bundle holds no output URI.
        return bundle.getParcelable<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
    }
}
