/*
 * Adapts one stored function object to three callback interfaces: an RxJava Consumer, an RxJava
 * Function that returns an Observable, and an analytics dynamic super-properties provider. Each
 * method casts delegate to the shape it needs when it is called, and only accept reads kind.
 */
package app.sharemusic

import app.island.LyricSupplier
import app.drasadex.LambdaDispatcher
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import org.json.JSONObject
import util.JsonHelpers

class AppUtils(
    val delegate: kotlin.Function<*>,
    val kind: Int
) : Consumer<Any?>, Function<Any?, Observable<*>>, SensorsDataDynamicSuperProperties {

    override fun accept(o: Any?) {
        when (kind) {
            // Kind 0 treats delegate as returning a value, which is ignored. Any other kind treats
            // it as returning Unit, so both branches simply invoke it with o.
            0 -> (delegate as (Any?) -> Any?).invoke(o)
            else -> (delegate as (Any?) -> Unit).invoke(o)
        }
    }

    override fun apply(o: Any): Observable<*> {
        val dispatcher = delegate as LambdaDispatcher
        return dispatcher.invoke(o) as Observable<*>
    }

    override fun getDynamicSuperProperties(): JSONObject {
        // The supplier must return a Map, or this cast throws.
        return JsonHelpers.toJsonObject((delegate as LyricSupplier).invoke() as Map<*, *>)
    }
}
