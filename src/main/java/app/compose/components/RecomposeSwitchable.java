/*
 * One restart callback class serves two composables, chosen by $id in the constructor: the first
 * constructor sets 0 and replays BoxSettingHorizontalItemWithWarning, and the second sets 1 and
 * replays remoteViewContainer. The fields are shared between the two uses, so what each one holds
 * depends on $id.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.widget.data.WidgetAppearance;

public final class RecomposeSwitchable implements Function2 {
    // 0 recomposes the warning setting item, anything else the remote view container.
    public final int $id;
    /**
     * Holds a Modifier when $id is 0, and remoteViewContainer's third argument otherwise. It is
     * typed Object so both fit.
     */
    public final Object $title;
    public final int $number;
    public final String $firstText;
    public final String $secondText;
    /**
     * A String when $id is 0 and a WidgetAppearance otherwise. The casts in invoke rely on $id
     * matching the constructor that filled this field.
     */
    public final Object $warningContent;
    public final boolean $flag;
    public final int $bits;

    public RecomposeSwitchable(Modifier modifier, int i, String str, String str2, String str3, boolean z, int i2) {
        this.$id = 0;
        this.$title = modifier;
        this.$number = i;
        this.$firstText = str;
        this.$secondText = str2;
        this.$warningContent = str3;
        this.$flag = z;
        this.$bits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            case 0:
                ((Number) obj2).intValue();
                SettingItemsKt.BoxSettingHorizontalItemWithWarning((Modifier) this.$title, this.$number, this.$firstText, this.$secondText, (String) this.$warningContent, this.$flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$bits | 1));
                return Unit.INSTANCE;
            default:
                ((Number) obj2).intValue();
                WidgetAppearance widgetAppearance = (WidgetAppearance) this.$warningContent;
                // In this branch $number is the flag word that gets forced and updated, and $bits
                // is forwarded as is. Case 0 instead forces $bits.
                WidgetComponentsKt.remoteViewContainer(this.$firstText, this.$secondText, this.$title, widgetAppearance, this.$flag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$number | 1), this.$bits);
                return Unit.INSTANCE;
        }
    }

    /**
     * Constructor for the remoteViewContainer case. It leaves no field unset, and setting $id to 1
     * sends invoke to the default branch.
     */
    public RecomposeSwitchable(String str, String str2, Object obj, WidgetAppearance widgetAppearance, boolean z, int i, int i2) {
        this.$id = 1;
        this.$firstText = str;
        this.$secondText = str2;
        this.$title = obj;
        this.$warningContent = widgetAppearance;
        this.$flag = z;
        this.$number = i;
        this.$bits = i2;
    }
}
