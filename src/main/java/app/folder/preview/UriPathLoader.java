package app.folder.preview;

import android.net.Uri;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * UriClickHandler kind 0 on the coroutine scope: the picked document becomes the edited shortcut's
 * icon (CircleFolderSettingHandler.loadUriPath, in UriPathLoader.kt).
 */
public final class UriPathLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CircleFolderSettingHandler handler;
    public final Uri uri;
    private int label;

    public UriPathLoader(CircleFolderSettingHandler handler, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.uri = uri;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriPathLoader(this.handler, this.uri, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UriPathLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                if (UriPathLoaderKt.loadUriPath(this.handler, this.uri, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
