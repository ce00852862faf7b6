/*
 * Cookie and server type are required here, while uid and region may be null.
 */
package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

@Keep
class HybridPayloadGenshinParseCookie(var cookie: String, var serverType: String, var uid: String? = null, var region: String? = null)
