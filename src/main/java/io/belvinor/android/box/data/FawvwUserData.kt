/*
 * Carries defaultCarModel, memberlevel and headUrl strings, each defaulting to empty.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class FawvwUserData(val defaultCarModel: String = "", val memberlevel: String = "", val headUrl: String = "")
