/*
 * Carries an optional method name and header map, both null when unset.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadFetchHistory(
        var method: String? = null,
        var headers: Map<String, String>? = null
)
