package standby;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.material.MaterialAggregateLandingUiKt;

import pager.LanguageOption;

import app.ui.helpers2.DialogHelper;

import sysinfo.widget.SystemInfoKt;

import app.widget.WidgetUtils;

import image.ImageLoader;

import callback.AppUtils;

import app.logging.CharGenerator;

import ui.sysinfo.overview.SystemAndMemoryInfoKt;

import app.time.viewmodel.NetworkDataKt;

import app.clear.PurchaseLifeVipScreenKt;
import app.clear.PurchaseVipScreenKt;

import app.charging.ui.ChargingAnimationSettingKt;

import app.compose.components.InputsKt;

import app.sharemusic.ShareMusicFlowKt;

import o0o0O.OooOo_2;

import o0o0O00o.o00000O_2;

/**
 * Restart lambda that re-invokes one of many composables when their scope recomposes; kind picks
 * the target.
 */
public final class RetryableComposable implements OooOo_2 {

    public final int kind;
    public final int flags;

    /**
     * flags are the caller's original changed bits, passed back on restart.
     */
    public RetryableComposable(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Any kind above 22 falls to the default branch, so adding a target needs a new case
        // before default.
        int argFlags = this.kind;
        Composer composer = (Composer) first;
        ((Integer)second).intValue();
        switch (argFlags) {
            case 0: {
                // OR with 1 sets the force bit, so the restarted call never skips its own body.
                StandbyMainTabKt.StandbyMainTabScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                MaterialAggregateLandingUiKt.aggregateLoadingView(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                LanguageOption.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                DialogHelper.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                SystemInfoKt.Display(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 5: {
                SystemInfoKt.Chip(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 6: {
                SystemInfoKt.NetworkData(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 7: {
                SystemInfoKt.Network(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 8: {
                WidgetUtils.NetworkInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 9: {
                ImageLoader.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 10: {
                AppUtils.BaseInfoContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 11: {
                CharGenerator.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 12: {
                SystemAndMemoryInfoKt.SystemAndMemoryInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 13: {
                NetworkDataKt.NetworkDataInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 14: {
                PurchaseLifeVipScreenKt.CloseButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 15: {
                PurchaseLifeVipScreenKt.drawBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 16: {
                PurchaseVipScreenKt.purchaseBackgroundVideo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 17: {
                PurchaseVipScreenKt.boxHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 18: {
                PurchaseVipScreenKt.backgroundMask(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 19: {
                PurchaseVipScreenKt.medalWall(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 20: {
                ChargingAnimationSettingKt.divider(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 21: {
                InputsKt.AppKeyboardFocusManager(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 22: {
                ShareMusicFlowKt.drawBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            // Kind 23 and any unknown kind both end up here.
            default: {
                ShareMusicFlowKt.showToolbar(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return o00000O_2.OooO00o;
    }
}
