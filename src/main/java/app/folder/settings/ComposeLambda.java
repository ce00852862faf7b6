/*
 * Gives one Function2 class two kinds of Compose content, chosen by caseIndex, with four untyped
 * fields whose meaning depends on the case. Case 0 renders the folder settings screen: it
 * remembers a FolderActionDispatcher2 built from a coroutine scope and a sheet state holder and
 * passes it to folderSettingScreen with a folder view model and a widget view model. Any other
 * index renders the wallpaper popup menu: it remembers three click callbacks built from the
 * context, the wallpaper view model, the material and a MutableState, then calls
 * WallpaperPopupMenu with the material's user. Both branches skip when nothing changed and the
 * composer allows it.
 */
package app.folder.settings;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.box.compose.StateSetterAction;
import app.charging.ui.ChargingCallback;
import app.folder.coroutine.FolderWidgetViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function1;
import app.upload2.WallpaperViewModel;
import app.wallpaper.MaterialActionHandler;
import app.wallpaper.WallpaperDetailKtKt;
import app.widget3.WidgetViewModel;

import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.data.User;

public final class ComposeLambda implements Function2 {
    public final int caseIndex;
    /**
     * Holds the WidgetViewModel in case 0 and the Android Context otherwise; the other Object
     * fields are reused in the same way.
     */
    public final Object context;
    public final Object settings;
    public final Object uiState;
    public final Object value;

    /**
     * Arguments are stored in the order value, context, settings, uiState, which differs from the
     * field declaration order; the last argument picks the branch.
     */
    public ComposeLambda(Object obj, Object obj2, Object obj3, Object obj4, int i) {
		this.caseIndex = i;
		this.value = obj;
		this.context = obj2;
		this.settings = obj3;
		this.uiState = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
		Object obj3;
		int intValue;
		switch (this.caseIndex) {
			case 0:
				Composer composer = (Composer) obj;
				intValue = ((Number) obj2).intValue();
				// The casts run before the skip check, so a field of the wrong type throws
				// ClassCastException even on a call that would have skipped.
				SheetStateHolder holder = (SheetStateHolder) this.uiState;
				CoroutineScope coroutineScope = (CoroutineScope) this.settings;
				if ((intValue & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(228556266, intValue, -1, "io.belvinor.android.box.ui.folder.ui.FolderSettingPage.<anonymous> (FolderSettingPage.kt:65)");
					}
					FolderWidgetViewModel folderWidgetViewModel = (FolderWidgetViewModel) this.value;
					WidgetViewModel widgetViewModel = (WidgetViewModel) this.context;
					composer.startReplaceableGroup(793654807);
					boolean changedInstance = composer.changedInstance(coroutineScope);
					boolean changedInstance2 = composer.changedInstance(holder);
					Object rememberedValue = composer.rememberedValue();
					// The dispatcher is rebuilt only when the scope or the sheet holder changes;
					// the view models are not keys because it does not capture them.
					if (changedInstance || changedInstance2 || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new FolderActionDispatcher2(coroutineScope, holder, 0);
						composer.updateRememberedValue(rememberedValue);
					}
					Function1 value = (Function1) rememberedValue;
					composer.endReplaceableGroup();
					FolderSettingPageKt.folderSettingScreen(folderWidgetViewModel, widgetViewModel, value, composer, 0);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				obj3 = Unit.INSTANCE;
				break;
			default:
				Composer composer2 = (Composer) obj;
				intValue = ((Number) obj2).intValue();
				MaterialData materialData = (MaterialData) this.value;
				WallpaperViewModel wallpaperViewModel = (WallpaperViewModel) this.settings;
				Context context = (Context) this.context;
				if ((intValue & 3) == 2 && composer2.getSkipping()) {
					composer2.skipToGroupEnd();
				} else {
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventStart(1170141227, intValue, -1, "io.belvinor.android.box.ui.wallpaper.WallpaperDetail.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (WallpaperDetail.kt:261)");
					}
					// Read on every composition rather than remembered, so a change of user
					// reaches the menu directly.
					User user = materialData.getUser();
					composer2.startReplaceableGroup(547414860);
					boolean changedInstance3 = composer2.changedInstance(context);
					boolean changedInstance4 = composer2.changedInstance(wallpaperViewModel);
					boolean changedInstance5 = composer2.changedInstance(materialData);
					Object rememberedValue2 = composer2.rememberedValue();
					// All three captured objects are keys; a change to any of them replaces the
					// handler.
					if ((changedInstance3 | changedInstance4 | changedInstance5) || rememberedValue2 == Composer.Companion.getEmpty()) {
						rememberedValue2 = new MaterialActionHandler(context, wallpaperViewModel, materialData, 1);
						composer2.updateRememberedValue(rememberedValue2);
					}
					Function0 function0 = (Function0) rememberedValue2;
					composer2.endReplaceableGroup();
					composer2.startReplaceableGroup(547439733);
					// This callback captures only the context and the view model, so a new
					// material alone does not rebuild it.
					boolean changedInstance6 = composer2.changedInstance(context) | composer2.changedInstance(wallpaperViewModel);
					Object rememberedValue3 = composer2.rememberedValue();
					if (changedInstance6 || rememberedValue3 == Composer.Companion.getEmpty()) {
						rememberedValue3 = new ChargingCallback(8, context, wallpaperViewModel);
						composer2.updateRememberedValue(rememberedValue3);
					}
					Function0 function02 = (Function0) rememberedValue3;
					composer2.endReplaceableGroup();
					composer2.startReplaceableGroup(547445966);
					MutableState state = (MutableState) this.uiState;
					Object rememberedValue4 = composer2.rememberedValue();
					// Created once with no key: if a later call brings a different MutableState in
					// uiState, the remembered setter still writes to the first one.
					if (rememberedValue4 == Composer.Companion.getEmpty()) {
						rememberedValue4 = new StateSetterAction(state, 15);
						composer2.updateRememberedValue(rememberedValue4);
					}
					Function0 function03 = (Function0) rememberedValue4;
					composer2.endReplaceableGroup();
					WallpaperDetailKtKt.WallpaperPopupMenu(null, user, function0, function02, function03, composer2, 24576);
					if (ComposerKt.isTraceInProgress()) {
						ComposerKt.traceEventEnd();
					}
				}
				obj3 = Unit.INSTANCE;
				break;
		}
		return obj3;
	}
}
