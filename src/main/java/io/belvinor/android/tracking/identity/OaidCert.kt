/*
 * Holds a single OAID string; @Keep stops shrinkers from removing or renaming it.
 */
package io.belvinor.android.tracking.identity

import androidx.annotation.Keep

@Keep
data class OaidCert(val oaid: String) {
}
