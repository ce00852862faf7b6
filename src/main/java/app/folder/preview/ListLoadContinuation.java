/*
 * Saved frame for the handler's applyShortcutUpdate. It keeps an ArrayList, an int index and a
 * second handler reference across suspensions, and resuming it re-enters applyShortcutUpdate with
 * this frame.
 */
package app.folder.preview;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListLoadContinuation extends ContinuationImpl {
    public final CircleFolderSettingHandler handler;
    public CircleFolderSettingHandler savedHandler;
    public ArrayList list;
    public int index;
    public int label;
    public Object result;

    public ListLoadContinuation(CircleFolderSettingHandler circleFolderSettingHandler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.handler = circleFolderSettingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed; for example, label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.handler.applyShortcutUpdate(null, this);
    }
}
