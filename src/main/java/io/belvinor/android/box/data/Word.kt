/*
 * Parcelable word entry whose parceling code Parcelize generates, and only sentence may be null.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Word(val id: String, val word: String, val accent: String, val meanCn: String, val sentence: String?) :
    Parcelable {

}
