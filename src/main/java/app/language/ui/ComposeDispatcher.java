/*
 * Deferred call to one of four composables, each taking a flag, a text, three more arguments and a
 * Composer. Each constructor fixes kind and packs its arguments into three untyped slots. invoke
 * unpacks those slots with casts that match that kind, sets the low bit of the flag word, and
 * forwards them. The slots change type by kind, so a slot filled by one constructor and read under
 * another kind would fail with ClassCastException.
 */
package app.language.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import app.ui.helpers2.DialogHelper;

import app.bluetooth.ui.BluetoothGuideScreensKt;

import app.compose.state.PermissionSettingKt;

import island.IslandViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ComposeDispatcher implements Function2 {
    /**
     * Set only by the constructor used: 0 for the list form, 1 and 2 for the two boolean-first
     * forms, and 3 for the text-first form, which invoke reaches through its default branch.
     */
    public final int kind;
    public final Object primaryArg;
    public final boolean enabled;
    public final String text;
    public final Object secondaryArg;
    public final Object tertiaryArg;
    public final int flags;

    /**
     * Kind 1: the first callback goes to primaryArg and the second string to secondaryArg, not in
     * parameter order.
     */
    public ComposeDispatcher(boolean z, Function0 function0, String str, String str2, Function0 function02, int i) {
        this.kind = 1;
        this.enabled = z;
        this.primaryArg = function0;
        this.text = str;
        this.secondaryArg = str2;
        this.tertiaryArg = function02;
        this.flags = i;
    }

    /**
     * Kind 3: the view model is kept in tertiaryArg and the second callback in secondaryArg, where
     * the default branch reads them.
     */
    public ComposeDispatcher(String str, Function0 function0, boolean z, Function0 function02, IslandViewModel islandViewModel, int i) {
        this.kind = 3;
        this.text = str;
        this.primaryArg = function0;
        this.enabled = z;
        this.secondaryArg = function02;
        this.tertiaryArg = islandViewModel;
        this.flags = i;
    }

    /**
     * Kind 0: the language list fills primaryArg, and the two one-argument callbacks fill the
     * remaining slots in order.
     */
    public ComposeDispatcher(List list, boolean z, String str, Function1 callback1, Function1 callback12, int i) {
        this.kind = 0;
        this.primaryArg = list;
        this.enabled = z;
        this.text = str;
        this.secondaryArg = callback1;
        this.tertiaryArg = callback12;
        this.flags = i;
    }

    /**
     * Kind 2: the second string is stored in primaryArg, ahead of the callbacks, matching where
     * case 2 reads it.
     */
    public ComposeDispatcher(boolean z, String str, String str2, Function1 callback1, Function0 function0, int i) {
        this.kind = 2;
        this.enabled = z;
        this.text = str;
        this.primaryArg = str2;
        this.secondaryArg = callback1;
        this.tertiaryArg = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                List list = (List) this.primaryArg;
                Function1 callback1 = (Function1) this.secondaryArg;
                Function1 callback12 = (Function1) this.tertiaryArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LanguageSettingScreenKt.LanguageSettingScreen(list, this.enabled, this.text, callback1, callback12, composer, updateChangedFlags);
                break;
            }
            case 1: {
                Function0 function0 = (Function0) this.primaryArg;
                String str = (String) this.secondaryArg;
                Function0 function02 = (Function0) this.tertiaryArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                BluetoothGuideScreensKt.showMatchingBluetoothDialog(this.enabled, function0, this.text, str, function02, composer, updateChangedFlags);
                break;
            }
            case 2: {
                String str = (String) this.primaryArg;
                Function1 callback1 = (Function1) this.secondaryArg;
                Function0 function0 = (Function0) this.tertiaryArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // DialogHelper.INSTANCE is passed as a leading argument that none of the stored
                // fields supply.
                app.bluetooth.ui.HeadsetInputDialogsKt.SimpleInputDialog(DialogHelper.INSTANCE, this.enabled, this.text, str, callback1, function0, composer, updateChangedFlags);
                break;
            }
            default: {
                Function0 function0 = (Function0) this.primaryArg;
                Function0 function02 = (Function0) this.secondaryArg;
                IslandViewModel islandViewModel = (IslandViewModel) this.tertiaryArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PermissionSettingKt.PermissionSetting(this.text, function0, this.enabled, function02, islandViewModel, composer, updateChangedFlags, 0);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
