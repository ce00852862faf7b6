/*
 * Holds the click handlers for two unrelated controls behind one Function0, selected by
 * $r8$classId. Variant 0 logs a wallpaper card click, then opens a list at that wallpaper with the
 * paging items loaded so far and the view model's category. Any other variant confirms an icon
 * edit: it hides the keyboard, picks an application and passes an updated copy of the icon item to
 * a callback. The six Object fields hold different types per variant, so their names only fit
 * variant 0.
 */
package app.ui.material;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.paging.compose.LazyPagingItems;

import io.belvinor.android.box.data.MaterialData;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import analytics.events.WidgetTrackable;

import app.chart.dispatch.AppSelectorState;
import app.logging.DateUtils;
import app.theme2.ThemeInstallIconItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MaterialClickAction implements Function0 {
    public final int $r8$classId;
    public final Object $context;
    public final Object $data;
    public final Object $entryType;
    public final Object $onSubmitted;
    public final Object $pageName;
    public final Object $viewModel;

    /**
     * Callers must pass objects whose runtime types match the casts in invoke for the chosen
     * variant; a mismatch shows up as a ClassCastException only when the click runs.
     */
    public MaterialClickAction(Object entryType, Object data, Object pageName, Object context, Object viewModel, Object onSubmitted, int i) {
        this.$r8$classId = i;
        this.$entryType = entryType;
        this.$data = data;
        this.$pageName = pageName;
        this.$context = context;
        this.$viewModel = viewModel;
        this.$onSubmitted = onSubmitted;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                WidgetTrackable widgetTrackable = (WidgetTrackable) this.$entryType;
                MaterialData data = (MaterialData) this.$data;
                String familyId = (String) this.$pageName;
                Context context = (Context) this.$context;
                MaterialTypeViewModel viewModel = (MaterialTypeViewModel) this.$viewModel;
                LazyPagingItems lazyPagingItems = (LazyPagingItems) this.$onSubmitted;
                // The id is null-checked twice, once for the log call and once for openList, and
                // each null becomes an empty string.
                String str = data.getId();
                if (str == null) {
                    str = "";
                }
                MaterialComposables.logCardClick(widgetTrackable, "wallpaper", str, familyId, null, null);
                String str2 = data.getId();
                if (str2 == null) {
                    str2 = "";
                }
                String category = viewModel.category;
                // getItemSnapshotList reflects only pages fetched so far, so the opened list holds
                // those items, not the whole data set.
                DateUtils.openList(context, str2, lazyPagingItems.getItemSnapshotList().getItems(), category);
                break;
            default:
                SoftwareKeyboardController softwareKeyboardController = (SoftwareKeyboardController) this.$entryType;
                AppSelectorState appSelectorState = (AppSelectorState) this.$data;
                ThemeInstallIconItem themeInstallIconItem = (ThemeInstallIconItem) this.$pageName;
                Function1 callback1 = (Function1) this.$context;
                MutableState mutableState = (MutableState) this.$viewModel;
                MutableState mutableState2 = (MutableState) this.$onSubmitted;
                // The keyboard controller may be null, in which case hiding is skipped.
                if (softwareKeyboardController != null) {
                    softwareKeyboardController.hide();
                }
                // The first selected app wins; with nothing selected, the item keeps its current
                // application.
                ApplicationData first = (ApplicationData) CollectionsKt.firstOrNull(appSelectorState.findSelectedApps());
                if (first == null) {
                    first = themeInstallIconItem.getApplication();
                }
                // Id, image, selection and original data carry over; the text field's current
                // text, the chosen app and the second state's string fill the other slots.
                callback1.invoke(themeInstallIconItem.copy(themeInstallIconItem.getId(), themeInstallIconItem.getBase64Image(), ((TextFieldValue) mutableState.getValue()).getText(), first, themeInstallIconItem.isSelected(), themeInstallIconItem.getOriginalData(), (String) mutableState2.getValue()));
                break;
        }
        return unitValue;
    }
}
