/*
 * Coroutine body that rolls every stored countdown event forward through a CountDownItemRenderer
 * and writes each one back to the database. It then replaces the view model's countDownEvents
 * contents with the rolled results. create copies the two captured objects into a new instance
 * bound to the given continuation, and invoke creates one and runs it at once. invokeSuspend has
 * no suspension points, so it finishes in a single pass.
 */
package countdown.ui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.widget.countdown.CountDownViewModel;

import app.widget.dao.CountDownEventDaoImpl;

import app.widget.data.CountDownEventDbData;

import widget.countdown.CountDownItemRenderer;

import app.db.migration.WidgetRepository;

import kotlin.jvm.functions.Function2;

public final class RefreshCacheContinuation extends
                                            SuspendLambda
                                            implements
                                            Function2<Object, Object, Object> {

    /**
     * View model whose countDownEvents list is refilled with the results.
     */
    public final CountDownViewModel cacheState;
    /**
     * Renderer whose rollForward produces the updated copy of each event.
     */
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
        // A fresh instance per invocation, so repeated runs share no coroutine state.
        return ((RefreshCacheContinuation) create((CoroutineScope) obj, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        WidgetRepository settingsStore = WidgetRepository.getInstance();
        CountDownEventDaoImpl countDownEventDaoImpl = (CountDownEventDaoImpl) settingsStore.getDb().countDownEventDao();
        // With no stored events the loop is skipped and the list ends up cleared and empty.
        ArrayList allEvents = countDownEventDaoImpl.getAllEvents();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(allEvents, 10));
        Iterator it = allEvents.iterator();
        while (it.hasNext()) {
            // Each event is written back separately, so 3 events cause 3 update calls, in the
            // order getAllEvents returned them.
            CountDownEventDbData rollForward = this.cacheSource.rollForward((CountDownEventDbData) it.next());
            CountDownEventDbData[] eventDbDataArr = {rollForward};
            WidgetRepository settingsStore2 = WidgetRepository.getInstance();
            ((CountDownEventDaoImpl) settingsStore2.getDb().countDownEventDao()).update(eventDbDataArr);
            arrayList.add(rollForward);
        }
        // The existing list is emptied and refilled in place, so anyone already holding this list,
        // such as the screen's content, sees the new events.
        this.cacheState.countDownEvents.clear();
        this.cacheState.countDownEvents.addAll((Collection) CollectionsKt.toList(arrayList));
        return Unit.INSTANCE;
    }
}
