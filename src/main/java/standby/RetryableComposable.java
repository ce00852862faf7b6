/*
 * Recomposes one of twenty-four parameterless composables, the one picked by kind. Each target
 * receives the stored flags with the lowest bit set. Cases 0 through 22 each name one target, and
 * the default branch takes every other kind, so an out-of-range value such as 23 or -1 still draws
 * showToolbar. The boxed second argument is unboxed and ignored; only the Composer is passed on.
 */
package standby;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.material.MaterialAggregateLandingUiKtKt;

import pager.LanguageOption;

import app.ui.helpers2.DialogHelper;

import sysinfo.widget.SystemInfoKt;

import app.widget.WidgetUtils;

import image.ImageLoader;

import callback.AppUtils;

import app.logging.CharGenerator;

import ui.sysinfo.overview.SystemAndMemoryInfoKt;

import app.time.viewmodel.NetworkDataKtKt;

import app.clear.PurchaseLifeVipScreenKtKt;
import app.clear.PurchaseVipScreenKt;

import app.charging.ui.ChargingAnimationSettingKtKt;

import app.compose.components.InputsKtKt;

import app.sharemusic.ShareMusicFlowKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RetryableComposable implements Function2 {

    /**
     * Selects the branch in invoke and stays fixed for the life of the instance.
     */
    public final int kind;
    /**
     * Changed-flags mask supplied by the caller and passed on through updateChangedFlags.
     */
    public final int flags;

    /**
     * Takes flags first and kind second, the reverse of the field order. Swapping the arguments
     * would pick a different composable.
     */
    public RetryableComposable(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    /**
     * argFlags holds kind, not flags. The Composer is cast once before the switch, and every
     * branch uses it.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        int argFlags = this.kind;
        Composer composer = (Composer) first;
        ((Integer)second).intValue();
        switch (argFlags) {
            case 0: {
                // Draws the same StandbyMainTabScreen as ComposableSingletons kind 0, but passes
                // the stored flags with the forced bit instead of 0.
                StandbyMainTabKt.StandbyMainTabScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 1: {
                MaterialAggregateLandingUiKtKt.aggregateLoadingView(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 2: {
                // Cases 2 and 3 both call a method named Content on different classes, as do cases
                // 9 and 11. The owning class decides which one runs.
                LanguageOption.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 3: {
                DialogHelper.Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 4: {
                // Cases 4 through 7 all call into SystemInfoKt, each a different method.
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
                // Reached through the WidgetUtils.INSTANCE object instead of a static call like
                // the other cases.
                WidgetUtils.INSTANCE.NetworkInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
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
                NetworkDataKtKt.NetworkDataInfo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 14: {
                PurchaseLifeVipScreenKtKt.CloseButton(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 15: {
                // Same method name as case 22, but on PurchaseLifeVipScreenKtKt; the two are
                // different composables.
                PurchaseLifeVipScreenKtKt.drawBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 16: {
                PurchaseVipScreenKt.PurchaseBackgroundVideo(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 17: {
                PurchaseVipScreenKt.BoxHeader(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 18: {
                PurchaseVipScreenKt.BackgroundMask(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 19: {
                PurchaseVipScreenKt.MedalWall(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 20: {
                ChargingAnimationSettingKtKt.divider(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 21: {
                InputsKtKt.AppKeyboardFocusManager(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            case 22: {
                // Differs from case 15 only in the owning class, ShareMusicFlowKtKt.
                ShareMusicFlowKtKt.drawBackground(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
            default: {
                ShareMusicFlowKtKt.showToolbar(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
