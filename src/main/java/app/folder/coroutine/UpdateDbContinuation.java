/*
 * Continuation for FolderWidgetViewModel.update. It keeps a database in L$0 and a view model in
 * L$1, which is the reverse of LoadDbContinuation's order. Resuming calls update again with this
 * object.
 */
package app.folder.coroutine;

import io.belvinor.android.box.db.AppDb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateDbContinuation extends ContinuationImpl {
    public AppDb L$0;
    public FolderWidgetViewModel L$1;
    public int label;
    public final FolderWidgetViewModel this$0;
    public Object result;

    public UpdateDbContinuation(FolderWidgetViewModel $receiver, Continuation continuation) {
        super(continuation);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit so that update treats this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(this);
    }
}
