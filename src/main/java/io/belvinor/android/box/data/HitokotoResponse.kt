/*
 * Wraps one HitokotoData entry, which defaults to an instance with all fields empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class HitokotoResponse(val entry: HitokotoData = HitokotoData())
