/*
 * Stores the arguments of a single composable call and replays it on recomposition, choosing one
 * of about a dozen targets by kind. The four Object fields are reused slots. A value stored in
 * "modifier" may be a MutableState, a Function1 or a view model, depending on the kind. Each
 * constructor fills the slots in the order that its kind's branch in invoke reads them back. A
 * kind whose constructor stored other types fails with ClassCastException only when invoke runs,
 * not when the object is built.
 */
package app.standby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.ExploreItemData;
import io.belvinor.android.box.ui.folder.model.ShortcutData;

import obrenia.PrepareObreNia2Kt;

import app.bluetooth.ui.BluetoothUiKt;

import app.cache.ImageSizeTable;

import app.clear.PurchaseVipScreenKt;
import app.clear.PurchaseWidgetScreenKtKt;

import app.compose.state.PermissionSettingKt;

import app.desktop.viewmodel.AppSelectorViewModel;

import app.explore.viewmodel.MainViewModel;
import app.explore.viewmodel.TrimStateViewModel;

import app.folder.preview.CircleFolderSettingHandler;

import app.folder.settings.ListContentKt;

import app.theme.WidgetSettingHandler;

import app.theme2.ThemeInstallData;
import app.theme2.ThemeInstallPagesKt;
import app.theme2.ThemeInstallScreenKt;

import island.IslandViewModel;

import material.search.MaterialSearchFragment;

import mbti.MBTISettingHandler;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Function;

public final class ComposeBlockLambda implements Function2 {

  public final int kind;

  public final Object modifier;

  public final boolean flag;

  public final Object content;

  public final Object data;

  public final int changed;

  /**
   * The caller supplies kind. Used for kinds whose content and data are plain objects, such as 0,
   * 3, 8 and 10.
   */
  public ComposeBlockLambda(Modifier modifier, Object obj, Object obj2, boolean z, int i, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.content = obj;
    this.data = obj2;
    this.flag = z;

    this.changed = i;
  }

  /**
   * Here the callable goes into data and the other object into content. Kinds 1 and 7 read them
   * back in that layout.
   */
  public ComposeBlockLambda(Modifier modifier, boolean z, Object obj2, Function function, int i, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.content = obj2;
    this.data = function;
    this.flag = z;
    this.changed = i;
  }

  /**
   * The modifier slot accepts any Object. Kind 6, for example, keeps a view model there instead of
   * a Modifier.
   */
  public ComposeBlockLambda(Object modifier, Object obj, boolean z, Function0 function0, int i, int i2) {
    this.kind = i2;
    this.modifier = modifier;
    this.content = obj;
    this.flag = z;
    this.data = function0;
    this.changed = i;
  }

  /**
   * Fixes kind to 5. The state goes in the modifier slot and the view model in content, which is
   * what backgroundBottomUI reads.
   */
  public ComposeBlockLambda(MutableState state, boolean z, Function0 function0, IslandViewModel viewModel, int i) {
    this.kind = 5;
    this.modifier = state;
    this.flag = z;
    this.data = function0;
    this.content = viewModel;
    this.changed = i;
  }

  /**
   * Fixes kind to 9 for the tab row item, with the text stored in content.
   */
  public ComposeBlockLambda(String text, boolean z, Function0 function0, Modifier modifier, int i) {
    this.kind = 9;
    this.content = text;
    this.flag = z;
    this.data = function0;
    this.modifier = modifier;
    this.changed = i;
  }

  /**
   * Fixes kind to 4. The fragment in content is the receiver, and HotTag is called on it.
   */
  public ComposeBlockLambda(MaterialSearchFragment fragment, String text, Modifier modifier, boolean z, int i) {
    this.kind = 4;
    this.content = fragment;
    this.data = text;
    this.modifier = modifier;
    this.flag = z;
    this.changed = i;
  }

  /**
   * The handler in content becomes the receiver in branches 10 and default, with the third object
   * in data.
   */
  public ComposeBlockLambda(WidgetSettingHandler handler, Modifier modifier, Object obj, boolean z, int i, int kind) {
    this.kind = kind;
    this.content = handler;
    this.modifier = modifier;
    this.data = obj;
    this.flag = z;
    this.changed = i;
  }

  /**
   * Fixes kind to 2. The Function1 sits in the modifier slot and the two Function0 values go in
   * data and content, in that order.
   */
  public ComposeBlockLambda(boolean z, Function1 callback1, Function0 function0, Function0 function02, int i) {
    this.kind = 2;
    this.flag = z;
    this.modifier = callback1;
    this.data = function0;
    this.content = function02;
    this.changed = i;
  }


  /**
   * obj is the Composer; obj2 is never read. Every branch passes updateChangedFlags(changed | 1)
   * so that the call is forced to recompose.
   */
  public final Object invoke(Object obj, Object obj2) {
    switch (this.kind){
      case 0:
        ExploreCardKt.ExploreCard((Modifier)this.modifier, (ExploreItemData)this.content, this.flag, (Function0)this.data, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        break;
      case 1:
        // Unlike kind 0, content here must be a Function1 and data a Function0.
        PrepareObreNia2Kt.RequestPermissionStageBottom((Modifier)this.modifier, this.flag, (Function1)this.content, (Function0) this.data, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        break;

      case 2:
        BluetoothUiKt.uploadAudioDialog(this.flag, (Function1) this.modifier, (Function0)this.data, (Function0)this.content, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 3:
        ListContentKt.ShortcutItem((Modifier)this.modifier, (ShortcutData)this.content, (ImageSizeTable)this.data, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 4:
        ((MaterialSearchFragment)this.content).HotTag((String)this.data, (Modifier)this.modifier, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 5:
        PermissionSettingKt.backgroundBottomUI((MutableState) this.modifier,this.flag,(Function0)this.data,(IslandViewModel) this.content, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        break;
      case 6:
        PurchaseVipScreenKt.PurchaseVipScreen((MainViewModel)this.modifier,(TrimStateViewModel)this.content,this.flag,(Function0)this.data, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        break;
      case 7:
        // data is cast to Function2 here, not Function0, so the constructor must be given a
        // two-argument callable.
        PurchaseWidgetScreenKtKt.PurchaseOption((Modifier)this.modifier,this.flag,(String)this.content,(Function2) this.data, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 8:
        ThemeInstallPagesKt.ThemeInstallPageForStep2((Modifier)this.modifier,(ThemeInstallData)this.content, (AppSelectorViewModel) this.data,this.flag,(Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 9:
        ThemeInstallScreenKt.themeInstallTabRowItem((String)this.content,this.flag,(Function0) this.data,(Modifier)this.modifier, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      case 10:
        ((CircleFolderSettingHandler)this.content).circleIcon(
            (Modifier) this.modifier, (ShortcutData) this.data, this.flag,
            (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
      // Every kind above 10 ends here, so content must be an MBTISettingHandler and data a String.
      default:
        ((MBTISettingHandler)this.content).MBTICharacter((Modifier)this.modifier, (String)this.data, this.flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        break;
    }
    // Unit is returned in every case to satisfy Function2.
    return Unit.INSTANCE;
  }
}
