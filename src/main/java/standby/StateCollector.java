package standby;

import androidx.compose.runtime.State;

import o0o0O.OooOOOO_2;
import o0o0O.OooOo_2;

import o0o0O00o.o00000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine that pushes the current Boolean from a Compose State into a callback once per launch.
 */
public final class StateCollector extends o0o0O0o.o0O0000O_2 implements OooOo_2 {

    public final OooOOOO_2 collector;
    public final State state;

    public StateCollector(OooOOOO_2 collector, State state, o0o0O0OO.o0O0000O_2 p3) {
        super(2, p3);
        this.collector = collector;
        this.state = state;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object p1, o0o0O0OO.o0O0000O_2 p2) {
        return new StateCollector(this.collector, this.state, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StateCollector stateCollector = (StateCollector) create((o0O0OO0_2) p1, (o0o0O0OO.o0O0000O_2) p2);
        o00000O_2 unit = o00000O_2.OooO00o;
        stateCollector.invokeSuspend(unit);
        return unit;
    }

    /**
     * Reads the State at run time, not at creation, so a relaunch delivers the newest value.
     */
    @Override
    public final Object invokeSuspend(Object p1) {
        oo0o0Oo_2 x = oo0o0Oo_2.COROUTINE_SUSPENDED;
        o0o0OO0.o00O0O0O_2.Oooo00o(p1);
        // The cast throws if the State holds a non-Boolean, and the unboxing call throws on null.
        Boolean booleanValue = (Boolean) this.state.getValue();
        booleanValue.booleanValue();
        this.collector.invoke(booleanValue);
        return o00000O_2.OooO00o;
    }
}
