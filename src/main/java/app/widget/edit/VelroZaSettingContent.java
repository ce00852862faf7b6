/*
 * Supplies the Compose content for the VelroZa setting screen, with the constructor choosing one
 * of two modes. Mode 1 wraps the screen in ActivityContentHost.ProvideContent and nests a mode-0
 * instance as a composable lambda. Mode 0 draws SubmitWidget for a non-null explore item, passing
 * three remembered actions and a VIP flag read from the fragment's current item. Both modes reuse
 * their previous output when Compose reports no change and the composer can skip.
 */
package app.widget.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.compose.host.ActivityContentHost;

import app.compose.components.SubmitKt;

import app.viewbinding.DetailSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VelroZaSettingContent implements Function2<Composer, Integer, Unit> {
    /**
     * 0 draws the submit widget; any other value draws the host wrapper.
     */
    public final int mode;
    public final ExploreItemData $exploreItem;
    public final boolean $vipRequired;
    public final VelroZaWidgetFragment $this_viewModels;
    public final DetailSettingsBinding $this_apply;

@Override
public final Unit invoke(final Composer composer, final Integer changed) {
    switch (this.mode) {
        case 0: {
            int flags = changed.intValue();
            // When the low two bits of changed equal 2 and the composer allows skipping, the
            // previous output is kept. For example, changed 2 skips, while changed 0 or 1
            // recomposes.
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    // The trace start and the trace end below use the same check, so the two calls
                    // stay paired.
                    ComposerKt.traceEventStart(-418199992, flags, -1, "io.belvinor.android.box.ui.photo.VelroZaSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (VelroZaSettingFragment.kt:244)");
                }
                ExploreItemData exploreItem = this.$exploreItem;
                // With no item nothing is drawn, but the trace end still runs.
                if (exploreItem != null) {
                    VelroZaWidgetFragment viewModel = this.$this_viewModels;
                    ExploreItemData currentItem = viewModel.getItem();
                    ExploreItemConfig config;
                    boolean needVip;
                    // needVip comes from the fragment's current item, not from the captured
                    // exploreItem. A missing item or config gives false.
                    if (currentItem != null && (config = currentItem.getConfig()) != null && config.getNeedVip()) {
                        needVip = true;
                    } else {
                        needVip = false;
                    }
                    // Each replaceable group holds one remembered slot, so start and end must pair
                    // and rememberedValue must be read between them.
                    composer.startReplaceableGroup(314506788);
                    DetailSettingsBinding binding = this.$this_apply;
                    // Bitwise | makes both changedInstance calls run, so each one records its
                    // input on every pass. A short-circuit could skip one of them.
                    boolean callbackChanged = composer.changedInstance(viewModel) | composer.changedInstance(binding);
                    Object rememberedCallback = composer.rememberedValue();
                    // The action is rebuilt when an input changed, or on the first composition
                    // while the slot is still empty.
                    if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                        rememberedCallback = new PhotoSettingCallback(6, binding, viewModel);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // Boolean.TRUE.equals treats a null or false result as a stop. The next step
                    // must be a Function0 for the cast below.
                    Function1 check = (Function1) rememberedCallback;
                    // The check (a toast and false without a photo) lets the submit go on only when it passes.
                    Function1 settingCallback = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((kotlin.jvm.functions.Function0) next).invoke() : Unit.INSTANCE;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(314547514);
                    // This action also depends on exploreItem, so a new item rebuilds it even when
                    // the fragment and binding stay the same.
                    boolean itemActionChanged = composer.changedInstance(viewModel) | composer.changedInstance(exploreItem)
                            | composer.changedInstance(binding);
                    Object rememberedItemAction = composer.rememberedValue();
                    if (itemActionChanged || rememberedItemAction == Composer.Companion.getEmpty()) {
                        rememberedItemAction = new ExploreItemSubmitLambda(viewModel, exploreItem, binding, null);
                        composer.updateRememberedValue(rememberedItemAction);
                    }
                    Function1 itemAction = (Function1) rememberedItemAction;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(314560174);
                    boolean bindingActionChanged = composer.changedInstance(viewModel) | composer.changedInstance(binding);
                    Object rememberedBindingAction = composer.rememberedValue();
                    if (bindingActionChanged || rememberedBindingAction == Composer.Companion.getEmpty()) {
                        rememberedBindingAction = new VelroZaBindingAction(viewModel, binding, null);
                        composer.updateRememberedValue(rememberedBindingAction);
                    }
                    Function1 bindingAction = (Function1) rememberedBindingAction;
                    composer.endReplaceableGroup();
                    // The captured vipRequired and the derived needVip are passed separately, so
                    // the widget gets both the caller's flag and the current item's config flag.
                    SubmitKt.SubmitWidget(null, exploreItem, this.$vipRequired, needVip, settingCallback, null, itemAction, bindingAction, composer, 0, 0x21);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
        default: {
            int flags = changed.intValue();
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(592535964, flags, -1, "io.belvinor.android.box.ui.photo.VelroZaSettingFragment.setupView.<anonymous>.<anonymous> (VelroZaSettingFragment.kt:243)");
                }
                boolean vipRequired = this.$vipRequired;
                DetailSettingsBinding binding = this.$this_apply;
                ExploreItemData exploreItem = this.$exploreItem;
                VelroZaWidgetFragment viewModel = this.$this_viewModels;
                // The key -418199992 given to composableLambda matches the trace key of mode 0,
                // which this nested instance runs.
                ActivityContentHost.ProvideContent(viewModel,
                        (Function2) ComposableLambdaKt.composableLambda(composer, -418199992, true,
                                new VelroZaSettingContent(exploreItem, vipRequired, viewModel, binding)), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
/**
 * The two constructors differ only in parameter order: fragment first gives mode 1. Reordering the
 * arguments at a call site therefore switches the mode.
 */
public VelroZaSettingContent(VelroZaWidgetFragment viewModel, ExploreItemData exploreItem, boolean vipRequired, DetailSettingsBinding callbacks) {
    this.mode = 1;
    this.$this_viewModels = viewModel;
    this.$exploreItem = exploreItem;
    this.$vipRequired = vipRequired;
    this.$this_apply = callbacks;
}

/**
 * Item first gives mode 0, the submit-widget content.
 */
public VelroZaSettingContent(ExploreItemData exploreItem, boolean vipRequired, VelroZaWidgetFragment viewModel, DetailSettingsBinding callbacks) {
    this.mode = 0;
    this.$exploreItem = exploreItem;
    this.$vipRequired = vipRequired;
    this.$this_viewModels = viewModel;
    this.$this_apply = callbacks;
}
}
