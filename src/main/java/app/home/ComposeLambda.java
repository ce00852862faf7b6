/*
 * Composes the bodies of many app screens through one Function2 class: each instance pairs a host
 * object (an activity, a fragment, a product or a callback holder) with a kind number, and invoke
 * switches on that number to run the matching body. Every case except 20 receives a Compose
 * Composer and an int of change flags. Each first decides whether recomposition can be skipped,
 * then brackets its work with optional trace events, and usually hands a content lambda to
 * ActivityContentHost.Content or BoxColorsLocal.Theme. Cases 10, 15 and 17 also remember callbacks
 * tied to the host instance, so recompositions reuse the same callback objects. Case 20 instead
 * forwards an int to a web callback holder.
 */
package app.home;

import androidx.compose.material.TextKt;
import androidx.compose.material3.OooO00o_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import io.belvinor.android.box.main.AgreementActivity;
import app.home.AgreementInitAction;
import app.home.AgreementScreenKt;
import io.belvinor.android.box.pyramid.PyramidSettingActivity;
import io.belvinor.android.box.setting.AboutActivity;
import io.belvinor.android.box.ui.TranslucentDialogActivity;
import io.belvinor.android.box.ui.birth.BirthAnimationActivity;
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity;
import io.belvinor.android.box.ui.countdown.CountDownEventActivity;
import io.belvinor.android.box.ui.health.NucleicAcidActivity;
import io.belvinor.android.box.ui.sentence.SentenceDetailActivity;
import io.belvinor.android.box.ui.weather.WeatherActivity;

import countdown.list.ImageLoader;

import app.actions.lambda.AgreementContent;

import obrenia.ScreenActionHandler;

import app.compose.host.ActivityContentHost;

import app.birth.BirthAnimationContent2Kt;

import app.dispatch3.ComposeCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import app.box.compose.PyramidComposables;

import app.bluetooth.ui2.BluetoothAdvancedSettingContent;
import app.bluetooth.ui2.BluetoothFragment;
import app.bluetooth.ui2.BluetoothSettingContentKt;

import app.charging.ChargingAnimationSettingContentKt;
import app.charging.WidgetEditFragment;

import countdown.ui.CountDownEventCallback;
import countdown.ui.WidgetSelectionCoroutine;

import app.explore.actions.CallbackDispatcher;

import app.zentenix.ActivityFinisher;
// The dynamic-island settings page's content (same group key -746191982 as its trace).
import app.zentenix.ZenteNixSettingContent;
import app.zentenix.SettingsFragment;

// The type fragment's result grid (MaterialSearchContent is the search page's bar and history).
import app.ui.material.MaterialSearchTypeContent;
import app.ui.material.MaterialSearchTypeFragment;
import app.ui.material.RecommendMaterialContent;
import app.ui.material.RecommendMaterialFragment;

import ui.health.NucleicAcidContentKt;

import app.pager.SentenceDetailKt;
import app.pager.SentenceFragment;
import app.pager.SentenceFragmentContent;

import sysinfo.widget.SystemInfoActionLambda;
import sysinfo.widget.SystemInfoFragment;
import sysinfo.widget.SystemInfoKt;

import app.purchase.PurchaseProduct;
import app.clear.PurchasePriceTextKt;

import standby.StandbyMainTabSingletons;
import standby.StandbyTabFragment;

import app.web.WebFragmentCallbacks;

import app.wallpaper.MyPostContent;
import app.wallpaper.MyPostFragment;
import app.wallpaper.WallpaperDetailFragment2;
import app.wallpaper.WallpaperPagerContent;

import app.ui.theme.BoxColors;
import app.ui.theme.BoxColorsLocal;

/**
 * Shared two-argument lambda; {@code kind} selects which screen body runs for {@code target}.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Object the selected body works on; each case casts it to the one type it expects, so pairing
     * a kind with a host of another type fails with ClassCastException when invoke runs. For kind
     * 18 it may be null, which that case handles.
     */
    public final Object target;
    /**
     * Selects the switch branch in invoke; 0 to 21 have their own cases, and any other value runs
     * the default wallpaper-detail body.
     */
    public final int kind;

    /**
     * Stores both values without checking them against each other; a mismatch shows up only on the
     * first invoke.
     */
    public ComposeLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * For composable kinds, obj is the Composer and obj2 is the change-flag int Compose passes to
     * a two-argument composable lambda; for kind 20, obj is a Boolean and obj2 an int. Every
     * branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Shared Unit result, also used in case 10 as the key of LaunchedEffect.
        Unit unitValue = Unit.INSTANCE;
        Object obj3 = this.target;
        // A new kind needs its own case placed before default; otherwise it falls into default and
        // its host is cast to WallpaperDetailFragment2.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Low two flag bits equal to 2 with the composer skipping means nothing forces a
                // rerun, so the group's previous output is kept. Example: flags 6 give 6 & 3 = 2
                // and the body is skipped while skipping; flags 1 give 1 and the body always runs.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        // Tracing calls happen only while a trace is recording, and each start is
                        // matched by the traceEventEnd below; the label names the screen lambda
                        // this body stands for.
                        ComposerKt.traceEventStart(-185583834, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.main.AgreementActivity.onCreate.<anonymous> (AgreementActivity.kt:90)");
                    }
                    AgreementActivity agreementActivity = (AgreementActivity) obj3;
                    // composableLambda keeps the wrapper in the composition under the given key
                    // and updates its block, so the content keeps one identity across
                    // recompositions. The 48 flag fills only the second argument's three-bit slot
                    // (value 3, static), leaving the host's slot at 0 for the callee to compare.
                    ActivityContentHost.Content(agreementActivity, (Function2) ComposableLambdaKt.composableLambda(composer, 1272812026, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        // The agreement screen, as AgreementActivity's own content.
                        AgreementScreenKt.AgreementScreen(agreementActivity.getAccepted(), new AgreementInitAction(agreementActivity, 0), new AgreementInitAction(agreementActivity, 1), c, 0);
                        return Unit.INSTANCE;
                    }), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                // Skipped and composed paths both end here with Unit.
                return unitValue;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1954669602, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.main.SquareFragment.setupView.<anonymous>.<anonymous> (SquareFragment.kt:116)");
                    }
                    // Content is a prebuilt lambda from a static field, so unlike case 0 nothing
                    // is wrapped or remembered per host here.
                    ActivityContentHost.Content((HomeFragment) obj3, (Function2) ComposableOverlayHolder.overlay, composer2, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(398056452, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.pyramid.PyramidSettingActivity.setupView.<anonymous> (PyramidSettingActivity.kt:67)");
                    }
                    // Same host pattern as case 1, using the pyramid lambda held by
                    // PyramidComposables.
                    ActivityContentHost.Content((PyramidSettingActivity) obj3, (Function2) PyramidComposables.pyramidLambda, composer3, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // The About page is composed by a method on the activity itself, with change flags 0,
            // and gets no ActivityContentHost wrapper.
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-228230073, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.setting.AboutActivity.onCreate.<anonymous> (AboutActivity.kt:61)");
                    }
                    ((AboutActivity) obj3).aboutSettingPage(composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 4:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1005439179, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.standby.StandbyMainTabFragment.onViewCreated.<anonymous>.<anonymous> (StandbyMainTabFragment.kt:69)");
                    }
                    // Standby tab content comes from a static lambda, as in cases 1 and 2.
                    ActivityContentHost.Content((StandbyTabFragment) obj3, (Function2) StandbyMainTabSingletons.mainTabLambda, composer5, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 5:
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1361694330, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.TranslucentDialogActivity.setupView.<anonymous> (TranslucentDialogActivity.kt:28)");
                    }
                    TranslucentDialogActivity translucentDialogActivity = (TranslucentDialogActivity) obj3;
                    // A new AgreementContent block is built on each composing pass and handed to
                    // composableLambda under key -170107610, which updates the remembered wrapper
                    // with it.
                    ActivityContentHost.Content(translucentDialogActivity, (Function2) ComposableLambdaKt.composableLambda(composer6, -170107610, true, new AgreementContent(translucentDialogActivity)), composer6, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 6:
                Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1883394184, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.birth.BirthAnimationActivity.onCreate.<anonymous> (BirthAnimationActivity.kt:172)");
                    }
                    BirthAnimationActivity birthAnimationActivity = (BirthAnimationActivity) obj3;
                    // Birth animation content wraps a BirthAnimationContent2Kt block bound to this
                    // activity.
                    ActivityContentHost.Content(birthAnimationActivity, (Function2) ComposableLambdaKt.composableLambda(composer7, -521323428, true, new BirthAnimationContent2Kt(birthAnimationActivity)), composer7, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 7:
                Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-607104487, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity.onCreate.<anonymous> (BluetoothAdvancedSettingActivity.kt:28)");
                    }
                    BluetoothAdvancedSettingActivity bluetoothAdvancedSettingActivity = (BluetoothAdvancedSettingActivity) obj3;
                    // Wrapped only in BoxColorsLocal.Theme, with null as its first argument,
                    // rather than in ActivityContentHost.Content; the content object receives the
                    // activity.
                    BoxColorsLocal.Theme(null, (Function2) ComposableLambdaKt.composableLambda(composer8, -1202475867, true, new BluetoothAdvancedSettingContent(bluetoothAdvancedSettingActivity)), composer8, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 8:
                Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-298942740, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.bluetooth.BluetoothSettingFragment.setupView.<anonymous>.<anonymous> (BluetoothSettingFragment.kt:244)");
                    }
                    BluetoothFragment bluetoothFragment = (BluetoothFragment) obj3;
                    // The inline lambda captures the fragment and calls BluetoothSettingContent
                    // with change flags 0 on each run.
                    ActivityContentHost.Content(bluetoothFragment, (Function2) ComposableLambdaKt.composableLambda(composer9, 1875201944, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        BluetoothSettingContentKt.BluetoothSettingContent(bluetoothFragment, c, 0);
                        return Unit.INSTANCE;
                    }), composer9, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 9:
                Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer10.getSkipping()) {
                    composer10.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-765526139, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.charging.ChargingAnimationSettingFragment.setupView.<anonymous>.<anonymous> (ChargingAnimationSettingFragment.kt:169)");
                    }
                    WidgetEditFragment chargingAnimationSettingFragment = (WidgetEditFragment) obj3;
                    // The captured WidgetEditFragment is passed to
                    // ChargingAnimationSettingContent, the same way the Bluetooth case passes its
                    // fragment.
                    ActivityContentHost.Content(chargingAnimationSettingFragment, (Function2) ComposableLambdaKt.composableLambda(composer10, 1146044761, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        ChargingAnimationSettingContentKt.ChargingAnimationSettingContent(chargingAnimationSettingFragment, c, 0);
                        return Unit.INSTANCE;
                    }), composer10, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 10:
                Composer composer11 = (Composer) obj;
                // Flags are read once into intValue and reused for both the skip check and the
                // trace start.
                int intValue = ((Number) obj2).intValue();
                CountDownEventActivity countDownEventActivity = (CountDownEventActivity) obj3;
                if ((intValue & 3) == 2 && composer11.getSkipping()) {
                    composer11.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1207841878, intValue, -1, "io.belvinor.android.box.ui.countdown.CountDownEventActivity.onCreate.<anonymous> (CountDownEventActivity.kt:57)");
                    }
                    // Each remembered callback sits in its own replaceable group with a distinct
                    // key, so its slot stays put; every start must meet its endReplaceableGroup or
                    // the composer's group stack goes out of balance.
                    composer11.startReplaceableGroup(-1685347471);
                    boolean changedInstance = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue = composer11.rememberedValue();
                    // A new object is built only when the activity instance differs from the one
                    // recorded last time or the slot is still empty, which happens on the first
                    // composition; otherwise the stored object is reused.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new WidgetSelectionCoroutine(countDownEventActivity, null);
                        composer11.updateRememberedValue(rememberedValue);
                    }
                    Function2 function2 = (Function2) rememberedValue;
                    composer11.endReplaceableGroup();
                    // Keyed on Unit, which never changes, so the remembered coroutine block starts
                    // once when this content enters composition and is cancelled when it leaves;
                    // flag 6 marks that key as static.
                    EffectsKt.LaunchedEffect(unitValue, function2, composer11, 6);
                    int i2 = CountDownEventActivity.stableFlags;
                    // Both lists are passed as snapshot-state objects rather than copies, so
                    // EventScreen reads their live contents.
                    SnapshotStateList snapshotStateList = countDownEventActivity.getViewModel().eventList;
                    // editMode is a plain field read at composition time, so a change to it
                    // appears only after this body composes again.
                    boolean z = countDownEventActivity.editMode;
                    SnapshotStateList snapshotStateList2 = countDownEventActivity.getViewModel().selectedList;
                    composer11.startReplaceableGroup(-1685272996);
                    boolean changedInstance2 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue2 = composer11.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // The remembered handler is built from the activity, its class, the method
                        // name onFinish and that method's signature string; EventScreen receives
                        // it as a Function0.
                        rememberedValue2 = new ScreenActionHandler(0, countDownEventActivity, CountDownEventActivity.class, "onFinish", "onFinish()V", 0, 14);
                        composer11.updateRememberedValue(rememberedValue2);
                    }
                    ScreenActionHandler composeCallback = (ScreenActionHandler) rememberedValue2;
                    composer11.endReplaceableGroup();
                    composer11.startReplaceableGroup(-1685271587);
                    boolean changedInstance3 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue3 = composer11.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                        // Built the same way, but for onConfirm, in a separate group so the two
                        // handlers never share a slot.
                        rememberedValue3 = new ScreenActionHandler(0, countDownEventActivity, CountDownEventActivity.class, "onConfirm", "onConfirm()V", 0, 15);
                        composer11.updateRememberedValue(rememberedValue3);
                    }
                    ScreenActionHandler composeCallback2 = (ScreenActionHandler) rememberedValue3;
                    composer11.endReplaceableGroup();
                    composer11.startReplaceableGroup(-1685310937);
                    boolean changedInstance4 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue4 = composer11.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                        // A Function2 handler for the event screen, built as CallbackDispatcher
                        // with kind 5 on this activity.
                        rememberedValue4 = new CallbackDispatcher(countDownEventActivity, 5);
                        composer11.updateRememberedValue(rememberedValue4);
                    }
                    Function2 function22 = (Function2) rememberedValue4;
                    composer11.endReplaceableGroup();
                    composer11.startReplaceableGroup(-1685306971);
                    boolean changedInstance5 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue5 = composer11.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == Composer.Companion.getEmpty()) {
                        // The three Function1 handlers differ only in their CountDownEventCallback
                        // kind (0, 1, 2) and group key; all three are bound to the activity.
                        rememberedValue5 = new CountDownEventCallback(countDownEventActivity, 0);
                        composer11.updateRememberedValue(rememberedValue5);
                    }
                    Function1 callback1 = (Function1) rememberedValue5;
                    composer11.endReplaceableGroup();
                    composer11.startReplaceableGroup(-1685314186);
                    boolean changedInstance6 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue6 = composer11.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == Composer.Companion.getEmpty()) {
                        rememberedValue6 = new CountDownEventCallback(countDownEventActivity, 1);
                        composer11.updateRememberedValue(rememberedValue6);
                    }
                    Function1 callback12 = (Function1) rememberedValue6;
                    composer11.endReplaceableGroup();
                    composer11.startReplaceableGroup(-1685296692);
                    boolean changedInstance7 = composer11.changedInstance(countDownEventActivity);
                    Object rememberedValue7 = composer11.rememberedValue();
                    if (changedInstance7 || rememberedValue7 == Composer.Companion.getEmpty()) {
                        rememberedValue7 = new CountDownEventCallback(countDownEventActivity, 2);
                        composer11.updateRememberedValue(rememberedValue7);
                    }
                    Function1 callback13 = (Function1) rememberedValue7;
                    composer11.endReplaceableGroup();
                    // Argument order matters: the two lists and editMode come first, then the
                    // Function2, the three Function1 handlers in kind order 0, 1, 2, and finally
                    // the onFinish and onConfirm handlers.
                    ImageLoader.EventScreen(snapshotStateList, z, snapshotStateList2, function22, callback1, callback12, callback13, (Function0) composeCallback, (Function0) composeCallback2, composer11, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 11:
                Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer12.getSkipping()) {
                    composer12.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1302254822, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.zenteNix.ZenteNixSettingFragment.setupView.<anonymous>.<anonymous> (ZenteNixSettingFragment.kt:93)");
                    }
                    SettingsFragment settingsFragment = (SettingsFragment) obj3;
                    ActivityContentHost.Content(settingsFragment, (Function2) ComposableLambdaKt.composableLambda(composer12, -746191982, true, new ZenteNixSettingContent(settingsFragment)), composer12, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 12:
                Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer13.getSkipping()) {
                    composer13.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1393699255, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.material.MaterialSearchTypeFragment.setupView.<anonymous>.<anonymous> (MaterialSearchTypeFragment.kt:62)");
                    }
                    MaterialSearchTypeFragment materialSearchTypeFragment = (MaterialSearchTypeFragment) obj3;
                    ActivityContentHost.Content(materialSearchTypeFragment, (Function2) ComposableLambdaKt.composableLambda(composer13, -1063810677, true, new MaterialSearchTypeContent(materialSearchTypeFragment)), composer13, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 13:
                Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer14.getSkipping()) {
                    composer14.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-690513290, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.material.RecommendMaterialFragment.setupView.<anonymous>.<anonymous> (RecommendMaterialFragment.kt:61)");
                    }
                    RecommendMaterialFragment recommendMaterialFragment = (RecommendMaterialFragment) obj3;
                    ActivityContentHost.Content(recommendMaterialFragment, (Function2) ComposableLambdaKt.composableLambda(composer14, 490333770, true, new RecommendMaterialContent(recommendMaterialFragment)), composer14, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 14:
                Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer15.getSkipping()) {
                    composer15.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1707502131, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.health.NucleicAcidActivity.onCreate.<anonymous> (NucleicAcidActivity.kt:87)");
                    }
                    NucleicAcidActivity nucleicAcidActivity = (NucleicAcidActivity) obj3;
                    BoxColorsLocal.Theme(null, (Function2) ComposableLambdaKt.composableLambda(composer15, -872124479, true, (Function2<Composer, Integer, Unit>) (c, f) -> {
                        NucleicAcidContentKt.NucleicAcidContent(nucleicAcidActivity, c, 0);
                        return Unit.INSTANCE;
                    }), composer15, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // The host is cast before the skip check, so a wrong host type fails even on a
                // skipped pass.
                SentenceDetailActivity sentenceDetailActivity = (SentenceDetailActivity) obj3;
                if ((intValue2 & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-203270534, intValue2, -1, "io.belvinor.android.box.ui.sentence.SentenceDetailActivity.onCreate.<anonymous> (SentenceDetailActivity.kt:51)");
                    }
                    // Remembers one ActivityFinisher (kind 26) per activity instance, the same way
                    // the case 10 callbacks are remembered.
                    composer16.startReplaceableGroup(-607647193);
                    boolean changedInstance8 = composer16.changedInstance(sentenceDetailActivity);
                    Object rememberedValue8 = composer16.rememberedValue();
                    if (changedInstance8 || rememberedValue8 == Composer.Companion.getEmpty()) {
                        rememberedValue8 = new ActivityFinisher(sentenceDetailActivity, 26);
                        composer16.updateRememberedValue(rememberedValue8);
                    }
                    Function0 function0 = (Function0) rememberedValue8;
                    composer16.endReplaceableGroup();
                    // SentenceDetail gets only the remembered Function0 and change flags 0; it is
                    // given nothing else from the activity.
                    SentenceDetailKt.SentenceDetail(function0, composer16, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(146387975, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.sentence.SentenceFragment.setupView.<anonymous>.<anonymous> (SentenceFragment.kt:35)");
                    }
                    SentenceFragment sentenceFragment = (SentenceFragment) obj3;
                    // Theme-only wrapper as in case 7, with SentenceFragmentContent bound to the
                    // fragment.
                    BoxColorsLocal.Theme(null, (Function2) ComposableLambdaKt.composableLambda(composer17, -1196581741, true, new SentenceFragmentContent(sentenceFragment)), composer17, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 17:
                Composer composer18 = (Composer) obj;
                // Cast happens before the skip check, as in case 15.
                SystemInfoFragment systemInfoFragment = (SystemInfoFragment) obj3;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-138606944, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.sysinfo.SystemInfoFragment.setupView.<anonymous>.<anonymous> (SystemInfoFragment.kt:51)");
                    }
                    // Remembers a SystemInfoActionLambda with kind 2 per fragment instance, so
                    // recompositions hand SystemInfo the same Function0.
                    composer18.startReplaceableGroup(893676304);
                    boolean changedInstance9 = composer18.changedInstance(systemInfoFragment);
                    Object rememberedValue9 = composer18.rememberedValue();
                    if (changedInstance9 || rememberedValue9 == Composer.Companion.getEmpty()) {
                        rememberedValue9 = new SystemInfoActionLambda(systemInfoFragment, 2);
                        composer18.updateRememberedValue(rememberedValue9);
                    }
                    Function0 function02 = (Function0) rememberedValue9;
                    composer18.endReplaceableGroup();
                    SystemInfoKt.SystemInfo(function02, composer18, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 18:
                Composer composer19 = (Composer) obj;
                // Unlike the other cases, this target may be null and is checked below rather than
                // dereferenced.
                PurchaseProduct purchaseProduct = (PurchaseProduct) obj3;
                if ((((Number) obj2).intValue() & 3) == 2 && composer19.getSkipping()) {
                    composer19.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-460886034, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.vip.ui.PurchaseSheet.<anonymous>.<anonymous> (PurchaseWidgetScreen.kt:275)");
                    }
                    // Each branch has its own group key, so switching between placeholder and
                    // price, in either direction, swaps whole groups instead of reusing the other
                    // branch's slots.
                    if (purchaseProduct == null) {
                        composer19.startReplaceableGroup(-1618200326);
                        PurchasePriceTextKt.PurchasePricePlaceholder(composer19, 0);
                        composer19.endReplaceableGroup();
                    } else {
                        composer19.startReplaceableGroup(-1618137458);
                        // priceText comes from OooO00o_2.OooOOO0 applied to the product's
                        // formatted price and its currency, and is computed on every pass through
                        // this branch.
                        String priceText = OooO00o_2.OooOOO0(purchaseProduct.formatPrice(), purchaseProduct.getCurrency());
                        TextStyle.Companion companion = TextStyle.Companion;
                        // This group and its trace both use key -943207085 and wrap only the read
                        // of the current BoxColors from LocalColors, so the price is styled with
                        // the colors supplied by the surrounding theme.
                        composer19.startReplaceableGroup(-943207085);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-943207085, 6, -1, "io.belvinor.android.box.ui.theme.BoxTheme.<get-colors> (Theme.kt:59)");
                        }
                        BoxColors boxColors = (BoxColors) composer19.consume(BoxColorsLocal.LocalColors);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                        composer19.endReplaceableGroup();
                        // Price text and colors go to PurchasePrice with change flags 0, inside
                        // the non-null group closed next.
                        PurchasePriceTextKt.PurchasePrice(priceText, boxColors, composer19, 0);
                        composer19.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 19:
                Composer composer20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer20.getSkipping()) {
                    composer20.skipToGroupEnd();
                } else {
                    // As in case 3, the weather page is a method on the activity, called directly
                    // with change flags 0.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(448025871, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.weather.WeatherActivity.onCreate.<anonymous> (WeatherActivity.kt:77)");
                    }
                    ((WeatherActivity) obj3).CatWeatherSettingPage(composer20, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            case 20:
                // Here obj is a Boolean, not a Composer; the getClass call makes a null first
                // argument throw NullPointerException before the callback runs.
                Boolean bool = (Boolean) obj;
                bool.getClass();
                ((WebFragmentCallbacks) obj3).invoke(((Number) obj2).intValue());
                return unitValue;
            case 21:
                Composer composer21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer21.getSkipping()) {
                    composer21.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1661378536, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.wallpaper.MyPostFragment.setupView.<anonymous>.<anonymous> (MyPostFragment.kt:56)");
                    }
                    MyPostFragment myPostFragment = (MyPostFragment) obj3;
                    // Same wrap pattern as the settings fragments, with MyPostContent bound to the
                    // fragment.
                    ActivityContentHost.Content(myPostFragment, (Function2) ComposableLambdaKt.composableLambda(composer21, 820395716, true, new MyPostContent(myPostFragment)), composer21, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
            // Reached by every kind not listed above, including 22 and any negative value.
            default:
                Composer composer22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer22.getSkipping()) {
                    composer22.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-946876208, ((Number) obj2).intValue(), -1, "io.belvinor.android.box.ui.wallpaper.WallpaperDetailFragment.setupView.<anonymous>.<anonymous> (WallpaperDetailFragment.kt:72)");
                    }
                    WallpaperDetailFragment2 wallpaperDetailFragment2 = (WallpaperDetailFragment2) obj3;
                    // The wallpaper pager content is bound to the detail fragment and hosted like
                    // the other fragment screens.
                    ActivityContentHost.Content(wallpaperDetailFragment2, (Function2) ComposableLambdaKt.composableLambda(composer22, -1480926084, true, new WallpaperPagerContent(wallpaperDetailFragment2)), composer22, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return unitValue;
        }
    }
}
