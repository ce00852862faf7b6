/*
 * A restartable Compose lambda that calls one of three composables again with the arguments
 * captured when it was built. classId 0 calls ShareMusicSheets.sheet and 1 calls sheetContent,
 * each with a share-music view model, item, selector state, sheet state, list and two callbacks.
 * Any other classId calls CharGenerator.render with widget configuration arguments. Both
 * constructors reuse the same general Object and Function fields, so each field's real type
 * depends on classId, and a mismatched combination fails with ClassCastException inside invoke.
 */
package app.sharemusic;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import app.widget.countdown.WidgetConfigViewModel;

import app.chart.dispatch.AppSelectorState;

import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.logging.CharGenerator;

import widget.WidgetSettings;

public final class ShareMusicSheetContent implements Function2 {
    public final int classId;
    public final ViewModel $viewModel;
    public final Object $item;
    public final Object $state;
    public final Object $modalState;
    public final Object $onDismiss;
    public final List $sheetList;
    public final Function $onConfirm;
    public final int $$changed;

    /**
     * This widget form fixes classId at 2. It puts the three strings into $state, $modalState and
     * $onDismiss, which is where the default branch reads them back as String.
     */
    public ShareMusicSheetContent(WidgetConfigViewModel widgetConfigViewModel, WidgetSettings widgetSettings, String firstText, String secondText, String thirdText, List list, Function1 function1, int changed) {
        this.classId = 2;
        this.$viewModel = widgetConfigViewModel;
        this.$item = widgetSettings;
        this.$state = firstText;
        this.$modalState = secondText;
        this.$onDismiss = thirdText;
        this.$sheetList = list;
        this.$onConfirm = function1;
        this.$$changed = changed;
    }

    /**
     * In this share-music form classId comes from the caller and should be 0 or 1, so that invoke
     * casts the fields back to the types stored here.
     */
    public ShareMusicSheetContent(ShareMusicViewModel3 shareMusicViewModel3, ExploreItemData exploreItemData, AppSelectorState appSelectorState, ModalBottomSheetState modalBottomSheetState, List list, Function0 function0, Function0 function02, int changed, int classId) {
        this.classId = classId;
        this.$viewModel = shareMusicViewModel3;
        this.$item = exploreItemData;
        this.$state = appSelectorState;
        this.$modalState = modalBottomSheetState;
        // In this form the two Function0 callbacks are stored in $onDismiss and $onConfirm, while
        // the list goes into $sheetList.
        this.$sheetList = list;
        this.$onDismiss = function0;
        this.$onConfirm = function02;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Or-ing 1 into the captured flags and passing them through updateChangedFlags
                // marks the restarted call as forced, so the composable runs again instead of
                // skipping.
                ShareMusicSheets.sheet((ShareMusicViewModel3) this.$viewModel, (ExploreItemData) this.$item, (AppSelectorState) this.$state, (ModalBottomSheetState) this.$modalState, this.$sheetList, (Function0) this.$onDismiss, (Function0) this.$onConfirm, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ShareMusicSheets.sheetContent((ShareMusicViewModel3) this.$viewModel, (ExploreItemData) this.$item, (AppSelectorState) this.$state, (ModalBottomSheetState) this.$modalState, this.$sheetList, (Function0) this.$onDismiss, (Function0) this.$onConfirm, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The default branch casts $onConfirm to Function1, which matches only the widget
                // constructor.
                CharGenerator.render((WidgetConfigViewModel) this.$viewModel, (WidgetSettings) this.$item, (String) this.$state, (String) this.$modalState, (String) this.$onDismiss, this.$sheetList, (Function1) this.$onConfirm, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
