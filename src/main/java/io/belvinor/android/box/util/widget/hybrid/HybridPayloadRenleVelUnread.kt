/*
 * Holds an unread count, which starts at zero when not given.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadRenleVelUnread(var count: Int = 0)
