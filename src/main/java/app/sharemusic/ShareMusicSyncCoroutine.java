package app.sharemusic;

import app.widget.dao.ShareMusicWidgetDao;
import app.widget.dao.ShareMusicWidgetDaoImpl;

import functions.Function2;

import suspending.SuspendLambda;

import continuation.Continuation2;

import coroutines.CoroutineScope;

import intrinsics.CoroutineSingletons;

import result.ResultKt;

import flow.MutableStateFlow;

import unit.UnitValue;

/**
 * Coroutine that writes the widget id currently held by the view model to the share-music DAO.
 */
public final class ShareMusicSyncCoroutine extends SuspendLambda implements Function2 {
    public final ShareMusicViewModel3 viewModel;

    public ShareMusicSyncCoroutine(ShareMusicViewModel3 viewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object object, Continuation2 continuation2) {
        return new ShareMusicSyncCoroutine(viewModel, continuation2);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShareMusicSyncCoroutine coroutine = (ShareMusicSyncCoroutine) create((CoroutineScope) scope, (Continuation2) continuation);
        UnitValue unitValue = UnitValue.INSTANCE;
        // Runs the body on the new instance and returns Unit directly, so the caller never sees a
        // suspended marker.
        coroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure that was passed in as the resume value before any write is made.
        ResultKt.throwOnFailure(object);
        ShareMusicViewModel3 shareMusicViewModel2 = this.viewModel;
        ShareMusicWidgetDao shareMusicWidgetDao = shareMusicViewModel2.shareMusicRepository;
        // The id is read at run time, so any change to the flow made before this point is what
        // gets saved.
        int intValue = ((Number) ((MutableStateFlow) shareMusicViewModel2.widgetState.idFlow).getValue()).intValue();
        ((ShareMusicWidgetDaoImpl) shareMusicWidgetDao).update(intValue);
        return UnitValue.INSTANCE;
    }
}
