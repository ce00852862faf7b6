/*
 * Deferred call to one of eight composables, each taking two objects, a boolean, a Composer and a
 * flag word. Constructors store the two objects in primary and secondary along with the boolean
 * and flags, and id selects the target. invoke casts the two slots to the types that target needs,
 * then calls it with the low bit of flags set. The second invoke argument is only checked for null
 * or a non-Integer and is otherwise ignored.
 */
package app.language.ui;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.belvinor.android.box.data.User;
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData;

import app.zentenix.ZenteNixTypeSwitchSettingKt;

import app.chart.dispatch.ApplicationSelectorKtKt;

import app.clear.PurchaseVipScreenKt;

import app.theme2.ThemeInstallData;
import app.theme2.ThemeInstallPagesKt;

import app.guide.questionnaire.GuideQuestionnaireKtKt;
import app.guide.questionnaire.QuestionnaireOption;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Function;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import app.distance.FriendsPageKt;

import app.compose.components.SelectorsKt;

public final class ComposeEntryPoint implements Function2 {
    public final Object secondary;
    public final Object primary;
    /**
     * Passed unchanged as the boolean argument of every target, whatever the id.
     */
    public final boolean dialogState;
    public final int flags;
    /**
     * Selects the branch in invoke. The ColumnScope constructor fixes it at 3, and the other two
     * constructors take it from the caller.
     */
    public final int id;

    /**
     * General form: the caller picks id, so obj and obj2 must already have the types that id's
     * branch casts to, such as Modifier and ApplicationData for id 2.
     */
    public ComposeEntryPoint(Object obj, Object obj2, boolean z, int i, int i2) {
        this.id = i2;
        this.primary = obj;
        this.secondary = obj2;
        this.dialogState = z;
        this.flags = i;
    }

    /**
     * Fixes id 3 and stores the scope in secondary and the modifier in primary, the reverse of
     * parameter order, matching how case 3 reads them.
     */
    public ComposeEntryPoint(ColumnScope columnScope, Modifier modifier, boolean z, int i) {
        this.id = 3;
        this.secondary = columnScope;
        this.primary = modifier;
        this.dialogState = z;
        this.flags = i;
    }

    /**
     * Puts the callback in secondary, so it fits ids whose branch reads a function there:
     * Function3 for id 0 and Function0 for ids 1 and 5.
     */
    public ComposeEntryPoint(Object obj, boolean z, Function callback1Int, int i, int i2) {
        this.id = i2;
        this.primary = obj;
        this.dialogState = z;
        this.secondary = callback1Int;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 to 6 have their own branch. Any other id, such as 7 or -1, reaches the default
        // branch and needs a Modifier and a String.
        switch (this.id) {
            case 0: {
                Modifier modifier = (Modifier) this.primary;
                Function3 modifierMaterializer = (Function3) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: flags 6 becomes 7 after the OR, and that value goes through
                // updateChangedFlags before it reaches the target.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LanguageSettingScreenKt.SelectableButton(modifier, this.dialogState, modifierMaterializer, composer, updateChangedFlags);
                break;
            }
            case 1: {
                String str = (String) this.primary;
                Function0 function0 = (Function0) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ZenteNixTypeSwitchSettingKt.checkBoxItem(str, this.dialogState, function0, composer, updateChangedFlags);
                break;
            }
            case 2: {
                Modifier modifier2 = (Modifier) this.primary;
                ApplicationData applicationData = (ApplicationData) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ApplicationSelectorKtKt.ApplicationItem(modifier2, applicationData, this.dialogState, composer, updateChangedFlags);
                break;
            }
            case 3: {
                ColumnScope columnScope = (ColumnScope) this.secondary;
                Modifier modifier3 = (Modifier) this.primary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PurchaseVipScreenKt.FeatureWall(columnScope, modifier3, this.dialogState, composer, updateChangedFlags);
                break;
            }
            case 4: {
                ThemeInstallData themeInstallData = (ThemeInstallData) this.primary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The only branch that forwards secondary without a cast, so the target's
                // parameter here accepts any object.
                ThemeInstallPagesKt.ThemeInstallPageForStep1(themeInstallData, this.secondary, this.dialogState, composer, updateChangedFlags);
                break;
            }
            case 5: {
                QuestionnaireOption questionnaireOption = (QuestionnaireOption) this.primary;
                Function0 function0 = (Function0) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                GuideQuestionnaireKtKt.OptionChip(questionnaireOption, this.dialogState, function0, composer, updateChangedFlags);
                break;
            }
            case 6: {
                Modifier modifier4 = (Modifier) this.primary;
                User user = (User) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                FriendsPageKt.friendItem(modifier4, user, this.dialogState, composer, updateChangedFlags);
                break;
            }
            default: {
                Modifier modifier5 = (Modifier) this.primary;
                String str = (String) this.secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SelectorsKt.TextSelectorItem(modifier5, str, this.dialogState, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
