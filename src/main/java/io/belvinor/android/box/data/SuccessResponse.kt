/*
 * An open Response subclass that adds no fields of its own.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
open class SuccessResponse : Response()
