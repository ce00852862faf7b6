package androidx.compose.foundation.text2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.util.HintUtils;
import io.sentry.util.LogUtils;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One class implements many single-method callback interfaces. Each method casts the captured
 * object to the type its call needs, so the type code and object must be paired correctly or a
 * ClassCastException is thrown.
 * <p>
 * The cases R8 merged in from inside the libraries, on members the served versions keep private or
 * package-private (fragment's operation cancel, AppsFlyer's remote-config callback, ExoPlayer's
 * FLAC seek-timestamp converter, subtitle output-buffer owners and display listener, AppLovin's consent flow, the Sentry gesture
 * and navigation listeners' scope clearing, ExoPlayerImpl's playback-info events), are raised by
 * those libraries' own classes and stand no more here.
 */
public final class OooO00o_2 implements CodepointTransformation, InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ScopeCallback, HintUtils.SentryHintFallback, Scope.IWithPropagationContext, ListenerSet.Event, SynchronizationGuard.CriticalSection {
    // Selects which captured call the interface methods dispatch to.
    public final int kind;
    public final Object target;

    public OooO00o_2(Object obj, int type) {
        this.kind = type;
        this.target = obj;
    }

    @Override // io.sentry.util.HintUtils.SentryHintFallback
    public void accept(Object obj, Class cls) {
        switch (this.kind) {
            case 14:
                LogUtils.logNotInstanceOf(cls, obj, (ILogger) this.target);
                return;
            // Any type other than 14 lands here, so the object must then be a
            // SentryNullableConsumer.
            default:
                ((HintUtils.SentryNullableConsumer) this.target).accept(obj);
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat p0, int p1, Bundle p2) {
        // InputConnectionCompat's own commit listener for a view (private there), through the
        // public API: the content goes to ViewCompat.performReceiveContent, true if the view took it.
        Bundle extras = p2;
        if (Build.VERSION.SDK_INT >= 25 && (p1 & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                p0.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable info = (Parcelable) p0.unwrap();
            extras = p2 == null ? new Bundle() : new Bundle(p2);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        ClipData clip = new ClipData(p0.getDescription(), new ClipData.Item(p0.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(p0.getLinkUri()).setExtras(extras).build();
        return ViewCompat.performReceiveContent((View) this.target, payload) == null;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String p0, Bundle p1) {
        // fragment-ktx's setFragmentResultListener: the key and bundle go to the Kotlin listener
        ((Function2<String, Bundle, Unit>) this.target).invoke(p0, p1);
    }

    @Override // io.sentry.Scope.IWithPropagationContext
    public void accept(PropagationContext p0) {
        ((IScope) this.target).setPropagationContext(new PropagationContext());
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public int transform(int p0, int p1) {
        return ((SecureTextFieldController) this.target).getCodepointTransformation().transform(p0, p1);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Types 20, 21 and 22 each expect a different datatransport store call. Any other type
        // falls through to the WorkInitializer path.
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 20:
                // Reads log_event_dropped (log_source, reason, events_dropped_count) inside one
                // transaction; a failed read rolls it back.
                return ((ClientHealthMetricsStore) obj).loadClientMetrics();
            case 21:
                // Deletes the events older than the store's maximum age; the count is never null.
                return ((EventStore) obj).cleanUp();
            case 22:
                // The delete and the timestamp update share one transaction, so either both
                // are committed or neither is.
                ((ClientHealthMetricsStore) obj).resetClientMetrics();
                return null;
            default:
                // Every transport context with events is scheduled with attempt 1; the
                // initializer runs that scan on its own executor under the guard.
                ((WorkInitializer) obj).ensureContextsScheduled();
                return null;
        }
    }

    @Override
    public void invoke(Object obj) {
        switch (this.kind) {
            case 17:
                // The app's one AnalyticsListener, ExoPlayer's MediaMetricsListener: on a load error
                // it keeps only the load data's type (the other arguments were not captured).
                MediaLoadData mediaLoadData = (MediaLoadData) this.target;
                ((MediaMetricsListener) obj).onLoadError(null, null, mediaLoadData, null, false);
                return;
            case 18:
                // MediaMetricsListener keeps the player error until its next events.
                PlaybackException playbackError = (PlaybackException) this.target;
                ((MediaMetricsListener) obj).onPlayerError(null, playbackError);
                return;
            case 19:
                DecoderCounters decoderCounters = (DecoderCounters) this.target;
                // The deltas are added to the running totals rather than replacing them, so
                // applying this more than once adds them again each time (MediaMetricsListener's
                // dropped and played frames).
                ((MediaMetricsListener) obj).onVideoDisabled(null, decoderCounters);
                return;
            case 24:
                Tracks tracks = (Tracks) this.target;
                ((Player.Listener) obj).onTracksChanged(tracks);
                return;
            // Any type not listed above lands here, so the captured object must then be a
            // Metadata.
            default:
                Metadata metadata = (Metadata) this.target;
                ((Player.Listener) obj).onMetadata(metadata);
                return;
        }
    }

    /**
     * Only mediaLoadData is kept. The other arguments are ignored, and the type is fixed at 17
     * so invoke() hands the load data to the listener.
     */
    public OooO00o_2(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean z) {
        this.kind = 17;
        this.target = mediaLoadData;
    }

    @Override // io.sentry.ScopeCallback
    public void run(IScope p0) {
        // Type 12 expects a navigation transaction. Any other type treats the captured object as
        // a SessionCaptureStrategy.
        switch (this.kind) {
            case 12: {
                // The navigation transaction is bound to the scope only if none is bound yet.
                ITransaction transaction = (ITransaction) this.target;
                p0.withTransaction(current -> {
                    if (current == null) {
                        p0.setTransaction(transaction);
                    }
                });
                return;
            }
            default:
                // The session replay's id is put on the scope.
                p0.setReplayId(((SessionCaptureStrategy) this.target).getCurrentReplayId());
                return;
        }
    }

    /**
     * The first argument is not stored. Only obj and the type code decide what the callbacks do.
     */
    public OooO00o_2(AnalyticsListener.EventTime eventTime, Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
