/*
 * Method, url and headers start null, while data starts as an empty map and cannot be null.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadFetchHistory2 {
   var method: String? = null
   var url: String? = null
   var headers: Map<String, String>? = null
   var data: Map<String, Any> = hashMapOf()
}
