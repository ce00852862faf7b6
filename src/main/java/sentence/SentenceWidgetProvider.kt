package sentence

import app.widget9.BaseWidgetProvider
import io.belvinor.android.box.widget.sentence.SentenceWidget

/** Provider of the sentence widget. */
class SentenceWidgetProvider : BaseWidgetProvider() {
    override val widgetClass
        get() = SentenceWidget::class
}
