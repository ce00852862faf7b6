package standby;

import java.util.Map;

import o0o0O.OooOo_2;

import o0o0O00o.o00000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OOo0.o0O0OO0_2;
import o0o0OOo0.o0O0OOOo_2;

/**
 * Coroutine that launches a child job to sync the map with the listener, then returns at once.
 */
public final class MapLaunchLambda extends o0o0O0o.o0O0000O_2 implements OooOo_2 {

    public final LongClickListener store;
    public final Object map;
    public Object scope;

    public MapLaunchLambda(Map map, LongClickListener store, o0o0O0OO.o0O0000O_2 p2) {
        super(2, p2);
        this.store = store;
        this.map = map;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object p1, o0o0O0OO.o0O0000O_2 p2) {
        LongClickListener s = this.store;
        MapLaunchLambda lambda = new MapLaunchLambda((Map) this.map, s, p2);
        lambda.scope = p1;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MapLaunchLambda lambda = (MapLaunchLambda) create((o0O0OO0_2) p1, (o0o0O0OO.o0O0000O_2) p2);
        o00000O_2 unit = o00000O_2.OooO00o;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        oo0o0Oo_2 x = oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(p1);
        o0O0OO0_2 scopeValue = (o0O0OO0_2) this.scope;
        LongClickListener listener = this.store;
        Object mapValue = this.map;
        // The trailing 3 makes the two null arguments use their defaults, so the launch uses the
        // scope's context and starts by default.
        o0O0OOOo_2.OooOoO(scopeValue, null, null, new StandbyKeySync((Map) mapValue, listener, null), 3);
        return o00000O_2.OooO00o;
    }
}
