package lifeservice

import android.app.Service
import floatwindow.ProbeWindowManager
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import watching.AppWatcher

/**
 * The price monitor of WidgetService (ServiceLifecycleHandler mode 1, created on first use by
 * suppliers.IndexedSupplier 19) that takes the life-service events (WidgetLambdaDispatcher 12):
 * [watcher] is what it watches (set when the service is created), [subscription] its subscription
 * to the tracked app states, its jobs run in [scope] (all three ended when the service goes), the
 * goods/float window is [dynamicProbeWindowManager] (over the watcher's service), and [lastGoods] is
 * the last goods result the search delivered (GoodsResultHandler).
 */
class LifeServiceWatcher {
    var watcher: AppWatcher? = null

    var subscription: Disposable? = null

    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val dynamicProbeWindowManager: ProbeWindowManager by lazy {
        ProbeWindowManager(checkNotNull(watcher?.context) { "no service watched yet" } as Service)
    }

    var lastGoods: Any? = null

    /** The unlock check's job (checkKeyguard cancels it once the keyguard is unlocked). */
    var lockCheckJob: Job? = null
}
