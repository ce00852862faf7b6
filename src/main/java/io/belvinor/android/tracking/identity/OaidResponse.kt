/*
 * Wraps an OaidCert under the field data; @Keep preserves it from shrinking.
 */
package io.belvinor.android.tracking.identity

import androidx.annotation.Keep

@Keep
data class OaidResponse(val data: OaidCert) {
}
