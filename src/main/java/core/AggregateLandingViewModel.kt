/*
 * Bundles many unrelated callback and helper roles into one class, where the constructor used
 * decides what the single target field holds and therefore which methods can run. Constructors
 * either store a passed value or build one, such as a preference store, audio attributes, a header
 * container, a scratch int array, a map or an int set builder. Methods read target by casting it
 * to the type their role needs, so calling one on an instance built for another role fails with a
 * ClassCastException. The loader methods treat target as an array of child loaders and combine
 * their positions. The network callbacks hand OkHttp results to an HttpRequestTask, and the
 * companion keeps one preference-backed instance and turns billing response codes into error
 * names.
 */
package core

import accounts.AccountHolder
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import appcontext.AppContextModule
import audio.Api29
import audio.Api32
import audio.NetClientFactory
import app.rallanex.Brand
import brands.EnumNames
import builders.MultiFactory
import capture.PoseCaptureHolder
import clock.ClockFactory
import collect.EntryChecks
import collect.HeaderMap
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.OooO0O0_2
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.gson.internal.ObjectConstructor
import app.billing.IntSetBuilder
import app.result.Outcome
import common.OutcomeWithDetail
import app.measurement.TaskRunnable
import concurrency.BackgroundExecutors
import push.core.ContextHolder
import convert.Converters
import deferred.CompletableValue
import deferred.DeferredImpl
import di.Cached
import actions.LargeRenderContinuation
import factories.RuntimeFactory
import billing.BillingResponse
import imageload.AsyncImageController
import imageload.LoadingState
import inject.PairProvider
import app.model.ValueHolder
import io.sentry.android.core.SentryLogcatAdapter
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import jobs.JobSchedulerFactory
import layout.BoundsJson
import media.SourceConfig
import network.HttpRequestTask
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import payload.Payload
import playback.MergingPeriod
import play.integrity.protocol.Provider
import recaptcha.RecaptchaTokenCall
import rtsp.HeaderNames
import runtime.DefaultExecutor
import runtime.RuntimeComponent
import scheduler.SchedulerFactory
import services.ContextService
import app.update.DeepLinkIntents
import source.ScheduleDeckReport
import source.TrackGroup
import source.TrackGroupArray
import startup.InitializerFactory
import targets.ImageTarget
import app.telemetry.TelemetryClient
import telemetry.TelemetryService
import updates.UpdatePlan
import upload.UploaderFactory
import util.Platform
import util.SizedQueue

/**
 * Implements many interfaces at once; each override only works when target was set up by the
 * matching constructor.
 */
class AggregateLandingViewModel : AccountHolder,
    PoseCaptureHolder,
    ActivityResultCallback<Any?>,
    OooO0O0_2,
    ObjectConstructor<Any>,
    LargeRenderContinuation,
    DeepLinkIntents,
    ScheduleDeckReport,
    com.google.android.gms.common.api.internal.oo000o_2,
    ImageTarget,
    Continuation<Any?, Any?>,
    UpdatePlan,
    Callback {

    // Selects which role this instance plays; most members only apply to one kind.
    @JvmField
    var kind: Int = 0

    /**
     * Untyped slot whose runtime type depends on kind; nothing checks it before the casts in the
     * methods below.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Stores the holder's value as target, not the holder itself, so audioHint, which expects a
     * ValueHolder target, needs the (value, kind) constructor instead.
     */
    constructor(holder: ValueHolder) {
        kind = 5
        target = holder.value as zzco
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.target = value
    }

    /**
     * Kind 0: target becomes the preference store, and the default account is loaded before the
     * signed-in account name is read from it.
     */
    constructor(ctx: Context) {
        kind = 0
        val store = PrefsHolder.open(ctx)
        target = store
        store.loadDefaultAccount()
        val account = store.getFromStore("defaultGoogleSignInAccount")
        if (!TextUtils.isEmpty(account)) {
            // The options are stored under a key prefixed with the account name, so they are only
            // looked up when an account name is present.
            val options = store.getFromStore(PrefsHolder.prefixedKey("googleSignInOptions", account))
            if (options != null) {
                try {
                    GoogleSignInOptions.OooOO0O(options)
                } catch (e: JSONException) {
                    // stored options that fail to parse are ignored
                }
            }
        }
    }

    /**
     * Kind 3: the function maps a stored string to an enum constant for readEnumPreference.
     */
    constructor(parser: Function1<Any?, Any?>) {
        kind = 3
        target = parser
    }

    constructor(factory: NetClientFactory) {
        kind = 13
        val builder = AudioAttributes.Builder().setContentType(factory.contentType).setFlags(factory.flags)
            .setUsage(factory.usage)
        val sdk = Platform.SDK_INT
        // setAllowedCapturePolicy only exists from API 29 and setSpatializationBehavior only from
        // API 32, so older devices keep the builder defaults for those fields.
        if (sdk >= 29) {
            Api29.setAllowedCapturePolicy(builder, factory.allowedCapturePolicy)
        }
        if (sdk >= 32) {
            Api32.setSpatializationBehavior(builder, factory.spatializationBehavior)
        }
        target = builder.build()
    }

    /**
     * Delegating to this(17) first makes target a MultiFactory header container before addHeader
     * casts it; CSeq is stored as text and Session is added only when a session id is given.
     */
    constructor(
        userAgent: String,
        sessionId: String?,
        cseq: Int
    ) : this(17) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cseq.toString())
        sessionId?.let { addHeader("Session", it) }
    }

    constructor(config: SourceConfig) {
        kind = 2
        target = Converters.convert(config.source)
    }

    /**
     * Picks the target for kinds that build their own value: 25 gives the two-int buffer used by
     * viewBounds, 27 the map for putIfNotNull, 17 the header container, and any other kind an
     * IntSetBuilder for updateState.
     */
    constructor(kind: Int) {
        this.kind = kind
        target = when (kind) {
            14 -> SizedQueue(10)
            17 -> MultiFactory(18)
            25 -> IntArray(2)
            27 -> HashMap<Any?, Any?>()
            else -> IntSetBuilder()
        }
    }

    override fun readEnumPreference(
        prefs: SharedPreferences,
        key: String
    ): Any {
        // A missing key and an empty string both come back as empty here and fall back to the
        // default constant, so the parser never sees an empty name.
        val name = prefs.getString(key, "") ?: ""
        if (name.isEmpty()) {
            return Brand.NORMELIO
        }
        val parser = target as Function1<Any?, Any?>
        val result = parser.invoke(name)
        return result as Enum<*>
    }

    override fun audioHint(code: Int, response: BillingResponse?, payload: Payload?) {
        // Releases one count on the latch held inside the ValueHolder target, which may let a
        // thread waiting on it continue; the arguments are ignored.
        val latch = (this.target as ValueHolder).value as CountDownLatch
        latch.countDown()
    }

    override fun onBitmapLoaded(bitmap: Drawable?) {
        val controller = target as AsyncImageController
        // A null drawable still updates the state, with a null painter.
        controller.updateState(LoadingState(if (bitmap != null) controller.toPainter(bitmap) else null))
    }

    override fun onBitmapFailed(bitmap: Drawable?) {
    }

    override fun writeEnumPreference(
        key: String,
        value: Any?,
        editor: SharedPreferences.Editor
    ) {
        val enumValue = value as Enum<*>
        // Stores the name produced by EnumNames, which readEnumPreference later hands to its
        // parser to rebuild the constant.
        editor.putString(key, EnumNames.INSTANCE.invoke(enumValue) as String)
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
    }

    fun viewBounds(target: View?): JSONObject {
        // The same IntArray(2) is reused as the output buffer of getLocationOnScreen on every
        // call, so no array is allocated per view.
        val location = this.target as IntArray
        return if (target == null) {
            // A null view reports zero position and size instead of throwing.
            BoundsJson.of(0, 0, 0, 0)
        } else {
            val width = target.width
            val height = target.height
            target.getLocationOnScreen(location)
            val xpos = location[0]
            val ypos = location[1]
            BoundsJson.of(xpos, ypos, width, height)
        }
    }

    override fun close(dispatch: ScheduleDeckReport) {
        val playerRefs = this.target as MergingPeriod
        // Hands the period back to its own callback's close method.
        playerRefs.callback.close(playerRefs)
    }

    /**
     * Builds an empty EnumSet for Gson from the stored type, which must be a parameterized type
     * whose first argument is a concrete class; otherwise the same error is thrown in both cases.
     */
    override fun construct(): Any {
        val result = target as Type
        if (result !is ParameterizedType) {
            throw com.google.gson.OooOo_2("Invalid EnumSet type: $result", 2)
        }
        val elementType = result.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.OooOo_2("Invalid EnumSet type: $result", 2)
        }
        // the element type is erased at runtime, so any enum class stands in for it here
        @Suppress("UNCHECKED_CAST")
        val invokeArgs = EnumSet.noneOf(elementType as Class<Brand>)
        return invokeArgs
    }

    /**
     * Values are appended, not replaced, so a header added twice keeps both values in insertion
     * order; both name and value are trimmed and the name is normalized first.
     */
    fun addHeader(name: String, result: String) {
        val args = this.target as MultiFactory
        val cleanKey = HeaderNames.normalize(name.trim())
        val cleanValue = result.trim()
        EntryChecks.checkEntryNotNull(cleanKey, cleanValue)
        val cache = args.entries as HeaderMap
        @Suppress("UNCHECKED_CAST")
        var values = cache.get(cleanKey) as MutableCollection<String>?
        if (values == null) {
            values = ArrayList<String>()
            cache.put(cleanKey, values)
        }
        values.add(cleanValue)
    }

    /**
     * Adds the number to the set only when the flag is true; a false flag never removes anything.
     */
    fun updateState(arg1: Int, arg2: Boolean) {
        val builder = this.target as IntSetBuilder
        if (arg2) {
            builder.add(arg1)
        }
    }

    /**
     * Splits each line at its first colon and an optional following whitespace character, with
     * limit 2, so "Range: npt=0:30" gives "Range" and "npt=0:30"; lines without a colon are
     * skipped.
     */
    fun autoClose(headerLines: List<String>) {
        for (i in 0 until headerLines.size) {
            val s = headerLines[i]
            @Suppress("UNUSED_VARIABLE")
            val sdk = Platform.SDK_INT
            val s1 = s.split(":\\s?".toRegex(), 2)
            if (s1.size == 2) {
                addHeader(s1[0], s1[1])
            }
        }
    }

    /**
     * Needs a Context target and throws if it is null, then wires the runtime providers in order:
     * the context factory is created first because the registry, helper, package-name and
     * scheduler factories are built from it.
     */
    fun addRequest(): RuntimeComponent {
        val v0 = this.target as Context?
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = RuntimeComponent()
        component.executorProvider = Cached.of(DefaultExecutor.INSTANCE)
        val contextFactory = ContextHolder(v0)
        component.contextFactory = contextFactory
        val creationFactory = MultiFactory(contextFactory, 7)
        component.registryProvider = Cached.of(PairProvider(13, contextFactory, false, creationFactory))
        val contextFactory1 = component.contextFactory
        component.helperFactory = MultiFactory(contextFactory1, 8)
        // The kind 11 instance keeps the context factory as target; its get() casts that target to
        // Provider and returns the context's package name.
        val packageNameProvider = Cached.of(AggregateLandingViewModel(contextFactory1, 11))
        val helperFactory = component.helperFactory
        // This one store provider is also passed as the event store, guard and metrics providers,
        // so all of them share a single cached instance.
        val storeProvider = Cached.of(PairProvider(14, helperFactory, false, packageNameProvider))
        component.storeProvider = storeProvider
        val clockFactory = ClockFactory(18)
        val contextFactory2 = component.contextFactory
        val jobScheduler = JobSchedulerFactory(false, contextFactory2, storeProvider, clockFactory)
        val executorProvider = component.executorProvider
        val registryProvider = component.registryProvider
        val scheduler = SchedulerFactory(executorProvider, registryProvider, jobScheduler, storeProvider, storeProvider)
        val uploader = UploaderFactory()
        uploader.contextFactory = contextFactory2
        uploader.registryProvider = registryProvider
        uploader.eventStoreProvider = storeProvider
        uploader.workSchedulerFactory = jobScheduler
        uploader.executorProvider = executorProvider
        uploader.guardProvider = storeProvider
        uploader.metricsProvider = storeProvider
        val initializer = InitializerFactory(executorProvider, storeProvider, jobScheduler, storeProvider, 2)
        component.runtimeProvider = Cached.of(RuntimeFactory(6, scheduler, uploader, initializer, false))
        return component
    }

    fun platformUid() {
        val period = this.target as MergingPeriod
        // Only the call that brings the pending count down to zero does the merge; earlier calls
        // return so the merge waits until every child period is prepared.
        if (--period.pendingCount > 0) {
            return
        }
        val children = period.periods
        // First pass only counts track groups so the array can be sized; with children holding 2
        // and 3 groups it gets length 5.
        var totalTrackGroupCount = 0
        for (child in children) {
            child.checkPrepared()
            totalTrackGroupCount += child.trackGroups.length
        }
        val trackGroupArray = arrayOfNulls<TrackGroup>(totalTrackGroupCount)
        val children1 = period.periods
        var trackGroupIndex = 0
        // Second pass copies groups in child order, so the first child fills slots 0 to 1 and the
        // second fills slots 2 to 4.
        for (child in children1) {
            child.checkPrepared()
            val childTrackGroupCount = child.trackGroups.length
            var j = 0
            while (j < childTrackGroupCount) {
                child.checkPrepared()
                trackGroupArray[trackGroupIndex] = child.trackGroups.get(j)
                j++
                trackGroupIndex++
            }
        }
        period.trackGroups = TrackGroupArray(trackGroupArray)
        // The parent callback is told only after trackGroups is set, so it sees the merged array.
        period.callback.onPrepared(period)
    }

    fun post(outcome: Outcome?, message: String?) {
        val deferred: CompletableValue = this.target as DeferredImpl
        // Completes the deferred value with the outcome and message; a null outcome throws here.
        deferred.complete(OutcomeWithDetail(outcome!!, message))
    }

    /**
     * Null values are dropped, so the map never holds a null value, though a null key is accepted.
     */
    fun putIfNotNull(value: Any?, key: String?) {
        if (value == null) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        (this.target as HashMap<String?, Any?>).put(key, value)
    }

    /**
     * Synchronized on this instance and also holding the store's lock, so the clear cannot
     * interleave with other code that takes the same lock; apply() writes the cleared file in the
     * background.
     */
    @Synchronized
    fun clear() {
        val store = this.target as PrefsHolder
        val lock = store.lock
        lock.lock()
        try {
            store.prefs.edit().clear().apply()
        } finally {
            lock.unlock()
        }
    }

    /**
     * Writes the telemetry data into a parcel from the service, sends it through zad with code 1
     * and then completes the task with a null result.
     */
    override fun accept(client: Any?, completion: Any?) {
        val telemetryClient = client as TelemetryClient
        @Suppress("UNCHECKED_CAST")
        val source = completion as TaskCompletionSource<Any?>
        val service = telemetryClient.service as TelemetryService
        val data = this.target as TelemetryData
        val parcel = service.zaa()
        zac.zac(parcel, data)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Repeats rounds while any loader made progress; in each round a loader loads if its next
     * position equals the overall minimum or is at or before positionUs. With loaders at 100 and
     * 500 and positionUs 200, only the first loads.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        var madeProgressThisIteration: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // MIN_VALUE means no loader has more to load, so the loop ends with whatever
                // progress was already made.
                return madeProgress
            }
            @Suppress("UNCHECKED_CAST")
            val loaders = this.target as Array<ScheduleDeckReport>
            madeProgressThisIteration = false
            for (loader in loaders) {
                val loaderNextLoadPositionUs = loader.getNextLoadPositionUs()
                if (loaderNextLoadPositionUs == nextLoadPositionUs
                    || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)
                ) {
                    madeProgressThisIteration = madeProgressThisIteration or loader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or madeProgressThisIteration
        } while (madeProgressThisIteration)
        return madeProgress
    }

    override fun get(): Any {
        // Reads a Context through the Provider target and returns its package name, throwing with
        // a message if that name is null.
        val packageName = ((this.target as Provider).get() as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return packageName
    }

    /**
     * Returns the smallest buffered position among loaders that are not finished; loaders
     * reporting MIN_VALUE are skipped, so 5000, MIN_VALUE and 3000 give 3000.
     */
    override fun getBufferedPositionUs(): Long {
        @Suppress("UNCHECKED_CAST")
        val loaders = this.target as Array<ScheduleDeckReport>
        var position = Long.MAX_VALUE
        for (loader in loaders) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                position = Math.min(position, bufferedPositionUs)
            }
        }
        // When every loader reports MIN_VALUE, or there are no loaders, the minimum stays at
        // MAX_VALUE and MIN_VALUE is returned instead.
        if (position == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return position
    }

    /**
     * Same rule as the buffered position: the minimum next load position over loaders that still
     * have something to load, or MIN_VALUE when none do.
     */
    override fun getNextLoadPositionUs(): Long {
        @Suppress("UNCHECKED_CAST")
        val loaders = this.target as Array<ScheduleDeckReport>
        var position = Long.MAX_VALUE
        for (loader in loaders) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                position = Math.min(position, nextLoadPositionUs)
            }
        }
        if (position == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return position
    }

    /**
     * True as soon as one loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        @Suppress("UNCHECKED_CAST")
        val loaders = this.target as Array<ScheduleDeckReport>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the response code and extras to the activity's receiver when there is one, logs when
     * the result is not RESULT_OK (-1) or the response code is nonzero, and finishes the activity
     * in every case.
     */
    override fun onActivityResult(result: Any?) {
        val activity = this.target as ProxyBillingActivityV2
        val activityResult = result as ActivityResult
        val data = activityResult.data
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").OooO00o
        val receiver = activity.OooO
        receiver?.send(responseCode, data?.extras)
        if (activityResult.resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "Alternative billing only dialog finished with resultCode " + activityResult.resultCode
                    + " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun onConnected(bundle: Bundle?) {
        (this.target as com.google.android.gms.common.api.internal.OooOO0O_2).onConnected()
    }

    override fun onConnectionSuspended(cause: Int) {
        (this.target as com.google.android.gms.common.api.internal.OooOO0O_2).onConnectionSuspended(cause)
    }

    override fun onFailure(
        call: Call,
        io: IOException
    ) {
        io.printStackTrace()
        var errorMessage: String? = io.message
        val requestTask = target as HttpRequestTask

        // The code comes from the exception; a cancelled call then overrides it with -2, which
        // toErrorName turns into "user_canceled".
        var errorCode = HttpRequestTask.errorCodeFor(io)

        if (call.isCanceled()) {
            errorCode = -2
            errorMessage = "user cancelled"
        }

        requestTask.deliverFailure(requestTask.request, errorCode, errorMessage, requestTask.callback)
    }

    /**
     * The response is not read here; a task of kind 10 holding this instance and the response is
     * submitted to the worker executor.
     */
    override fun onResponse(call: Call, response: Response) {
        val task = TaskRunnable(10, this, false, response)
        BackgroundExecutors.worker.submit(task)
    }

    /**
     * Forwards the new playback position to every child loader.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        @Suppress("UNCHECKED_CAST")
        val loaders = this.target as Array<ScheduleDeckReport>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * On failure the error is logged and the call goes on with the fixed token "NO_RECAPTCHA"; on
     * success the task's string result is passed on.
     */
    override fun then(task: Task<Any?>): Any? {
        val tokenCall = this.target as RecaptchaTokenCall
        if (!task.isSuccessful) {
            val exception = task.exception
            com.google.android.gms.common.internal.Preconditions.checkNotNull(exception)
            SentryLogcatAdapter.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message
                    + "\n\n Failing open with a fake token."
            )
            return tokenCall.proceedWithToken("NO_RECAPTCHA")
        }
        return tokenCall.proceedWithToken(task.result as String?)
    }

    override fun release(): Any {
        // Kind 20 wraps another instance whose target holds the module and returns a new
        // ContextService for its context; any other kind returns the module's context itself.
        return when (this.kind) {
            20 -> {
                val context = ((this.target as AggregateLandingViewModel).target as AppContextModule).context
                ContextService(context)
            }
            else -> (this.target as AppContextModule).context
        }
    }

    companion object {
        @JvmField
        var INSTANCE: AggregateLandingViewModel? = null

        /**
         * Stores the application context, not the passed one, so the shared instance does not keep
         * an activity alive; the class lock lets only one caller create it.
         */
        @JvmStatic
        fun getInstance(ctx: Context): AggregateLandingViewModel {
            val appContext = ctx.applicationContext
            synchronized(AggregateLandingViewModel::class.java) {
                if (INSTANCE == null) {
                    INSTANCE = AggregateLandingViewModel(appContext)
                }
                return INSTANCE!!
            }
        }

        /**
         * Maps a billing response to an error name: null gives "unknown_error", 200 to 299 give
         * null, and anything above 299 gives "response_error".
         */
        @JvmStatic
        fun toErrorName(result: BillingResponse?): String? {
            if (result == null) {
                return "unknown_error"
            }
            val result2 = result.code
            return when {
                (200 until 300).contains(result2) -> {
                    null
                }
                299 < result2 -> {
                    "response_error"
                }
                else -> {
                    // Codes below 200 go through this table, so -1001 gives "timeout" and 100
                    // gives "protocol_error"; any other code gives "unknown_error".
                    when (result2) {
                        -1 -> "network_error"
                        -8 ->
                            "malicious_response"
                        -1001 ->
                            "timeout"
                        -1004 ->
                            "cannot_connect_to_host"
                        -1003 ->
                            "unknown_host"
                        -1200 ->
                            "ssl_error"
                        -1005 ->
                            "transmission_error"
                        -1015 ->
                            "parse_error"
                        -1009 -> {
                            "network_slow"
                        }
                        -2 -> {
                            "user_canceled"
                        }
                        -7 -> {
                            "local_io_error"
                        }
                        100 -> {
                            "protocol_error"
                        }
                        else -> {
                            "unknown_error"
                        }
                    }
                }
            }
        }
    }

}
