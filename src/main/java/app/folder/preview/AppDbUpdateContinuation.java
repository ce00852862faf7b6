/*
 * Saved coroutine frame for the handler's suspending update call. It keeps the handler, an AppDb,
 * an int id and the resume label across suspensions, and resuming it re-enters update with this
 * frame.
 */
package app.folder.preview;

import io.belvinor.android.box.db.AppDb;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AppDbUpdateContinuation extends ContinuationImpl {
    public int id;
    public AppDb db;
    public int label;
    public CircleFolderSettingHandler savedHandler;
    public final CircleFolderSettingHandler handler;
    public Object result;

    public AppDbUpdateContinuation(CircleFolderSettingHandler circleFolderSettingHandler, Continuation continuation2) {
        super(continuation2);
        this.handler = circleFolderSettingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit lets update tell a resumed frame from a first call; for example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.handler.update(0, this);
    }
}
