/*
 * Holds one optional cookie string, which is null when not given.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadGenshinLogin(var cookie: String? = null)
