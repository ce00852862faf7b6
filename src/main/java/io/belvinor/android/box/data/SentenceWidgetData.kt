/*
 * Wraps one optional Sentence, which defaults to null.
 */
package io.belvinor.android.box.data

import androidx.annotation.Keep

@Keep
class SentenceWidgetData(val data: Sentence? = null)
