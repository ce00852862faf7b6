/*
 * Builds the permission settings screen of PermissionSettingActivity in Compose through two
 * composable lambdas that share this class, chosen by the index given to the constructor. Index 0
 * is the inner body: it reads the activity's permissionType, derives from targetClass whether an
 * open action is offered, remembers a back and an open callback, and calls
 * PermissionSettingScreen. Any other index is the outer body, which wraps a new index-0 instance
 * carrying the same activity and class inside BoxColorsLocal.Provide.
 */
package app.permission;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import io.belvinor.android.box.ui.utils.PermissionSettingActivity;

import app.bluetooth.ui2.ComposeCallback;

import app.subsidy.widget.ActionDispatcher;

import app.compose.state.PermissionSettingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.theme.BoxColorsLocal;

public final class PermissionSettingLambda implements Function2 {
    public final int lambdaIndex;
    public final PermissionSettingActivity activity;
    /**
     * May be null; its presence alone decides the boolean passed to the screen, and the open
     * callback captures it.
     */
    public final Class targetClass;

    public PermissionSettingLambda(PermissionSettingActivity permissionSettingActivity, Class cls, int i) {
        this.lambdaIndex = i;
        this.activity = permissionSettingActivity;
        this.targetClass = cls;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Change bits equal to 2 with a skipping composer mean nothing changed, so the
                // last output is reused.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-664114370, intValue, -1, "io.belvinor.android.box.ui.utils.PermissionSettingActivity.onCreate.<anonymous>.<anonymous> (PermissionSettingActivity.kt:42)");
                    }
                    PermissionSettingActivity permissionSettingActivity = this.activity;
                    String str = permissionSettingActivity.permissionType;
                    Class cls = this.targetClass;
                    // A null targetClass yields false and any class yields true; the screen
                    // receives this as its third argument.
                    boolean z = cls != null;
                    composer.startReplaceableGroup(-1093815535);
                    // The back callback depends only on the activity, so it is rebuilt just when a
                    // different activity instance is composed.
                    boolean changedInstance = composer.changedInstance(permissionSettingActivity);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ActionDispatcher(permissionSettingActivity, 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 backAction = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(-1093811747);
                    // Both checks run because of the non-short-circuit OR, keeping slot reads in
                    // step; the open callback is rebuilt if either the class or the activity
                    // changes.
                    boolean changedInstance2 = composer.changedInstance(cls) | composer.changedInstance(permissionSettingActivity);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new ComposeCallback(19, cls, permissionSettingActivity);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 openAction = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    PermissionSettingKt.PermissionSettingScreen(str, backAction, z, openAction, null, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1106593202, intValue2, -1, "io.belvinor.android.box.ui.utils.PermissionSettingActivity.onCreate.<anonymous> (PermissionSettingActivity.kt:41)");
                    }
                    Class cls2 = this.targetClass;
                    final PermissionSettingActivity permissionSettingActivity2 = this.activity;
                    // Key -664114370 equals the trace key of the index-0 branch, so the wrapped
                    // lambda is the inner screen body.
                    BoxColorsLocal.Provide(null, (Function2) ComposableLambdaKt.composableLambda(composer2, -664114370, true, new PermissionSettingLambda(permissionSettingActivity2, cls2, 0)), composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
