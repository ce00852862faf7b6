/*
 * Calls one of three composables again during recomposition, using the values captured by the
 * constructor that set the branch. Branch 0 calls verticalVipPlans, branch 1 calls
 * ListContent.content, and any other branch calls boxPermissionSettingCustomHorizontalItem. Each
 * gets its captured values plus the Composer and the updated flags. Three generic fields store
 * different types per branch, so each constructor and its matching invoke case must agree on which
 * field holds what.
 */
package app.membership;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import app.links.Channel2;
import app.cache.ImageSizeTable;
import app.compose.components.ComposeModifier;
import app.compose.state.PermissionSettingKt;
import app.folder.settings.ListContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Recomposition callback; branch selects which composable is invoked again.
public final class ComposableScreen implements Function2 {
    public final int branch;
    public final int changedFlags;
    public final int key;
    /**
     * Holds a Function1 in branches 0 and 1 and a Function3 in branch 2. It is typed as
     * kotlin.Function so that all three can be stored.
     */
    public final Function onAction;
    /**
     * Holds an ImageSizeTable in branch 1 and a Modifier in branches 0 and 2.
     */
    public final Object modifier;
    public final Object data;

    /**
     * Holds a ComposeModifier in branch 1, a Channel2 in branch 0, and the second string in branch
     * 2.
     */
    public final Object extra;

    /**
     * Builds branch 1. The list goes to data and the ImageSizeTable goes to the modifier field.
     */
    public ComposableScreen(List list, ImageSizeTable imageSizeTable, int key, ComposeModifier composeModifier, Function1 callback, int changedFlags) {
        branch = 1;

        this.data = list;
        this.modifier = imageSizeTable;
        this.key = key;
        this.extra = composeModifier;

        this.onAction = callback;
        this.changedFlags = changedFlags;
    }

    public ComposableScreen(Modifier modifier, List list, int key, Channel2 channel2, Function1 callback, int changedFlags) {
        branch = 0;
        this.modifier = modifier;

        this.data = list;
        this.key = key;
        this.extra = channel2;
        this.onAction = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Builds branch 2. The two strings go to data and extra, and the Function3 goes to onAction.
     */
    public ComposableScreen(Modifier modifier, int key, String string, String string2, Function3 modifierMaterializer, int changedFlags) {
        branch = 2;
        this.modifier = modifier;
        this.data = string;
        this.extra = string2;
        this.key = key;
        this.onAction = modifierMaterializer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object x0, Object x1) {
        switch (branch) {
            case 0: {
                Modifier modifier = (Modifier) this.modifier;
                List callback1 = (List) data;
                Channel2 list2 = (Channel2) extra;
                Function1 callback2 = (Function1) onAction;
                Composer composer = (Composer) x0;
                ((Integer) x1).getClass();
                // Bit 0 is ORed in to force the call before updateChangedFlags normalizes the
                // bitmask; e.g. 4 becomes 5.
                int k = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VerticalVipPlansKt.verticalVipPlans(modifier, callback1, key, list2, callback2, composer, k);
                break;
            }
            case 1: {
                List list = (List) data;
                ImageSizeTable imageSizeTable = (ImageSizeTable) this.modifier;
                ComposeModifier composeModifier = (ComposeModifier) extra;
                Function1 callback2 = (Function1) onAction;
                Composer composer = (Composer) x0;
                ((Integer) x1).intValue();
                int k = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ListContent.content(list, imageSizeTable, key, composeModifier, callback2, composer, k);
                break;
            }
            default: {
                Modifier default11 = (Modifier) this.modifier;
                String string = (String) data;
                String string2 = (String) extra;
                Function3 modifierMaterializer = (Function3) onAction;
                Composer composer = (Composer) x0;
                ((Integer) x1).getClass();
                int k = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PermissionSettingKt.boxPermissionSettingCustomHorizontalItem(default11, key, string, string2, modifierMaterializer, composer, k);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
