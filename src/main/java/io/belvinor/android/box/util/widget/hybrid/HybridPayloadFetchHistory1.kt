/*
 * Holds method, url, a mutable header map and string data, each nullable and null by default.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadFetchHistory1(
        var method: String? = null,
        var url: String? = null,
        var headers: MutableMap<String, String>? = null,
        var data: String? = null
)
