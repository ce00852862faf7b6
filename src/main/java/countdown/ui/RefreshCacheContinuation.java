package countdown.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.ui.helpers2.DialogHelper;

import app.util4.ResultKt;

import app.widget.countdown.CountDownViewModel;

import app.widget.dao.CountDownEventDaoImpl;

import app.widget.data.CountDownEventDbData;

import widget.countdown.CountDownItemRenderer;

import app.db.migration.WidgetRepository;

import app.collection.CollectionUtils;
import app.collection.CollectionUtils2;

import continuations.Continuation;

import coroutines.SuspendLambda;

import app.function.Function2;

import intrinsics.CoroutineSingletons;

import kotlinbase.SettingsStore;
import kotlinbase.UnitValue;

import scopes.CoroutineScope;

/**
 * Coroutine body that rolls every stored countdown event forward, writes each one back, then
 * replaces the view model's list with the results.
 */
public final class RefreshCacheContinuation extends
                                            SuspendLambda
                                            implements
                                            Function2 {

    public final CountDownViewModel cacheState;
    public final CountDownItemRenderer cacheSource;

    public RefreshCacheContinuation(
            CountDownViewModel countDownViewModel,
            CountDownItemRenderer countDownItemRenderer,
            Continuation continuation) {
        super(2, continuation);
        this.cacheState = countDownViewModel;
        this.cacheSource = countDownItemRenderer;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new RefreshCacheContinuation(this.cacheState, this.cacheSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        return ((RefreshCacheContinuation) create((CoroutineScope) obj, (Continuation) object)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwIfFailure(obj);
        SettingsStore settingsStore = WidgetRepository.instanceLazy;
        CountDownEventDaoImpl countDownEventDaoImpl = (CountDownEventDaoImpl) DialogHelper.getInstance().database.countDownEventDao();
        ArrayList allEvents = countDownEventDaoImpl.getAllEvents();
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(allEvents, 10));
        Iterator it = allEvents.iterator();
        // Rows are updated one at a time. If one fails, the earlier rows stay updated and the
        // in-memory list is left unchanged, because the clear below is never reached.
        while (it.hasNext()) {
            CountDownEventDbData rollForward = this.cacheSource.rollForward((CountDownEventDbData) it.next());
            CountDownEventDbData[] eventDbDataArr = {rollForward};
            SettingsStore settingsStore2 = WidgetRepository.instanceLazy;
            ((CountDownEventDaoImpl) DialogHelper.getInstance().database.countDownEventDao()).update(eventDbDataArr);
            arrayList.add(rollForward);
        }
        // The list keeps the order returned by getAllEvents. An empty table leaves the list empty.
        this.cacheState.countDownEvents.clear();
        this.cacheState.countDownEvents.addAll((Collection) CollectionUtils2.toList(arrayList));
        return UnitValue.INSTANCE;
    }
}
