package app.home;

/*
 * Cases 2, 4, 5, 6, 15, 19, 21, 25 and 26 of app.home.AgreementUpdateScope (the merged composable lambda, switch on
 * switchId), moved out of its switch: nothing in the tree constructs an app.home.AgreementUpdateScope (no import of
 * it, no use in its package; the other AgreementUpdateScope classes are different ones), so none of these ids is
 * reached. They call composables in forms the tree does not state (PyramidSettingKt.enableSettingItem,
 * AboutActivity.AboutContent, AdUnlockUiKt.awardLoading/leftPanel, MaterialComposables.MaterialCard with a
 * MaterialItem, PermissionSettingKt.PermissionSettingItem, ThemeInstallScreenKt.themeInstallTabRow) and classes no
 * file declares (device.identifier.MdidState, app.sharemusic.PersonalItemData, widget.mbti.MbtiSettingHandler).
 * The case lines stand as they were, one method per case, over the same three fields.
 */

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
import device.identifier.MdidState;
import app.theme2.ThemeInstallScreenKt;
import app.theme2.ThemeListKt;
import app.desktop.viewmodel.ThemeListState;
import app.charging.ui.ChargingUploadKtKt;
import app.upload2.FileContentViewModel;
import app.wallpaper.WallPaperUploadKt;
import app.guide.questionnaire.GuideQuestionnaireKtKt;
import app.sharemusic.ShareMusicPersonalKt;
import app.sharemusic.PersonalItemData;
import widget.mbti.MbtiSettingHandler;
import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

final class AgreementUpdateScopeUnreached {
  public final Object firstArg;
  public final Object secondArg;
  public final int extra1;

  private AgreementUpdateScopeUnreached(Object firstArg, Object secondArg, int extra1) {
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.extra1 = extra1;
  }

  /** Case 2, as it stood. */
  private Object case2(final Object p1) {
      // case 2:
          PyramidSettingKt.enableSettingItem((Modifier) this.firstArg, (Function2) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 4, as it stood. */
  private Object case4(final Object p1) {
      // case 4:
          // Reads a static field of AboutActivity before calling into it.
          int stable = AboutActivity.$stable;
          ((AboutActivity) this.firstArg).AboutContent((Function0) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 5, as it stood. */
  private Object case5(final Object p1) {
      // case 5:
          AdUnlockUiKt.awardLoading((Modifier) this.firstArg, (WidgetState) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 6, as it stood. */
  private Object case6(final Object p1) {
      // case 6:
          AdUnlockUiKt.leftPanel((Modifier) this.firstArg, (Tagged) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 15, as it stood. */
  private Object case15(final Object p1) {
      // case 15:
          MaterialComposables.MaterialCard((Modifier) this.firstArg, (MaterialItem) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 19, as it stood. */
  private Object case19(final Object p1) {
      // The Boolean cast means secondArg must be boxed; null reaches the callee unchanged only if
      // it accepts a nullable Boolean.
      // case 19:
          PermissionSettingKt.PermissionSettingItem((Modifier) this.firstArg, (Boolean) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 21, as it stood. */
  private Object case21(final Object p1) {
      // case 21:
          ThemeInstallScreenKt.themeInstallTabRow((MdidState) this.firstArg, (List) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 25, as it stood. */
  private Object case25(final Object p1) {
      // case 25:
    	  ShareMusicPersonalKt.personalItem((Modifier) this.firstArg, (PersonalItemData) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

  /** Case 26, as it stood. */
  private Object case26(final Object p1) {
      // firstArg is the receiver and secondArg the Modifier, the reverse of the Modifier-first
      // branches.
      // case 26:
          ((MbtiSettingHandler) this.firstArg).mbtiTest((Modifier) this.secondArg, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(extra1 | 1));
        return Unit.INSTANCE;
  }

}
