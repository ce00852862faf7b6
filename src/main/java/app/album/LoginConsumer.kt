/*
 * Adapts a stored function object to RxJava's `Consumer` and `Function` interfaces. `accept` uses
 * `index` to pick the concrete type that `target` is cast to before it is invoked. `apply` ignores
 * `index`, and the target must then be an `ActionHandler` returning an `Observable`.
 */
package app.album

import analytics.events.ActionHandler
import app.actions.lambda.HitokotoWidgetHandler
import app.actions.lambda.UiActionFunction
import app.compose.host.VipMaskAction
import app.car.CarControlHandler
import app.car.CarPositionUpdater
import app.dispatch.WidgetLambdaDispatcher
import app.home.MapFunction
import app.page.ActionClickListener
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Forwards to the wrapped handler, whose type is selected by index.
internal class LoginConsumer(val target: Function1<*, *>, val index: Int) : Consumer<Any?>, Function<Any?, Observable<*>> {

    /**
     * If `index` and `target` do not match, the cast throws `ClassCastException`. Index 12, and
     * any index from 29 up, falls through to `CarPositionUpdater`.
     */
    override fun accept(it: Any?) {
        when (index) {
            0 -> (target as AccountPageHandler).invoke(it)
            1 -> (target as LoginClickHandler).invoke(it)
            2 -> (target as AccountPageHandler).invoke(it)
            3 -> (target as ActionHandler).invoke(it)
            4 -> (target as ActionClickListener).invoke(it)
            5, 6 -> (target as SharedAlbumBinder).invoke(it)
            7 -> (target as FriendsUpdateHandler).invoke(it)
            // This is an unchecked cast to a generic function type, so a mismatch only surfaces on
            // invocation.
            8, 9, 10 -> (target as (Any?) -> Any?).invoke(it)
            11 -> (target as WidgetLambdaDispatcher).invoke(it)
            13 -> (target as PublishPageHandler).invoke(it)
            14 -> (target as ActionClickListener).invoke(it)
            15, 16 -> (target as FollowResultHandler).invoke(it)
            17 -> (target as ActionClickListener).invoke(it)
            18 -> (target as MapFunction).invoke(it)
            19 -> (target as ActionHandler).invoke(it)
            20 -> (target as HitokotoWidgetHandler).invoke(it)
            21, 22 -> (target as UiActionFunction).invoke(it)
            23 -> (target as VipMaskAction).invoke(it)
            24, 27 -> (target as CarControlHandler).invoke(it)
            25, 26, 28 -> (target as app.car.CountAction).invoke(it)
            else -> (target as CarPositionUpdater).invoke(it)
        }
    }

    /**
     * The cast to `Observable` fails if the handler returns anything else.
     */
    override fun apply(it: Any): Observable<*> = (target as ActionHandler).invoke(it) as Observable<*>
}
