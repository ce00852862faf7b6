/*
 * Holds up to four captured arguments, a kind code and a changed mask. When Compose calls it with
 * a Composer, it calls the composable that the kind selects, casting each stored slot back to the
 * type that composable takes. Each constructor only fills the slots, in an order that lets the
 * values come back out in the parameter order of one target call. The constructors for kinds 17
 * and 5 set kind themselves; the others take it from the caller. Every call returns Unit and
 * reuses the same stored mask, so one instance can be invoked again on each recomposition.
 */
package app.standby.ui;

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

import app.bluetooth.ui.BluetoothGuideScreensKt;
import app.bluetooth.popup.BluetoothPopupViewModel;
import app.explore.ChargingAnimationViewModel;
import app.ui.material.MaterialActionsKt;
import app.ui.material.MaterialComposables;
import app.ui.material.MaterialTypeViewModel;
import material.search.MaterialSearchFragment;
import app.explore2.SearchScreenKt;
import app.sentence.viewmodel.SentenceViewModel;
import app.explore.viewmodel.StateMarker;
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
import app.compose.components.ListItemContentKt;
import app.compose.components.CountDownPageState;
import app.compose.components.SelectorsKt;
import app.wallpaper.WallpaperDetailKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Function;

public final class ComposeLambdaWrapper implements Function2 {
   /**
    * The slots are read by position only, and what each holds depends on kind: first is a Modifier
    * for kinds 3, 5, 7, 15, 18 and 19, and a String for kind 17.
    */
   public final Object first;
   /**
    * Selects the target in invoke. Any value without its own case, such as 0 or 4, falls to the
    * default branch, which expects a CountAction in first and a MaterialData in second.
    */
   public final int kind;
   public final Object second;
   public final Object third;
   public final Object fourth;
   /**
    * The changed mask captured at creation. invoke uses it instead of the int passed in, so every
    * call sends the same flags.
    */
   public final int changed;

   /**
    * Fills the slots in the order kind 7 calls with: second, then the Modifier as first, then
    * third and fourth, matching MaterialItemView(trackable, modifier, item, action). A mismatch
    * between kind and slot types surfaces as a ClassCastException in invoke, not here.
    */
   public ComposeLambdaWrapper(Object second, Modifier modifier, Object third, Function0 fourth, int changed, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = modifier;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
   }

   /**
    * Casts composerArg to Composer and reads flagsArg as a number but drops the result. Each call
    * instead gets the stored mask with bit 0 set, passed through updateChangedFlags; for changed =
    * 6 that is updateChangedFlags(7).
    */
   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int type = this.kind;
      Object unit = Unit.INSTANCE;
      int flags = this.changed;
      Object thirdValue = this.third;
      Object fourthValue = this.fourth;
      Object firstValue = this.first;
      Object secondValue = this.second;
      // Each kind re-invokes one composable with its captured arguments.
      switch(type) {
      case 1: {
         ObreNiaStage stage = (ObreNiaStage)firstValue;
         Function1 firstCallback = (Function1)fourthValue;
         Function0 action = (Function0)secondValue;
         Function1 secondCallback = (Function1)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         PrepareObreNia2Kt.PrepareSummaryScreen(stage, firstCallback, action, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 2: {
         VelroZaPreviewActivity activity = (VelroZaPreviewActivity)firstValue;
         BoxScope scope = (BoxScope)secondValue;
         MaterialData data = (MaterialData)thirdValue;
         String text = (String)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         int stable = VelroZaPreviewActivity.$stable;
         // PreviewContent is a member of the activity held in first, so first is the receiver here
         // rather than an argument.
         activity.PreviewContent(scope, data, text, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 3: {
         Modifier modifier = (Modifier)firstValue;
         StateMarker marker = (StateMarker)secondValue;
         Function0 action = (Function0)thirdValue;
         Function3 content = (Function3)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         // The Function3 in fourth is passed on as the content slot of ProductWall, after the
         // marker and action.
         PayWallSheetKtKt.ProductWall(modifier, marker, action, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 5: {
         String text = (String)secondValue;
         Function0 action = (Function0)thirdValue;
         Modifier modifier = (Modifier)firstValue;
         Painter painter = (Painter)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         BluetoothGuideScreensKt.renderNextStep(text, action, modifier, painter, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 7: {
         WidgetTrackable trackable = (WidgetTrackable)secondValue;
         Modifier modifier = (Modifier)firstValue;
         MaterialItem item = (MaterialItem)thirdValue;
         Function0 action = (Function0)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         MaterialComposables.MaterialItemView(trackable, modifier, item, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 9: {
         MaterialSearchFragment fragment = (MaterialSearchFragment)firstValue;
         List history = (List)secondValue;
         Function0 action = (Function0)thirdValue;
         Function1 callback = (Function1)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         fragment.MaterialSearchHistory(history, action, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 11: {
         ThemeDetailViewModel viewModel = (ThemeDetailViewModel)firstValue;
         Function1 callback = (Function1)fourthValue;
         Function0 action = (Function0)secondValue;
         ThemeFragmentConfigurer configurer = (ThemeFragmentConfigurer)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         ThemeDetailKt.ThemeDetailScreen(viewModel, callback, action, configurer, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 13: {
         ThemeInstallIconItem iconItem = (ThemeInstallIconItem)firstValue;
         SoftwareKeyboardController keyboardController = (SoftwareKeyboardController)secondValue;
         MutableState firstState = (MutableState)thirdValue;
         MutableState secondState = (MutableState)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         // Both MutableState slots are passed as held, so applicationEditTop reads and writes the
         // same state objects the caller created.
         ThemeReplaceIconScreenKtKt.applicationEditTop(iconItem, keyboardController, firstState, secondState, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 15: {
         Modifier modifier = (Modifier)firstValue;
         ChargingAnimationViewModel viewModel = (ChargingAnimationViewModel)secondValue;
         Function1 callback = (Function1)fourthValue;
         Function0 action = (Function0)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         // Only this target takes one more int after the flags. The 0 passed there marks no
         // argument as defaulted, under Kotlin's default-argument convention.
         ChargingAnimationScreenKt.ChargingAnimationRoute(modifier, viewModel, callback, action, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), 0);
         return unit;
      }
      case 17: {
         String text = (String)firstValue;
         PagerState pagerState = (PagerState)thirdValue;
         List items = (List)secondValue;
         Function3 content = (Function3)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         ListItemContentKt.PagerPreview(text, pagerState, items, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 18: {
         Modifier modifier = (Modifier)firstValue;
         BgSelectorUiState uiState = (BgSelectorUiState)secondValue;
         ComposeModifier composeModifier = (ComposeModifier)thirdValue;
         Function2 callback = (Function2)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         SelectorsKt.BackgroundSelector(modifier, uiState, composeModifier, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      case 19: {
         Modifier modifier = (Modifier)firstValue;
         FgSelectorUiState uiState = (FgSelectorUiState)secondValue;
         CountDownPageState pageState = (CountDownPageState)thirdValue;
         Function2 callback = (Function2)fourthValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         SelectorsKt.ForegroundSelector(modifier, uiState, pageState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      // Reached for every kind not listed above. wallpaperDetail gets fourth before third, the
      // order in which the constructor taking Function1 fourth and Function third received them.
      default: {
         CountAction countAction = (CountAction)firstValue;
         MaterialData data = (MaterialData)secondValue;
         Function1 firstCallback = (Function1)fourthValue;
         Function1 secondCallback = (Function1)thirdValue;
         Composer composer = (Composer)composerArg;
         ((Number)flagsArg).intValue();
         WallpaperDetailKt.wallpaperDetail(countAction, data, firstCallback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
         return unit;
      }
      }
   }

   /**
    * A plain slot-by-slot constructor. Kinds such as 3, whose call order is first, second, third,
    * fourth, fit it without reordering.
    */
   public ComposeLambdaWrapper(Object first, Object second, Object third, Object fourth, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.changed = changed;
   }

   /**
    * Takes fourth before third, the order in which the default branch passes them to
    * wallpaperDetail, so callers can list arguments as the call does.
    */
   public ComposeLambdaWrapper(Object first, Object second, Function1 fourth, Function third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.fourth = fourth;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Takes first, fourth, second, third, the order in which kind 1 passes its values to
    * PrepareSummaryScreen.
    */
   public ComposeLambdaWrapper(Object first, Function1 fourth, Function0 second, Function1 third, int changed, int kind) {
      this.kind = kind;
      this.first = first;
      this.fourth = fourth;
      this.second = second;
      this.third = third;
      this.changed = changed;
   }

   /**
    * Fixes kind 17. items goes to second and pagerState to third, and invoke passes them back as
    * text, pagerState, items, content.
    */
   public ComposeLambdaWrapper(String text, PagerState pagerState, List items, Function3 content, int changed) {
      this.kind = 17;
      this.first = text;
      this.third = pagerState;
      this.second = items;
      this.fourth = content;
      this.changed = changed;
   }

   /**
    * Fixes kind 5. The Modifier lands in first while text and action fill second and third, so
    * invoke rebuilds renderNextStep(text, action, modifier, painter).
    */
   public ComposeLambdaWrapper(String text, Function0 action, Modifier modifier, Painter painter, int changed) {
      this.kind = 5;
      this.second = text;
      this.third = action;
      this.first = modifier;
      this.fourth = painter;
      this.changed = changed;
   }
}
