/*
 * Continuation for FolderWidgetViewModel.saveWidget. It keeps a view model in L$0 and a database
 * in L$1 across suspension, and resuming calls saveWidget again with this object.
 */
package app.folder.coroutine;

import io.belvinor.android.box.db.AppDb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDbContinuation extends ContinuationImpl {
    public FolderWidgetViewModel L$0;
    public AppDb L$1;
    public int label;
    public final FolderWidgetViewModel this$0;
    public Object result;

    public LoadDbContinuation(FolderWidgetViewModel $receiver, ContinuationImpl $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that saveWidget treats this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveWidget(this);
    }
}
