package startup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import media.common.UnitSupplier;

/**
 * The step the merged picture callbacks (app.alvadex.PictureCallbacks) run as an Rx consumer on
 * each item: a singleton lambda that captures nothing and ignores the item, i.e. the shared
 * do-nothing function media.common.UnitSupplier. No caller of this version subscribes that consumer.
 */
public final class StartAction {
    public static final Function0<Unit> INSTANCE = UnitSupplier.INSTANCE;

    private StartAction() {
    }
}
