/*
 * Holds up to three captured objects, a changed-flags int and a kind number. On invoke it casts
 * those objects to the parameter types of one composable or composable method, chosen by kind, and
 * calls it with the passed Composer. Four constructors fill the slots: a general one, one that
 * puts a Function0 in the third slot, and two that fix kind at 24 or 22 and place their arguments
 * where those branches read them. The slot contents must match the casts of the kind, because a
 * mismatch only shows up as a ClassCastException when invoke runs. Every branch returns
 * Unit.INSTANCE.
 */
package app.box.compose;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.MaterialItem;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.pyramid.PyramidGoodsRequest;
import io.belvinor.android.box.setting.AboutActivity;
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;

import java.util.List;

import app.links.Channel2;
import app.purchase.BillingPeriod;
import app.purchase.PurchaseProduct;
import app.standby.ui.AdUnlockUiKt;
import app.standby.ui.WidgetStateHolder;
import app.widget3.WidgetViewModel;
import app.birth.AssetVideoPlayer;
import app.birth.BirthAnimationVideoKt;
import app.birth.BirthKt;
import app.membership.PayWallSheetKtKt;
import app.bluetooth.ui.BluetoothHeadsetKt;
import app.bluetooth.ui.BluetoothSettingUiState;
import app.bluetooth.ui.BluetoothUploadKtKt;
import app.bluetooth.popup.UploadViewModel;
import explore.widget.ExploreWidgetViewModel;
import app.folder.coroutine.FolderWidgetViewModel;
import app.folder.settings.FolderSettingPageKt;
import app.folder.settings.SheetStateHolder;
import app.chart.dispatch.AppSelectorState;
import material.search.MaterialSearchFragment;
import app.explore2.SearchScreenKt;
import app.sentence.viewmodel.SentenceViewModel;
import app.explore.viewmodel.MainViewModel;
import app.clear.PurchaseVipScreenKt;
import app.zentenix.ZenteNixSettingKtKt;
import app.zentenix.ZenteNixViewModel;
import app.ui.material.MaterialComposables;
import ui.health.HealthComponentsKt;
import app.theme2.ThemeInstallIconItem;
import app.theme2.ThemeInstallPagesKt;
import app.theme2.ThemeReplaceIconScreenKtKt;
import app.desktop.viewmodel.AppSelectorViewModel;
import app.folder.preview.CircleFolderSettingHandler;
import app.folder.preview.CircleFolderSheetLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

// Restart lambda for composables; kind selects which composable is re-invoked with the captured arguments.
public final class ComposeSlotLambda implements Function2 {
    /**
     * First captured argument; most branches use it as the receiver or the first argument, which
     * can be a Modifier, a view model, an activity, an item or a String depending on kind.
     */
    public final Object captured1;
    /**
     * Second captured argument; the default branch does not read it.
     */
    public final Object captured2;
    /**
     * Third captured argument; kinds 14 and 16 pass it before captured2, so it holds the callback
     * that the callee takes first.
     */
    public final Object captured3;
    /**
     * Changed bitmask handed back to the callee on every restart, after 1 is OR-ed in.
     */
    public final int changedFlags;
    /**
     * Selects the branch in invoke; any value without its own case falls to the default branch.
     */
    public final int kind;

    /**
     * Parameters run flags, then kind, then the three slots in order. For example, (4, 19,
     * modifier, user, text) makes invoke call MaterialDescription(modifier, user, text, composer,
     * updateChangedFlags(5)), since 4 | 1 is 5.
     */
    public ComposeSlotLambda(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.kind = i2;
        this.captured1 = obj;
        this.captured2 = obj2;
        this.captured3 = obj3;
        this.changedFlags = i;
    }

    /**
     * Fixes kind at 24, so invoke calls paymentAgreement with these three arguments in the same
     * order.
     */
    public ComposeSlotLambda(Modifier modifier, PurchaseProduct purchaseProduct, Channel2 channel2, int i) {
        this.kind = 24;
        BillingPeriod life = BillingPeriod.life;
        this.captured1 = modifier;
        this.captured2 = purchaseProduct;
        this.captured3 = channel2;
        this.changedFlags = i;
    }

    /**
     * Kind comes last here, and the Function0 goes into captured3 while obj2 goes into captured2.
     * Kinds 14 and 16 read the slots in that crossed order, so the Function0 given here becomes
     * the first callback of the callee.
     */
    public ComposeSlotLambda(Object obj, Function0 function0, Object obj2, int i, int i2) {
        this.kind = i2;
        this.captured1 = obj;
        this.captured3 = function0;
        this.captured2 = obj2;
        this.changedFlags = i;
    }

    /**
     * Fixes kind at 22. The fragment goes into captured2 because invoke calls HistoryTag on it,
     * with the string from captured3 and the modifier from captured1.
     */
    public ComposeSlotLambda(MaterialSearchFragment materialSearchFragment, String str, Modifier modifier, int i) {
        this.kind = 22;
        this.captured2 = materialSearchFragment;
        this.captured3 = str;
        this.captured1 = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            // Calls previewContent on the activity in captured1, with the ColumnScope and the
            // MaterialData as its first two arguments.
            case 6:
                ((VelroZaPreviewActivity) this.captured1).previewContent((ColumnScope) this.captured2, (MaterialData) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                ((VelroZaPreviewActivity) this.captured1).previewHeader((MaterialData) this.captured2, (String) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                BirthAnimationVideoKt.BirthAnimationVideoView((Modifier) this.captured1, (AssetVideoPlayer) this.captured2, (Function2) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                PayWallSheetKtKt.PayWallLifeVipProducts((Modifier) this.captured1, (MainViewModel) this.captured2, (Function2) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                // PublishButton, BluetoothUpload and paymentAgreement each take one more int after
                // the flags, and each of those branches passes 0 for it.
                BluetoothUploadKtKt.PublishButton((Modifier) this.captured1, (UploadViewModel) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 14:
                // captured3 is passed before captured2 here, matching the slot order set by the
                // constructor that takes a Function0.
                BluetoothUploadKtKt.BluetoothUpload((UploadViewModel) this.captured1, (Function0) this.captured3, (Function0) this.captured2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 16:
                ZenteNixSettingKtKt.ZenteNixSettings((ZenteNixViewModel) this.captured1, (Function0) this.captured3, (Function0) this.captured2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                MaterialComposables.MaterialDescription((Modifier) this.captured1, (User) this.captured2, (String) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                MaterialComposables.MaterialItemCard((Modifier) this.captured1, (MaterialItem) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                HealthComponentsKt.ChoosableItem((String) this.captured1, (Function2) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                ((MaterialSearchFragment) this.captured2).HistoryTag((String) this.captured3, (Modifier) this.captured1, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                BillingPeriod life = BillingPeriod.life;
                PurchaseVipScreenKt.paymentAgreement((Modifier) this.captured1, (PurchaseProduct) this.captured2, (Channel2) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 26:
                ThemeInstallPagesKt.IconItemCard((ThemeInstallIconItem) this.captured1, (Function1) this.captured2, (Function1) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                ThemeReplaceIconScreenKtKt.applicationSelector((AppSelectorState) this.captured1, (SoftwareKeyboardController) this.captured2, (MutableState) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                ThemeReplaceIconScreenKtKt.themeReplaceScreen((AppSelectorViewModel) this.captured1, (ThemeInstallIconItem) this.captured2, (Function1) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Every kind without its own case lands here, for example 0 to 5, 9, 10, 12 or any
            // value above 28; captured2 is not read.
            default:
                CircleFolderSheetLayoutKt.CircleFolderSheetLayout((CircleFolderSettingHandler) this.captured1, (SheetStateHolder) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
