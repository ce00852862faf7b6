/*
 * Pairs a decoded drawable with whether decoding sampled or density-scaled it.
 */
package app.coroutine

import android.graphics.drawable.Drawable

data class InvokeResponse(val drawable: Drawable, val sampled: Boolean)
