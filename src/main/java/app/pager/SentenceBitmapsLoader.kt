/*
 * Renders three sentence-widget previews with the appearance currently held in the state and
 * publishes them together as one list of bitmaps, in render order.
 */
package app.pager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.ImageBitmap
import app.widget.data.SentenceWidgetDbData
import app.widget.data.WidgetAppearance
import io.belvinor.android.box.widget.sentence.CommonSentenceWidget

suspend fun loadSentencePreviews(
    sentenceWidget: CommonSentenceWidget,
    widgetAppearanceState: State<WidgetAppearance>,
    sentenceBitmaps: MutableState<List<ImageBitmap>>
) {
    // Each call reads the appearance state again; the three calls differ only in the second
    // SentenceWidgetDbData argument, 0, 1 and 2.
    val sentence0 = sentenceWidget.renderPreview(
        requireWidgetAppearance = widgetAppearanceState.value,
        currentDbData = SentenceWidgetDbData(0, 0)
    )
    val sentence1 = sentenceWidget.renderPreview(
        requireWidgetAppearance = widgetAppearanceState.value,
        currentDbData = SentenceWidgetDbData(0, 1)
    )
    val sentence2 = sentenceWidget.renderPreview(
        requireWidgetAppearance = widgetAppearanceState.value,
        currentDbData = SentenceWidgetDbData(0, 2)
    )
    // The list is assigned once, after all three renders return, so observers never see a list
    // holding only some of the new previews.
    sentenceBitmaps.value = listOf(sentence0, sentence1, sentence2)
}
