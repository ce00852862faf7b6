/*
 * Holds the suspended state of SheetStateHolder.hideSheet. When the coroutine is resumed,
 * invokeSuspend stores the incoming result and re-enters hideSheet with this same object, so
 * hideSheet can continue from its saved label.
 */
package app.folder.settings;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FolderStateContinuation extends ContinuationImpl {
    public SheetStateHolder L$0;
    public Object result;
    public int label;
    public final SheetStateHolder this$0;

    public FolderStateContinuation(SheetStateHolder sheetStateHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sheetStateHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the continuation as resumed before re-entering hideSheet
        this.label |= Integer.MIN_VALUE;
        return this.this$0.hideSheet(this);
    }
}
