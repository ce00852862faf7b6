package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The "operationScheduling" part of a control request. Its only caller builds it with no
 * arguments, so it carries no fields and goes out as an empty object (a reading from the caller).
 */
@Keep
class GleeyOperationSchedulingRequest
