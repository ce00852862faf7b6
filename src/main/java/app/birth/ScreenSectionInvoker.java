/*
 * Restart callback shared by four settings composables that take the same shape of arguments: two
 * objects, three strings, a list or callback, and changed flags. The branch chosen at construction
 * decides how the untyped fields are cast and which function is called. A caller must therefore
 * pair each branch with matching argument types, or the casts in invoke throw.
 */
package app.birth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.AccountHolder;
import app.shortcut.ui.ShortcutToolKtKt;
import app.setting.compose.WidgetSettingViewModel;
import app.widget3.WidgetViewModel;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import shared.CoroutineUtils;
import widget.mbti.MbtiSettingHandler;

public final class ScreenSectionInvoker implements Function2 {
    public final int branch;
    /**
     * arg1, arg2 and items are untyped because their types change with the branch; for example,
     * arg1 is a birthday view model in branch 0 and an MBTI handler in the default branch.
     */
    public final Object arg1;
    public final Object arg2;
    public final String arg3;
    public final String arg4;
    public final String arg5;
    public final int changed;
    public final Object items;

    /**
     * The last int is the branch, and the one before it holds the changed flags.
     */
    public ScreenSectionInvoker(Object obj, Object obj2, String str, String str2, String str3, Object obj3, int i, int i2) {
        this.branch = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = str;
        this.arg4 = str2;
        this.arg5 = str3;
        this.items = obj3;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.branch) {
            case 0:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Branch 0 expects arg1 to be the birthday WidgetViewModel and arg2 the widget3
                // WidgetViewModel; two classes share that simple name, so the first cast is fully
                // qualified.
                BirthKt.birthSettingPage((app.birthday.WidgetViewModel) this.arg1, (WidgetViewModel) this.arg2, this.arg3, this.arg4, this.arg5, (List) this.items, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 1:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CoroutineUtils.accountSection((AccountHolder) this.arg1, (WidgetViewModel) this.arg2, this.arg3, this.arg4, this.arg5, (List) this.items, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str4 = this.arg3;
                String str5 = this.arg4;
                String str6 = this.arg5;
                ShortcutToolKtKt.ShortcutToolSettingPage((WidgetSettingViewModel) this.arg1, (WidgetViewModel) this.arg2, str4, str5, str6, (List) this.items, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            // Any branch other than 0, 1 or 2 treats arg1 as the receiver of twoWaySelector, arg2
            // as its Modifier and items as a Function1 rather than a List.
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String str = this.arg3;
                String str2 = this.arg4;
                String str3 = this.arg5;
                ((MbtiSettingHandler) this.arg1).twoWaySelector((Modifier) this.arg2, str, str2, str3, (Function1) this.items, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
