/*
 * Saved frame for CommonEnglishSentenceWidget.queryWidgetData. It keeps an int widget id, the
 * label and the last result, and resuming it re-enters queryWidgetData with this frame.
 */
package app.widget.sentence;

import io.belvinor.android.box.widget.englishsentence.CommonEnglishSentenceWidget;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EnglishSentenceQueryContinuation extends ContinuationImpl {
    public int widgetId;
    public Object result;
    public int label;
    public final CommonEnglishSentenceWidget widget;

    public EnglishSentenceQueryContinuation(CommonEnglishSentenceWidget commonEnglishSentenceWidget, Continuation continuation2) {
        super(continuation2);
        this.widget = commonEnglishSentenceWidget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.widget.queryWidgetData(0, this);
    }
}
