/*
 * Holds one optional result string, which is null when not supplied.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadMBTIResult(var result: String? = null)
