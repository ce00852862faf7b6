/*
 * Re-invokes one of 29 composables that each take a modifier, keeping the stored modifier and
 * changed mask so Compose can restart that call alone. invoke gets the Composer and an Integer
 * from Compose and unboxes the Integer only as a check. It then switches on classId and calls the
 * chosen target with the modifier, the composer and recomputed flags. Every branch returns
 * Unit.INSTANCE, so the result carries no data.
 */
package app.box.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import standby.StandbyMainTabKtKt;

import app.standby.ui.EmptyStandbyKt;
import app.standby.ui.AdUnlockUiKt;

import obrenia.PrepareObreNia2Kt;

import app.birth.BirthKt;

import app.bluetooth.ui.BluetoothUploadKtKt;
import app.bluetooth.ui.BluetoothGuideScreensKt;

import app.folder.compose.TeldeMexDetailKt;

import app.format.NetworkDataChartKtKt;

import app.time.viewmodel.NetworkDataKtKt;

import app.ui.weather.CatWeatherKtKt;

import app.ui.material.MaterialComposables;

import app.music.ui.MusicJumpUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.SettingItemsKt;

public final class ComposeRouter implements Function2 {
    // selects which composable this wrapper re-invokes
    public final int classId;

    /**
     * Modifier handed unchanged to whichever target runs; it is the only UI argument these targets
     * receive here.
     */
    public final Modifier $modifier;

    /**
     * Changed mask from the original call; each branch ORs in bit 1 before conversion, so a stored
     * 0 becomes 1.
     */
    public final int $$changed;

    /**
     * i is stored as $$changed and i2 as classId, so callers pass the mask before the selector.
     */
    public ComposeRouter(Modifier modifier, int i, int i2) {
        this.classId = i2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // There are 28 explicit cases; any value outside 0 to 27, including a negative one, runs
        // BoxSettingHorizontalItemEndArrow.
        switch (i) {
            case 0:
                // Throws on a null Integer; no branch ever uses the value itself.
                num.getClass();
                // The low bit is the force flag in Compose's changed encoding, so the restarted
                // call runs instead of being skipped.
                int i2 = this.$$changed | 1;
                PyramidSettingKt.pyramidSetting(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                break;
            case 1:
                num.getClass();
                int i3 = this.$$changed | 1;
                StandbyMainTabKtKt.Header(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i3));
                break;
            case 2:
                num.getClass();
                int i4 = this.$$changed | 1;
                StandbyMainTabKtKt.Banner(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i4));
                break;
            case 3:
                num.getClass();
                int i5 = this.$$changed | 1;
                AdUnlockUiKt.unlockAdvancedBenefits(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i5));
                break;
            case 4:
                num.getClass();
                int i6 = this.$$changed | 1;
                // EmptyStandby takes a fourth int after the flags. Under Compose's
                // default-argument mask convention, 0 means no parameter falls back to its
                // default, so the stored modifier is used as given.
                EmptyStandbyKt.EmptyStandby(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i6), 0);
                break;
            case 5:
                num.getClass();
                int i7 = this.$$changed | 1;
                // Passes 0 as the trailing mask, like the other four-argument targets in this
                // switch.
                PrepareObreNia2Kt.GeneratingStageBottom(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i7), 0);
                break;
            case 6:
                num.getClass();
                int i8 = this.$$changed | 1;
                BirthKt.loading(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i8));
                break;
            case 7:
                num.getClass();
                int i9 = this.$$changed | 1;
                // Cases 7 and 8 are two preview composables from the same source, and both take
                // the trailing 0.
                BluetoothUploadKtKt.OpenButtonPreview(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i9), 0);
                break;
            case 8:
                num.getClass();
                int i10 = this.$$changed | 1;
                BluetoothUploadKtKt.SettingButtonPreview(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i10), 0);
                break;
            case 9:
                num.getClass();
                int i11 = this.$$changed | 1;
                // Reached by its fully qualified name, with the same modifier, composer, flags, 0
                // order as the neighbouring Bluetooth targets.
                bluetooth.ComposableSectionHostKt.BluetoothWidgetName(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i11), 0);
                break;
            case 10:
                num.getClass();
                int i12 = this.$$changed | 1;
                BluetoothGuideScreensKt.renderJumpButton(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i12));
                break;
            case 11:
                // intValue gives the same null check as getClass in the other branches.
                num.intValue();
                int i13 = this.$$changed | 1;
                TeldeMexDetailKt.FridayInfo(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i13));
                break;
            case 12:
                num.getClass();
                int i14 = this.$$changed | 1;
                TeldeMexDetailKt.AddNewEventButton(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i14));
                break;
            case 13:
                num.getClass();
                int i15 = this.$$changed | 1;
                // Cases 13 to 19 all route to MaterialComposables; renumbering any case changes
                // what an existing classId value draws.
                MaterialComposables.LoadTimeoutError(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i15));
                break;
            case 14:
                num.getClass();
                int i16 = this.$$changed | 1;
                MaterialComposables.earpopButton(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i16));
                break;
            case 15:
                num.getClass();
                int i17 = this.$$changed | 1;
                MaterialComposables.EarpopVideoDisplay(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i17));
                break;
            case 16:
                num.getClass();
                int i18 = this.$$changed | 1;
                MaterialComposables.emptyContent(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i18));
                break;
            case 17:
                num.getClass();
                int i19 = this.$$changed | 1;
                MaterialComposables.MaterialTop(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i19));
                break;
            case 18:
                num.getClass();
                int i20 = this.$$changed | 1;
                MaterialComposables.MaterialSearchBar(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i20));
                break;
            case 19:
                num.getClass();
                int i21 = this.$$changed | 1;
                MaterialComposables.LoadingContent(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i21));
                break;
            case 20:
                num.getClass();
                int i22 = this.$$changed | 1;
                // Case 20 takes no trailing mask, unlike cases 22 to 24 from NetworkDataKtKt.
                NetworkDataChartKtKt.NetworkDataChart(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i22));
                break;
            case 21:
                num.intValue();
                int i23 = this.$$changed | 1;
                MusicJumpUiKt.MusicAppExpand(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i23));
                break;
            case 22:
                num.getClass();
                int i24 = this.$$changed | 1;
                NetworkDataKtKt.BuyVip(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i24), 0);
                break;
            case 23:
                num.getClass();
                int i25 = this.$$changed | 1;
                NetworkDataKtKt.NetworkData(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i25), 0);
                break;
            case 24:
                num.getClass();
                int i26 = this.$$changed | 1;
                NetworkDataKtKt.Authorization(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i26), 0);
                break;
            case 25:
                num.getClass();
                int i27 = this.$$changed | 1;
                // Cases 25 to 27 cover the weather indicator, name and unit composables, none of
                // them with a trailing mask.
                CatWeatherKtKt.CatWeatherIndicator(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i27));
                break;
            case 26:
                num.getClass();
                int i28 = this.$$changed | 1;
                CatWeatherKtKt.CatWeatherWidgetName(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i28));
                break;
            case 27:
                num.getClass();
                int i29 = this.$$changed | 1;
                CatWeatherKtKt.CatWeatherSettingUnit(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i29));
                break;
            default:
                num.getClass();
                int i30 = this.$$changed | 1;
                // Catches 28 and every other unlisted value, so an out-of-range classId still
                // draws this item rather than failing.
                SettingItemsKt.BoxSettingHorizontalItemEndArrow(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(i30), 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
