/*
 * Resumes the activity's suspending preview-rendering routine. invokeSuspend stores the value it
 * is resumed with, sets the label's top bit, and calls Companion.renderPreviews again with this
 * same object, so that routine keeps its place through the saved fields.
 */
package app.shortcut.ui;

import io.belvinor.android.box.ui.shortcut.ShortcutToolSettingActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActivityResumeContinuation extends ContinuationImpl {
    public Object[] savedCopy;
    public Object savedValue;
    public Object[] savedArray;
    public int savedIndex;
    public Object result;
    /**
     * Resume point of the suspended routine; invokeSuspend sets its top bit on every resume.
     */
    public int label;
    public final ShortcutToolSettingActivity activity;

    public ActivityResumeContinuation(ShortcutToolSettingActivity shortcutToolSettingActivity, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.activity = shortcutToolSettingActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the state machine as resumed
        this.label |= Integer.MIN_VALUE;
        return ShortcutToolSettingActivity.Companion.renderPreviews(this.activity, this);
    }
}
