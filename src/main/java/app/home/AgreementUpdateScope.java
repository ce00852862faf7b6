/*
 * Runs one of several composable calls chosen by a case number, passing two stored arguments, the
 * Composer given to invoke and a flag word. The constructor captures the two arguments, the flag
 * word and the case number. invoke later casts the stored arguments to the types the chosen call
 * expects, and casts its first parameter to Composer. Every branch ends with Unit, so the result
 * carries no data. All fields are final, so each instance re-runs the same call each time it is
 * invoked.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import io.belvinor.android.box.data.MaterialItem;
import io.belvinor.android.box.pyramid.PyramidGoodsRequest;
import io.belvinor.android.box.setting.AboutActivity;

import java.util.List;

import app.box.compose.IncomeViewModel;
import app.box.compose.PyramidJumpKtKt;
import app.box.compose.PyramidSettingKt;
import app.box.compose.WithdrawScreens;

import app.standby.ui.AdUnlockUiKt;
import app.standby.ui.Tagged;
import app.standby.ui.WidgetState;

import analytics.events.WidgetTrackable;

import obrenia.GeneratedObreNiaKt;
import obrenia.SummaryResult;

import app.widget3.WidgetViewModel;

import app.compose.host.ActivityContentHost;

import app.explore.UploadViewModel;

import zentenix.viewmodel.ExploreItemViewModel;

import app.clear.PurchaseWidgetScreenKtKt;

import app.explore.viewmodel.ExploreDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.widget.WidgetUtils;

import app.widget4.DailyMoodViewModel;

import app.bluetooth.ui.BluetoothGuideScreensKt;
import app.bluetooth.ui.NewBeeGuideUiState;

import app.bluetooth.popup.ZenteNixViewModel;

import lifecycle.LifecycleComposablesKt;

import app.drink.DrinkSettingKt;

import app.zentenix.ZenteNixSettingKtKt;
import app.zentenix.ZenteNixTypeSwitchSettingKt;

import app.ui.material.MaterialComposables;

import material.search.MaterialSearchFragment;

import app.widget5.RenleVelSettingViewModel;

import sign.compose.SignSettingKtKt;

import app.renlevel.BottleViewModel;
import app.renlevel.RenleVelSettingPageKt;

import app.compose.state.PermissionSettingKt;


import app.theme2.ThemeInstallScreenKt;
import app.theme2.ThemeListKt;

import app.desktop.viewmodel.ThemeListState;

import app.charging.ui.ChargingUploadKtKt;

import app.upload2.FileContentViewModel;

import app.wallpaper.WallPaperUploadKt;

import app.guide.questionnaire.GuideQuestionnaireKtKt;

import app.sharemusic.ShareMusicPersonalKt;


import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

// Composable lambda bodies selected by switchId; each re-invokes its composable with updated change flags.
public final class AgreementUpdateScope implements Function2 {
  /**
   * Read only through the cast in the selected case, so a value of the wrong type for the chosen
   * switchId throws ClassCastException when invoke runs, not at construction.
   */
  public final Object firstArg;
  /**
   * Cast in the same way as firstArg; in several cases it is a Function0 or Function2 that the
   * callee receives as a callback or as content.
   */
  public final Object secondArg;
  /**
   * Forwarded to each callee after its lowest bit is set with extra1 | 1: 4 becomes 5 and 5 stays
   * 5, so that bit is on whatever was stored.
   */
  public final int extra1;
  /**
   * Picks the branch in invoke; values with no case of their own, such as 2, 5, 19 or 29, go to
   * default.
   */
  public final int switchId;
  
  /**
   * Stores all four values unchanged and checks none of them, so a wrong pairing of arguments and
   * switchId shows up only as a cast failure in invoke.
   */
  public AgreementUpdateScope(Object firstArg, Object secondArg, int extra1, int switchId) {
    this.switchId = switchId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.extra1 = extra1;
  }
  
  @Override
  public final Object invoke(final Object p1, final Object p3) {
    Unit unitValue;
    switch (this.switchId) {
      // Although this label is written first, Java takes it only when no case label matches,
      // wherever it appears; it hands boxColors and the content lambda to BoxColorsLocal.Provide.
      default: 
      	  BoxColors boxColors = (BoxColors) this.firstArg;
      	  Function2 content = (Function2) this.secondArg;
      	  Composer c = (Composer) p1;
      	  BoxColorsLocal.Provide(boxColors, content, c, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
      	  unitValue = Unit.INSTANCE;
        break;
      case 0:
          AgreementNextButtonKtKt.AgreementNextButton((MutableState) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 1:
          PyramidJumpKtKt.pyramidJumpScreen((PyramidGoodsRequest) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 3:
    	 IncomeViewModel incomeViewModel = (IncomeViewModel) this.firstArg;
         Function0 function0 = (Function0) this.secondArg;
         WithdrawScreens.withdrawFailed(incomeViewModel, function0, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 7:
          GeneratedObreNiaKt.GeneratedObreNia((Modifier) this.firstArg, (SummaryResult) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 8:
          ActivityContentHost.Content((WidgetTrackable) this.firstArg, (Function2) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 9:
          // This callee, like those in cases 10, 14, 23 and 28, takes an extra trailing int, which
          // is passed as 0 here.
          BluetoothGuideScreensKt.renderGuide((Modifier) this.firstArg, (NewBeeGuideUiState) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1), 0);
        return Unit.INSTANCE;
      case 10:
          LifecycleComposablesKt.ObserveLifecycle((LifecycleOwner) this.firstArg, (Function2) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1), 0);
        return Unit.INSTANCE;
      case 11:
          WidgetUtils.INSTANCE.DailyMoodSetting((DailyMoodViewModel) this.firstArg, (WidgetViewModel) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 16:
    	  ((MaterialSearchFragment) this.firstArg).HotFlow((List) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 17:
          SignSettingKtKt.SignSettingPage((RenleVelSettingViewModel) this.firstArg, (List) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      // Case labels are not in numeric order, with 12 after 17; Java selects by value, so where a
      // label sits does not change which branch runs.
      case 12:
          DrinkSettingKt.DrinkSettingPage((ExploreItemViewModel) this.firstArg, (List) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 13:
          ZenteNixSettingKtKt.SettingButton((String) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 14:
          ZenteNixTypeSwitchSettingKt.ZenteNixTypeSwitchSetting((ZenteNixViewModel) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1), 0);
        return Unit.INSTANCE;
      case 18:
          RenleVelSettingPageKt.RenleVelSettingPage((BottleViewModel) this.firstArg, (WidgetViewModel) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 20:
    	  ExploreDetailViewModel exploreDetailViewModel = (ExploreDetailViewModel) this.firstArg;
          Function0 function01 = (Function0) this.secondArg;
          PurchaseWidgetScreenKtKt.PurchaseWidgetScreen(exploreDetailViewModel, function01, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 22:
          ThemeListKt.ThemeListPage((WidgetTrackable) this.firstArg, (ThemeListState) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 23:
          ChargingUploadKtKt.ChargingTitleInput((Modifier) this.firstArg, (UploadViewModel) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1), 0);
        return Unit.INSTANCE;
      case 24:
          GuideQuestionnaireKtKt.GuideQuestionnaireScreen((Function2) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 27:
    	  WallPaperUploadKt.WallpaperUpload((FileContentViewModel) this.firstArg, (Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
      case 28:
          WallPaperUploadKt.WallpaperDescInput((Modifier) this.firstArg, (FileContentViewModel) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1), 0);
        return Unit.INSTANCE;
    }
    // Reached only from default, since every numbered case returns before this point.
    return unitValue;
  }
}
