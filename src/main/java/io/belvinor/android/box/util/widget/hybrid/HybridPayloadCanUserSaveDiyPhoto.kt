/*
 * Says whether the DIY photo at an index can be saved, and whether VIP is needed.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadCanUserSaveDiyPhoto(var canSave: Boolean? = null, var index: Int? = null, var needVip: Boolean? = null)
