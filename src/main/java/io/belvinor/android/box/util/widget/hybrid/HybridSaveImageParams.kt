package io.belvinor.android.box.util.widget.hybrid

import androidx.annotation.Keep

/**
 * The page's save-image request: url is a web address or a base64 data URL; absent stays null.
 */
@Keep
class HybridSaveImageParams(var url: String? = null)
