package sample

import io.belvinor.android.box.data.Word
import io.belvinor.android.box.ui.word.WordSettingActivity

/** The sample word the word widget's setting page shows its card style with (WordSettingActivity.sampleWord). */
object SampleWords {
    fun get(): Word = WordSettingActivity.sampleWord
}
