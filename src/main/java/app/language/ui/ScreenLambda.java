/*
 * Stores one captured object and an int mask, and when the Compose runtime invokes it, re-runs one
 * of twenty-four composables chosen by kind with that object. Each branch casts target to the type
 * its composable needs. It then sets bit 0 of the stored mask, passes it through
 * updateChangedFlags, and returns Unit. For most kinds the object is the sole argument of a static
 * composable; for kinds 2, 5, 10, 15 and 18 it is the receiver of an instance composable.
 */
package app.language.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.bluetooth.popup.UploadViewModel;
import app.bluetooth.ui.BluetoothUiKt;
import app.bluetooth.ui.BluetoothUploadKtKt;
import app.box.compose.IncomeViewModel;
import app.box.compose.WithdrawScreens;
import app.charging.ui.ChargingUploadKtKt;
import app.clear.PurchaseLifeVipScreenKtKt;
import app.distance.FriendsPageKt;
import app.distance.ImageListViewModel;
import app.zentenix.NotificationListUi;
import app.explore.viewmodel.MainViewModel;
import app.folder.preview.CircleFolderSettingHandler;
import app.sharemusic.ApplicationItem;
import app.sharemusic.ShareMusicFlowKtKt;
import app.sharemusic.ShareMusicViewModel;
import app.shortcut.ui.ShortcutToolKtKt;
import app.shortcut.ui.WidgetSettingViewModel;
import app.subsidy.widget.SubsidyViewModel;
import app.theme2.ThemeDetailKt;
import app.theme2.ThemeInstallScreenKt;
import app.ui.material.MaterialAggregateLandingUiKtKt;
import app.widget.data.WidgetEntry;
import common.CoroutineUtils;
import sysinfo.widget.SystemInfoKt;
import standby.MaterialSearchFragment;
import standby.StandbyViewModel;

import io.belvinor.android.box.data.AggRecommendData;
import io.belvinor.android.box.data.ShareMusicData;
import io.belvinor.android.box.data.User;
import io.belvinor.android.box.setting.AboutActivity;
import io.belvinor.android.box.ui.birth.BirthAnimationActivity;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;
import io.belvinor.android.box.ui.weather.WeatherActivity;

import app.widget.content.PageType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import dimen.DimenUtils;

// Recompose callback: kind selects which composable is invoked again with the captured target.
public final class ScreenLambda implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 22 map to specific composables, and any other
     * value goes to the default ApplicationRow branch.
     */
    public final int kind;
    /**
     * Single captured value whose type must match kind. A mismatch throws ClassCastException when
     * the callback runs, not at construction.
     */
    public final Object target;
    /**
     * Changed mask from the original call. Every branch ORs in 1 before passing it on, and unlike
     * ContentLambda there is no second int to pass through.
     */
    public final int changed;

    /**
     * Performs no validation: kind and target are stored exactly as given.
     */
    public ScreenLambda(Object target, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object target = this.target;
        switch (kind) {
            case 0:
                // p0 must be the Composer and p1 an Integer. Calling getClass on the cast p1
                // throws for null or a wrong type and otherwise discards it.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Setting bit 0 forces re-execution under Compose's changed-flag convention. A
                // stored changed of 0 becomes 1, and 4 becomes 5, before updateChangedFlags
                // normalises it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                LanguageOption o = (LanguageOption) target;
                LanguageSettingScreenKt.AiTip(o, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // withdrawForm is static on WithdrawScreens and receives the IncomeViewModel as
                // its only data argument.
                IncomeViewModel vm3 = (IncomeViewModel) target;
                WithdrawScreens.withdrawForm(vm3, composer2, updateChangedFlags2);
                return unit;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Instance composable: the captured activity is the receiver, not an argument.
                AboutActivity this_ = (AboutActivity) target;
                this_.aboutSettingPage(composer3, updateChangedFlags3);
                return unit;
            case 3:
                Composer composer4 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                StandbyViewModel template = (StandbyViewModel) target;
                // StandbyContent is a static member of standby.MaterialSearchFragment, a different
                // class from the material.search one used by kind 10.
                MaterialSearchFragment.StandbyContent(template, composer4, updateChangedFlags4);
                return unit;
            case 4:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PageType page = (PageType) target;
                DimenUtils.PageContent(page, composer5, updateChangedFlags5);
                return unit;
            case 5:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BirthAnimationActivity this_2 = (BirthAnimationActivity) target;
                // Receiver-style call on the captured BirthAnimationActivity.
                this_2.Stage4(composer6, updateChangedFlags6);
                return unit;
            case 6:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // For this kind target is a callback rather than data, and it is handed straight
                // to the dialog composable.
                Function1 callback = (Function1) target;
                BluetoothUiKt.showEnhancedModeDialog(callback, composer7, updateChangedFlags7);
                return unit;
            case 7:
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                UploadViewModel m = (UploadViewModel) target;
                // The trailing 0 is an extra int argument after the mask. Kind 19 does the same
                // with a different view model type.
                BluetoothUploadKtKt.ShowUploadDialogIfNeed(m, composer8, updateChangedFlags8, 0);
                return unit;
            case 8:
                Composer composer9 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WidgetEntry item2 = (WidgetEntry) target;
                // For this kind target is a WidgetEntry rather than a view model, so the
                // composable renders a single entry.
                NotificationListUi.NotificationItem(item2, composer9, updateChangedFlags9);
                return unit;
            case 9:
                Composer composer10 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AggRecommendData item3 = (AggRecommendData) target;
                MaterialAggregateLandingUiKtKt.aggregateLandingTop(item3, composer10, updateChangedFlags10);
                return unit;
            case 10:
                Composer composer11 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags11 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Fully qualified because a different MaterialSearchFragment from the standby
                // package is imported. This one is the receiver of trackHotTagsView.
                material.search.MaterialSearchFragment themeId = (material.search.MaterialSearchFragment) target;
                themeId.trackHotTagsView(composer11, updateChangedFlags11);
                return unit;
            case 11:
                Composer composer12 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags12 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WidgetSettingViewModel settingVm = (WidgetSettingViewModel) target;
                ShortcutToolKtKt.ShortcutBottomSheet(settingVm, composer12, updateChangedFlags12);
                return unit;
            case 12:
                Composer composer13 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags13 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SubsidyViewModel subsidyVm = (SubsidyViewModel) target;
                // SubsidyWidgetSetting is reached through CoroutineUtils, with the subsidy view
                // model as its only data argument.
                CoroutineUtils.SubsidyWidgetSetting(subsidyVm, composer13, updateChangedFlags13);
                return unit;
            case 13:
                Composer composer14 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags14 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // For this kind target is a three-argument function passed to InfoWrapper, so the
                // kind captures behaviour rather than state.
                Function3 materializer = (Function3) target;
                SystemInfoKt.InfoWrapper(materializer, composer14, updateChangedFlags14);
                return unit;
            case 14:
                Composer composer15 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags15 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MainViewModel themeId2 = (MainViewModel) target;
                // For this kind target is a MainViewModel, which VipLimit receives directly.
                PurchaseLifeVipScreenKtKt.VipLimit(themeId2, composer15, updateChangedFlags15);
                return unit;
            case 15:
                Composer composer16 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags16 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                WeatherActivity this_3 = (WeatherActivity) target;
                // Receiver-style call: WeatherScreen runs on the captured WeatherActivity.
                this_3.WeatherScreen(composer16, updateChangedFlags16);
                return unit;
            case 16:
                Composer composer17 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags17 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                User user = (User) target;
                ThemeDetailKt.UploadUser(user, composer17, updateChangedFlags17);
                return unit;
            case 17:
                Composer composer18 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags18 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MutableState installStateHolder = (MutableState) target;
                // target is a MutableState, so the dialog receives the state object itself rather
                // than its current value.
                ThemeInstallScreenKt.showTipsDialogIfNeed(installStateHolder, composer18, updateChangedFlags18);
                return unit;
            case 18:
                Composer composer19 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags19 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CircleFolderSettingHandler holder = (CircleFolderSettingHandler) target;
                // Content is called with the captured CircleFolderSettingHandler as receiver.
                holder.Content(composer19, updateChangedFlags19);
                return unit;
            case 19:
                Composer composer20 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags20 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // This UploadViewModel comes from app.explore, distinct from the
                // app.bluetooth.popup one imported for kind 7, hence the qualified name.
                app.explore.UploadViewModel forwarder = (app.explore.UploadViewModel) target;
                // Same trailing 0 argument as kind 7, but routed to the charging variant of
                // ShowUploadDialogIfNeed.
                ChargingUploadKtKt.ShowUploadDialogIfNeed(forwarder, composer20, updateChangedFlags20, 0);
                return unit;
            case 20:
                Composer composer21 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags21 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ImageListViewModel listVm = (ImageListViewModel) target;
                // friendsListScreen takes the ImageListViewModel as its only data argument.
                FriendsPageKt.friendsListScreen(listVm, composer21, updateChangedFlags21);
                return unit;
            case 21:
                Composer composer22 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags22 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ShareMusicViewModel flowVm = (ShareMusicViewModel) target;
                // Kinds 21 and 22 both call into ShareMusicFlowKtKt: this one passes the flow's
                // view model, the next a single ShareMusicData item.
                ShareMusicFlowKtKt.showFlowPage(flowVm, composer22, updateChangedFlags22);
                return unit;
            case 22:
                Composer composer23 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags23 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ShareMusicData data = (ShareMusicData) target;
                ShareMusicFlowKtKt.showItem(data, composer23, updateChangedFlags23);
                return unit;
            default:
                // Catches every kind outside 0 to 22. If target is not an ApplicationData, the
                // cast below throws ClassCastException.
                Composer composer24 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags24 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ApplicationData app = (ApplicationData) target;
                ApplicationItem.ApplicationRow(app, composer24, updateChangedFlags24);
                return unit;
        }
    }
}
