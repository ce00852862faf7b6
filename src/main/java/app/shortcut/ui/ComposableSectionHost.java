/*
 * Coroutine body that loads the stored widget record for the view model's current app widget id
 * and copies that record's saved style into the selected-index state. invoke builds a fresh
 * instance through create and runs invokeSuspend on it at once. The body never suspends, so it
 * returns Unit directly. Nothing changes when no record exists for the id.
 */
package app.shortcut.ui;

import app.widget.dao.ShortcutToolDao;
import app.widget.dao.ShortcutToolDaoImpl;

import app.widget.data.ShortcutToolDbData;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.flow.ContextUtilsKt;

public final class ComposableSectionHost extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetSettingViewModel viewModel;

    public ComposableSectionHost(WidgetSettingViewModel widgetSettingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = widgetSettingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ComposableSectionHost(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call, so each run has its own continuation; the scope
        // argument is only cast and is not otherwise used.
        ComposableSectionHost composableSectionHost = (ComposableSectionHost) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        composableSectionHost.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the coroutine was resumed with a failure, before any database
        // access.
        ResultKt.throwOnFailure(obj);
        WidgetSettingViewModel widgetSettingViewModel = this.viewModel;
        ShortcutToolDao homeStateCollector = widgetSettingViewModel.widgetDao;
        // The id is read when the body runs. For example, id 42 looks up the row for widget 42.
        // widgetDao must be a ShortcutToolDaoImpl, or the cast throws.
        int intValue = ((Number) widgetSettingViewModel.appWidgetIdState.getValue()).intValue();
        ShortcutToolDbData shortcutToolDbData = ((ShortcutToolDaoImpl) homeStateCollector).findByAppWidgetId(intValue);
        if (shortcutToolDbData != null) {
            int selectedStyle = shortcutToolDbData.getSelectedStyle();
            MutableStateFlow selectedIndexState = widgetSettingViewModel.selectedIndexState;
            Object expected;
            Object value;
            // retry until the stored style is swapped in atomically
            do {
                expected = value = selectedIndexState.getValue();
            } while (!ContextUtilsKt.compareAndSetValue((Number) value, selectedStyle, selectedIndexState, expected));
        }
        return Unit.INSTANCE;
    }
}
