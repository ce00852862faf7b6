package app.standby.ui;

/*
 * Cases 0, 4, 6, 8, 10, 12, 14 and 16 of app.standby.ui.ComposeLambdaWrapper (the merged restartable composable
 * lambda, switch on kind), moved out of its switch: nothing in the tree constructs an app.standby.ui.ComposeLambdaWrapper
 * (no import, no use in its package), so none of these kinds is reached. They call composables the tree does not
 * state in these forms (LazyItemList.ItemList, ButtonBar, ListRow, MaterialActionsKt.MaterialTypeFlow,
 * SearchScreenKt.searchScreen, theme.BundleEntry, folderNameEditor, ListGroup.GroupItems).
 * The case lines stand as they were, one method per case over the invoke's locals.
 */

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import io.belvinor.android.box.data.DesktopThemeDetailData;
import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.MaterialItem;
import io.belvinor.android.box.ui.velroza.VelroZaPreviewActivity;
import io.belvinor.android.box.ui.folder.model.ShortcutData;
import java.util.List;
import obrenia.ObreNiaStage;
import obrenia.PrepareObreNia2Kt;
import app.bluetooth.ui.ButtonBar;
import app.bluetooth.ui.BluetoothGuideScreensKt;
import app.bluetooth.popup.BluetoothPopupViewModel;
import app.explore.ChargingAnimationViewModel;
import app.folder.settings.ListRow;
import app.ui.material.MaterialActionsKt;
import app.ui.material.MaterialComposables;
import app.ui.material.MaterialTypeViewModel;
import material.search.MaterialSearchFragment;
import app.explore2.SearchScreenKt;
import app.sentence.viewmodel.SentenceViewModel;
import app.explore.viewmodel.StateMarker;
import theme.BundleEntry;
import app.theme2.ThemeDetailKt;
import app.theme2.ThemeInstallIconItem;
import app.theme2.ThemeReplaceIconScreenKtKt;
import app.themes.ThemeFragmentConfigurer;
import app.folder.preview.CircleFolderSettingHandler;
import app.charging.ui.ChargingAnimationScreenKt;
import app.desktop.viewmodel.ThemeDetailViewModel;
import app.desktop.viewmodel.AppSelectorViewModel;
import app.membership.PayWallSheetKtKt;
import app.car.CountAction;
import analytics.events.WidgetTrackable;
import app.distance.ListGroup;
import app.distance.GroupState;
import app.compose.components.BgSelectorUiState;
import app.compose.components.FgSelectorUiState;
import app.compose.components.ComposeModifier;
import app.compose.components.CountDownPageState;
import app.compose.components.SelectorsKt;
import app.wallpaper.WallpaperDetailKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Function;

final class ComposeLambdaWrapperUnreached {

   private ComposeLambdaWrapperUnreached() {
   }

   /** Case 0, as it stood. */
   private Object case0(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 0: */ {
         Modifier modifier = (Modifier)firstValue;
         List items = (List)secondValue;
         LazyListState listState = (LazyListState)thirdValue;
         Function1 callback = (Function1)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         // Setting bit 0 (flags | 1) marks the call as forced, and updateChangedFlags remaps the
         // saved bits for a restart; for example, changed 0 is passed on as updateChangedFlags(1).
         LazyItemList.ItemList(modifier, items, listState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 4, as it stood. */
   private Object case4(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 4: */ {
         BluetoothPopupViewModel viewModel = (BluetoothPopupViewModel)firstValue;
         Function0 action = (Function0)secondValue;
         // fourth is passed before third here, so the two callbacks reach Render in reversed slot
         // order.
         Function1 firstCallback = (Function1)fourthValue;
         Function1 secondCallback = (Function1)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         ButtonBar.Render(viewModel, action, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 6, as it stood. */
   private Object case6(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 6: */ {
         Modifier modifier = (Modifier)firstValue;
         ShortcutData shortcut = (ShortcutData)secondValue;
         Function0 firstAction = (Function0)thirdValue;
         Function0 secondAction = (Function0)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         ListRow.ShortcutRow(modifier, shortcut, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 8, as it stood. */
   private Object case8(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 8: */ {
         WidgetTrackable trackable = (WidgetTrackable)firstValue;
         MaterialTypeViewModel viewModel = (MaterialTypeViewModel)secondValue;
         String firstText = (String)thirdValue;
         String secondText = (String)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         MaterialActionsKt.MaterialTypeFlow(trackable, viewModel, firstText, secondText, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 10, as it stood. */
   private Object case10(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 10: */ {
         SentenceViewModel viewModel = (SentenceViewModel)firstValue;
         Function1 firstCallback = (Function1)fourthValue;
         Function0 action = (Function0)secondValue;
         Function1 secondCallback = (Function1)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         SearchScreenKt.searchScreen(viewModel, firstCallback, action, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 12, as it stood. */
   private Object case12(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 12: */ {
         AppSelectorViewModel viewModel = (AppSelectorViewModel)firstValue;
         DesktopThemeDetailData detail = (DesktopThemeDetailData)secondValue;
         Function1 firstCallback = (Function1)fourthValue;
         Function1 secondCallback = (Function1)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         BundleEntry.AppSelector(viewModel, detail, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }

   /** Case 14, as it stood. */
   private Object case14(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 14: */ {
         CircleFolderSettingHandler handler = (CircleFolderSettingHandler)secondValue;
         Modifier modifier = (Modifier)firstValue;
         String name = (String)thirdValue;
         Function0 action = (Function0)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         // This composable takes the flags and composer first and the arguments after them, unlike
         // every other kind.
         handler.folderNameEditor(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer, modifier, name, action);
         return unit;
      }
   }

   /** Case 16, as it stood. */
   private Object case16(Object composerArg, Object flagsArg, Object firstValue, Object secondValue, Object thirdValue, Object fourthValue, int flags, Object unit) {
      /* case 16: */ {
         GroupState groupState = (GroupState)firstValue;
         List items = (List)secondValue;
         Function0 firstAction = (Function0)thirdValue;
         Function0 secondAction = (Function0)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         ListGroup.GroupItems(groupState, items, firstAction, secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
   }
}
