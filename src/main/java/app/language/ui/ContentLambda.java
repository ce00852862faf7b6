/*
 * Holds six captured values and, when the Compose runtime invokes it with a Composer and an
 * Integer, calls one of eleven composables again with those values. The constructor used fixes
 * kind and decides which slot each argument lands in. invoke then casts the generic Object slots
 * back to the types the selected composable expects, so a slot's real type depends on kind. Each
 * branch rebuilds the changed mask from one of the two int fields, passes the other as a plain
 * int, and returns Unit.
 */
package app.language.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import app.bluetooth.ui.BluetoothHeadsetKt;
import app.billing2.CoroutineDispatchers;
import app.compose.components.SelectorsKt;
import app.folder.settings.LayoutSettingsKt;
import app.guide.questionnaire.AssetVideoState;
import app.guide.questionnaire.AssetVideoViewKt;
import app.membership.PayWallSheetKtKt;
import app.sharemusic.ShareMusicFlowKtKt;
import app.standby.ui.ExploreCategoryTabKt;
import app.time.viewmodel.NetworkDataKtKt;
import app.wallpaper.WallpaperDetailKtKt;
import app.widget3.WidgetViewModel;

import io.belvinor.android.box.ui.birth.BirthAnimationActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import layout.LayoutSpec;

// Recompose callback: kind selects which composable is invoked again with the captured arguments.
public final class ContentLambda implements Function2 {

    /**
     * Branch selector for invoke. Values 0 to 9 pick a specific call; every other value, including
     * the 10 set by the five-argument Modifier constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Usually a Modifier, but kind 4 casts it to String, which is why it is typed Object.
     */
    public final Object modifier;
    /**
     * Main payload, and its type varies by kind. It is a List for kinds 0, 1 and 8, a String for
     * 4, 6, 9 and 10, a BirthAnimationActivity for 2, a CoroutineDispatchers for 3, a LayoutSpec
     * for 5 and an AssetVideoState for 7.
     */
    public final Object content;
    /**
     * Only kinds 2, 3, 7 and 8 build the changed mask from this field. The other kinds pass it
     * through unchanged as an ordinary int argument.
     */
    public final int changedFlags;
    /**
     * Third argument slot, whose type depends on kind. It holds a Function0, Function1 or
     * Function2 callback, a String, an AnnotatedString, a WidgetViewModel, or a second Modifier.
     */
    public final Object extra;
    /**
     * Kinds 0, 1, 4, 5, 6, 9 and 10 build the mask from this field. Kinds 2, 3, 7 and 8 pass it as
     * the trailing int instead.
     */
    public final int changedFlagsAlt;

    /**
     * General constructor whose parameter order puts changedFlags first and kind fifth, so callers
     * must match positions carefully. Nothing ties the stored types to kind, and a mismatch only
     * surfaces later as a ClassCastException inside invoke.
     */
    public ContentLambda(int changedFlags, Object modifier, int changedFlagsAlt, Object content, int kind, Object extra) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extra = extra;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object modifier = this.modifier;
        int changedFlags = this.changedFlags;
        Object extra = this.extra;
        int changedFlagsAlt = this.changedFlagsAlt;
        Object content = this.content;
        switch (kind) {
            case 0:
                // p0 must be a Composer and p1 an Integer. Calling getClass on the cast p1 throws
                // if it is null or not an Integer; otherwise its value is ignored.
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // OR-ing 1 sets bit 0, which in Compose's changed-flag convention forces the
                // restarted call to execute rather than skip. For example, changedFlagsAlt = 6
                // becomes 7 before updateChangedFlags adjusts it.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                // changedFlags goes through untouched as the last argument, after the rebuilt
                // mask.
                LanguageSettingScreenKt.LanguageSelector((List) content, (Modifier) modifier, (Function2) extra, composer, updateChangedFlags, changedFlags);
                return unit;
            case 1:
                Composer composer1 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                ExploreCategoryTabKt.ExploreCategoryTab((Modifier) modifier, (List) content, changedFlags, (Function1) extra, composer1, updateChangedFlags1);
                return unit;
            case 2:
                Composer composer2 = (Composer) p0;
                ((Integer) p1).getClass();
                // Here the mask comes from changedFlags and changedFlagsAlt becomes the trailing
                // int, the reverse of kinds 0 and 1.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // BirthText is an instance method, so the captured activity is its receiver rather
                // than an argument.
                BirthAnimationActivity this_ = (BirthAnimationActivity) content;
                String text = (String) extra;
                int i2 = BirthAnimationActivity.defaultIndex;
                this_.BirthText((Modifier) modifier, text, composer2, updateChangedFlags2, changedFlagsAlt);
                return unit;
            case 3:
                Composer composer3 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PayWallSheetKtKt.PayWallError((Modifier) modifier, (CoroutineDispatchers) content, (Function0) extra, composer3, updateChangedFlags3, changedFlagsAlt);
                return unit;
            case 4:
                // In this branch the modifier slot holds a String, used as the dialog's first text
                // argument.
                String text2 = (String) modifier;
                Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                BluetoothHeadsetKt.enhancedModeDialog(text2, (String) content, changedFlags, (Function0) extra, composer4, updateChangedFlags4);
                return unit;
            case 5:
                Composer composer5 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                LayoutSettingsKt.LayoutOptions((Modifier) modifier, (LayoutSpec) content, changedFlags, (Function1) extra, composer5, updateChangedFlags5);
                return unit;
            case 6:
                Composer composer6 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                // A literal 0 follows the rebuilt mask as the final argument.
                NetworkDataKtKt.NetworkDataItem((Modifier) modifier, (String) content, changedFlags, (AnnotatedString) extra, composer6, updateChangedFlags6, 0);
                return unit;
            case 7:
                Composer composer7 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The fourth argument is passed as null. Only modifier, state and callback come
                // from the captured values.
                AssetVideoViewKt.AssetVideoView((Modifier) modifier, (AssetVideoState) content, (Function2) extra, null, composer7, updateChangedFlags7, changedFlagsAlt);
                return unit;
            case 8:
                Composer composer8 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The WidgetViewModel from extra is passed before the List from content, the
                // reverse of the slot order.
                SelectorsKt.WidgetBackgroundSelector((Modifier) modifier, (WidgetViewModel) extra, (List) content, composer8, updateChangedFlags8, changedFlagsAlt);
                return unit;
            case 9:
                Composer composer9 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags9 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                ShareMusicFlowKtKt.showException((Modifier) modifier, (String) content, (String) extra, changedFlags, composer9, updateChangedFlags9);
                return unit;
            // Reached for kind 10 and for any other value outside 0 to 9. In this branch extra
            // holds a second Modifier.
            default:
                Composer composer10 = (Composer) p0;
                ((Integer) p1).getClass();
                int updateChangedFlags10 = RecomposeScopeImplKt.updateChangedFlags(changedFlagsAlt | 1);
                WallpaperDetailKtKt.WallpaperActionButton((Modifier) modifier, changedFlags, (String) content, (Modifier) extra, composer10, updateChangedFlags10);
                return unit;
        }
    }

    /**
     * Fixed to kind 10, which invoke routes to WallpaperActionButton through its default branch.
     */
    public ContentLambda(Modifier modifier, int changedFlags, String content, Modifier extra, int changedFlagsAlt) {
        this.kind = 10;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.content = content;
        this.extra = extra;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    /**
     * Constructor that takes the Modifier first and accepts any kind. The caller must supply
     * content and extra of the types that branch will cast to.
     */
    public ContentLambda(Modifier modifier, Object content, Object extra, int changedFlags, int changedFlagsAlt, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    /**
     * Fixed to kind 8. The WidgetViewModel goes in extra and the List in content.
     */
    public ContentLambda(Modifier modifier, WidgetViewModel extra, List content, int changedFlags, int changedFlagsAlt) {
        this.kind = 8;
        this.modifier = modifier;
        this.extra = extra;
        this.content = content;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }

    /**
     * Fixed to kind 2, capturing the activity as the receiver for BirthText.
     */
    public ContentLambda(BirthAnimationActivity content, Modifier modifier, String extra, int changedFlags, int changedFlagsAlt) {
        this.kind = 2;
        this.content = content;
        this.modifier = modifier;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.changedFlagsAlt = changedFlagsAlt;
    }
}
