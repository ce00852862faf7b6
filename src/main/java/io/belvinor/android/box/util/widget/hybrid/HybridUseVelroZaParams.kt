/*
 * Two read-only strings, code and ref, defaulting to empty so either may be omitted.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridUseVelroZaParams(val code: String = "", val ref: String = "")
