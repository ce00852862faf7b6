/*
 * Composable bodies for the sign-setting activity's screen, chosen by index: the default branch
 * hosts the content through ActivityContentHost, and branch 0 is that content. The content
 * collects four view-model flows as state, keeps a launched effect tied to the selected index, the
 * refresh count and the title, and draws SignSettingPage with the pager's page list. Both branches
 * skip their work when Compose reports unchanged inputs.
 */
package sign.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.sign.SignSettingActivity;

import java.util.List;

import app.compose.host.ActivityContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignSettingOnCreateLambda implements Function2 {

    public final int index;

    public final SignSettingActivity activity;

    public SignSettingOnCreateLambda(SignSettingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unitValue = Unit.INSTANCE;
        SignSettingActivity activity = this.activity;

        switch (this.index) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // A value of 2 in the low two bits means no inputs changed, so when the composer
                // allows skipping, the whole group is left as it was.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(610097530, changed, -1, "io.belvinor.android.box.ui.sign.SignSettingActivity.onCreate.<anonymous>.<anonymous> (SignSettingActivity.kt:112)");
                    }
                    // Each collectAsState subscribes during composition, so a new value from any
                    // of these four flows recomposes this body.
                    State searchText = SnapshotStateKt.collectAsState(activity.getViewModel().getSelectedIndexHolder(), null, composer, 0, 1);
                    State searchSelected = SnapshotStateKt.collectAsState(activity.getViewModel().getRefreshCountHolder(), null, composer, 0, 1);
                    State data = SnapshotStateKt.collectAsState(activity.getViewModel().getTitleHolder(), null, composer, 0, 1);
                    State widget = SnapshotStateKt.collectAsState(activity.getViewModel().getWidgetDataHolder(), null, composer, 0, 1);
                    int index = ((Number) searchText.getValue()).intValue();
                    int count = ((Number) searchSelected.getValue()).intValue();
                    String titleId = (String) data.getValue();
                    composer.startReplaceableGroup(-1989959005);
                    // The effect block is rebuilt only when the activity instance or the widget
                    // State object differs from the last composition; otherwise the remembered
                    // block is reused.
                    boolean invalid = composer.changedInstance(activity) | composer.changed(widget);
                    Object effect = composer.rememberedValue();
                    if (invalid || effect == Composer.Companion.getEmpty()) {
                        effect = new ComposeUiHelperL(activity, widget, null);
                        composer.updateRememberedValue(effect);
                    }
                    Function2 effectBlock = (Function2) effect;
                    composer.endReplaceableGroup();
                    // LaunchedEffect cancels and restarts the block whenever the index, count or
                    // title changes, while a new effect block with unchanged keys does not restart
                    // it.
                    EffectsKt.LaunchedEffect(index, count, titleId, effectBlock, composer, 0);
                    // The pager list is read straight from the view model's holder on each
                    // composition and is not collected as state like the four values above.
                    List pages = (List) activity.getViewModel().getPagerState().getValue();
                    SignSettingKtKt.SignSettingPage(activity.getViewModel(), pages, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            }
            default: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(285957838, changed, -1, "io.belvinor.android.box.ui.sign.SignSettingActivity.onCreate.<anonymous> (SignSettingActivity.kt:111)");
                    }
                    // The inner content is wrapped with key 610097530, the same key its trace
                    // uses, and tracked so later compositions reuse the same lambda instance.
                    ActivityContentHost.setContent(activity, (Function2) ComposableLambdaKt.composableLambda(composer, 610097530, true,
                            new SignSettingOnCreateLambda(activity, 0)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            }
        }
    }
}
