/*
 * Supplies the composable body that shows the guide questionnaire screen for an activity, as a
 * function of a Composer and its change flags. An instance built with any index other than 0 wraps
 * the content in BoxColorsLocal.Content. It nests a second instance with index 0, which remembers
 * two activity-bound callbacks and hands them to GuideQuestionnaireScreen. Both branches return
 * Unit.
 */
package app.guide.questionnaire;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity;

import app.explore.actions.CallbackDispatcher;

import app.widget.action2.ActionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

public final class GuideQuestionnaireLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 renders the questionnaire screen itself, and any other value
     * renders the themed wrapper around it.
     */
    public final int index;
    public final GuideQuestionnaireActivity activity;

    public GuideQuestionnaireLambda(GuideQuestionnaireActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object argument0, Object argument1) {
        switch (index) {
            case 0: {
                Composer $composer = (Composer) argument0;
                int $changed = ((Number) argument1).intValue();
                // The body runs unless the low two bits of the change flags equal 2 and the
                // composer reports it may skip. In that case skipToGroupEnd keeps the output from
                // the previous composition.
                if ((($changed & 3) != 2) || (!$composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-970622473, $changed, -1, "io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity.onCreate.<anonymous>.<anonymous> (GuideQuestionnaireActivity.kt:83)");
                    }

                    // Each remembered callback sits in its own replaceable group so its slot keeps
                    // a fixed position, which means the start and end calls must stay paired.
                    $composer.startReplaceableGroup(748253433);
                    boolean selectChanged = $composer.changed(activity);
                    Object rememberedSelect = $composer.rememberedValue();
                    // A new CallbackDispatcher is created only on first composition, when the slot
                    // is empty, or when a different activity instance is passed. Otherwise the
                    // remembered one is reused, so the screen receives the same callback object
                    // across recompositions.
                    if (selectChanged || rememberedSelect == Composer.Companion.getEmpty()) {
                        rememberedSelect = new CallbackDispatcher(activity, 14);
                        $composer.updateRememberedValue(rememberedSelect);
                    }

                    Function2 handleQuestionnaireSelect = (Function2)rememberedSelect;
                    $composer.endReplaceableGroup();
                    $composer.startReplaceableGroup(748258483);
                    boolean closeChanged = $composer.changed(activity);
                    Object rememberedClose = $composer.rememberedValue();
                    // The close callback follows the same reuse rule, also keyed on the activity.
                    if (closeChanged || rememberedClose == Composer.Companion.getEmpty()) {
                        rememberedClose = new ActionDispatcher(activity, 15);
                        $composer.updateRememberedValue(rememberedClose);
                    }

                    Function0 handleClose = (Function0)rememberedClose;
                    $composer.endReplaceableGroup();
                    GuideQuestionnaireKtKt.GuideQuestionnaireScreen(handleQuestionnaireSelect, handleClose, $composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) argument0;
                int $changed = ((Number) argument1).intValue();
                if ((($changed & 3) != 2) || (!$composer.getSkipping())) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-127694997, $changed, -1, "io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity.onCreate.<anonymous> (GuideQuestionnaireActivity.kt:82)");
                    }

                    // The inner lambda uses the key that case 0 passes to traceEventStart and
                    // index 0, so it takes the screen branch. The true argument marks it as
                    // tracked for recomposition.
                    BoxColorsLocal.Content(null, (Function2) ComposableLambdaKt.composableLambda($composer, -970622473, true, new GuideQuestionnaireLambda(activity, 0)), $composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
