/*
 * Holds one read-only optional url, which is null when not given.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadLastRecord(val url: String? = null)
