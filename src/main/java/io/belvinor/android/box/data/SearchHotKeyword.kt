/*
 * Parcelable search suggestion holding keyword text, a hot flag and a scheme string.
 */
package io.belvinor.android.box.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchHotKeyword(val keyword: String, val isHot: Boolean, val scheme: String) : Parcelable
