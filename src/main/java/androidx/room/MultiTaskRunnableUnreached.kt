package androidx.room

/*
 * Cases 0-28 of androidx.room.MultiTaskRunnable (the merged Runnable, `when (taskKind)`) and its three
 * secondary constructors (kinds 18, 15 and 22), moved out of the class: nothing in the tree constructs a
 * MultiTaskRunnable at all (no Kotlin or Java call, no method reference), so none of these kinds is reached.
 * Cases 0-21 name renamed internals of libraries that stand nowhere in the tree (QueryInterceptorDatabase
 * OooO0oO/OooO0Oo, com.applovin.exoplayer2 b.g / c.h / h.m / h.q / m.n / v, com.applovin.impl adview.d,
 * mediation.d.b, privacy.a.c / a.e / a.i, sdk.a.b, sdk.b.b, sdk.network.f / i / h, sdk.utils.l / m, the
 * AppsFlyer AFa1eSDK/AFc1sSDK helpers, Sentry ScreenshotRecorder/PersistableLinkedList/PersistingScopeObserver
 * helpers); cases 22-28 name classes no file declares (scheduler.EventScheduler, transport.PendingPacket/
 * TransportEvent, backends.TransportBackend, remote.RemoteTransportBackend, queue.ScheduleCallback/QueueTracker,
 * socket.net.TaskQueue, upload.BatteryIslandBinding/DialogFactory/SupplierLambda/PreferenceStore,
 * verification.VerificationListener/VerificationResource, dispatch.ErrorDispatcher, media.LoadEvent,
 * content.*, callbacks.*, actions.UnitResult/BluetoothHeadsetUiState, app.upload.Scrollable ...).
 * The lines stand as they were; each constructor and each case is wrapped in one private function.
 */

import app.billing.RtspSession
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.content.Intent
import android.graphics.Bitmap
import android.util.Pair
import com.applovin.exoplayer2.listener.Oooo000_2
import com.applovin.exoplayer2.b.g
import com.applovin.exoplayer2.c.h
import com.applovin.exoplayer2.h.m
import com.applovin.exoplayer2.h.q
import com.applovin.exoplayer2.m.n
import com.applovin.exoplayer2.v
import com.applovin.impl.adview.d
import com.applovin.impl.mediation.d.b
import com.applovin.impl.privacy.a.c
import com.applovin.impl.privacy.a.e
import com.applovin.impl.sdk.network.f
import com.applovin.impl.sdk.network.i
import com.applovin.impl.sdk.utils.l
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdReviewListener
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFc1sSDK
import io.sentry.IScope
import io.sentry.ReplayRecording
import io.sentry.SpanContext
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.ScreenshotRecorder
import io.sentry.android.replay.util.PersistableLinkedList
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import io.sentry.cache.PersistingScopeObserver
import java.util.logging.Logger
import transport.PendingPacket
import transport.TransportEvent
import socket.net.TaskQueue
import app.upload.Scrollable
import upload.BatteryIslandBinding
import upload.DialogFactory
import upload.SupplierLambda
import upload.PreferenceStore
import verification.VerificationListener
import verification.VerificationResource
import content.EntityInsertionAdapter2
import app.theme2.MusicUpdateCoroutine
import content.AgreeClickListener
import content.CoroutineSuspendMarker
import app.callback4.RequestHandler
import app.state.LoadState
import content.ContentItem
import callbacks.AppSelectorLambda
import callbacks.ComposableDialogHost
import app.wallpaper.ActionFactory
import actions.UnitResult
import actions.BluetoothHeadsetUiState
import scheduler.EventScheduler
import backends.TransportBackend
import remote.RemoteTransportBackend
import queue.ScheduleCallback
import queue.QueueTracker
import dispatch.ErrorDispatcher
import media.LoadEvent

    /**
     * Kind 18 stores the message as thirdArg and the error as secondArg; run casts them back in
     * that order.
     */
private fun multiTaskRunnableOfSdkError(sdk: AFc1sSDK, error: Throwable, message: String): MultiTaskRunnable =
    /* constructor(sdk: AFc1sSDK, error: Throwable, message: String): */ MultiTaskRunnable(sdk, message, 18, error)

    /**
     * Kind 15 stores the url as thirdArg and the sdk as firstArg, so run passes thirdArg first.
     */
private fun multiTaskRunnableOfImageUrl(url: String, sdk: com.applovin.impl.sdk.n, imageView: ImageView): MultiTaskRunnable =
    /* constructor(url: String, sdk: com.applovin.impl.sdk.n, imageView: ImageView): */ MultiTaskRunnable(sdk, url, 15, imageView)

    // The callback is accepted for the signature only and is not kept.
private fun multiTaskRunnableOfEvent(scheduler: EventScheduler, pendingPacket: PendingPacket, callback: ScheduleCallback, event: TransportEvent): MultiTaskRunnable =
    /* constructor(scheduler: EventScheduler, pendingPacket: PendingPacket, callback: ScheduleCallback, event: TransportEvent): */ MultiTaskRunnable(scheduler, pendingPacket, 22, event)

            // Kinds 0 to 21 each forward the stored arguments to one static method, cast in the
            // order that method takes.
private fun multiTaskCase0(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 0 -> */ {
                QueryInterceptorDatabase.OooO0oO(firstArg as QueryInterceptorDatabase, thirdArg as String, secondArg as Array<Any?>?)
            }
}

private fun multiTaskCase1(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 1 -> */ {
                QueryInterceptorDatabase.OooO0Oo(firstArg as QueryInterceptorDatabase, thirdArg as String, secondArg as List<*>?)
            }
}

private fun multiTaskCase2(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 2 -> */ {
                g.a_2.OooO0oO(firstArg as g.a_2, thirdArg as v, secondArg as h)
            }
}

private fun multiTaskCase3(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 3 -> */ {
                com.applovin.exoplayer2.d.g.a_2.OooO0o0(firstArg as com.applovin.exoplayer2.d.g.a_2, thirdArg as com.applovin.exoplayer2.d.g, secondArg as Exception)
            }
}

private fun multiTaskCase4(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 4 -> */ {
                q.a_2.OooO0Oo(firstArg as q.a_2, thirdArg as q, secondArg as m)
            }
}

private fun multiTaskCase5(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 5 -> */ {
                n.a_2.OooO0Oo(firstArg as n.a_2, thirdArg as v, secondArg as h)
            }
}

private fun multiTaskCase6(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 6 -> */ {
                d.OooO00o(firstArg as i, thirdArg as AppLovinPostbackListener, secondArg as com.applovin.impl.sdk.n)
            }
}

private fun multiTaskCase7(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 7 -> */ {
                b.OooO00o(firstArg as b, thirdArg as com.applovin.impl.mediation.b.h, secondArg as com.applovin.impl.mediation.b.g.a_2)
            }
}

private fun multiTaskCase8(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 8 -> */ {
                c.OooO00o(firstArg as c, thirdArg as Activity, secondArg as c.a_2)
            }
}

private fun multiTaskCase9(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 9 -> */ {
                com.applovin.impl.privacy.a.i.OooO0O0(firstArg as com.applovin.impl.privacy.a.i, thirdArg as e, secondArg as Activity)
            }
}

private fun multiTaskCase10(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 10 -> */ {
                com.applovin.impl.sdk.a.b.OooO0o0(firstArg as com.applovin.impl.sdk.a.b, thirdArg as String, secondArg as Runnable)
            }
}

private fun multiTaskCase11(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 11 -> */ {
                com.applovin.impl.sdk.a.b.OooO00o(firstArg as com.applovin.impl.sdk.a.b, thirdArg as View, secondArg as List<*>)
            }
}

private fun multiTaskCase12(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 12 -> */ {
                com.applovin.impl.sdk.b.b.OooO0o0(firstArg as com.applovin.impl.sdk.b.b, thirdArg as com.applovin.impl.sdk.ad.e, secondArg as Runnable)
            }
}

private fun multiTaskCase13(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 13 -> */ {
                f.OooO0OO(firstArg as f, thirdArg as com.applovin.impl.sdk.network.h, secondArg as AppLovinPostbackListener)
            }
}

private fun multiTaskCase14(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 14 -> */ {
                l.OooO0OO(firstArg as com.applovin.impl.sdk.n, thirdArg as Bitmap, secondArg as ImageView)
            }
}

private fun multiTaskCase15(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 15 -> */ {
                l.OooO0o0(thirdArg as String, firstArg as com.applovin.impl.sdk.n, secondArg as ImageView)
            }
}

private fun multiTaskCase16(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 16 -> */ {
                com.applovin.impl.sdk.utils.m.OooOo00(firstArg as MaxAdReviewListener, thirdArg as String, secondArg as MaxAd)
            }
}

private fun multiTaskCase17(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 17 -> */ {
                AFa1eSDK.OooO0o(firstArg as AFa1eSDK, thirdArg as Context, secondArg as Intent)
            }
}

private fun multiTaskCase18(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 18 -> */ {
                AFc1sSDK.OooO0OO(firstArg as AFc1sSDK, secondArg as Throwable, thirdArg as String)
            }
}

private fun multiTaskCase19(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 19 -> */ {
                ScreenshotRecorder.OooO0O0(firstArg as Bitmap, thirdArg as ScreenshotRecorder, secondArg as ViewHierarchyNode)
            }
}

private fun multiTaskCase20(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 20 -> */ {
                PersistableLinkedList.OooO0O0(firstArg as PersistableLinkedList, thirdArg as ReplayRecording, secondArg as ReplayCache)
            }
}

private fun multiTaskCase21(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 21 -> */ {
                PersistingScopeObserver.OooO0OO(firstArg as PersistingScopeObserver, thirdArg as SpanContext, secondArg as IScope)
            }
}

private fun multiTaskCase22(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 22 -> */ {
                val scheduler: EventScheduler = firstArg as EventScheduler
                val pendingPacket: PendingPacket = thirdArg as PendingPacket
                val backendName: String = pendingPacket.backendName
                val event: TransportEvent = secondArg as TransportEvent
                val logger: Logger = EventScheduler.LOGGER
                try {
                    val backend: TransportBackend? = scheduler.backendRegistry.getBackend(backendName)
                    // When no backend is registered under the packet's name, a warning is logged
                    // and the event is not scheduled.
                    if (backend == null) {
                        val format = String.format("Transport backend '%s' is not registered", backendName)
                        logger.warning(format)
                        IllegalArgumentException(format)
                    } else {
                        // Every registered backend is cast to RemoteTransportBackend. The prepared
                        // event, not the original, is queued under the guard.
                        val preparedEvent: TransportEvent = (backend as RemoteTransportBackend).prepareEvent(event)
                        (scheduler.guard as TaskQueue).runGuarded(Oooo000_2(scheduler, pendingPacket, 4, preparedEvent))
                    }
                } catch (e: Exception) {
                    // Failures from the lookup onward are logged and not rethrown. The casts above
                    // run outside the try, so they can still throw.
                    logger.warning("Error scheduling event " + e.message)
                }
            }
}

private fun multiTaskCase23(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 23 -> */ {
                val homeDeckFilterEditFragment: BatteryIslandBinding = firstArg as BatteryIslandBinding
                val factory = thirdArg as ActionFactory
                val host = secondArg as ComposableDialogHost?
                val queueOwner = homeDeckFilterEditFragment.queueOwner
                val items: BluetoothHeadsetUiState = factory.currentItems()
                val tracker = queueOwner.tracker
                val supplier: SupplierLambda = queueOwner.supplier
                tracker.items = UnitResult.copyOf(items)
                // First and selected items are set only for a non-empty list. In that case host
                // must be non-null, or the !! throws.
                if (!items.isEmpty()) {
                    tracker.firstItem = items.get(0) as ComposableDialogHost?
                    tracker.selectedItem = host!!
                }
                // A current item that is already set is kept; findCurrent runs only when none is
                // set.
                if (tracker.currentItem == null) {
                    tracker.currentItem = QueueTracker.findCurrent(
                        supplier,
                        tracker.items as UnitResult?,
                        tracker.firstItem as ComposableDialogHost?,
                        tracker.store as PreferenceStore?
                    )
                }
                // Refresh runs on every call, after the current item is settled.
                tracker.refresh((supplier as Scrollable).snapshot())
            }
}

private fun multiTaskCase24(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 24 -> */ {
                val dispatcher = firstArg as ErrorDispatcher
                val pair = thirdArg as Pair<*, *>
                val error = secondArg as Exception
                (dispatcher.target as DialogFactory).listener.dispatchError(pair.first as Int?, pair.second as ComposableDialogHost?, error)
            }
}

private fun multiTaskCase25(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 25 -> */ {
                val webViewFactory: VerificationResource = firstArg as VerificationResource
                (thirdArg as VerificationListener).handleError(
                    webViewFactory.index,
                    webViewFactory.reference,
                    secondArg as Exception
                )
            }
}

private fun multiTaskCase26(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 26 -> */ {
                val handler = firstArg as RequestHandler
                val key = thirdArg as String
                val item = secondArg as ContentItem
                val state = handler.session.state as LoadState
                val listener: AgreeClickListener = state.listener
                // The key is recorded even when the item has no pending update, and refresh runs
                // either way.
                state.currentKey = key
                val update: MusicUpdateCoroutine? = item.pendingUpdate()
                if (update != null) {
                    val adapter: EntityInsertionAdapter2 = listener.adapter
                    val position = item.position()
                    // The update is stored under the item's position, and the listener is marked
                    // dirty before refresh.
                    adapter.cache.entries.put(position, update)
                    listener.dirty = true
                }
                listener.refresh()
            }
}

private fun multiTaskCase27(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 27 -> */ {

                // After this cast, firstArg is smart-cast to CoroutineSuspendMarker for the write
                // below.
                firstArg as CoroutineSuspendMarker
                val bytes = thirdArg as ByteArray
                try {
                    firstArg.output.write(bytes)
                } catch (e: Exception) {
                    // ignore writing errors
                }
            }
}

private fun multiTaskCase28(firstArg: Any?, thirdArg: Any?, secondArg: Any?) {
            /* 28 -> */ {

                val session = firstArg as RtspSession
                val loadEvent = secondArg as LoadEvent

                (thirdArg as AppSelectorLambda).deliver(
                    session.index,
                    session.target as ComposableDialogHost?,
                    loadEvent
                )
            }
}
