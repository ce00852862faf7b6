package app.folder.preview;

import android.net.Uri;

import functions.Function2;

import coroutines.Continuation2;

import continuations.SuspendLambda;

import intrinsics.CoroutineSingletons;

import results.ResultKt;

import scopes.CoroutineScope;

import units.UnitValue;

/**
 * Writes the uri path into the folder name editor on the coroutine scope.
 */
public final class UriPathContinuation extends SuspendLambda implements Function2 {
    public final Uri uri;
    public final CircleFolderSettingHandler handler;

    public UriPathContinuation(CircleFolderSettingHandler circleFolderSettingHandler, Uri uri, Continuation2 continuation2) {
        super(2, continuation2);
        this.handler = circleFolderSettingHandler;
        this.uri = uri;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new UriPathContinuation(this.handler, this.uri, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriPathContinuation) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String path = this.uri.getPath();
        // getPath can return null, for example for opaque uris, so an empty name is used instead.
        if (path == null) {
            path = "";
        }
        this.handler.folderNameEditor.setValue(path);
        return UnitValue.INSTANCE;
    }
}
