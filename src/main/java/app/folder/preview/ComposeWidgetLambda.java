/*
 * Restart lambda for the handler's shortcut composables. It captures the item list, modifier,
 * index, callback and changed mask from the first call. When invoked with a Composer, it re-runs
 * ShortcutListContent for id 0, ShortcutGridContent for id 1 and ShortcutRowContent for any other
 * id, passing the same arguments each time.
 */
package app.folder.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.compose.components.ComposeModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeWidgetLambda implements Function2 {
    public final int id;
    public final CircleFolderSettingHandler handler;
    public final List items;
    public final int index;
    public final ComposeModifier modifier;
    public final int changed;
    public final Function1 callback;

    /**
     * The constructor takes the index before the callback, then the changed mask, with the id
     * last; all three are ints, so a swapped order compiles but picks the wrong composable or
     * flags.
     */
    public ComposeWidgetLambda(CircleFolderSettingHandler circleFolderSettingHandler, List list, ComposeModifier composeModifier, int i, Function1 callback1, int i2, int i3) {
        this.id = i3;
        this.handler = circleFolderSettingHandler;
        this.items = list;
        this.modifier = composeModifier;
        this.index = i;
        this.callback = callback1;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the captured mask before normalising; for example, 0 becomes 1 and 4
        // becomes 5.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i = this.index;
        ComposeModifier composeModifier = this.modifier;
        List list = this.items;
        CircleFolderSettingHandler circleFolderSettingHandler = this.handler;
        int i2 = this.id;
        Function1 callback1 = this.callback;
        // recomposes the composable this lambda was created for
        switch (i2) {
            case 0:
                circleFolderSettingHandler.ShortcutListContent(list, composeModifier, i, callback1, composer, updateChangedFlags2);
                break;
            case 1:
                circleFolderSettingHandler.ShortcutGridContent(list, composeModifier, i, callback1, composer, updateChangedFlags2);
                break;
            // Id 2, id 7 and any negative id all end up re-running ShortcutRowContent.
            default:
                circleFolderSettingHandler.ShortcutRowContent(list, composeModifier, i, callback1, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
