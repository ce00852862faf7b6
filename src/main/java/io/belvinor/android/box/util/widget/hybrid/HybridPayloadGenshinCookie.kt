/*
 * Holds cookie, server type, uid and region, each optional and null by default.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadGenshinCookie(var cookie: String? = null, var serverType: String? = null, var uid: String? = null, var region: String? = null)
