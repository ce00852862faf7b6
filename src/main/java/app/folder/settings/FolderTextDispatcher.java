/*
 * Replays one of two composables that take a modifier, a text and a one-argument callback:
 * FolderNameEditorSheet for classId 0 and chartDispatch for any other id. invoke takes the
 * Composer from its first argument and casts and discards the second. It passes the captured
 * change flags with bit 0 set, so the replayed call is forced to recompose rather than reuse its
 * last output.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.chart.dispatch.ChartDispatchKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class FolderTextDispatcher implements Function2 {
    public final int classId;
    public final Modifier $this_run;
    public final String $text;
    public final Function1 $content;
    public final int $$changed;

    /**
     * classId is the last argument. Only 0 selects the name editor sheet, and every other value,
     * negatives included, selects chartDispatch.
     */
    public FolderTextDispatcher(Modifier modifier, String str, Function1 callback1, int changed, int classId) {
        this.classId = classId;
        this.$this_run = modifier;
        this.$text = str;
        this.$content = callback1;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (this.classId) {
            case 0:
                Modifier modifier = this.$this_run;
                String str = this.$text;
                Function1 callback1 = this.$content;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderNameEditorKtKt.FolderNameEditorSheet(modifier, str, callback1, composer, updateChangedFlags);
                break;
            default:
                Modifier modifier2 = this.$this_run;
                String str2 = this.$text;
                Function1 callback12 = this.$content;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChartDispatchKt.chartDispatch(modifier2, str2, callback12, composer, updateChangedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
