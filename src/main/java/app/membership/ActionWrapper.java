/*
 * Zero-argument callback that asks the stored MainViewModel to fetch items and returns Unit; every
 * branch value leads to the same fetchItems call.
 */
package app.membership;

import app.explore.viewmodel.MainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int branch;
    public final MainViewModel mainViewModel;

    /**
     * The int argument is kept as the branch, but it does not change what invoke does.
     */
    public ActionWrapper(MainViewModel mainViewModel, int i) {
        this.branch = i;
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.mainViewModel.fetchItems();
                return Unit.INSTANCE;
            default:
                this.mainViewModel.fetchItems();
                return Unit.INSTANCE;
        }
    }
}
