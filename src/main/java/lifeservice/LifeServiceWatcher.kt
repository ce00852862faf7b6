package lifeservice

import android.app.Service
import floatwindow.ProbeWindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Watches the life-service apps for [service] (WidgetLambdaDispatcher 12): its jobs run in [scope],
 * the goods/float window is [dynamicProbeWindowManager], and [lastGoods] is the last goods result
 * the search delivered (GoodsResultHandler).
 */
class LifeServiceWatcher(val service: Service) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val dynamicProbeWindowManager = ProbeWindowManager(service)
    var lastGoods: Any? = null
}
