/*
 * Carries a single count, missed, which is zero when not supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class HitokotoFontsCheckResponse(val missed: Int = 0)
