package androidx.compose.foundation.text2;

import config.ServiceEventsConfig;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Display;
import android.view.View;

import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.core.os.CancellationSignal;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;

import com.applovin.exoplayer2.a.OooOOO0_2;
import com.applovin.exoplayer2.c.i;
import com.applovin.exoplayer2.e.a_2;
import com.applovin.exoplayer2.e.p;
import com.applovin.exoplayer2.i.c_2;
import com.applovin.exoplayer2.i.d_2;
import com.applovin.exoplayer2.i.k;
import com.applovin.exoplayer2.m.m;
import com.applovin.impl.privacy.a.c;
import com.appsflyer.internal.AFa1eSDK;
import com.appsflyer.internal.AFd1bSDK;
import com.appsflyer.internal.AFd1dSDK;
import com.google.android.exoplayer2.metadata.Metadata;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.navigation.SentryNavigationListener;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.socket.ConnectionState;
import stream.EventRecord;
import app.stream.EventTag;
import stream.LoadMaterialsLambda;

import app.parcel3.ColorContext;

import compose.ComposeCallback;
import compose.HelperHolder;

import composeui.ConfirmClickForwarder;
import app.bluetooth.ui2.EntityInsertionAdapter2;
import composeui.ComposeUiHelperM;

import actions.AccessoryAction;

import upload.ProductDetails;
import upload.ImageResourceList;
import app.upload.PositionChangeCallback;
import kotlin.coroutines.Continuation;

import counters.CountDelta;

import app.update.DeepLinkIntents;

import app.explore3.AppPrefs;

import headset.HeadsetDialogUiState;

import app.zentenix.AppSelectorLambda;

import app.cache2.ResultHandler;

import request.RequestSource;

import account.AccountHolder;

/**
 * One class implements many single-method callback interfaces. Each method casts the captured
 * object to the type its call needs, so the type code and object must be paired correctly or a
 * ClassCastException is thrown.
 */
public final class OooO00o_2 implements CodepointTransformation, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener, a_2.d, i.a_2, m.b.a_2, c.a_2, AFd1bSDK, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext, AppSelectorLambda, AccessoryAction {
    // Selects which captured call the interface methods dispatch to.
    public final int OooO0oO;
    public final Object OooO0oo;

    public OooO00o_2(Object obj, int type) {
        this.OooO0oO = type;
        this.OooO0oo = obj;
    }

    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(Object obj, Class cls) {
        switch (this.OooO0oO) {
            case 14:
                LogUtils.logNotInstanceOf(cls, obj, (ILogger) this.OooO0oo);
                return;
            // Any type other than 14 lands here, so the object must then be a
            // SentryNullableConsumer.
            default:
                ((HintUtils.SentryNullableConsumer) this.OooO0oo).accept(obj);
                return;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        SpecialEffectsController.Operation.OooO00o((SpecialEffectsController.Operation) this.OooO0oo);
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat p0, int p1, Bundle p2) {
        return InputConnectionCompat.OooO00o((View) this.OooO0oo, p0, p1, p2);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String p0, Bundle p1) {
        FragmentKt.OooO00o((ResultHandler) this.OooO0oo, p0, p1);
    }

    @Override // com.appsflyer.internal.AFd1bSDK
    public void onRemoteConfigUpdateFinished(AFd1dSDK p0) {
        AFa1eSDK.OooO00o((AFa1eSDK) this.OooO0oo, p0);
    }

    @Override // com.applovin.exoplayer2.c.i.a_2
    public void releaseOutputBuffer(i p0) {
        switch (this.OooO0oO) {
            case 5:
                c_2.OooO00o((c_2) this.OooO0oo, (k) p0);
                return;
            // Any type other than 5 lands here and goes straight to the d_2 target.
            default:
                ((d_2) this.OooO0oo).releaseOutputBuffer((k) p0);
                return;
        }
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(PropagationContext p0) {
        ((IScope) this.OooO0oo).setPropagationContext(new PropagationContext());
    }

    @Override // com.applovin.exoplayer2.m.m.b.a_2
    public void onDefaultDisplayChanged(Display display) {
        m.OooO00o((m) this.OooO0oo, display);
    }

    @Override // com.applovin.exoplayer2.e.a_2.d
    public long timeUsToTargetTime(long j) {
        return ((p) this.OooO0oo).an(j);
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public int transform(int p0, int p1) {
        return ((SecureTextFieldController) this.OooO0oo).getCodepointTransformation().transform(p0, p1);
    }

    @Override
    public Object execute() {
        // Types 20, 21 and 22 each expect a different wrapper around the helper. Any other type
        // falls through to the ComposeCallback path.
        int i = this.OooO0oO;
        Object obj = this.OooO0oo;
        switch (i) {
            case 20: {
                ComposeUiHelperM composeUiHelperM = (ComposeUiHelperM) ((ConfirmClickForwarder) obj);
                // Throws NullPointerException right away if the wrapped helper is null, before any
                // database work starts.
                composeUiHelperM.getClass();
                // Reading the field makes sure AccountHolder is initialized.
                int defaultValue = AccountHolder.defaultValue;
                ServiceEventsConfig eventsConfig = new ServiceEventsConfig(1);
                eventsConfig.header = null;
                eventsConfig.entries = new ArrayList<>();
                eventsConfig.summary = null;
                eventsConfig.namespace = "";
                // This map and eventsConfig are handed to the row callback, which can fill them
                // while the cursor is read.
                HashMap map = new HashMap<>();
                SQLiteDatabase eventsDatabase = composeUiHelperM.getDatabase();
                eventsDatabase.beginTransaction();
                AccountHolder accountHolder;
                try {
                    // The query runs inside a transaction. If readCursor throws,
                    // setTransactionSuccessful is skipped, and endTransaction in the finally block
                    // rolls the transaction back instead of committing it.
                    accountHolder = (AccountHolder) ComposeUiHelperM.readCursor(eventsDatabase.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new com.applovin.exoplayer2.a.Oooo000_2(composeUiHelperM, map, 7, eventsConfig));
                    eventsDatabase.setTransactionSuccessful();
                } finally {
                    eventsDatabase.endTransaction();
                }
                return accountHolder;
            }
            case 21:
                ComposeUiHelperM composeUiHelperM2 = (ComposeUiHelperM) ((EntityInsertionAdapter2) obj);
                // The cutoff is the current time minus the maximum age. For example, a time of
                // 10000 ms with maxAgeMs of 3000 gives 7000.
                Integer num = (Integer) composeUiHelperM2.inTransaction(new OooOOO0_2(composeUiHelperM2, composeUiHelperM2.clock.getTime() - composeUiHelperM2.config.maxAgeMs, 1));
                // Throws NullPointerException if the transaction returned null, so callers never
                // get a null result.
                num.getClass();
                return num;
            case 22:
                ComposeUiHelperM composeUiHelperM3 = (ComposeUiHelperM) ((HelperHolder) obj).helper;
                SQLiteDatabase database = composeUiHelperM3.getDatabase();
                database.beginTransaction();
                try {
                    // The delete and the timestamp update share one transaction, so either both
                    // are committed or neither is.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + composeUiHelperM3.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            default:
                ComposeCallback composeCallback = (ComposeCallback) obj;
                SQLiteDatabase database2 = ((ComposeUiHelperM) composeCallback.store).getDatabase();
                database2.beginTransaction();
                List list;
                try {
                    // DISTINCT lists each transport context only once, however many events refer
                    // to it.
                    list = (List) ComposeUiHelperM.readCursor(database2.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ConnectionState(20));
                    database2.setTransactionSuccessful();
                } finally {
                    database2.endTransaction();
                }
                // Scheduling starts only after the transaction has ended, so the scheduler never
                // runs while the database transaction is still open.
                for (ColorContext colorContext : (List<ColorContext>) list) {
                    // Each context is scheduled with the same fixed arguments, 1 and false. An
                    // empty result schedules nothing.
                    composeCallback.scheduler.schedule(colorContext, 1, false);
                }
                return null;
        }
    }

    @Override // com.applovin.impl.privacy.a.c.a_2
    public void onFlowCompleted(com.applovin.impl.privacy.a.a_2 consentResult) {
        c.OooO0o0((c) this.OooO0oo, consentResult);
    }

    @Override
    public void invoke(Object obj) {
        switch (this.OooO0oO) {
            case 17:
                DeepLinkIntents deepLinkIntents = (DeepLinkIntents) this.OooO0oo;
                ((EventRecord) ((EventTag) obj)).deepLinkValue = deepLinkIntents.value;
                return;
            case 18:
                Continuation continuation2 = (Continuation) this.OooO0oo;
                ((EventRecord) ((EventTag) obj)).continuation = continuation2;
                return;
            case 19:
                CountDelta countDelta = (CountDelta) this.OooO0oo;
                EventRecord eventRecord = (EventRecord) ((EventTag) obj);
                // The deltas are added to the running totals rather than replacing them, so
                // applying this more than once adds them again each time.
                eventRecord.primaryTotal += countDelta.primary;
                eventRecord.secondaryTotal += countDelta.secondary;
                return;
            case 24:
                ImageResourceList imageResourceList = (ImageResourceList) this.OooO0oo;
                ((PositionChangeCallback) obj).onResourcesChanged(imageResourceList);
                return;
            case 25:
                HeadsetDialogUiState headsetDialogUiState = (HeadsetDialogUiState) this.OooO0oo;
                ((PositionChangeCallback) obj).onHeadsetStateChanged(headsetDialogUiState);
                return;
            case 26:
                AppPrefs appPrefs = (AppPrefs) this.OooO0oo;
                ((PositionChangeCallback) obj).onPrefsChanged(appPrefs);
                return;
            case 27:
                ProductDetails productDetails = (ProductDetails) this.OooO0oo;
                ((PositionChangeCallback) obj).onResourcesChanged(productDetails.info.resources);
                return;
            // Any type not listed above lands here, so the captured object must then be a
            // Metadata.
            default:
                Metadata metadata = (Metadata) this.OooO0oo;
                ((PositionChangeCallback) obj).onMetadata(metadata);
                return;
        }
    }

    /**
     * Only deepLinkIntents is kept. The other arguments are ignored, and the type is fixed at 17
     * so invoke() copies the deep-link value.
     */
    public OooO00o_2(LoadMaterialsLambda loadMaterialsLambda, RequestSource requestSource, DeepLinkIntents deepLinkIntents, IOException error, boolean z) {
        this.OooO0oO = 17;
        this.OooO0oo = deepLinkIntents;
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope p0) {
        // Types 10, 11 and 12 each expect a different captured object. Any other type treats it as
        // a SessionCaptureStrategy.
        switch (this.OooO0oO) {
            case 10:
                SentryGestureListener.OooO0OO((SentryGestureListener) this.OooO0oo, p0);
                return;
            case 11:
                SentryNavigationListener.OooO0O0((SentryNavigationListener) this.OooO0oo, p0);
                return;
            case 12:
                SentryNavigationListener.OooO0Oo((ITransaction) this.OooO0oo, p0);
                return;
            default:
                SessionCaptureStrategy.OooO0OO((SessionCaptureStrategy) this.OooO0oo, p0);
                return;
        }
    }

    /**
     * The first argument is not stored. Only obj and the type code decide what the callbacks do.
     */
    public OooO00o_2(LoadMaterialsLambda loadMaterialsLambda, Object obj, int i) {
        this.OooO0oO = i;
        this.OooO0oo = obj;
    }
}
