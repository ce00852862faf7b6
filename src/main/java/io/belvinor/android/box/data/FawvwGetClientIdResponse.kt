/*
 * Carries a single client_id string, which is empty when none is supplied.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwGetClientIdResponse(val client_id: String = "")
