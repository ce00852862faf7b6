package countdown.ui;

import io.belvinor.android.box.ui.countdown.CountDownEventActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;


import app.db.migration.WidgetRepository;

import app.widget.dao.CountDownEventDaoImpl;

import app.widget.data.CountDownEventDbData;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import widget.countdown.CountDownItemRenderer;

/**
 * Loads every countdown event, rolls each one forward, saves it, then fills the activity state
 * with the rolled items and selects the preselected events that still exist.
 */
public final class WidgetSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the intent extra, the renderer and the state lists that the body fills.
     */
    public final /* synthetic */ CountDownEventActivity activity;

    public WidgetSelectionCoroutine(CountDownEventActivity countDownEventActivity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = countDownEventActivity;
    }

    /**
     * Makes a fresh instance bound to the same activity, so each launch starts with its own
     * coroutine state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new WidgetSelectionCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetSelectionCoroutine widgetSelectionCoroutine = (WidgetSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        widgetSelectionCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList arrayList = new ArrayList();
        CountDownEventActivity countDownEventActivity = this.activity;
        // Preselected ids come from the "widget_count_down_selected" extra. Without that extra,
        // ids 1, 2 and 3 are used.
        int[] intArrayExtra = countDownEventActivity.getIntent().getIntArrayExtra("widget_count_down_selected");
        arrayList.addAll(intArrayExtra != null ? ArraysKt.toList(intArrayExtra) : CollectionsKt.listOf(new Integer[]{new Integer(1), new Integer(2), new Integer(3)}));
        WidgetRepository databaseLazy = WidgetRepository.getInstance();
        // Each event is rolled forward by the current renderer and written back one at a time
        // through a one-element update array. All rows are saved before any activity state is
        // touched.
        ArrayList allEvents = ((CountDownEventDaoImpl) databaseLazy.getDb().countDownEventDao()).getAllEvents();
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(allEvents, 10));
        Iterator it = allEvents.iterator();
        while (it.hasNext()) {
            CountDownEventDbData[] updates = new CountDownEventDbData[1];
            CountDownEventDbData countDownEventDbData = (CountDownEventDbData) it.next();
            CountDownEventDbData rollForward = updates[0] = ((CountDownItemRenderer) countDownEventActivity.rendererState.getValue()).rollForward(countDownEventDbData);
            WidgetRepository databaseLazy2 = WidgetRepository.getInstance();
            databaseLazy2.getDb().countDownEventDao().update(updates);
            arrayList2.add(rollForward);
        }
        // Ids are kept in the same order as the rolled items, so an index found here also indexes
        // arrayList2.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            CountDownEventDbData countDownEventDbData2 = (CountDownEventDbData) it2.next();
            int id = countDownEventDbData2.getId();
            arrayList3.add(new Integer(id));
        }
        // Selection follows the intent order. Ids with no matching event are skipped, and a
        // repeated id adds its event again. For example, preselected ids 1, 2, 3 with events 2 and
        // 5 select only event 2.
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            Number number = (Number) it3.next();
            int intValue = number.intValue();
            if (arrayList3.contains(new Integer(intValue))) {
                // indexOf returns the first position of the id, so if two events share an id, the
                // earlier one is selected.
                countDownEventActivity.getState().selected.add((CountDownEventDbData) arrayList2.get(arrayList3.indexOf(new Integer(intValue))));
            }
        }
        // items receives a copy of every rolled event after the selection is filled, so selected
        // entries are the same objects as those in items.
        countDownEventActivity.getState().items.addAll((Collection) CollectionsKt.toList(arrayList2));
        return Unit.INSTANCE;
    }
}
