/*
 * Holds the state of a suspended BirthSettingActivity.renderPreviews call: a label, two ints, one
 * object, four object arrays and the last result.
 */
package app.birth;

import io.belvinor.android.box.ui.birth.BirthSettingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SettingContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public Object L$0;
    public Object[] L$1;
    public Object[] L$2;
    public Object[] L$3;
    public Object[] L$4;
    public int label;
    public Object result;
    public final BirthSettingActivity this$0;

    public SettingContinuation(BirthSettingActivity activity, ContinuationImpl completion) {
        super(completion);
        this.this$0 = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label while keeping its low bits, then re-enters renderPreviews with
        // this same object, so that call sees the stored result and the saved fields.
        this.label |= 0x80000000;
        return this.this$0.renderPreviews(this);
    }
}
