/*
 * Holds one read-only optional Int, delayTime, which stays null unless the constructor is given
 * one.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadStartRecord(val delayTime: Int? = null)
