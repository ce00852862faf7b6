/*
 * Re-runs one of three composables on recomposition: TimeSetting from HealthComponentsKt for kind
 * 0, FlowTextSelector for kind 1, and widgetStyleSelector for any other kind. The six-argument
 * constructor always sets kind 0 and stores two Function0 callbacks in content and action. The
 * seven-argument constructor takes kind from its caller and stores a List and a Function. invoke
 * casts these fields back to the types the chosen composable expects.
 */
package ui.health;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Function;
import kotlin.Unit;

import app.compose.components.SelectorsKt;

/* Recompose lambda shared by three composables; kind selects which one is called again */
public final class MultiActionComposable implements Function2 {
    /**
     * kind must agree with how the fields were filled, because invoke casts them without checks;
     * for example, kind 1 needs content to hold a List and action to hold a Function2.
     */
    public final int kind;

    public final Modifier modifier;
    public final Object content;
    public final int width;
    public final Function action;
    public final int height;
    public final int changed;

    public MultiActionComposable(Modifier modifier, int width, int height, Function0 onClick, Function0 onLongClick, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = onClick;
        this.action = onLongClick;
        this.changed = changed;
    }

    public MultiActionComposable(Modifier modifier, List content, int width, Function onBack, int height, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.width = width;
        this.action = onBack;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0: {
                HealthComponentsKt.TimeSetting(modifier, width, height, (Function0) content, (Function0) action, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                // For kinds other than 0 the two int fields change roles: height feeds
                // updateChangedFlags, and changed is passed unmodified as the final argument.
                SelectorsKt.FlowTextSelector(modifier, (List) content, width, (Function2) action, composer, RecomposeScopeImplKt.updateChangedFlags(height | 1), changed);
                return Unit.INSTANCE;
            }
            default: {
                SelectorsKt.widgetStyleSelector(modifier, (List) content, width, (Function1) action, composer, RecomposeScopeImplKt.updateChangedFlags(height | 1), changed);
                return Unit.INSTANCE;
            }
        }
    }
}
