/*
 * Captures every argument of one FileUtils.SettingScreen call plus that call's change flags, so
 * the same screen can be called again with an identical set of inputs. Only the composer comes
 * from invoke; every other argument is a field set once in the constructor.
 */
package app.setting.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import io.belvinor.android.box.data.ExploreItemData;

import screen.FileUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class SettingScreenUpdateLambda implements Function2 {
    public final ExploreItemData data;
    public final boolean secondary;
    public final boolean primary;
    public final Function2 preview;
    public final Function2 setting;
    public final Function1 callback;
    public final Function1 suspendCallback;
    public final Function1 suspendTask;
    /**
     * These are the change flags of the captured call, kept so the repeat call can derive its
     * flags from them.
     */
    public final int changed;

    /**
     * secondary comes before primary here, matching SettingScreen's parameter order.
     */
    public SettingScreenUpdateLambda(ExploreItemData exploreItemData, boolean secondary, boolean primary, Function2 preview, Function2 setting, Function1 callback, Function1 suspendCallback, Function1 suspendTask, int i) {
        this.data = exploreItemData;
        this.secondary = secondary;
        this.primary = primary;
        this.preview = preview;
        this.setting = setting;
        this.callback = callback;
        this.suspendCallback = suspendCallback;
        this.suspendTask = suspendTask;
        this.changed = i;
    }

    /**
     * The second argument is ignored; the stored flags take the place of whatever the caller
     * passes.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // re-invokes the screen on recomposition with updated change flags
        FileUtils.SettingScreen(this.data, this.secondary, this.primary, this.preview, this.setting, this.callback, this.suspendCallback, this.suspendTask, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
