/*
 * Pairs any result data with a status that is 200 when not given.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadFetchHistoryResult(var data: Any? = null, var status: Int = 200)
