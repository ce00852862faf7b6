/*
 * Callback that takes a document Uri and starts a coroutine in the owner scope to handle it: kind
 * 0 uses UriPathLoader, any other kind UriPathContinuation.
 */
package app.folder.preview;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class UriClickHandler implements Function1 {
    public final int kind;
    public final CoroutineScope owner;
    public final CircleFolderSettingHandler viewModel;

    public UriClickHandler(CoroutineScope scope, CircleFolderSettingHandler viewModel, int kind) {
        this.kind = kind;
        this.owner = scope;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object uri) {
        // Input that is not a Uri throws ClassCastException before anything is launched.
        Uri documentUri = (Uri) uri;
        switch (this.kind) {
            case 0:
                UriPathLoader loader = new UriPathLoader(this.viewModel, documentUri, null);
                // invoke does not wait for the launched coroutine; it returns Unit as soon as
                // launch returns.
                BuildersKt.launch(this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loader);
                break;
            default:
                UriPathContinuation continuation = new UriPathContinuation(this.viewModel, documentUri, null);
                BuildersKt.launch(this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
                break;
        }
        return Unit.INSTANCE;
    }
}
