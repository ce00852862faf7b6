/*
 * Coroutine body that, when started in a scope, launches a StandbyKeySync child coroutine over the
 * captured map and StandbyPreviewHolder. It returns without waiting for that child. create copies
 * the captured pair into a new instance and records the receiver scope, and invoke runs that
 * copy's body at once.
 */
package standby;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class MapLaunchLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StandbyPreviewHolder store;
    public final Object map;
    /**
     * Only create sets this field. invokeSuspend casts it to CoroutineScope, so the body must run
     * on an instance made by create.
     */
    public Object scope;

    public MapLaunchLambda(Map map, StandbyPreviewHolder store, Continuation p2) {
        super(2, p2);
        this.store = store;
        this.map = map;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        StandbyPreviewHolder s = this.store;
        MapLaunchLambda lambda = new MapLaunchLambda((Map) this.map, s, p2);
        lambda.scope = p1;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MapLaunchLambda lambda = (MapLaunchLambda) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons x = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before anything is launched.
        ResultKt.throwOnFailure(p1);
        CoroutineScope scopeValue = (CoroutineScope) this.scope;
        StandbyPreviewHolder listener = this.store;
        Object mapValue = this.map;
        BuildersKt.launch(scopeValue, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StandbyKeySync((Map) mapValue, listener, null));
        return Unit.INSTANCE;
    }
}
