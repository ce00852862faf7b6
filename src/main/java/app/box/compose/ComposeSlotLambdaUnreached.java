package app.box.compose;

/*
 * Cases 0-5, 9, 10, 12, 15, 17, 18, 23 and 25 of app.box.compose.ComposeSlotLambda (the merged restartable composable
 * lambda, switch on kind), moved out of its switch: nothing in the tree constructs an app.box.compose.ComposeSlotLambda
 * (no import, no use in its package), so none of these kinds is reached. They call composables the tree does not
 * state in these forms or at all (OptionPanelKt with OptionPanelState/OptionPanelStyle, aboutContent,
 * rightPanel, widgetStyleCustomize, widgetStyleWithImage, uploadAudioSettingItem, explorewidget.ConnectionState,
 * folderSettingScreen, foldersettings.FolderSheetKt, multiTypeView, IconList).
 * The case lines stand as they were, one method per case over the same four fields; cases 0 and 1 call the pyramid
 * page's goodsPromotion and taobaoAuth (PyramidJumpKt.kt), the composables of those parameter types, with a 0 default mask.
 */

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
import explorewidget.ConnectionState;
import explore.widget.ExploreWidgetViewModel;
import app.folder.coroutine.FolderWidgetViewModel;
import app.folder.settings.FolderSettingPageKt;
import foldersettings.FolderSheetKt;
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
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

final class ComposeSlotLambdaUnreached {
   public final Object captured1;
   public final Object captured2;
   public final Object captured3;
   public final int changedFlags;

   private ComposeSlotLambdaUnreached(Object captured1, Object captured2, Object captured3, int changedFlags) {
      this.captured1 = captured1;
      this.captured2 = captured2;
      this.captured3 = captured3;
      this.changedFlags = changedFlags;
   }

   /** Case 0, as it stood. */
   private Object case0(Object composer) {
            // case 0:
                PyramidJumpKtKt.goodsPromotion((Modifier) this.captured1, (PyramidGoodsRequest) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
   }

   /** Case 1, as it stood. */
   private Object case1(Object composer) {
            // case 1:
                // captured3 is passed before captured2 because of how the five-argument
                // constructor fills the slots.
                PyramidJumpKtKt.taobaoAuth((Modifier) this.captured1, (Function0) this.captured3, (Function0) this.captured2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
   }

   /** Case 2, as it stood. */
   private Object case2(Object composer) {
            // case 2:
                OptionPanelKt.OptionPanel((Modifier) this.captured1, (OptionPanelState) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 3, as it stood. */
   private Object case3(Object composer) {
            // case 3:
                OptionPanelKt.OptionPanelContent((OptionPanelState) this.captured1, (Function0) this.captured3, (OptionPanelStyle) this.captured2, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 4, as it stood. */
   private Object case4(Object composer) {
            // case 4:
                ((AboutActivity) this.captured1).aboutContent((String) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 5, as it stood. */
   private Object case5(Object composer) {
            // case 5:
                AdUnlockUiKt.rightPanel((Modifier) this.captured1, (ExploreItemData) this.captured2, (WidgetStateHolder) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 9, as it stood. */
   private Object case9(Object composer) {
            // case 9:
                BirthKt.widgetStyleCustomize((Modifier) this.captured1, (Function3) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 10, as it stood. */
   private Object case10(Object composer) {
            // case 10:
                BirthKt.widgetStyleWithImage((Modifier) this.captured1, (ImageBitmap) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 12, as it stood. */
   private Object case12(Object composer) {
            // case 12:
                BluetoothHeadsetKt.uploadAudioSettingItem((BluetoothSettingUiState) this.captured1, (Context) this.captured2, (Function0) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 15, as it stood. */
   private Object case15(Object composer) {
            // case 15:
                ConnectionState.connectionContent((ExploreItemData) this.captured1, (ExploreWidgetViewModel) this.captured2, (List) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 17, as it stood. */
   private Object case17(Object composer) {
            // case 17:
                FolderSettingPageKt.folderSettingScreen((FolderWidgetViewModel) this.captured1, (WidgetViewModel) this.captured2, (Function1) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 18, as it stood. */
   private Object case18(Object composer) {
            // case 18:
                FolderSheetKt.folderSheet((FolderWidgetViewModel) this.captured1, (WidgetViewModel) this.captured2, (SheetStateHolder) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 23, as it stood. */
   private Object case23(Object composer) {
            // case 23:
                SearchScreenKt.multiTypeView((String) this.captured1, (SentenceViewModel) this.captured2, (Function1) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

   /** Case 25, as it stood. */
   private Object case25(Object composer) {
            // case 25:
                ThemeInstallPagesKt.IconList((List) this.captured1, (Function1) this.captured2, (Function1) this.captured3, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
   }

}
