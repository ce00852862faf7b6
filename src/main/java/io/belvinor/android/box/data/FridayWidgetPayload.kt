/*
 * Carries fontColor and imageUrl strings, both required since neither has a default.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
data class FridayWidgetPayload(val fontColor: String, val imageUrl: String)
