package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The "request" part of a widget response's update config (WidgetUpdateConfigData). No code reads
 * its fields, so it declares none; Gson skips what the server sends in it.
 */
@Keep
class WidgetRequestData
