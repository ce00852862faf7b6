/*
 * Replays one of three composables that each take a modifier, a label and a click action:
 * FolderNameEditor for classId 0, HealthButton for 1, and settingButton for any other id. invoke
 * casts its first argument to the Composer and drops the second. It then passes the captured
 * change flags with bit 0 set, so the replayed call is forced to recompose.
 */
package app.folder.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.health.HealthComponentsKt;

import app.charging.ui.ChargingAnimationSettingKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class FolderSettingDispatcher implements Function2 {
    public final int classId;
    public final int $$changed;
    public final Function0 $content;
    public final String $text;
    public final Modifier $this_run;

    /**
     * General constructor, with the modifier before the text. Any classId works, and every value
     * other than 0 or 1 selects settingButton.
     */
    public FolderSettingDispatcher(Modifier modifier, String str, Function0 function0, int changed, int classId) {
        this.classId = classId;
        this.$this_run = modifier;
        this.$text = str;
        this.$content = function0;
        this.$$changed = changed;
    }

    /**
     * Shortcut that fixes classId to 1, so invoke always draws HealthButton. Its parameter order,
     * with the text before the modifier, mirrors HealthButton's own.
     */
    public FolderSettingDispatcher(String str, Modifier modifier, Function0 function0, int changed) {
        this.classId = 1;
        this.$text = str;
        this.$this_run = modifier;
        this.$content = function0;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int i = this.classId;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        switch (i) {
            case 0:
                Modifier modifier = this.$this_run;
                String str = this.$text;
                Function0 function0 = this.$content;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                FolderNameEditorKtKt.FolderNameEditor(modifier, str, function0, composer, updateChangedFlags);
                break;
            case 1:
                String str2 = this.$text;
                Modifier modifier2 = this.$this_run;
                Function0 function02 = this.$content;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // HealthButton takes the text first, unlike the other two branches, so the
                // arguments are reordered for this call.
                HealthComponentsKt.HealthButton(str2, modifier2, function02, composer, updateChangedFlags2);
                break;
            default:
                Modifier modifier3 = this.$this_run;
                String str3 = this.$text;
                Function0 function03 = this.$content;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ChargingAnimationSettingKtKt.settingButton(modifier3, str3, function03, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
