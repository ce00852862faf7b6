/*
 * Gathers many unrelated callbacks into one class, where the integer mode set by each constructor
 * decides what every interface method does with the two untyped slots target and extra. The Rx
 * observer methods forward, filter or map values to a downstream observer. The login modes build
 * and subscribe a login request, or pass results to a listener and finish an activity. Mode 16
 * refreshes auth tokens inside the OkHttp authenticator, mode 27 is a lock-free linked queue, mode
 * 14 pushes RemoteViews to home-screen widgets and mode 13 parses timed lyric lines. The methods
 * cast target and extra to the types their mode expects, so calling a method built for a different
 * mode fails with a ClassCastException.
 */
package app.callback2

import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper

// The Rx Consumer over a result callback (the login request's success and failure steps).
import app.actions.ResultConsumer
import app.observable.MappedObservable
import android.app.Activity
import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
// The authenticator's event log is the network logger; its events are the token messages.
import app.logging2.IfNetLogger
import app.token.TokenMessage as AuthEvent
// Mode 16's token and session host, as http.AuthClientConfigurer builds it.
import http.TokenSource as AuthToken
import app.home.AppConfig as SessionHost
import auth.HttpFacade
import app.widget.edit.LambdaDispatcher as AuthTask
import bridge.BridgeListener
import bridgeactions.BridgeAction
import bridgecommands.BridgeCommand
import bridgeevents.BridgeEvent
import bridgequeries.BridgeQuery
import bridgereply.BridgeReply
import bridgerouting.BridgeRouter
import bridgesession.BridgeSession
// The login request's dismiss step: case 4 closes the loading dialog.
import app.bluetooth.ui.DialogDismissAction as DialogTask
import callbacks.ImagePickedTask
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import common.CommonUtils
// Mode 1's log line is the debug panel's picker message (kind 0, "PictureSelector"); its host is that panel.
import app.actions.lambda.DebugMessageSupplier as GifPathTask
import app.actions.lambda.PathPickerFragment as NorsaVioManager
import imagepick.ImagePathCallback
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.widget.LargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.LargeSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeDarkSystemInfoWidgetProvider
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider
import io.belvinor.android.sdk.watcher.core.notification.DebugQueryActivity
import kotlin.jvm.internal.Ref
import logging.Logger
import app.values.ValueLogMessage
// The login request's result steps: kind 0 the LoginResponse, kind 1 the failure (cancelled-account dialog).
import app.login.LoginResultHandler2 as LoginCallback
// The login page of mode 10 is the LoginResultHandler that builds CallbackDispatcher(10, loadingDialog, this).
import app.login.LoginResultHandler as LoginPage
import loginexception.LoginException
// The login request CaseAction(16) makes of a Google sign-in result (app.params.GoogleLogin: path + params).
import app.params.RequestParamsSource as LoginMethod
// What a finished Google sign-in hands back (GoogleAuthActivity, GoogleWebAuthFlow).
import app.auth.google.GoogleAuthResult as LoginResult
import lookup.LookupRequest
import lookup.LookupStatus
import lookupcallback.LookupCallback
import lookupsink.LookupResultSink
import lyric.LyricLine
import http.ApiClient
import io.reactivex.SingleObserver
import io.reactivex.MaybeObserver
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function as RxFunction
import io.reactivex.internal.fuseable.SimplePlainQueue

import io.reactivex.exceptions.CompositeException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import pickedimage.PickedImageTarget
import shopdefaults.DefaultShopFinder
import shopfinder.ShopFinder
import shopfinder.ShopFinderRules
import app.core.ResourceHelper as TaskRunner
import toast.ToastUtils
import token.TokenHelper
// The price monitor's watcher: the shop finders' fallback (ServiceLifecycleHandler's ProductProvider).
import watching.AppWatcher
import app.explore3.DialogFactory as DialogUtils
import app.explore3.composeWithContext
import util.LoadingUtils
import util.LookupResult
import util.WindowUtils
// The setting-page handlers WidgetSettingViewModel registers (keyed by widgetKey; owner = its UiLambda).
import app.theme.WidgetSettingHandler as VipHandler
import app.ui.callbacks.UiLambda
import app.db.migration.WidgetRepository
// The light medium widget's log line (WidgetLogSupplier 2: updateCommonLightSysInfoWidgetIfNeed).
import app.nearby.WidgetLogSupplier as WidgetRefreshTask
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Each interface method either branches on mode or assumes one mode's layout of target and extra,
 * so one instance serves only the methods of its own mode.
 */
class CallbackDispatcher : OnResultCallbackListener<LocalMedia>,
    BridgeListener,
    Authenticator,
    LookupCallback,
    SearchView.OnCloseListener,
    SingleObserver<Any>,
    MaybeObserver<Any>,
    SimplePlainQueue<Any> {

    // Selects which of the combined callback behaviours this instance performs.
    @JvmField
    val mode: Int

    /**
     * The main collaborator, whose type depends on mode: the downstream SingleObserver in 22 and
     * 23, an AtomicReference in 24, 25 and 27, a ComponentActivity in 21, an AlertDialog in 10,
     * and the raw lyrics text in 13.
     */
    @JvmField
    var target: Any? = null

    /**
     * The second slot, also typed by mode: the AppWidgetManager in 14, the parsed LyricData in 13
     * after loadLyrics, the TokenHelper in 16, the handler map in 11 and the consumer-end
     * reference in 27.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Sets mode and both slots exactly as given, for the modes that have no dedicated constructor
     * below.
     */
    constructor(mode: Int, target: Any?, extra: Any?) {
        this.mode = mode
        this.target = target
        this.extra = extra
    }

    /**
     * Same as the three-argument form but with extra before target; the Boolean only gives this
     * constructor a distinct signature and is not stored.
     */
    constructor(mode: Int, extra: Any?, ignored: Boolean, target: Any?) {
        this.mode = mode
        this.extra = extra
        this.target = target
    }

    /**
     * Leaves target and extra null, so any method that casts them to a non-null type fails until
     * they are assigned through the public fields.
     */
    constructor(mode: Int) {
        this.mode = mode
    }

    /**
     * Mode 11: extra starts as an empty LinkedHashMap that registerHandler fills.
     */
    constructor(onForVipChanged: UiLambda) {
        mode = 11
        target = onForVipChanged
        extra = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Mode 15: the cast throws a ClassCastException if the Context is not an Activity.
     */
    constructor(context: Context) {
        mode = 15
        target = context as Activity
    }

    /**
     * Mode 12 wraps another dispatcher: success values pass through mapping first, while
     * exceptions and cancels are forwarded unchanged.
     */
    constructor(listener: CallbackDispatcher, mapping: (Any?) -> Any?) {
        mode = 12
        target = listener
        extra = mapping
    }

    /**
     * Mode 16: tokenParams is not stored; authenticate calls the SessionHost in target when the
     * refresh endpoint itself answers 401, and uses the TokenHelper's flag and lock.
     */
    constructor(tokenParams: AuthToken, tokenService: SessionHost?, coord: TokenHelper) {
        mode = 16
        target = tokenService
        extra = coord
    }

    /**
     * Mode 14: every update*Widget method reads the AppWidgetManager from extra, and skips the
     * push when it is null.
     */
    constructor(context: Application) {
        mode = 14
        target = context
        extra = AppWidgetManager.getInstance(context)
    }

    /**
     * Mode 13: the raw text stays in target, and loadLyrics replaces extra with the parsed result.
     */
    constructor(lyrics: String?) {
        mode = 13
        target = lyrics
    }

    // Single-consumer linked queue: target holds the producer end, extra the consumer end.
    constructor() {
        // Both references start at the same stub node that carries no element; isEmpty treats the
        // queue as empty whenever the two ends point at the same node.
        mode = 27
        val head = AtomicReference<Any?>()
        target = head
        val stub = AtomicReference<Any?>()
        extra = stub
        val s = o0o00O00.LinkedQueueNode()
        stub.lazySet(s)
        head.getAndSet(s)
    }

    /**
     * Mode 0: target holds the default finder, and extra is a read-only map from app package name
     * to a ShopFinder that has that platform's rule and the shared fallback watcher.
     */
    constructor(finderFallback: AppWatcher) {
        mode = 0
        target = DefaultShopFinder.INSTANCE
        extra = mapOf(
            Pair(
                "com.jingdong.app.mall",
                ShopFinder(
                    ShopPlatform.Jd,
                    listOf(ShopFinderRules.jdRule),
                    finderFallback
                )
            ),
            Pair(
                "com.taobao.taobao",
                ShopFinder(
                    ShopPlatform.Taobao,
                    listOf(ShopFinderRules.taobaoRule),
                    finderFallback
                )
            ),
            Pair(
                "com.tmall.wireless",
                ShopFinder(
                    ShopPlatform.Tmall,
                    listOf(ShopFinderRules.tmallRule),
                    finderFallback
                )
            )
        )
    }

    /**
     * Mode 21: finishes the activity after passing a login result, error or cancel to the optional
     * listener.
     */
    constructor(activity: ComponentActivity, listener: CallbackDispatcher?) {
        mode = 21
        target = activity
        extra = listener
    }

    private fun clearState() {}

    private fun cleanup() {}

    private fun reset() {}

    private fun flush() {}

    /**
     * Modes 24 and 25 store the disposable into the AtomicReference in target; RxJava's replace
     * does not dispose any previous one. Every other mode hands it to the downstream observer.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (mode) {
            22, 23 -> (target as SingleObserver<Any?>).onSubscribe(disposable)
            24, 25 -> DisposableHelper.replace(target as AtomicReference<Disposable>, disposable)
            else -> (target as SingleObserver<Any?>).onSubscribe(disposable)
        }
    }

    /**
     * The router in extra gets the call in every mode; modes 4, 5 and 6 differ only in the type
     * target is cast to, and any other mode treats target as a BridgeCommand.
     */
    override fun onMessage(session: BridgeSession, reply: BridgeReply, data: JSONObject) {
        when (mode) {
            4 -> (extra as BridgeRouter).route(
                session,
                reply,
                data,
                target as BridgeAction
            )

            5 -> (extra as BridgeRouter).route(
                session,
                reply,
                data,
                target as BridgeQuery
            )

            6 -> (extra as BridgeRouter).route(
                session,
                reply,
                data,
                target as BridgeEvent
            )

            else -> (extra as BridgeRouter).route(
                session,
                reply,
                data,
                target as BridgeCommand
            )
        }
    }

    /**
     * Reports the request held in extra as NOT_FOUND to the sink in target, with the fixed third
     * argument 4.
     */
    override fun onNoData() {
        (target as LookupResultSink).deliver(
            LookupResult(
                extra as LookupRequest,
                LookupStatus.NOT_FOUND,
                4
            )
        )
    }

    /**
     * Only non-SUCCESS results are delivered to the sink; a SUCCESS result is dropped by this
     * method.
     */
    override fun onResponse(response: LookupResult) {
        val status = (target as LookupResultSink)
        if (response.status as LookupStatus != LookupStatus.SUCCESS) {
            status.deliver(
                response
            )
        }
    }

    fun onException(exception: LoginException) {
        when (mode) {
            // Mode 10 dismisses the dialog in target, calls LoadingUtils.showLoadingDialog on the
            // page's activity, logs the stack trace at level 2 under "login_failed", then shows a
            // toast from a string resource.
            10 -> {
                DialogUtils.dismissDialog(target as AlertDialog)
                val page = extra as LoginPage
                LoadingUtils.showLoadingDialog(page.activity)
                // Kotlin's stackTraceToString (the renamed stdlib ExceptionsKt call).
                val msg = exception.stackTraceToString()
                Logger.log(2, "login_failed", ValueLogMessage(msg, 24))
                ToastUtils.show(page.activity.getString(2131887330))
            }

            12 -> (target as CallbackDispatcher).onException(exception)
            else -> {
                // Mode 21 and any other mode: the listener is told first if present, and the
                // activity is finished either way.
                val upstream0 = extra as CallbackDispatcher?
                upstream0?.onException(exception)
                (target as ComponentActivity).finish()
            }
        }
    }

    /**
     * Mode 21's success path: forwards the result to the listener in extra, if one is set, and
     * then always finishes the activity.
     */
    fun onResultReady(result: LoginResult) {
        val upstream0 = extra as CallbackDispatcher?
        upstream0?.onSuccess(result)
        (target as ComponentActivity).finish()
    }

    override fun onCancel() {
        when (mode) {
            // The picker modes and mode 19 ignore a cancel.
            1, 2, 3 -> Unit
            // Mode 10 runs the same dialog steps as onException but logs nothing and shows no
            // toast.
            10 -> {
                DialogUtils.dismissDialog(target as AlertDialog)
                LoadingUtils.showLoadingDialog((extra as LoginPage).activity)
            }

            12 -> (target as CallbackDispatcher).onCancel()
            19 -> Unit
            else -> {
                val upstream0 = extra as CallbackDispatcher?
                upstream0?.onCancel()
                (target as ComponentActivity).finish()
            }
        }
    }

    /**
     * Clears the debug fragment's query key, collapses the view, empties the query text without
     * submitting it and drops focus; returning true tells SearchView that the listener has handled
     * the close itself.
     */
    override fun onClose(): Boolean {
        val searchView = (target as SearchView)
        val fragment = (extra as DebugQueryActivity).fragment
        fragment?.onQueryKeyChanged("")
        searchView.onActionViewCollapsed()
        searchView.setQuery("", false)
        searchView.clearFocus()
        return true
    }

    fun loadLyrics() {
        // dropLastWhile only removes trailing empty strings, so blank lines inside the text still
        // reach parseLrcLine, which returns null for them.
        val parsed = (target as String).split("\n").dropLastWhile { it.isEmpty() }.toTypedArray()
        // extra is replaced before parsing starts, but its lines are only assigned after the loop,
        // so a concurrent reader of current sees LyricData without lines in between.
        extra = LyricData(7)
        val sortedTemp = TreeMap<Int, LyricLine>()
        val timeStamps = HashMap<Any, Any>()
        var count = 0
        for (index in parsed.indices) {
            try {
                val lyric: LyricLine? = parseLrcLine(parsed[index])
                if (lyric != null && !lyric.name.isEmpty()) {
                    // Keys are a running count (0, 1, 2, …), so the TreeMap keeps the lines in
                    // order of appearance, not by timestamp.
                    sortedTemp.put(count, lyric)
                    ++count
                }
            } catch (e: Exception) {
                // A malformed line, such as one with no "]" or a non-numeric time, throws here; it
                // is printed and skipped without stopping the parse.
                e.printStackTrace()
            }
        }
        (extra as LyricData).lines = sortedTemp
    }

    /** The companion's scroll-state toggles in the instance form the widget's RemoteViewsAction calls them by. */
    @JvmName("applySecondaryVisibility")
    fun setSecondaryVisibility(views: RemoteViews, scrolling: Boolean) = Companion.setSecondaryVisibility(views, scrolling)

    @JvmName("applyPrimaryVisibility")
    fun setPrimaryVisibility(views: RemoteViews, scrolling: Boolean) = Companion.setPrimaryVisibility(views, scrolling)

    /** The lyrics mode (13) under the names the VIP page's lyric layout listener uses: parses the lyrics. */
    fun start() = loadLyrics()

    /** The parsed lyrics (loadLyrics' result), null before start. */
    val current: Any?
        get() = extra

    /**
     * The handler gets the UiLambda in target as its owner; a second handler with the same
     * widgetKey replaces the first, and the LinkedHashMap keeps the first one's position.
     */
    fun registerHandler(handler: VipHandler) {
        val onForVipChanged = target as UiLambda
        handler.owner = onForVipChanged
        (extra as LinkedHashMap<Any?, Any?>).put(handler.widgetKey, handler)
    }

    /**
     * The whole update runs in runCatching, so a failing database query, a failing block or a
     * failing widget push is printed and then swallowed.
     */
    fun updateDarkMediumWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.isWidgetAdded("systemInfo-dark", "medium")) {
                // Each call builds a fresh RemoteViews; partiallyUpdateAppWidget merges only the
                // actions that block set into each widget's existing views.
                val remoteViews: RemoteViews = createRemoteViews(context, 2131558773)
                // One RemoteViews instance is filled once and pushed to every matching widget id
                // (the row's count field holds its appWidgetId).
                block.invoke(remoteViews)
                for (widget in WidgetRepository.getInstance().database.desktopWidgetDao()
                    .getWidgetsByTypeAndFamily("systemInfo-dark", "medium")) {
                    // A null manager skips the push but still goes through the whole list of rows.
                    val amw = extra as AppWidgetManager?
                    amw?.partiallyUpdateAppWidget(widget.count, remoteViews)
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * Same steps as updateDarkMediumWidget, for the small widgets of type "systemInfo".
     */
    fun updateSmallWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.isWidgetAdded("systemInfo", "small")) {
                val remoteViews: RemoteViews = createRemoteViews(context, 2131559122)
                block.invoke(remoteViews)
                for (widget in WidgetRepository.getInstance().database.desktopWidgetDao()
                    .getWidgetsByTypeAndFamily("systemInfo", "small")) {
                    val amw = extra as AppWidgetManager?
                    amw?.partiallyUpdateAppWidget(widget.count, remoteViews)
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    fun updateLightMediumWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            // The log task is posted before the check, so it runs even when no light medium widget
            // is added.
            TaskRunner.post(null, WidgetRefreshTask(2))
            if (CommonUtils.isWidgetAdded("systemInfo-light", "medium")) {
                val remoteViews: RemoteViews = createRemoteViews(context, 2131558772)
                block.invoke(remoteViews)
                for (widget in WidgetRepository.getInstance().database.desktopWidgetDao()
                    .getWidgetsByTypeAndFamily("systemInfo-light", "medium")) {
                    val amw = extra as AppWidgetManager?
                    amw?.partiallyUpdateAppWidget(widget.count, remoteViews)
                }
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * The large variants ask the AppWidgetManager for the provider's widget ids instead of reading
     * database rows, and update them all in one call.
     */
    fun updateLargeDarkWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.hasProviderWidgets(
                    context,
                    LargeDarkSystemInfoWidgetProvider::class.java
                )
            ) {
                val remoteViews: RemoteViews =
                    createRemoteViews(context, 2131558773)
                block.invoke(remoteViews)
                val amw = extra as AppWidgetManager?
                amw?.partiallyUpdateAppWidget(
                    amw.getAppWidgetIds(
                        ComponentName(context, LargeDarkSystemInfoWidgetProvider::class.java)
                    ),
                    remoteViews
                )
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    fun updateMiuiLargeDarkWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.hasProviderWidgets(
                    context,
                    MiuiLargeDarkSystemInfoWidgetProvider::class.java
                )
            ) {
                val remoteViews: RemoteViews =
                    createRemoteViews(context, 2131558774)
                block.invoke(remoteViews)
                val amw = extra as AppWidgetManager?
                amw?.partiallyUpdateAppWidget(
                    amw.getAppWidgetIds(
                        ComponentName(context, MiuiLargeDarkSystemInfoWidgetProvider::class.java)
                    ),
                    remoteViews
                )
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    fun updateLargeWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.hasProviderWidgets(
                    context,
                    LargeSystemInfoWidgetProvider::class.java
                )
            ) {
                val remoteViews: RemoteViews =
                    createRemoteViews(context, 2131558772)
                block.invoke(remoteViews)
                val amw = extra as AppWidgetManager?
                amw?.partiallyUpdateAppWidget(
                    amw.getAppWidgetIds(
                        ComponentName(context, LargeSystemInfoWidgetProvider::class.java)
                    ),
                    remoteViews
                )
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    fun updateMiuiLargeWidget(context: Context, block: Function1<Any?, Any?>) {
        runCatching {
            if (CommonUtils.hasProviderWidgets(
                    context,
                    MiuiLargeSystemInfoWidgetProvider::class.java
                )
            ) {
                val remoteViews: RemoteViews =
                    createRemoteViews(context, 2131558775)
                block.invoke(remoteViews)
                val amw = extra as AppWidgetManager?
                amw?.partiallyUpdateAppWidget(
                    amw.getAppWidgetIds(
                        ComponentName(context, MiuiLargeSystemInfoWidgetProvider::class.java)
                    ),
                    remoteViews
                )
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    /**
     * OkHttp calls this after a response; only a 401 leads to a refresh, and returning null makes
     * OkHttp give up and hand that response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == 401) {
            // A retried request carries the Authorization marker and is not refreshed again.
            if ((response.request.header("Authorization")).isNullOrEmpty() == false) {
                return null
            }
            // A 401 from the refresh endpoint itself means the tokens can't be renewed, so no
            // retry is attempted.
            if (response.request.url.toString().contains("/app_auth_tokens.refresh", false)) {
                IfNetLogger.info(AuthEvent.TOKEN_EXPIRED)
                // The stored tokens are dropped and the host's expired callback runs.
                HttpFacade.clearTokenCache()
                (target as SessionHost?)?.invoke()
                return null
            }
            val helper = extra as TokenHelper
            val request = response.request
            // Only the thread that flips the flag from false to true runs the refresh; the others
            // sleep 100 ms and then wait for the lock.
            val isCreate: Boolean = (helper.refreshing as AtomicBoolean).compareAndSet(false, true)
            if (isCreate == false) {
                Thread.sleep(100L)
            }
            // The lock makes waiting threads build their retry only after the refreshing thread
            // has left this block.
            val retried: Request? = synchronized(helper.lock) {
                if (isCreate) {
                    val bus = IfNetLogger
                    bus.info(AuthTask(request, 21))
                    val client = HttpFacade.getClient("default")
                    val clazz = ByteArray::class
                    if (client.request(clazz.java, "/app_auth_tokens.refresh")
                            .execute2().exception != null
                    ) {
                        bus.warn(null, AuthEvent.REFRESH_FAILED)
                        (helper.refreshing as AtomicBoolean).set(false)
                        return@synchronized null
                    }
                    bus.info(AuthEvent.REFRESH_SUCCESS)
                    // After a successful refresh the flag stays set here; a task built from the
                    // helper is posted to the main looper with a 5000 ms delay.
                    val runnable = AuthTask(helper, 22)
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(io.sentry.android.replay.OooO0OO_2(runnable, 24), 5000L)
                }
                // While the flag is set, each thread rebuilds its own request with the helper's
                // token; otherwise no retry is made.
                if ((helper.refreshing as AtomicBoolean).get()) helper.withToken(request) else null
            }
            if (retried != null) {
                // The marker header lets the check at the top recognise the retry, so a second 401
                // on it returns null instead of looping.
                return retried.newBuilder().header("Authorization", "true").build()
            }
        }
        return null
    }

    override fun clear() {
        // Keeps polling until poll returns null or the queue turns empty; the loop body is empty
        // because poll does the work.
        while (poll() != null && !isEmpty()) {
        }
    }

    override fun isEmpty(): Boolean {
        // The queue is empty when the consumer's current node is the producer's newest node.
        return (extra as AtomicReference<*>).get() === (target as AtomicReference<*>).get()
    }

    override fun offer(element: Any): Boolean {
        if (element == null) {
            throw NullPointerException("Null is not a valid element")
        }
        // Each node's own reference is its link to the next node.
        val node = o0o00O00.LinkedQueueNode()
        node.element = element
        ((target as AtomicReference<Any?>).getAndSet(node) as o0o00O00.LinkedQueueNode).lazySet(node)
        return true
    }

    /**
     * The two offers are separate, so a consumer can see v1 before v2 has been linked.
     */
    override fun offer(v1: Any, v2: Any): Boolean {
        offer(v1)
        offer(v2)
        return true
    }

    /**
     * Single-consumer poll: the node after the consumer's current one holds the next element.
     */
    override fun poll(): Any? {
        val tail = extra as AtomicReference<Any?>
        val next0 = tail.get() as o0o00O00.LinkedQueueNode
        var next = next0.get() as o0o00O00.LinkedQueueNode?
        if (next != null) {
            val result: Any? = next.element
            // The element is cleared because the node becomes the new stub and would otherwise
            // keep a reference to the value.
            next.element = null
            tail.lazySet(next)
            return result
        }
        // A non-empty queue with a missing link means a producer is between its two steps, so poll
        // spins until the link appears rather than reporting empty.
        if (next0 !== (target as AtomicReference<*>).get()) {
            // The producer has swapped the head but not yet linked the node.
            do {
                next = next0.get() as o0o00O00.LinkedQueueNode?
            } while (next == null)
            val result: Any? = next.element
            next.element = null
            tail.lazySet(next)
            return result
        }
        return null
    }

    /**
     * Every mode sends completion to extra, so only modes whose extra is a MaybeObserver can take
     * this call.
     */
    override fun onComplete() {
        (extra as MaybeObserver<Any?>).onComplete()
    }

    override fun onError(error: Throwable) {
        when (mode) {
            // Mode 22 shows the error to the consumer in extra first; if that consumer throws and
            // CommonUtils.throwIfFatal does not rethrow, the downstream gets a CompositeException
            // of both errors.
            22 -> {
                var down = error
                try {
                    (extra as Consumer<Throwable>).accept(
                        error
                    )
                } catch (e2: Throwable) {
                    CommonUtils.throwIfFatal(
                        e2
                    )
                    down = CompositeException(
                        error,
                        e2
                    )
                }
                (target as SingleObserver<Any?>).onError(down)
            }

            23 -> (target as SingleObserver<Any?>).onError(
                error
            )

            // Modes 24 and 25 hold the downstream in extra, because target is the disposable
            // reference.
            24 -> (extra as SingleObserver<Any?>).onError(
                error
            )

            25 -> (extra as MaybeObserver<Any?>).onError(
                error
            )

            else -> (target as SingleObserver<Any?>).onError(error)
        }
    }

    override fun onSuccess(value: Any) {
        when (mode) {
            // Mode 10: posts the path and params of the login method as a LoginResponse request,
            // with the same dismiss task given to both the success step (kind 0) and the failure
            // step (kind 1).
            10 -> {
                val method = value as LoginMethod
                val page = extra as LoginPage
                val dialog = target as AlertDialog
                val dismissTask = DialogTask(dialog, 4)
                val request = HttpFacade.newApiPostRequest(LoginResponse::class.java, method.path)
                request.addParams(method.params as Map<String, Any?>)
                // Bound to the page as the phone login's request is: its answer comes on the main
                // thread, where the login steps touch the page and the user's LiveData.
                val single = request.asSingle().composeWithContext(page.activity)
                val onStart = LoginCallback(dismissTask, page, 0)
                // The success step goes into MappedObservable, and the failure step is attached
                // with doOnError before subscribing.
                val tracked = MappedObservable(
                    single,
                    ResultConsumer(onStart, 17),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                val onDone = LoginCallback(dismissTask, page, 1)
                val disposable = tracked.doOnError(ResultConsumer(onDone, 18)).subscribe()
                // Storing the subscription in the page's disposables ties its lifetime to the
                // page.
                page.disposables.add(disposable)
            }

            12 -> {
                (target as CallbackDispatcher).onSuccess((extra as (Any) -> Any).invoke(value))
            }

            21 -> onResultReady(
                value as LoginResult
            )

            22 -> (target as SingleObserver<Any?>).onSuccess(value)
            // Mode 23 runs the consumer before passing the value on; if the consumer throws, the
            // downstream gets onError instead and onSuccess is never called.
            23 -> {
                val next = target as SingleObserver<Any?>
                try {
                    (extra as Consumer<Any?>).accept(value)
                } catch (t1: Throwable) {
                    CommonUtils.throwIfFatal(t1)
                    next.onError(t1)
                    return
                }
                next.onSuccess(value)
            }

            24 -> (extra as SingleObserver<Any?>).onSuccess(value)
            25 -> (extra as MaybeObserver<Any?>).onSuccess(value)
            else -> {
                val result: Any?
                try {
                    // The default mode maps the value: a mapper that throws or returns null, the
                    // null being caught by requireNonNull as a NullPointerException, is routed
                    // through onError instead.
                    result = (extra as RxFunction<Any?, Any?>).apply(value)
                    ObjectHelper.requireNonNull(
                        result,
                        "The mapper function returned a null value."
                    )
                } catch (ex: Throwable) {
                    CommonUtils.throwIfFatal(ex)
                    onError(ex)
                    return
                }
                (target as SingleObserver<Any?>).onSuccess(result!!)
            }
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {

        when (mode) {
            1 -> {
                val choiceAlvaDex = extra as Ref.ObjectRef<Any?>
                // Only the first picked item counts; a null or empty list gives the path "".
                val localMedia: LocalMedia? = (result?.let { it.firstOrNull() })
                val path: String = localMedia?.getRealPath() ?: ""
                // The task gets the same ObjectRef that is read a few lines below; element is read
                // right after the post, so the window receives whatever the ref holds at that
                // moment.
                TaskRunner.post(null, GifPathTask(path, choiceAlvaDex, 0))
                val norsaVioManager = target as NorsaVioManager
                // Mode 1 opens the window even when the path is "".
                WindowUtils.showWindow(
                    norsaVioManager.rootContext,
                    "",
                    "蓝牙耳机已连接",
                    90,
                    0,
                    0,
                    0,
                    10,
                    "window_type_gif",
                    choiceAlvaDex.element as String?,
                    path,
                    "gif_window_theme_1",
                    null,
                    0,
                    null,
                    30776
                )
            }

            2 -> {
                val localMedia: LocalMedia? = (result?.let { it.firstOrNull() })
                var realPath: String? = localMedia?.getRealPath()
                if (realPath == null) {
                    realPath = ""
                }
                // Modes 2 and 3 do nothing for an empty path; they differ only in the callback
                // that loadPickedImage gets.
                if (realPath.length > 0) {
                    val context = target as Context?
                    val wallpaper = extra as Function1<Any?, Any?>?
                    WindowUtils.loadPickedImage(
                        context,
                        realPath, ImagePathCallback(wallpaper, 9)
                    )
                }
            }

            3 -> {
                val localMedia: LocalMedia? = (result?.let { it.firstOrNull() })
                var realPath: String? = localMedia?.getRealPath()
                if (realPath == null) {
                    realPath = ""
                }
                if (realPath.length > 0) {
                    val context = target as Context?
                    val pickedTarget = extra as PickedImageTarget?
                    WindowUtils.loadPickedImage(
                        context,
                        realPath, ImagePickedTask(pickedTarget, 1)
                    )
                }
            }

            else -> {
                val localMedia: LocalMedia? = (result?.let { it.firstOrNull() })
                val realPath: CharSequence = localMedia?.getRealPath() ?: ""
                // The default mode passes the path to target first and then calls extra with
                // false, and only does so when a path was picked.
                if (realPath.length > 0) {
                    (target as Function1<Any?, Any?>).invoke(realPath)
                    (extra as Function1<Any?, Any?>).invoke(false)
                }
            }
        }

    }

    companion object {
        @JvmStatic
        fun createRemoteViews(context: Context, layoutId: Int): RemoteViews {
            // The layout is looked up in the app's own package.
            return RemoteViews(context.packageName, layoutId)
        }

        // Parses one "[mm:ss.xx]text" line; other lines give null.
        @JvmStatic
        fun parseLrcLine(line: String): LyricLine? {
            if (line.startsWith("[0")) {
                val lyricEntry = LyricLine()
                lyricEntry.name = null
                lyricEntry.timestamp = 0L
                // The text is only the piece after the first "]": with "[00:01.00][00:02.00]x" it
                // becomes "[00:02.00", and a line with no "]" throws when texts[1] is read.
                val texts = line.substring(1, line.length).split("]").toTypedArray()
                val timeParts = texts[0].replace(":", ".").replace(".", "@")
                    .split("@").dropLastWhile { it.isEmpty() }.toTypedArray()
                lyricEntry.timestamp =
                    (if (timeParts.size == 3) (timeParts[0].toInt() * 60 + timeParts[1].toInt()) * 1000 + timeParts[2].padEnd(3, '0').take(3).toInt() else 0).toLong()
                lyricEntry.name = texts[1]
                return lyricEntry
            }
            return null
        }

        @JvmStatic
        fun setSecondaryVisibility(views: RemoteViews, scrolling: Boolean) {
            if (scrolling) {
                views.setViewVisibility(2131362651, View.GONE)
                views.setViewVisibility(2131362652, View.VISIBLE)
            } else {
                views.setViewVisibility(2131362651, View.VISIBLE)
                views.setViewVisibility(2131362652, View.GONE)
            }
        }

        @JvmStatic
        fun setPrimaryVisibility(views: RemoteViews, scrolling: Boolean) {
            if (scrolling) {
                views.setViewVisibility(2131362724, View.GONE)
                views.setViewVisibility(2131362725, View.VISIBLE)
            } else {
                views.setViewVisibility(2131362724, View.VISIBLE)
                views.setViewVisibility(2131362725, View.GONE)
            }
        }
    }
}
