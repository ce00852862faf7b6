/*
 * Multiplexes unrelated roles onto one object whose two untyped fields, head and store, are cast
 * differently by each method, so a method works only on an instance built for its role. Kind 5
 * starts the Sensors Data SDK, tracks protobuf records as base64 and fans them out to registered
 * loggers. A synchronized singly linked queue of PendingPost uses head and tail. Kind 3 keeps a
 * circular doubly linked list of key groups. The rest are callbacks: OkHttp results forwarded to
 * an Rx emitter on the main thread, task completion, and a picked image path pushed into a view
 * model.
 */
package analytics

import app.sharemusic.AppUtils
import android.content.Context
import android.util.Base64
import io.reactivex.ObservableEmitter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.protobuf.GeneratedMessageLite
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import app.explore3.DialogFactory
import quota.QuotaExceededException
import app.error.HttpException
import java.io.IOException
import analytics.events.EventLogger
import app.http.DispatchCallback
import auth.HttpFacade
import app.http.HttpRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import pool.LinkedNode
import pool.PoolKey
import profile.AvatarUploader
import profile.DefaultAvatarUploader
import profile.DefaultSuccessHandler
import profile.SuccessHandler
import eventbus.PendingPost
import app.model3.RequestState
import results.ResultKt
import state.StateHolder
import app.update.play.ThirdServiceOwner
import app.update.callback.UpdateSessionListener
import app.upload2.FileContentViewModel
import kotlinx.coroutines.flow.update
import app.island.LyricSupplier
import app.island.WidgetActions
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * Serves several roles selected by [kind]; [head] and [store] hold the
 * role-specific state (for kind 3 they are the grouped linked map's head entry and key map).
 */
class EventTracker : UpdateSessionListener, Callback, OnCompleteListener<Any?>,
    OnResultCallbackListener<LocalMedia> {

    /**
     * Only toString reads this; 3 selects the grouped-map rendering, and any other value falls
     * back to the default.
     */
    @JvmField
    val kind : Int
    /**
     * Queue head, grouped-map sentinel, event-name function, success handler, task registry, Rx
     * emitter or Context, depending on the role.
     */
    @JvmField
    var head: Any? = null
    /**
     * Queue tail, key-to-node map, logger set, avatar uploader, TaskCompletionSource, HttpRequest
     * or view model, depending on the role.
     */
    @JvmField
    var store: Any? = null

    /**
     * Leaves head and store null, which is the empty state enqueue expects.
     */
    constructor(threadId: Int) {
        this.kind = threadId
    }

    constructor(threadId: Int, dispatcher: Any?, loaderScope: Any?) {
        this.kind = threadId
        this.head = dispatcher
        this.store = loaderScope
    }

    constructor() {
        this.kind = 3
        // The key-less sentinel marks both ends of the circular list that addToGroup splices into
        // and toString walks.
        this.head = LinkedNode(null)
        this.store = HashMap<PoolKey, LinkedNode>()
    }

    constructor(
        context: Context,
        isDebugLogEnabled: Boolean,
        eventNameExtractor: WidgetActions,
        extra: Map<String, String?>?,
        onFinish: LyricSupplier
    ) {
        this.kind = 5
        this.head = eventNameExtractor
        this.store = HashSet<EventLogger>()
        // The SDK must be started before any sharedApi call below, since they all act on its
        // shared instance.
        SensorsDataAPI.startWithConfigOptions(
            context.applicationContext,
            SAConfigOptions("https://tracking.example:443/sa?project=sample")
        )
        sharedApi().enableLog(isDebugLogEnabled)
        // Only app start and end are auto-tracked; other events arrive through trackModel.
        sharedApi().enableAutoTrack(
            listOf(
                SensorsDataAPI.AutoTrackEventType.APP_START,
                SensorsDataAPI.AutoTrackEventType.APP_END
            )
        )
        // A null extra map registers no static properties; these are attached to every tracked
        // event.
        sharedApi().registerSuperProperties(ResultKt.toJSONObject(extra.orEmpty()))
        sharedApi().registerDynamicSuperProperties(AppUtils(onFinish, 3))
    }

    constructor(onSuccess: SuccessHandler, uploadAvatar: AvatarUploader) {
        this.kind = 0
        val defaultSuccess = DefaultSuccessHandler.INSTANCE
        val defaultUpload = DefaultAvatarUploader.INSTANCE
        this.head = onSuccess
        this.store = uploadAvatar
    }

    /**
     * A set, so adding the same logger twice keeps one copy.
     */
    override fun addListener(listener: EventLogger) {
        (this.store as HashSet<EventLogger>).add(listener)
    }

    override fun trackModel(record: GeneratedMessageLite<*, *>) {
        // The head function maps the record to the event name.
        val event = (this.head as WidgetActions).invoke(record) as String
        // NO_WRAP keeps the encoding on a single line.
        val data = Base64.encodeToString(record.toByteArray(), Base64.NO_WRAP)
        val payload: String = data
        val props = ResultKt.toJSONObject(mapOf(Pair(PROTO_BIN_DATA, payload)))
        sharedApi().track(event, props)
        val listeners = this.store as HashSet<EventLogger>
        // A throwing logger is reported and skipped, so the rest still receive the event; set
        // iteration order is unspecified.
        for (listener in listeners) {
            try {
                listener.logEvent(event, record)
            } catch (throwable: Throwable) {
                ResultKt.reportError(throwable)
            }
        }
    }

    override fun configureFlushPolicy() {
        sharedApi().setFlushNetworkPolicy(255)
    }

    @Synchronized
    fun enqueue(p: PendingPost) {
        // head and store are the front and back of the queue; a new post is linked after the
        // current tail.
        if (this.store != null) {
            (this.store as PendingPost).next = p
            this.store = p
        } else if (this.head != null) {
            // A head without a tail means the pair is out of step, so the call fails rather than
            // dropping posts.
            throw IllegalStateException("Head present, but no tail")
        } else {
            // Empty queue: the post becomes both ends.
            this.store = p
            this.head = this.store
        }
        (this as Object).notifyAll()

    }

    @Synchronized
    fun dequeue(): PendingPost? {
        val t = this.head as PendingPost?
        if (t != null) {
            this.head = t.next
            if (this.head == null) {
                this.store = null
            }
        }
        return t
    }

    fun addToGroup(groupKey: PoolKey, value: Any?) {
        val map = this.store as HashMap<PoolKey, LinkedNode>
        var entry = map[groupKey]
        if (entry == null) {
            entry = LinkedNode(groupKey)
            entry.prev = entry
            // Splices the new node just before the sentinel, at the list's end; with sentinel<->A,
            // adding B gives A.next=B, B.next=sentinel, sentinel.prev=B.
            entry.prev = (this.head as LinkedNode).prev
            entry.next = this.head as LinkedNode
            (this.head as LinkedNode).prev = entry
            entry.prev!!.next = entry
            map[groupKey] = entry
        } else {
            // The map keeps its first key object, so this passed-in key is not stored and has
            // offer() called on it.
            groupKey.offer()
        }
        val valueList = entry.values
        // The value list is created on first use; repeated values are appended, not merged.
        if (valueList == null) {
            entry.values = ArrayList<Any?>()
        }
        entry.values!!.add(value)
    }

    override fun getDistinctId(): String {
        val id = sharedApi().getDistinctId()
        return id
    }

    override fun login(userId: String) {
        // An empty id is ignored and the SDK login is not called.
        if (userId.length > 0) {
            sharedApi().login(userId)
        }
    }

    override fun onCancel() {
        // no-op
    }

    /**
     * Runs whatever the task's outcome, taking the source out of the registry's pending set under
     * the registry's own lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val registry = this.head as ThirdServiceOwner
        val tcs = this.store as TaskCompletionSource<Any?>
        synchronized(registry.lock) {
            registry.pendingTasks.remove(tcs)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        // The IOException is wrapped; the state records the call, no body and no response, and is
        // handed to DispatchCallback on the main thread.
        val ex = QuotaExceededException(e)
        val s = RequestState()
        s.rawCall = call
        s.body = null
        s.response = null
        s.exception = ex
        val err = HttpException(s)
        val callbackState = this.head as ObservableEmitter<Any?>
        val requestSet = this.store as HttpRequest
        val state = s
        HttpFacade.runOnMain(DispatchCallback(callbackState, err, requestSet, state))
    }

    override fun onResponse(call: Call, response: Response) {
        val requestSet = this.store as HttpRequest
        // The body is read fully here on the OkHttp thread, before switching threads; a missing
        // body passes null.
        val parsed = requestSet.parseResponse(
            call,
            response,
            response.body?.bytes()
        )
        val emitter = this.head as ObservableEmitter<Any?>
        // As onFailure: handed on on the main thread, then the configured result callback.
        HttpFacade.runOnMain {
            // Exactly one item, then completion.
            emitter.onNext(parsed)
            emitter.onComplete()
            (requestSet.config.resultCallback as ((RequestState) -> Any?)?)?.invoke(parsed)
        }
    }

    override fun onResult(localMedia: ArrayList<LocalMedia>?) {
        // Only the first selection counts; a null or empty list, or an empty path, leaves the
        // state untouched.
        val selected = localMedia?.let { it.firstOrNull() as LocalMedia? }
        val uri = selected?.realPath ?: ""
        if (uri.length > 0) {
            // The dialog is shown only for the synchronous state update and is dismissed right
            // after it.
            val dialog = DialogFactory.show(this.head as Context, 7, null as String?)
            val viewModel = this.store as FileContentViewModel
            viewModel.stateFlow.update { it.copy(imagePath = uri) }
            DialogFactory.dismiss(dialog)
        }
    }

    override fun toString(): String {
        when (this.kind) {
            3 -> {
                // For keys a (2 values) and b (none) this builds "GroupedLinkedMap( {a:2}, {b:0}
                // )"; an empty map gives "GroupedLinkedMap(  )".
                val s = StringBuilder()
                s.append("GroupedLinkedMap( ")
                var current = (this.head as LinkedNode).next
                var hasKey = false
                while (current != this.head) {
                    hasKey = true
                    s.append('{')
                    s.append(current!!.key)
                    s.append(':')
                    val values = current.values
                    s.append(values?.size ?: 0)
                    s.append("}, ")
                    current = current.next
                }
                if (hasKey) {
                    // Drops the trailing ", " after the last group.
                    s.delete(s.length - 2, s.length)
                }
                s.append(" )")
                return s.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        /**
         * Property key under which trackModel sends the encoded record.
         */
        private val PROTO_BIN_DATA = "proto_bin_data"

        @JvmStatic
        fun sharedApi(): SensorsDataAPI {
            val api = SensorsDataAPI.sharedInstance()
            return api
        }
    }

}
