/*
 * Composable content callback that draws one of two detail error views into the captured box
 * scope. kind picks the view: 0 calls ThemeDetailKt.showDetailError, and any other value calls
 * WallpaperDetailKtKt.DetailError. The second invoke argument is unboxed but ignored.
 */
package app.theme2;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.wallpaper.WallpaperDetailKtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {
    public final int kind;
    public final BoxScope scope;
    public final int set;

    public BoxContentLambda(BoxScope scope, int set, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.set = set;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Sets bit 0 of the stored changed flags and passes them through
                // updateChangedFlags before the call, as the other branch also does.
                int set = RecomposeScopeImplKt.updateChangedFlags(this.set | 1);
                ThemeDetailKt.showDetailError(this.scope, composer, set);
                break;
            default:
                int set2 = RecomposeScopeImplKt.updateChangedFlags(this.set | 1);
                WallpaperDetailKtKt.DetailError(this.scope, composer, set2);
                break;
        }
        return Unit.INSTANCE;
    }
}
