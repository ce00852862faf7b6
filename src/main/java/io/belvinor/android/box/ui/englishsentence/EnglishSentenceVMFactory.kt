/*
 * Supplies the English sentence widget's view model: whatever class is requested, create returns
 * an EnglishSentenceViewModel built from the held widget data and id.
 */
package io.belvinor.android.box.ui.englishsentence

import androidx.annotation.Keep
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import sentencewidget.EnglishSentenceViewModel

@Keep
class EnglishSentenceVMFactory(
  private val widgetData: ExploreItemData<ExploreItemDefaultEntry>,
  private val widgetDataId: Int
) : ViewModelProvider.Factory {

  /**
   * The cast to T is not checked here, so asking for another class fails only where the caller
   * uses the result.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>) =
    EnglishSentenceViewModel(widgetData, widgetDataId) as T
}
