/*
 * Serves as a Compose restart lambda for chargingAnimationSetting. The constructor captures the
 * modifier, the UI state, the flags, the title and the callbacks in that composable's parameter
 * order. invoke replays all of them with the Composer it receives. No captured value changes after
 * construction, so every restart repeats the same arguments and differs only in the Composer.
 */
package app.charging.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.charging.ChargingAnimationSettingUiState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PanelContent implements Function2 {
    public final Modifier modifier;
    public final ChargingAnimationSettingUiState state;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final Function1 onAction;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean showSwitch;
    public final Function0 onTertiary;
    public final Function0 onQuaternary;
    public final Function0 onQuinary;
    public final boolean showTitle;
    public final String title;
    public final Function0 onSettingA;
    public final Function0 onSettingB;
    public final Function1 onToggle;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final boolean isPremium;
    public final boolean showDivider;
    public final Function1 onDismiss;
    public final boolean showBadge;
    public final Function1 onCancel;
    public final Function0 onConfirm;
    public final boolean showHint;
    public final Function1 onHint;
    /**
     * Three changed-flag words accompany the 27 captured arguments and are passed to the
     * composable, in this order, as its three flag parameters.
     */
    public final int changedFlags;
    public final int changedFlags1;
    public final int changedFlags2;

    /**
     * Positional parameters map one-to-one onto the fields. Many of them share the type Function0,
     * Function1 or boolean, so a swapped argument still compiles, and callers must match the order
     * exactly.
     */
    public PanelContent(Modifier modifier, ChargingAnimationSettingUiState chargingAnimationSettingUiState, boolean z, boolean z2, boolean z3, Function1 callback1, Function0 function0, Function0 function02, boolean z4, Function0 function03, Function0 function04, Function0 function05, boolean z5, String str, Function0 function06, Function0 function07, Function1 callback12, Function1 callback13, Function1 callback14, boolean z6, boolean z7, Function1 callback15, boolean z8, Function1 callback16, Function0 function08, boolean z9, Function1 callback17, int i, int i2, int i3) {
        this.modifier = modifier;
        this.state = chargingAnimationSettingUiState;
        this.enabled = z;
        this.visible = z2;
        this.expanded = z3;
        this.onAction = callback1;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.showSwitch = z4;
        this.onTertiary = function03;
        this.onQuaternary = function04;
        this.onQuinary = function05;
        this.showTitle = z5;
        this.title = str;
        this.onSettingA = function06;
        this.onSettingB = function07;
        this.onToggle = callback12;
        this.onSelect = callback13;
        this.onChange = callback14;
        this.isPremium = z6;
        this.showDivider = z7;
        this.onDismiss = callback15;
        this.showBadge = z8;
        this.onCancel = callback16;
        this.onConfirm = function08;
        this.showHint = z9;
        this.onHint = callback17;
        this.changedFlags = i;
        this.changedFlags1 = i2;
        this.changedFlags2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word gets bit 0 set before updateChangedFlags; the second and third
        // pass through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Passes the 27 captured values in constructor order, then the Composer and the three
        // updated flag words. A change to chargingAnimationSetting's signature must be mirrored
        // here, in the fields and in the constructor.
        ChargingAnimationSettingKtKt.chargingAnimationSetting(this.modifier, this.state, this.enabled, this.visible, this.expanded, this.onAction, this.onPrimary, this.onSecondary, this.showSwitch, this.onTertiary, this.onQuaternary, this.onQuinary, this.showTitle, this.title, this.onSettingA, this.onSettingB, this.onToggle, this.onSelect, this.onChange, this.isPremium, this.showDivider, this.onDismiss, this.showBadge, this.onCancel, this.onConfirm, this.showHint, this.onHint, composer, updateChangedFlags, updateChangedFlags2, updateChangedFlags3);
        return Unit.INSTANCE;
    }
}
