/*
 * Runs one of several unrelated jobs, chosen by the integer fixed at construction. Case 0 copies
 * the system xdpi into DisplayMetrics objects reached by reflection from the system Resources.
 * Case 1 releases the render helper held by AppContainer. Case 2 makes one viewability pass over
 * registered ad sessions and queues the resulting events. Case 3 posts ViewTracker's runnables,
 * cases 5 and 6 send a request for a host list, and values outside 0 to 7 purge the recorder's
 * thread pools. Cases 4 and 7 do nothing, and the other jobs work only on static fields of other
 * classes.
 */
package app.viewability;

import app.parcel.SessionEventBuilder;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.push2.PurchaseManager;

import app.core.MultiRoleHandler;

import ad.omsdk.AdSessionContext;

import app.session.AdViewHolder;
import app.session.SessionRegistry;

import task.BaseTask;
import task.CleanupTask;
import task.SessionTask;

import request.RequestChain;
import request.RequestState;
import request.ViewTracker;

import upload.UploadConfig;
import upload.UploadEntry;
import upload.UploadHosts;

import dnscache.ColorContext;
import dnscache.ComposeUiHelperM;

import app.misc.AdOwner;

import app.logging.CharGenerator;

import json.JsonUtil;

import app.widget.WidgetUtils;

import app.recorder.FileRecorder;

import org.json.JSONException;
import org.json.JSONObject;

import ref.TaskRef;
import ref.TaskStateHolder;

public final class DnsCacheCheck implements Runnable {
    /**
     * Selects which branch of run() executes. Values 0 to 7 have their own cases, and anything
     * else, including negatives, falls to the pool-purging default.
     */
    public final int switching_field;

    /**
     * Takes the selector as given. No range check is made, so out-of-range values reach the
     * default branch.
     */
    public DnsCacheCheck(int i) {
        this.switching_field = i;
    }

    /**
     * Ignores both arguments and selects case 4, so run() returns at once and toString() gives the
     * default Object text.
     */
    public DnsCacheCheck(PurchaseManager manager, double value) {
        this.switching_field = 4;
    }

    private final void prepareState() {
    }

    private final void clearState() {
    }

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0: {
                // The density is read once from the system metrics. It is then written back to
                // them, to the application context's metrics and to each DisplayMetrics field
                // found below, so they all end with the same xdpi.
                Resources res = Resources.getSystem();
                float density = Resources.getSystem().getDisplayMetrics().xdpi;
                if (res == null) {
                    throw new NullPointerException("Argument 'resources' of type Resources (#0 out of 2, zero-based) is marked by @androidx.annotation.NonNull but got null for it");
                }
                res.getDisplayMetrics().xdpi = density;
                BottleRepository.getContext().getResources().getDisplayMetrics().xdpi = density;
                // The list is assigned before the walk starts, so a walk that finds no field still
                // leaves an empty non-null list and is never repeated.
                if (BottleRepository.cachedFields == null) {
                    // First pass: find every DisplayMetrics field up the class chain and remember it
                    BottleRepository.cachedFields = new ArrayList();
                    Class obj_type = res.getClass();
                    Field[] fields = obj_type.getDeclaredFields();
                    while (fields != null && fields.length > 0) {
                        for (Field field : fields) {
                            // isAssignableFrom also matches fields declared as a supertype such as
                            // Object. Such a field is kept only if the cast of its current value
                            // succeeds and gives non-null, because a ClassCastException or access
                            // failure is swallowed and leaves metrics null.
                            if (field.getType().isAssignableFrom(DisplayMetrics.class)) {
                                field.setAccessible(true);
                                DisplayMetrics metrics = null;
                                try {
                                    metrics = (DisplayMetrics) field.get(res);
                                } catch (Exception e) {
                                }
                                if (metrics != null) {
                                    BottleRepository.cachedFields.add(field);
                                    metrics.xdpi = density;
                                }
                            }
                        }
                        // Moves up one class and repeats. The walk returns when the superclass
                        // becomes null, and also stops early if a class in the chain declares no
                        // fields, since the while condition then fails.
                        obj_type = obj_type.getSuperclass();
                        if (obj_type != null) {
                            fields = obj_type.getDeclaredFields();
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Later passes skip the class walk and read the cached Field objects from the
                // current system Resources. A field that fails to read is printed and skipped, so
                // the remaining fields are still updated.
                Iterator it = BottleRepository.cachedFields.iterator();
                while (it.hasNext()) {
                    Field cached = (Field) it.next();
                    try {
                        DisplayMetrics d = (DisplayMetrics) cached.get(res);
                        if (d != null) {
                            d.xdpi = density;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                // The reference is cleared after releasing, so a second run finds null and does
                // nothing. A reference whose target is already gone is cleared without calling
                // release.
                if (AppContainer.sessionRef != null) {
                    ZalbeNiaRenderHelper renderHelper = (ZalbeNiaRenderHelper) AppContainer.sessionRef.get();
                    if (renderHelper != null) {
                        renderHelper.release();
                    }
                    AppContainer.sessionRef = null;
                    return;
                }
                return;
            }
            case 2: {
                ViewTracker tracker = ViewTracker.INSTANCE;
                tracker.viewCache.clear();
                // fails fast on a null session
                for (Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.activeSessions).iterator(); it.hasNext(); ) {
                    AdSessionContext session = (AdSessionContext) it.next();
                    session.getClass();
                }
                tracker.startNanos = System.nanoTime();
                PurchaseManager pipeline = tracker.firstManager;
                TaskStateHolder task = tracker.secondManager;
                RequestState state = tracker.state;
                // The per-pass collections live in the shared RequestState and are cleared at the
                // end of the pass. They map session id to reason (playerStates), view to
                // RequestChain (baseRequests), view to session id (views) and session id to hidden
                // view (splash). They also hold visible views (simpleTime), visible session ids
                // (sessionIds) and ids needing a not-visible report (dataReports).
                HashMap playerStates = (HashMap) state.payload;
                HashMap baseRequests = (HashMap) state.settings;
                HashMap views = state.headers;
                HashSet simpleTime = (HashSet) state.key;
                HashMap splash = (HashMap) state.tag;
                HashSet sessionIds = (HashSet) state.session;
                HashSet dataReports = (HashSet) state.options;
                SessionRegistry registry = SessionRegistry.INSTANCE;
                if (registry != null) {
                    Iterator it3 = Collections.unmodifiableCollection(registry.activeSessions).iterator();
                    while (it3.hasNext()) {
                        AdSessionContext context2 = (AdSessionContext) it3.next();
                        View adView = (View) context2.viewRef.get();
                        String sessionId = context2.sessionId;
                        // Only sessions that are tracking and not finished are classified. Each
                        // ends in exactly one outcome: visible, reported as not visible, or
                        // dropped with the noWindowFocus reason.
                        if (context2.tracking && !context2.finished) {
                            String notVisibleReason = null;
                            if (adView != null) {
                                View cur;
                                if (adView.isAttachedToWindow()) {
                                    Boolean hasFocus;
                                    // The dispatcher map keeps one flag per view. A view with
                                    // window focus drops its entry and counts as false, and a view
                                    // without focus reuses its stored flag or gets false stored.
                                    // Only a stored true leads to noWindowFocus, and this method
                                    // never stores true.
                                    if (adView.hasWindowFocus()) {
                                        ((WeakHashMap) state.dispatcher).remove(adView);
                                        hasFocus = Boolean.valueOf(false);
                                    } else if (((WeakHashMap) state.dispatcher).containsKey(adView)) {
                                        hasFocus = (Boolean) ((WeakHashMap) state.dispatcher).get(adView);
                                    } else {
                                        hasFocus = Boolean.valueOf(false);
                                        ((WeakHashMap) state.dispatcher).put(adView, hasFocus);
                                    }
                                    // Walks from the ad view up through View parents and stops at
                                    // the first view for which getViewVisibilityReason returns a
                                    // reason. The walk also ends at the first parent that is not a
                                    // View.
                                    if (!hasFocus.booleanValue()) {
                                        HashSet<View> savedViews = new HashSet<>();
                                        cur = adView;
                                        while (cur != null) {
                                            notVisibleReason = CharGenerator.getViewVisibilityReason(cur);
                                            if (notVisibleReason != null) {
                                                break;
                                            }
                                            savedViews.add(cur);
                                            ViewParent parent = cur.getParent();
                                            if (parent instanceof View) {
                                                cur = (View) parent;
                                            } else {
                                                cur = null;
                                            }
                                        }
                                        // the walked views are only kept when the whole chain is visible
                                        if (notVisibleReason == null) {
                                            simpleTime.addAll(savedViews);
                                        }
                                    } else {
                                        notVisibleReason = "noWindowFocus";
                                    }
                                } else {
                                    notVisibleReason = "notAttached";
                                }
                                // A visible session is recorded by id and by view, and each live
                                // holder view of the session gets a RequestChain. When several
                                // sessions share a holder view, their ids are appended to the one
                                // chain created for the first of them.
                                if (notVisibleReason == null) {
                                    sessionIds.add(sessionId);
                                    views.put(adView, sessionId);
                                    Iterator it2 = ((ArrayList) context2.viewHolders).iterator();
                                    while (it2.hasNext()) {
                                        AdViewHolder holder = (AdViewHolder) it2.next();
                                        cur = (View) holder.adViewRef.get();
                                        if (cur != null) {
                                            RequestChain request = (RequestChain) baseRequests.get(cur);
                                            if (request != null) {
                                                request.segments.add(sessionId);
                                            } else {
                                                baseRequests.put(cur, new RequestChain(holder, sessionId));
                                            }
                                        }
                                    }
                                } else if (notVisibleReason != "noWindowFocus") {
                                    // Reasons here come from notAttached or from the ancestor
                                    // walk. Each hidden session records its id, view and reason,
                                    // so the reporting loop below can build one event per id.
                                    dataReports.add(sessionId);
                                    splash.put(sessionId, adView);
                                    playerStates.put(sessionId, notVisibleReason);
                                }
                            } else {
                                // A session whose view reference is empty gets reason noAdView but
                                // no splash entry, so the reporting loop later passes a null view
                                // to viewBounds.
                                dataReports.add(sessionId);
                                playerStates.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                // One timestamp is taken after classification and is shared by every task queued
                // in this pass.
                long timeStampNanos = System.nanoTime();
                SessionEventBuilder pipline = (SessionEventBuilder) pipeline.second;
                // Each not-visible session gets its own event, built from the view's bounds plus
                // adSessionId and notVisibleReason. It also gets its own mode-0 SessionTask
                // carrying a one-element id set. A failed JSON put is logged, and the event is
                // still queued without that key.
                if (dataReports.size() > 0) {
                    Iterator it3 = dataReports.iterator();
                    while (it3.hasNext()) {
                        String notVisibleReason2 = (String) it3.next();
                        JSONObject viewDataEvent = pipline.createEvent(null);
                        View noVisibleMainView = (View) splash.get(notVisibleReason2);
                        MultiRoleHandler viewBehaviorHandler = (MultiRoleHandler) pipeline.first;
                        String notVisibleReason3 = (String) playerStates.get(notVisibleReason2);
                        if (notVisibleReason3 != null) {
                            JSONObject viewData = viewBehaviorHandler.viewBounds(noVisibleMainView);
                            try {
                                viewData.put("adSessionId", notVisibleReason2);
                            } catch (JSONException e3) {
                                Log.e("OMIDLIB", "Error with setting ad session id", e3);
                            }
                            try {
                                viewData.put("notVisibleReason", notVisibleReason3);
                            } catch (JSONException e32) {
                                Log.e("OMIDLIB", "Error with setting not visible reason", e32);
                            }
                            JsonUtil.merge(viewDataEvent, viewData);
                        }
                        JsonUtil.close(viewDataEvent);
                        HashSet<String> sessionIdsOfViewsToObstruct = new HashSet<>();
                        sessionIdsOfViewsToObstruct.add(notVisibleReason2);
                        TaskRef queue = (TaskRef) task.queue;
                        BaseTask resolveViewTask = new SessionTask(task, sessionIdsOfViewsToObstruct, viewDataEvent, timeStampNanos, 0);
                        // The queuing steps are the same in all three places in this pass. The
                        // task is linked to the queue and appended to the pending deque, and
                        // onTaskFinished is called only when no task is running.
                        resolveViewTask.taskRef = queue;
                        ((ArrayDeque) queue.pending).add(resolveViewTask);
                        if (((BaseTask) queue.runningTask) == null) {
                            queue.onTaskFinished();
                        }
                    }
                }
                // When at least one session is visible, a single event covers all of them.
                // Otherwise a CleanupTask is queued, so every pass queues one of the two.
                if (sessionIds.size() > 0) {
                    JSONObject mainTargetNotVisibleEvent = pipline.createEvent(null);
                    ArrayList allViewStack = new ArrayList();
                    SessionRegistry registry22 = SessionRegistry.INSTANCE;
                    if (registry22 != null) {
                        Collection activeSessions = Collections.unmodifiableCollection(registry22.activeSessions);
                        // Root views of qualifying sessions are gathered by identity, so sessions
                        // that share one window contribute that root once. The map's capacity is
                        // derived from the session count.
                        IdentityHashMap visited = new IdentityHashMap(activeSessions.size() * 2 + 3);
                        Iterator it3 = activeSessions.iterator();
                        sessions:
                        while (it3.hasNext()) {
                            AdSessionContext context2 = (AdSessionContext) it3.next();
                            View adView2 = (View) context2.viewRef.get();
                            if (adView2 != null && adView2.isAttachedToWindow() && adView2.isShown()) {
                                // skip views that sit under a fully transparent ancestor
                                View ancestor = adView2;
                                while (ancestor != null) {
                                    if (ancestor.getAlpha() == 0.0f) {
                                        continue sessions;
                                    }
                                    ViewParent parent = ancestor.getParent();
                                    if (parent instanceof View) {
                                        ancestor = (View) parent;
                                    } else {
                                        ancestor = null;
                                    }
                                }
                                View rootView = adView2.getRootView();
                                if (rootView != null && !visited.containsKey(rootView)) {
                                    visited.put(rootView, rootView);
                                    float z2 = rootView.getZ();
                                    int index = allViewStack.size();
                                    // Insertion keeps allViewStack sorted by ascending Z, and the
                                    // strict comparison keeps equal Z values in arrival order.
                                    // Example: with Z values [0, 2], a new root with Z 1 moves
                                    // index from 2 to 1, giving [0, 1, 2].
                                    while (index > 0 && ((View) allViewStack.get(index - 1)).getZ() > z2) {
                                        index--;
                                    }
                                    allViewStack.add(index, rootView);
                                }
                            }
                        }
                    }
                    // Roots are collected into the one event from lowest to highest Z, using the
                    // pipeline's view handler.
                    Iterator it22 = allViewStack.iterator();
                    while (it22.hasNext()) {
                        View view1 = (View) it22.next();
                        tracker.collect(view1, (MultiRoleHandler) pipline.viewHandler, mainTargetNotVisibleEvent, false);
                    }
                    JsonUtil.close(mainTargetNotVisibleEvent);
                    TaskRef u = (TaskRef) task.queue;

                    HashSet sessionIdHasImpressionOccurred = sessionIds;
                    // Mode 1 marks the event covering all visible sessions, while mode 0 marks the
                    // per-session not-visible reports.
                    BaseTask resolveViewTask = new SessionTask(task, sessionIdHasImpressionOccurred, mainTargetNotVisibleEvent, timeStampNanos, 1);
                    resolveViewTask.taskRef = u;
                    ((ArrayDeque) u.pending).add(resolveViewTask);
                    if (((BaseTask) u.runningTask) == null) {
                        u.onTaskFinished();
                    }
                } else {
                    // With no visible session, the pass queues a CleanupTask using the same idle
                    // check.
                    TaskRef dismissSpecialNotVisibleViewTask = (TaskRef) task.queue;
                    BaseTask resolveViewTask = new CleanupTask(task);
                    resolveViewTask.taskRef = dismissSpecialNotVisibleViewTask;
                    ((ArrayDeque) dismissSpecialNotVisibleViewTask.pending).add(resolveViewTask);
                    if (((BaseTask) dismissSpecialNotVisibleViewTask.runningTask) == null) {
                        dismissSpecialNotVisibleViewTask.onTaskFinished();
                    }
                }
                // All per-pass collections are emptied and the state is marked clean, so the next
                // pass starts empty. The dispatcher focus map is not cleared and carries over
                // between passes.
                views.clear();
                baseRequests.clear();
                splash.clear();
                simpleTime.clear();
                sessionIds.clear();
                dataReports.clear();
                playerStates.clear();
                state.dirty = false;
                long durationMS = System.nanoTime() - tracker.startNanos;
                ArrayList listeners = tracker.callbacks;
                if (listeners.size() > 0) {
                    Iterator it = listeners.iterator();
                    // any registered callback ends the pass with an exception
                    if (it.hasNext()) {
                        if (it.next() == null) {
                            TimeUnit.NANOSECONDS.toMillis(durationMS);
                            throw new NullPointerException();
                        }
                        throw new ClassCastException();
                    }
                }
                return;
            }
            case 3: {
                // Posts r to run at once and dr to run 200 milliseconds later on ViewTracker's
                // handler. Without a handler, nothing is scheduled.
                if (ViewTracker.handler != null) {
                    ViewTracker.handler.post(ViewTracker.r);
                    ViewTracker.handler.postDelayed(ViewTracker.dr, 200);
                    return;
                }
                return;
            }
            case 4:
                return;
            case 5: {
                // Loading the cached table is optional. Every failure breaks out of loadCache, and
                // the host request below still runs if the helper already has a current record.
                ComposeUiHelperM factory = ComposeUiHelperM.instance;
                loadCache:
                {
                    String recorderDirectory;
                    try {
                        // The directory comes from the shared config and is created when missing.
                        // A null path, a failed mkdirs, or a path that exists but is not a
                        // directory ends loading.
                        recorderDirectory = AdOwner.config.path;
                        if (recorderDirectory == null) {
                            throw new IOException("directory invalid");
                        }
                        File info_dir = new File(recorderDirectory);
                        if (!info_dir.exists() && !info_dir.mkdirs()) {
                            throw new IOException("mkdir failed");
                        }
                        if (!info_dir.isDirectory()) {
                            throw new IOException("does not mkdir");
                        }
                    } catch (IOException e) {
                        break loadCache;
                    }
                    // The file name inside that directory comes from getLocalIpAddress, so each
                    // distinct value reads its own file. A null or empty name ends loading.
                    String local_info_path = WidgetUtils.INSTANCE.getLocalIpAddress();
                    if (local_info_path == null || local_info_path.length() == 0) {
                        break loadCache;
                    }
                    File local_info_file = new File(recorderDirectory, local_info_path);
                    byte[] tmp = null;
                    FileInputStream fis = null;
                    int read;
                    try {
                        // The buffer is sized from the file length and filled by one read call. A
                        // missing file has length 0 and fails to open, and the IOException is
                        // printed and treated as zero bytes read.
                        tmp = new byte[((int) local_info_file.length())];
                        fis = SentryFileInputStream.Factory.create(new FileInputStream(local_info_file), local_info_file);
                        read = fis.read(tmp);
                    } catch (IOException io2) {
                        io2.printStackTrace();
                        read = 0;
                    }
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    // Zero bytes read, whether from an empty file or a failed open, drops the
                    // buffer, so nothing is deserialized.
                    if (read == 0) {
                        tmp = null;
                    }
                    if (tmp != null) {
                        ConcurrentHashMap<String, String[]> loc = factory.cache;
                        Object resumeSourceChainHead = null;
                        // Reads a single serialized object. Any exception leaves the result null,
                        // and only the byte stream is closed in finally.
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(tmp);
                        try {
                            ObjectInputStream oin = new ObjectInputStream(byteArrayInputStream);
                            resumeSourceChainHead = oin.readObject();
                            try {
                                oin.close();
                            } catch (Exception e42) {
                                e42.printStackTrace();
                            }
                        } catch (Exception e422) {
                            e422.printStackTrace();
                        } finally {
                            try {
                                byteArrayInputStream.close();
                            } catch (Exception e4222) {
                                e4222.printStackTrace();
                            }
                        }
                        ColorContext localRecord;
                        if (resumeSourceChainHead instanceof ColorContext) {
                            localRecord = (ColorContext) resumeSourceChainHead;
                        } else {
                            localRecord = null;
                        }
                        // Only a ColorContext with a non-empty entries map is used. Its entries
                        // are merged into the helper's live cache, and the record is then pointed
                        // at that same map, so record and cache share one map before the record
                        // becomes current.
                        if (localRecord != null && localRecord.entries != null) {
                            if (localRecord.entries.size() != 0) {
                                loc.putAll(localRecord.entries);
                                localRecord.entries = loc;
                                synchronized (factory) {
                                    factory.current = localRecord;
                                }
                            }
                        }
                    }
                }
                ComposeUiHelperM c2 = ComposeUiHelperM.instance;
                // The host request runs only when the helper has a current record, whether it was
                // set just now or earlier. Otherwise the job ends here.
                if (c2.hasCurrent()) {
                    ArrayList<String> ips = new ArrayList<>();
                    ArrayList<String> hosts = new ArrayList<>();
                    // Hosts are gathered from each upload entry's extraHosts, skipping null
                    // entries and null lists, and then PRIMARY, SECONDARY and the fixed log host
                    // are appended. Duplicates are kept. Example: entries with [a, b] and [c] give
                    // [a, b, c, PRIMARY, SECONDARY, log host].
                    Iterator it23 = UploadConfig.getInstance().data.entries.iterator();
                    while (it23.hasNext()) {
                        UploadEntry zone = (UploadEntry) it23.next();
                        if (!(zone == null || zone.extraHosts == null)) {
                            hosts.addAll(zone.extraHosts);
                        }
                    }
                    ips.addAll(Arrays.asList((String[]) hosts.toArray(new String[0])));
                    ips.add(UploadHosts.PRIMARY);
                    ips.add(UploadHosts.SECONDARY);
                    ips.add("uplog.qbox.me");
                    String[] allHosts = (String[]) ips.toArray(new String[0]);
                    AdOwner.config.getClass();
                    // Sends one request for all the hosts through the helper's client, then
                    // flushes and sets the busy flag to false.
                    c2.execute(c2.createRequest(allHosts, null), c2.client);
                    c2.flush();
                    c2.setBusy(false);
                    return;
                }
                return;
            }
            case 6: {
                ComposeUiHelperM mWriterCloser = ComposeUiHelperM.instance;
                if (mWriterCloser.hasCurrent()) {
                    // Skips the disk load and asks again for the hosts already keyed in the
                    // helper's cache. It uses the same request, flush and busy-reset order as case
                    // 5.
                    String[] cachedHosts = (String[]) ((AbstractMap) mWriterCloser.cache).keySet().toArray(new String[0]);
                    AdOwner.config.getClass();
                    mWriterCloser.execute(mWriterCloser.createRequest(cachedHosts, null), mWriterCloser.client);
                    mWriterCloser.flush();
                    mWriterCloser.setBusy(false);
                    return;
                }
                return;
            }
            case 7:
                return;
            default: {
                // Iterates over a copy of the pool map's keys, so removing shut-down pools inside
                // the loop does not disturb the iteration. Pools still running are purged of
                // cancelled tasks left in their queues.
                Iterator it4 = new ArrayList(((AbstractMap) FileRecorder.flexibleBufferPools).keySet()).iterator();
                while (it4.hasNext()) {
                    ScheduledThreadPoolExecutor pool = (ScheduledThreadPoolExecutor) it4.next();
                    if (pool.isShutdown()) {
                        FileRecorder.flexibleBufferPools.remove(pool);
                    } else {
                        pool.purge();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only selector 7 reports itself as EmptyRunnable. Case 4 also does nothing but keeps the
        // default text.
        return this.switching_field != 7 ? super.toString() : "EmptyRunnable";
    }
}
