/*
 * Stores every argument of boxPermissionSettingCustomItem so that, when invoked with a Composer,
 * it can call that composable again with the same values; the second invoke argument is ignored.
 */
package app.compose.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextFieldContent implements Function2 {
	public final String text;
	public final Function0 onValueChange;
	public final Modifier modifier;
	public final int minLines;
	public final String placeholder;
	public final Boolean isError;
	public final boolean enabled;
	public final int changed;
	public final int changedTwo;

	public TextFieldContent(Modifier modifier, int minLines, String placeholder, String text, Boolean isError, boolean enabled, Function0 onValueChange, int changed, int changedTwo) {
	    this.modifier = modifier;
	    this.minLines = minLines;
	    this.placeholder = placeholder;
	    this.text = text;
	    this.isError = isError;
	    this.enabled = enabled;
	    this.onValueChange = onValueChange;
	    this.changed = changed;
	    this.changedTwo = changedTwo;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
	    Composer composer = (Composer) p1;
	    // Only the first mask gets its low bit set and passes through updateChangedFlags;
	    // changedTwo is forwarded unchanged, so just the first mask marks the rerun as forced.
	    PermissionSettingKt.boxPermissionSettingCustomItem(this.modifier, this.minLines, this.placeholder, this.text, this.isError, this.enabled, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedTwo);
	    return Unit.INSTANCE;
	}
}
