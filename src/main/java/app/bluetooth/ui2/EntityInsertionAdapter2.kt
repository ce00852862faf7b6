/*
 * One adapter object serves as an Rx consumer, an Rx mapping function, an activity-result callback
 * and an item-click listener. Which role applies depends on where the caller passes it. accept and
 * apply use `kind` to choose the cast of `target` before forwarding the value. onItemClick and
 * onActivityResult ignore `kind` and always treat the target as a SearchFragment or a
 * CountDownDayActivity. A kind paired with the wrong target type only fails, with a
 * ClassCastException, when the callback fires.
 */
package app.bluetooth.ui2

import android.view.View
import androidx.activity.result.ActivityResultCallback
import app.charging.ActionLambda
import io.reactivex.functions.Consumer
import app.ads.BindPhoneResultHandler
import app.ads.GenderSelectAction
import app.explore.actions.ExploreActionHandler
import app.island.ClickActionHandler
import app.listener.OnItemClickListener
import app.login.LoginResultHandler2
import app.search.SearchFragment
import app.explore2.SearchActionHandler
import app.ui.list.SettingsLambda
import app.ui.callbacks.UiLambda
import app.ui.selector.AppItemAdapter
import app.music.ui.PlayDetailClickHandler
import app.music.ui.WidgetClickHandler
import app.widget.edit.WidgetActionHandler
import io.belvinor.android.box.data.MaterialTypeResponse
import io.belvinor.android.box.data.SearchResult
import io.belvinor.android.box.ui.countdown.CountDownDayActivity
import java.io.IOException
import java.util.Arrays
import kotlinx.coroutines.flow.update

/** Wraps a target object; `kind` picks which target type the callbacks forward to. */
class EntityInsertionAdapter2(val target: Any, val kind: Int) : Consumer<Any?>, ActivityResultCallback<Any?>, OnItemClickListener, io.reactivex.functions.Function<Any, Any> {

    override fun onItemClick(adapter: AppItemAdapter, view: View, position: Int) {
        val search = target as SearchFragment
        val itemAdapter = search.adapter
        // Looks up the clicked row by position in the fragment adapter's items. The row must be a
        // SearchResult, and its id and name are saved together.
        search.saveCity((itemAdapter.items.get(position) as SearchResult).id, (itemAdapter.items.get(position) as SearchResult).name)
    }

    override fun accept(result: Any?) {
        // Any kind not matched below, such as 6, 7, 13, 15 or 16, reaches the else branch and is
        // cast to WidgetActionHandler.
        when (kind) {
            0, 2 -> (target as (Any?) -> Any?).invoke(result)
            1, 5, 14 -> (target as ActionLambda).invoke(result)
            3 -> (target as ClickActionHandler).invoke(result)
            4, 19 -> (target as UiLambda).invoke(result)
            8, 9 -> (target as BindPhoneResultHandler).invoke(result)
            10 -> (target as ExploreActionHandler).invoke(result)
            11 -> (target as GenderSelectAction).invoke(result)
            12 -> (target as SettingsLambda).invoke(result)
            17, 18 -> (target as LoginResultHandler2).invoke(result)
            20, 21 -> (target as PlayDetailClickHandler).invoke(result)
            22, 23 -> (target as WidgetClickHandler).invoke(result)
            24 -> (target as SearchActionHandler).invoke(result)
            else -> (target as WidgetActionHandler).invoke(result)
        }
    }

    override fun apply(value: Any): Any = when (kind) {
        // The target is always called as a one-argument function. Kinds 15 and 16 require it to
        // return a MaterialTypeResponse, and every other kind requires a String.
        15, 16 -> (target as (Any?) -> Any?).invoke(value) as MaterialTypeResponse
        else -> (target as (Any?) -> Any?).invoke(value) as String
    }

    override fun onActivityResult(result: Any?) {
        val act = target as CountDownDayActivity
        // A null result, which PendingInputResultContract mode 3 returns when the picker is
        // cancelled, skips the update entirely.
        val selected = result as IntArray?
        selected?.let {
            // sort the ids in descending order
            if (it.size > 1) {
                if (it.size > 1) {
                    Arrays.sort(it)
                }
                // Example: [3, 1, 2] sorts to [1, 2, 3]. half is 0, so one swap of indices 0 and 2
                // gives [3, 2, 1]. With an odd size, the middle element stays in place.
                val half = (it.size / 2) - 1
                if (half >= 0) {
                    var right = it.size - 1
                    var i = 0
                    while (true) {
                        val tmp = it[i]
                        it[i] = it[right]
                        it[right] = tmp
                        right -= 1
                        if (i == half) break
                        i++
                    }
                }
            }
            // The array is reordered in place, and that same instance is the one passed on.
            act.dayViewModel.updateIds(it)
        }
    }

    /**
     * datatransport's CctTransportBackend.doSend (transport-backend-cct, served): target is the
     * backend and request its HttpRequest; both classes are package-private there, so the
     * backend's own method is run by name and its HttpResponse returned.
     */
    @Throws(IOException::class)
    fun sendRequest(request: Any): Any {
        // getDeclaredMethod matches the request's exact runtime class and finds only methods
        // declared on the target's own class. Unwrapping InvocationTargetException makes callers
        // see doSend's own IOException.
        val method = target.javaClass.getDeclaredMethod("doSend", request.javaClass)
        method.isAccessible = true
        return try {
            method.invoke(target, request)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
    }
}
