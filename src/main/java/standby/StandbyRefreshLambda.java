package standby;

import o0o0O.OooOo_2;

import o0o0O00o.o00000O_2;

import o0o0O0o0.oo0o0Oo_2;

import o0o0OOo0.o0O0OO0_2;

/**
 * Coroutine body that asks the view model to fetch data once; it never suspends.
 */
public final class StandbyRefreshLambda extends o0o0O0o.o0O0000O_2 implements OooOo_2 {

    public final StandbyViewModel viewModel;

    public StandbyRefreshLambda(StandbyViewModel viewModel, o0o0O0OO.o0O0000O_2 p1) {
        super(2, p1);
        this.viewModel = viewModel;
    }

    @Override
    public final o0o0O0OO.o0O0000O_2 create(Object p1, o0o0O0OO.o0O0000O_2 p2) {
        return new StandbyRefreshLambda(this.viewModel, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance per launch keeps invocations from sharing state.
        StandbyRefreshLambda lambda = (StandbyRefreshLambda) create((o0O0OO0_2) p1, (o0o0O0OO.o0O0000O_2) p2);
        o00000O_2 unit = o00000O_2.OooO00o;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        oo0o0Oo_2 x = oo0o0Oo_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure before any work runs.
        o0o0OO0.o00O0O0O_2.Oooo00o(p1);
        this.viewModel.fetchData();
        return o00000O_2.OooO00o;
    }
}
