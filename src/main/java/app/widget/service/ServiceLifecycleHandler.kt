package app.widget.service

import android.app.Service
import androidx.core.content.ContextCompat
import app.widget.lifecycle.ServiceLifecycle
import app.widget.lifecycle.ServiceLifecycleHandler as UpdateListener
// The merged Rx adapter: 13/14 the screen and product sources, 15 the screen filter, 10/16/17 consumers.
import app.normelio.request.FunctionalAdapter as BoundCallback
// The price monitor's screen filter (16), screen handler (17) and product handler (18) are
// ResponseMapper's kinds 16-18, which nothing else builds.
import app.normelio.request.ResponseMapper
// The service's create/destroy log lines.
import app.island.LyricSupplier as IndexedClosure
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.belvinor.android.box.widget.domain.update.common.WidgetUpdateReceiver
import logging.Logger
import operators.OperatorStream
// The price monitor's shared state: the state tracker (instance), the watcher (serviceStatus), the
// screen source (defaultState) and the product provider (sessionInfo, CallbackDispatcher mode 0).
import app.callback2.AppSettings as ProductCenter
import app.callback2.CallbackDispatcher as ProductProvider
import kotlinx.coroutines.cancel
import shopping.JingdongApp
import shopping.PinduoduoApp
import shopping.TaobaoApp
import shopping.TmallApp
import subjects.EventSubject
import suppliers.IndexedSupplier
// Case 12 hands each tracked state to the life-service watcher, which is the price monitor.
import app.dispatch.WidgetLambdaDispatcher as BoundAction
import lifeservice.LifeServiceWatcher as ProductMonitor
import watching.AppWatcher

class ServiceLifecycleHandler(val mode: Int) : ServiceLifecycle {
    val delegate: Any

    init {
        // Mode 1 lazily provides the product monitor; any other mode drives widget updates.
        delegate = when (mode) {
            1 -> lazy(IndexedSupplier(19))
            else -> WidgetUpdateReceiver()
        }
    }

    override fun onServiceCreate(service: Service) {
        when (mode) {
            0 -> {
                val receiver = delegate as WidgetUpdateReceiver
                val group = receiver.updateDispatcher
                // Every listener is attached before the receiver is registered, so any broadcast
                // delivered after registration finds them ready.
                for (listener in (group.listeners as Lazy<*>).value as List<*>) {
                    (listener as UpdateListener).attachService(service)
                }
                ContextCompat.registerReceiver(
                    service,
                    receiver,
                    WidgetUpdateReceiver.ACTION_FILTER,
                    ContextCompat.RECEIVER_EXPORTED
                )
            }
            else -> {
                // Reading value creates the monitor on first use; create and destroy then share
                // the same instance.
                val monitor = (delegate as Lazy<*>).value as ProductMonitor
                Logger.log(null, IndexedClosure(11))
                val watcher = AppWatcher()
                watcher.context = service
                // Keys are Android package names; each maps to the object the watcher uses for
                // that app.
                watcher.apps = mapOf(
                    "com.xunmeng.pinduoduo" to PinduoduoApp,
                    "com.jingdong.app.mall" to JingdongApp,
                    "com.taobao.taobao" to TaobaoApp,
                    "com.tmall.wireless" to TmallApp
                )
                monitor.watcher = watcher
                val channel = ProductCenter.instance
                // The watcher must be set here before the null check below, because a new
                // ProductProvider takes ProductCenter.watcher with a non-null assertion.
                ProductCenter.serviceStatus = watcher
                val subscriptions = CompositeDisposable()
                val localSource = ProductCenter.defaultState
                val created = Observable.create(BoundCallback(localSource, 13))
                val localStream: Observable<*> = OperatorStream(created, BoundCallback(ResponseMapper(16), 15), 2)
                subscriptions.add(localStream.subscribe(BoundCallback(ResponseMapper(17), 16)))
                // The provider is created once and kept on ProductCenter, so later service
                // creations reuse it rather than building another.
                if (ProductCenter.sessionInfo == null) {
                    ProductCenter.sessionInfo = ProductProvider(ProductCenter.serviceStatus!!)
                }
                val provider = ProductCenter.sessionInfo!!
                val providerStream: Observable<*> = Observable.create(BoundCallback(provider, 14))
                subscriptions.add(providerStream.subscribe(BoundCallback(ResponseMapper(18), 17)))
                val subject = channel.subject as EventSubject
                val hiddenEvents: Observable<*> = subject.hide()
                // The subscription is stored on the monitor so onServiceDestroy can dispose it.
                monitor.subscription = hiddenEvents.subscribe(BoundCallback(BoundAction(monitor, 12), 10))
            }
        }
    }

    /**
     * Teardown runs in the same order as onServiceCreate: listeners first, then the receiver or
     * watcher.
     */
    override fun onServiceDestroy(service: Service) {
        when (mode) {
            0 -> {
                val receiver = delegate as WidgetUpdateReceiver
                val group = receiver.updateDispatcher
                for (listener in (group.listeners as Lazy<*>).value as List<*>) {
                    (listener as UpdateListener).detachService(service)
                }
                service.unregisterReceiver(receiver)
            }
            else -> {
                val monitor = (delegate as Lazy<*>).value as ProductMonitor
                Logger.log(null, IndexedClosure(10))
                // Safe calls let teardown continue when a watcher or subscription was never set.
                monitor.watcher?.stop()
                monitor.subscription?.dispose()
                monitor.scope.cancel(null)
            }
        }
    }
}
