/*
 * Saved frame for the handler's save call. It keeps a second handler reference and the label
 * across suspensions, and resuming it re-enters save with this frame.
 */
package app.folder.preview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateActionContinuation extends ContinuationImpl {
    public final CircleFolderSettingHandler handler;
    public CircleFolderSettingHandler savedHandler;
    public Object result;
    public int label;

    public StateActionContinuation(CircleFolderSettingHandler circleFolderSettingHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = circleFolderSettingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.handler.save(this);
    }
}
