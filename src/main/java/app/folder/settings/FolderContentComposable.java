/*
 * Replays FolderContent on the Composer passed to invoke, using the modifier, item count, icon
 * size, icon radius and content callback captured in the constructor. The second invoke argument
 * is cast and dropped. The stored $$changed is sent in its place, with its force bit set.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FolderContentComposable implements Function2 {
    public final Modifier $this_run;
    public final int $itemCount;
    public final int $iconSize;
    public final int $iconRadius;
    public final Function1 $content;
    public final int $$changed;

    /**
     * Arguments map in order: i to $itemCount, i2 to $iconSize, i3 to $iconRadius, and i4 to
     * $$changed.
     */
    public FolderContentComposable(Modifier modifier, int i, int i2, int i3, Function1 callback1, int i4) {
        this.$this_run = modifier;
        this.$itemCount = i;
        this.$iconSize = i2;
        this.$iconRadius = i3;
        this.$content = callback1;
        this.$$changed = i4;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        Modifier modifier = this.$this_run;
        int i = this.$itemCount;
        int i2 = this.$iconSize;
        int i3 = this.$iconRadius;
        Function1 callback1 = this.$content;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FolderContentKt.FolderContent(modifier, i, i2, i3, callback1, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
