/*
 * Supplies the Compose content of the explore search screen as one Function2 whose $type picks the
 * layer. A non-zero type installs the keyboard focus manager and wraps a type-0 instance in
 * ActivityContentHost.Content. Type 0 builds three callbacks bound to the activity and passes
 * them, with the activity's SentenceViewModel, to SearchScreen. Each callback is remembered in its
 * own replaceable group and is rebuilt only when the activity instance changes or nothing has been
 * stored yet, so recompositions reuse the same lambda objects.
 */
package app.explore2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.search.ExploreSearchActivity;

import app.compose.host.ActivityContentHost;

import app.zentenix.ActivityFinisher;

import app.sentence.viewmodel.SentenceViewModel;

import app.compose.components.InputsKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

// Lambda from ExploreSearchActivity
public final class ExploreSearchContent implements Function2 {
    /**
     * 0 renders the inner search screen; any other value renders the outer host, which creates a
     * type-0 instance itself.
     */
    public final int $type;
    public final ExploreSearchActivity activity;

    public ExploreSearchContent(ExploreSearchActivity activity, int type) {
        this.$type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int p2Val;
        switch ($type) {
            case 0: {
                Composer composer = (Composer) p1;
                p2Val = ((Number) p2).intValue();
                // The low two bits of the changed mask equal 2 when no input changed; if the
                // composer also allows skipping, the group is skipped and none of the callbacks or
                // the screen are touched.
                if ((p2Val & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2058208933, p2Val, -1, "io.belvinor.android.box.ui.search.ExploreSearchActivity.onCreate.<anonymous>.<anonymous> (ExploreSearchActivity.kt:25)");
                    }
                    ExploreSearchActivity act = this.activity;
                    SentenceViewModel viewModel = act.getSentenceViewModel();
                    // Each remembered slot sits in its own group with a distinct key, so the three
                    // cached handlers never read each other's stored value.
                    composer.startReplaceableGroup(1706132483);
                    boolean changedInstance = composer.changedInstance(act);
                    Object remembered = composer.rememberedValue();
                    // The cached SearchActionHandler is replaced when a different activity
                    // instance is passed or the slot still holds the empty marker from the first
                    // composition.
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new SearchActionHandler(act, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 firstHandler = (Function1) remembered;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(1706161526);
                    boolean changedInstance1 = composer.changedInstance(act);
                    Object remembered1 = composer.rememberedValue();
                    if (changedInstance1 || remembered1 == Composer.Companion.getEmpty()) {
                        // The finish handler is the ActivityFinisher variant 21 for this activity,
                        // cached under the same rule as the handler above.
                        remembered1 = new ActivityFinisher(act, 21);
                        composer.updateRememberedValue(remembered1);
                    }
                    Function0 finishHandler = (Function0) remembered1;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(1706164761);
                    boolean changedInstance2 = composer.changedInstance(act);
                    Object remembered2 = composer.rememberedValue();
                    if (changedInstance2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new SearchActionHandler(act, 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function1 secondHandler = (Function1) remembered2;
                    composer.endReplaceableGroup();
                    // All three cached handlers reach SearchScreen together with the view model,
                    // and 0 is passed as its changed flags.
                    SearchScreenKt.SearchScreen(viewModel, firstHandler, finishHandler, secondHandler, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) p1;
                p2Val = ((Number) p2).intValue();
                if ((p2Val & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2020639495, p2Val, -1, "io.belvinor.android.box.ui.search.ExploreSearchActivity.onCreate.<anonymous> (ExploreSearchActivity.kt:23)");
                    }
                    // The focus manager is composed before the hosted content, so it sits earlier
                    // in the composition than the search screen.
                    InputsKtKt.AppKeyboardFocusManager(composer2, 0);
                    ExploreSearchActivity act2 = this.activity;
                    // Key 2058208933 is the same key that the type-0 branch passes to
                    // traceEventStart, so the wrapped inner lambda and its trace share one
                    // identity; 48 is the changed mask given to Content.
                    ActivityContentHost.Content(act2, (Function2) ComposableLambdaKt.composableLambda(composer2, 2058208933, true, new ExploreSearchContent(act2, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
