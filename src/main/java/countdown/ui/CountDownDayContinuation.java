/*
 * Carries the resume state of the suspending CountDownDayActivity.Companion.renderPreviews call. A
 * resume records the result and re-enters that function with this same object.
 */
package countdown.ui;

import io.belvinor.android.box.ui.countdown.CountDownDayActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CountDownDayContinuation extends ContinuationImpl {
    public Object[] spilledArray;
    public Object spilledFirst;
    public Object spilledSecond;
    public Object[] spilledArray2;
    public int spilledIndex;
    public Object result;
    public int label;
    public final CountDownDayActivity activity;

    public CountDownDayContinuation(CountDownDayActivity countDownDayActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = countDownDayActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label as a resume, so renderPreviews continues from its
        // saved step instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return CountDownDayActivity.Companion.renderPreviews(this.activity, this);
    }
}
