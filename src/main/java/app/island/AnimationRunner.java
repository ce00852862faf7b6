/*
 * Lets an IslandOverlay be passed around as a Kotlin Function0: invoking it dismisses the overlay
 * and returns Unit.
 */
package app.island;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationRunner implements Function0 {
    public final int switching_field;
    public final IslandOverlay target;

    public AnimationRunner(IslandOverlay islandOverlay, int i) {
        this.switching_field = i;
        this.target = islandOverlay;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each branch, including default for any other index, calls dismiss on the same target, so
        // the index given to the constructor does not change the effect.
        switch (this.switching_field) {
            case 0:
                this.target.dismiss();
                return Unit.INSTANCE;
            case 1:
                IslandOverlay islandOverlay = this.target;
                islandOverlay.dismiss();
                return Unit.INSTANCE;
            case 2:
                this.target.dismiss();
                return Unit.INSTANCE;
            default:
                IslandOverlay islandOverlay2 = this.target;
                islandOverlay2.dismiss();
                return Unit.INSTANCE;
        }
    }
}
