/*
 * Restart lambda that re-runs one of the handler's composables with the captured callback. Ids 0
 * and 1 both re-run SettingsContent, and any other id re-runs HeaderContent. Compose passes it a
 * Composer and an Integer, and the Integer is ignored.
 */
package app.folder.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeRecomposeLambda implements Function2 {
    public final int id;
    public final CircleFolderSettingHandler handler;
    public final Function1 callback;
    public final int changed;

    /**
     * The changed mask comes before the id here, and both are ints, so callers must keep this
     * order.
     */
    public ComposeRecomposeLambda(CircleFolderSettingHandler circleFolderSettingHandler, Function1 callback1, int i, int i2) {
        this.id = i2;
        this.handler = circleFolderSettingHandler;
        this.callback = callback1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of the saved changed mask before normalising it, so the re-run gets flags
        // derived from the first call; for example, 6 becomes 7.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function1 callback1 = this.callback;
        CircleFolderSettingHandler circleFolderSettingHandler = this.handler;
        switch (this.id) {
            case 0:
                circleFolderSettingHandler.SettingsContent(callback1, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                circleFolderSettingHandler.SettingsContent(callback1, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            // Any id other than 0 or 1, negatives included, re-runs HeaderContent.
            default:
                circleFolderSettingHandler.HeaderContent(callback1, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
