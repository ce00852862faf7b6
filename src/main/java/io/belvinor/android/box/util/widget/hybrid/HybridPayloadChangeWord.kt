/*
 * Wraps an optional Word entry, which is null when it is not given.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep
import io.belvinor.android.box.data.Word

@Keep
class HybridPayloadChangeWord(val entry: Word? = null)
