/*
 * Stores the arguments of one of three composables so the runtime can call it again: BoxInput for
 * kind 0, ListItemContent.item for kind 1 and TextFieldContent.textField for kind 2. Each
 * constructor fixes kind and packs its arguments into shared loosely typed fields. invoke casts
 * them back along the branch for that same kind.
 */
package app.compose.components;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;

import java.util.List;

import app.widget.data.WidgetAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import core.FunctionType;

// Shared restart lambda for three composables; kind picks the target and how the fields are read.
public final class MultiCall implements Function2 {
    public final int $$changed;
    public final FunctionType $action;
    /**
     * The Object fields hold different types per kind. For example, $font is a Modifier for kinds
     * 0 and 2 but a String for kind 1, so each field must be read with the cast of its
     * constructor's kind, or invoke throws ClassCastException.
     */
    public final Object $$default;
    public final Object $$dirty;
    public final Object $font;
    public final Object $value;
    public final int kind;
    public final int $$changed$1;

    /**
     * Kind 0: $$changed carries BoxInput's own int argument, and $$changed$1 carries its changed
     * flags.
     */
    public MultiCall(Modifier modifier, int i, TextFieldValue textFieldValue, Function1 callback1, String str, KeyboardOptions keyboardOptions, int i2) {
        this.kind = 0;
        this.$font = modifier;
        this.$$changed = i;
        this.$value = textFieldValue;
        this.$action = callback1;
        this.$$dirty = str;
        this.$$default = keyboardOptions;
        this.$$changed$1 = i2;
    }

    /**
     * Kind 2 swaps the roles: $$changed holds the flags, and $$changed$1 is passed as textField's
     * trailing int after the flags.
     */
    public MultiCall(Modifier modifier, Function2 function2, Function2 function22, Function3 modifierMaterializer, Function2 function23, int i, int i2) {
        this.kind = 2;
        this.$font = modifier;
        this.$value = function2;
        this.$action = function22;
        this.$$dirty = modifierMaterializer;
        this.$$default = function23;
        this.$$changed = i;
        this.$$changed$1 = i2;
    }

    /**
     * Kind 1: the first string goes to $$dirty and the second to $font, matching the order item
     * expects. $$changed is item's plain int argument.
     */
    public MultiCall(String str, String str2, WidgetAppearance widgetAppearance, List list, int i, Function1 callback1, int i2) {
        this.kind = 1;
        this.$$dirty = str;
        this.$font = str2;
        this.$value = widgetAppearance;
        this.$$default = list;
        this.$$changed = i;
        this.$action = callback1;
        this.$$changed$1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                Modifier modifier = (Modifier) this.$font;
                int i2 = this.$$changed;
                TextFieldValue textFieldValue = (TextFieldValue) this.$value;
                Function1 callback1 = (Function1) this.$action;
                String str = (String) this.$$dirty;
                KeyboardOptions keyboardOptions = (KeyboardOptions) this.$$default;
                int i3 = this.$$changed$1;
                // Only the flags value gets bit 0 set to force the rerun. The plain int argument
                // i2 goes through unchanged.
                InputsKtKt.BoxInput(modifier, i2, textFieldValue, callback1, str, keyboardOptions, composer, RecomposeScopeImplKt.updateChangedFlags(i3 | 1));
                return Unit.INSTANCE;
            case 1:
                ListItemContent.item((String) this.$$dirty, (String) this.$font, (WidgetAppearance) this.$value, (List) this.$$default, this.$$changed, (Function1) this.$action, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed$1 | 1));
                return Unit.INSTANCE;
            default:
                Modifier modifier2 = (Modifier) this.$font;
                Function2 function2 = (Function2) this.$value;
                Function2 function22 = (Function2) this.$action;
                Function3 modifierMaterializer = (Function3) this.$$dirty;
                Function2 function23 = (Function2) this.$$default;
                // Here the flags come from $$changed and the last int is forwarded untouched, the
                // reverse of the other two branches.
                TextFieldContent.textField(modifier2, function2, function22, modifierMaterializer, function23, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed$1);
                return Unit.INSTANCE;
        }
    }
}
