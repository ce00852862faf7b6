/*
 * Provides the composable content of the share-music widget settings pager. It reads the current
 * widget data, its VIP requirement and the login flag from state, and builds the settings sheet
 * content from the captured values. It then remembers three callbacks, one keyed on the item
 * action and two on the view model, before passing everything to widgetSettingPager. Every value
 * it uses comes from constructor fields.
 */
package app.sharemusic;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import java.util.List;

import app.island.ClickActionHandler;

import app.chart.dispatch.AppSelectorState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.compose.components.WidgetComponentsKt;

/**
 * Compose calls this with the composer and the changed flags; all fourteen fields are captured at
 * construction and only read here.
 */
public final class ShareMusicWidgetContent implements Function2 {
    public final PagerState pagerState;
    public final List items;
    public final Function0 onItemAction;
    public final ShareMusicViewModel3 viewModel;
    public final State appState;
    public final State needsLoginState;
    public final State vipState;
    public final Context context;
    public final Function0 onSelect;
    public final CoroutineScope coroutineScope;
    public final AppSelectorState selectedApp;
    public final ModalBottomSheetState sheetState;
    public final State stateA;
    public final State stateB;

    public ShareMusicWidgetContent(PagerState pagerState, List items, Function0 onItemAction, ShareMusicViewModel3 viewModel,
            State appState, State needsLoginState, State vipState, Context context, Function0 onSelect,
            CoroutineScope coroutineScope, AppSelectorState selectedApp, ModalBottomSheetState sheetState,
            State stateA, State stateB) {
        this.pagerState = pagerState;
        this.items = items;
        this.onItemAction = onItemAction;
        this.viewModel = viewModel;
        this.appState = appState;
        this.needsLoginState = needsLoginState;
        this.vipState = vipState;
        this.context = context;
        this.onSelect = onSelect;
        this.coroutineScope = coroutineScope;
        this.selectedApp = selectedApp;
        this.sheetState = sheetState;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object composerArg, Object keyFlag) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) keyFlag).intValue();
        // Skips recomposition when the low two bits of the flags equal 2, meaning no change, and
        // the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2014919030, intValue, -1, "io.belvinor.android.box.ui.sharemusic.ShareMusicWidgetSetting.<anonymous> (ShareMusic.kt:138)");
            }
            State state = appState;
            ExploreItemData exploreItemData = (ExploreItemData) state.getValue();
            // appState must hold a non-null ExploreItemData, or getConfig throws; a null config
            // counts as no VIP requirement, so needVip becomes false.
            ExploreItemConfig config = ((ExploreItemData) state.getValue()).getConfig();
            boolean needVip = config != null && config.getNeedVip();
            // Unboxing means needsLoginState must hold a non-null Boolean, or this line throws
            // NullPointerException.
            boolean needsLogin = (Boolean) needsLoginState.getValue();
            ComposableLambda lambda = ShareMusicComposables.widgetLambda;
            // Built anew on every pass rather than remembered, so it always holds the current
            // values of the eight captured fields.
            ShareMusicSettingsContent settings = new ShareMusicSettingsContent(vipState, context, onSelect, coroutineScope, selectedApp, sheetState, stateA, stateB);
            // The settings content is a composable class: its composable invoke takes the scope, the
            // composer and the changed flags as they are.
            ComposableLambda sheetLambda = ComposableLambdaKt.composableLambda(composer, 1889617344, true,
                    (Function3<ColumnScope, Composer, Integer, Unit>) (scope, c, changed) -> {
                        settings.invoke(scope, c, changed);
                        return Unit.INSTANCE;
                    });
            composer.startReplaceableGroup(1107888399);
            Function0 itemAction = onItemAction;
            // Uses changed, which compares by equality, rather than changedInstance, so an equal
            // but new onItemAction keeps the old ClickActionHandler.
            boolean changed = composer.changed(itemAction);
            Object obj = composer.rememberedValue();
            if (changed || obj == Composer.Companion.getEmpty()) {
                obj = new ClickActionHandler(itemAction, 11);
                composer.updateRememberedValue(obj);
            }
            Function1 obj4 = (Function1) obj;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1107889650);
            ShareMusicViewModel3 model = viewModel;
            // The two view-model callbacks sit in separate replaceable groups with distinct keys,
            // so each keeps its own remembered slot, and both are rebuilt only when a different
            // view model instance arrives.
            boolean modelChanged = composer.changedInstance(model);
            Object obj2 = composer.rememberedValue();
            if (modelChanged || obj2 == Composer.Companion.getEmpty()) {
                obj2 = new BottleRepository(model, null);
                composer.updateRememberedValue(obj2);
            }
            Function1 obj5 = (Function1) obj2;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1107891988);
            boolean modelChanged1 = composer.changedInstance(model);
            Object obj3 = composer.rememberedValue();
            if (modelChanged1 || obj3 == Composer.Companion.getEmpty()) {
                obj3 = new IslandMusicPlayTask(model, null);
                composer.updateRememberedValue(obj3);
            }
            Function1 playTask = (Function1) obj3;
            composer.endReplaceableGroup();
            // Passes null first, then the shared widget lambda and the sheet lambda as the two
            // composable slots, then the three remembered callbacks in order: item click,
            // BottleRepository action, play task; the trailing integers carry the changed and
            // default bit masks.
            WidgetComponentsKt.widgetSettingPager(null, exploreItemData, pagerState, items, needVip, needsLogin, (Function3) lambda, (Function3) sheetLambda, obj4, obj5, playTask, composer, 14155776, 0, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
