/*
 * Supplies the Compose content for the watermark photo setting screen, with two modes chosen by
 * constructor. Mode 1 wraps the screen in ActivityContentHost.ProvideContent and nests a mode-0
 * instance as a composable lambda. Mode 0 draws SubmitWidget for a non-null explore item, with a
 * check, an item action and a save action, each remembered in its own replaceable group. Both
 * modes skip when Compose reports no change and the composer allows it.
 */
package app.widget.edit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.data.ExploreItemConfig;
import io.belvinor.android.box.data.ExploreItemData;

import app.compose.host.ActivityContentHost;

import app.compose.components.SubmitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WatermarkPhotoSettingContent implements Function2<Composer, Integer, Unit> {
    /**
     * 0 draws the submit widget; any other value draws the host wrapper.
     */
    public final int mode;
    public final ExploreItemData $exploreItem;
    public final CommonWidgetEditFragment $this_viewModels;
    public final boolean $vipRequired;
@Override
public final Unit invoke(final Composer composer, final Integer changed) {
    switch (this.mode) {
        case 0: {
            int flags = changed.intValue();
            // When the low two bits of changed equal 2 and skipping is allowed, the last output is
            // kept. For example, changed 2 skips, while changed 0 recomposes.
            if ((flags & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The trace start and the trace end below are both guarded, so they stay paired.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-283738977, flags, -1, "io.belvinor.android.box.ui.photo.WatermarkPhotoSettingFragment.setupView.<anonymous>.<anonymous>.<anonymous> (WatermarkPhotoSettingFragment.kt:107)");
                }
                ExploreItemData exploreItem = this.$exploreItem;
                // A null item draws nothing, but the trace still ends.
                if (exploreItem != null) {
                    CommonWidgetEditFragment fragment = this.$this_viewModels;
                    ExploreItemData currentItem = fragment.getItem();
                    ExploreItemConfig config;
                    boolean needVip;
                    // The VIP need is read from the fragment's current item config. A null item or
                    // null config gives false.
                    if (currentItem != null && (config = currentItem.getConfig()) != null && config.getNeedVip()) {
                        needVip = true;
                    } else {
                        needVip = false;
                    }
                    composer.startReplaceableGroup(-843375938);
                    // The check depends only on the fragment, so it is rebuilt only when the
                    // fragment instance changes or the slot is empty.
                    boolean callbackChanged = composer.changedInstance(fragment);
                    Object rememberedCallback = composer.rememberedValue();
                    if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()) {
                        rememberedCallback = new WatermarkSettingCallback(fragment, 5);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    // A null or false check result stops the submit. The next step must be a
                    // Function0 for the cast below.
                    Function1 check = (Function1) rememberedCallback;
                    // The check (a toast and false without a photo) lets the submit go on only when it passes.
                    Function1 settingCallback = next -> Boolean.TRUE.equals(check.invoke(next)) ? ((kotlin.jvm.functions.Function0) next).invoke() : Unit.INSTANCE;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-843364866);
                    // Bitwise | runs both changedInstance calls, so each one records its input
                    // every time.
                    boolean itemActionChanged = composer.changedInstance(fragment) | composer.changedInstance(exploreItem);
                    Object rememberedItemAction = composer.rememberedValue();
                    if (itemActionChanged || rememberedItemAction == Composer.Companion.getEmpty()) {
                        rememberedItemAction = new WatermarkItemAction(fragment, exploreItem, null);
                        composer.updateRememberedValue(rememberedItemAction);
                    }
                    Function1 itemAction = (Function1) rememberedItemAction;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-843360723);
                    // The save action is keyed on the fragment alone, so a new explore item reuses
                    // the remembered instance.
                    boolean photoActionChanged = composer.changedInstance(fragment);
                    Object rememberedPhotoAction = composer.rememberedValue();
                    if (photoActionChanged || rememberedPhotoAction == Composer.Companion.getEmpty()) {
                        // The update step: WidgetSaveLambda writes the row of this page again.
                        rememberedPhotoAction = new WidgetSaveLambda(fragment, null);
                        composer.updateRememberedValue(rememberedPhotoAction);
                    }
                    Function1 photoAction = (Function1) rememberedPhotoAction;
                    composer.endReplaceableGroup();
                    // vipRequired from the constructor and needVip from the current config reach
                    // the widget as separate flags.
                    SubmitKt.SubmitWidget(null, exploreItem, this.$vipRequired, needVip, settingCallback, null, itemAction, photoAction, composer, 0, 0x21);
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
                    ComposerKt.traceEventStart(-1461378829, flags, -1, "io.belvinor.android.box.ui.photo.WatermarkPhotoSettingFragment.setupView.<anonymous>.<anonymous> (WatermarkPhotoSettingFragment.kt:106)");
                }
                ExploreItemData exploreItem = this.$exploreItem;
                boolean vipRequired = this.$vipRequired;
                CommonWidgetEditFragment fragment = this.$this_viewModels;
                // The nested lambda's key -283738977 matches the trace key of mode 0.
                ActivityContentHost.ProvideContent(fragment,
                        (Function2) ComposableLambdaKt.composableLambda(composer, -283738977, true,
                                new WatermarkPhotoSettingContent(exploreItem, vipRequired, fragment)), composer, 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
/**
 * Fragment first selects mode 1. The overloads differ only in parameter order, so reordering
 * arguments switches the mode.
 */
public WatermarkPhotoSettingContent(CommonWidgetEditFragment viewModel, ExploreItemData exploreItem, boolean vipRequired) {
    this.mode = 1;
    this.$this_viewModels = viewModel;
    this.$exploreItem = exploreItem;
    this.$vipRequired = vipRequired;
}

/**
 * Item first selects mode 0, the submit-widget content.
 */
public WatermarkPhotoSettingContent(ExploreItemData exploreItem, boolean vipRequired, CommonWidgetEditFragment viewModel) {
    this.mode = 0;
    this.$exploreItem = exploreItem;
    this.$vipRequired = vipRequired;
    this.$this_viewModels = viewModel;
}
}
