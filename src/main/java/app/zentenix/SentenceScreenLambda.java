/*
 * Restart lambda that re-invokes one of eight composable screens, picked by kind, with the
 * callback and flags it was built with.
 */
package app.zentenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.state.PermissionSettingKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import app.music.ui.MusicJumpUiKt;
import app.pager.SentenceDetailKt;
import app.ui.material.MaterialAggregateLandingUiKtKt;
import sysinfo.widget.SystemInfoKt;

import kotlin.Unit;

public final class SentenceScreenLambda implements Function2 {
    /**
     * Changed bits captured from the original call and reused on every restart.
     */
    public final int flags;
    public final int kind;
    public final Function0 content;

    public SentenceScreenLambda(int i, int i2, Function0 function0) {
        this.flags = i;
        this.kind = i2;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Or-ing in 1 sets the lowest changed bit, which Compose reads as a forced
                // recomposition, so the screen runs again instead of being skipped.
                ZenteNixSettingKtKt.LocationSetting(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 1:
                NotificationListUiKt.NotificationList(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 2:
                MaterialAggregateLandingUiKtKt.emptyUi(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                MusicJumpUiKt.MusicJumpScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 4:
                SentenceDetailKt.SentenceDetail(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 5:
                SystemInfoKt.SystemInfo(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 6:
                SystemInfoKt.SystemOverview(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            // Kind 7, and any value outside 0 to 6, lands here on finishBottomUI.
            default:
                PermissionSettingKt.finishBottomUI(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
