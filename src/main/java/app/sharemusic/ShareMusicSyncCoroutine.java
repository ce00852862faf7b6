/*
 * Runs as a suspending block that saves the view model's selected app index to the share-music
 * widget store. invokeSuspend does not suspend: it rethrows a failed incoming result, reads the
 * index flow's current value once and passes that value to the DAO's update.
 */
package app.sharemusic;

import app.widget.dao.ShareMusicWidgetDao;
import app.widget.dao.ShareMusicWidgetDaoImpl;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ShareMusicSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShareMusicViewModel3 viewModel;

    public ShareMusicSyncCoroutine(ShareMusicViewModel3 viewModel, Continuation continuation2) {
        // Arity 2: the block takes a coroutine scope and a continuation.
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        // Each launch gets a fresh instance bound to the same view model; the scope object is not
        // kept.
        return new ShareMusicSyncCoroutine(viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the fresh copy straight away and returns Unit, dropping the result of
        // invokeSuspend.
        ShareMusicSyncCoroutine coroutine = (ShareMusicSyncCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unitValue = Unit.INSTANCE;
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(object);
        ShareMusicViewModel3 shareMusicViewModel2 = this.viewModel;
        ShareMusicWidgetDao shareMusicWidgetDao = shareMusicViewModel2.getShareMusicRepository();
        // The index is read once, when the block runs; a later change to the flow is not written
        // by this run.
        int intValue = ((Number) shareMusicViewModel2.getSelectedAppIndexFlow().getValue()).intValue();
        ((ShareMusicWidgetDaoImpl) shareMusicWidgetDao).update(intValue);
        return Unit.INSTANCE;
    }
}
