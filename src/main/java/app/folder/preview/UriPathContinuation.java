/*
 * Coroutine body that writes the path part of a Uri into the handler's folder name editor. invoke
 * makes a fresh instance with the same handler and Uri and runs it at once, and the body contains
 * no suspension point.
 */
package app.folder.preview;

import android.net.Uri;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class UriPathContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final CircleFolderSettingHandler handler;

    public UriPathContinuation(CircleFolderSettingHandler circleFolderSettingHandler, Uri uri, Continuation continuation2) {
        super(2, continuation2);
        this.handler = circleFolderSettingHandler;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new UriPathContinuation(this.handler, this.uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriPathContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String path = this.uri.getPath();
        if (path == null) {
            // A null path is written to the editor as an empty string rather than null.
            path = "";
        }
        this.handler.getFolderNameEditor().setValue(path);
        return Unit.INSTANCE;
    }
}
