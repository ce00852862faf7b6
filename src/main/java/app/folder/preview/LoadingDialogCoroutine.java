/*
 * Coroutine body that brings the loading dialog in line with the handler's insertWidget flag. When
 * the flag is true, it shows a new loading dialog and stores it in handler.dialog. When the flag
 * is false, it dismisses whatever dialog is stored there. The body contains no suspension point,
 * so it runs straight through on the dispatcher it was launched on, which must be the main thread,
 * as Android dialogs require.
 */
package app.folder.preview;

import android.content.Context;

import androidx.appcompat.app.AppCompatDialog;

import app.explore3.DialogFactory;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final CircleFolderSettingHandler handler;

    public LoadingDialogCoroutine(CircleFolderSettingHandler circleFolderSettingHandler, Context context, Continuation continuation2) {
        super(2, continuation2);
        this.handler = circleFolderSettingHandler;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new LoadingDialogCoroutine(this.handler, this.context, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument is only cast; a fresh instance from create runs the body.
        return ((LoadingDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CircleFolderSettingHandler circleFolderSettingHandler = this.handler;
        // The flag is read when the body runs, not when the coroutine was created, so the latest
        // value decides.
        if (((Boolean) circleFolderSettingHandler.getInsertWidget().getValue()).booleanValue()) {
            circleFolderSettingHandler.dialog = DialogFactory.INSTANCE.showLoadingDialog(this.context, 7, null);
        } else {
            // When no dialog was ever stored, the null is skipped and nothing is dismissed.
            AppCompatDialog appCompatDialog = circleFolderSettingHandler.dialog;
            if (appCompatDialog != null) {
                appCompatDialog.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
