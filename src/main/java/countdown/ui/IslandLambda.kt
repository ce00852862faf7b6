/*
 * Acts as one function that does one of two jobs, chosen by which constructor built it and
 * recorded in index. The first job fills a LazyListScope with a header and one item per
 * application in the first list. The second takes the chosen ApplicationData list and saves the
 * kept and dropped package names to AppPrefs. It then sets the kept names on the IslandViewModel,
 * updates the state and hides the sheet. The fields first to fifth hold different objects in each
 * case, so invoke casts them according to index.
 */
package countdown.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import island.IslandViewModel
import app.folder.settings.SheetStateHolder
import app.compose.state.hideSheetAction
import app.compose.state.getAppPackages
import app.compose.state.isPermissionSettingSatisfied
import app.explore3.AppPrefs
import app.standby.ui.ListIndexLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class IslandLambda : (Any?) -> Any? {
    /**
     * 0 for the list constructor, 1 for the app-selection one; invoke handles any non-zero value
     * as the second case.
     */
    private val index: Int
    private val first: Any?
    private val second: Any?
    private val flag: Boolean
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    constructor(
        list: List<*>,
        list2: List<*>,
        z: Boolean,
        function1: Function1<*, *>,
        function12: Function2<Any?, Any?, Any?>,
        function13: Function1<*, *>
    ) { this.index = 0
flag=z
        first = list
        second = list2
        third = function1
        fourth = function12
        fifth = function13
    }

    constructor(
        islandViewModel: IslandViewModel,
        mutableState: MutableState<*>,
        text: String,
        z: Boolean,
        coroutineScope: CoroutineScope,
        sheetStateHolder: SheetStateHolder
    ) {
        this.index = 1
        this.first = islandViewModel
        this.second = mutableState
        this.third = text
        flag = z
        fourth = coroutineScope
        fifth = sheetStateHolder
    }

    override fun invoke(obj: Any?): Any? =
        when (this.index) {
            0 -> {
                val list = this.first as List<ApplicationData>
                val list2 = this.second as List<ApplicationData>
                val function1 = this.third as Function1<*, *>
                val function12 = this.fourth as Function2<Any?, Any?, Any?>
                val function13 = this.fifth as Function1<*, *>
                val lazyListScope = obj as LazyListScope
                // Adds a header row ahead of the entries, with null key and content type.
                lazyListScope.item(null, null, ListHeaderContent.INSTANCE)
                // One item per entry of list; ListIndexLambda is passed as the content type
                // function, and ZenteNixItemLambda, wrapped as a composable lambda, draws each
                // item with both lists, the flag and the callbacks.
                lazyListScope.items(
                    list.size,
                    null,
                    ListIndexLambda(list, 2,false),
                    composableLambdaInstance(
                        -1091073711,
                        true,
                        ZenteNixItemLambda(
                            list,
                            list2,
                            flag,
                            function1,
                            function12,
                            function13
                        )
                    )
                )
                Unit
            }

            else -> {
                val islandViewModel = this.first as IslandViewModel
                val mutableState = this.second as MutableState<Boolean>
                val systemCallback = this.third as String
                val coroutineScope2 = this.fourth as CoroutineScope
                val sheetStateHolder2 = this.fifth as SheetStateHolder
                val list3 = obj as List<ApplicationData>
                // Collects the package name of each chosen app in selection order.
                val copyOnWriteArrayList = ArrayList<String>(list3.size)
                val iterator = list3.iterator()
                while (iterator.hasNext()) {
                    copyOnWriteArrayList.add((iterator.next() as ApplicationData).appPackage)
                }
                // Packages from getAppPackages that are no longer chosen; e.g. previous a, b, c
                // and chosen b, d leave a, c, stored as "a,c".
                val removedPackages =
                    islandViewModel.getAppPackages().minus(copyOnWriteArrayList)
                AppPrefs.putPref(
                    "key_dynamic_island_notification_receivership_app_packages_minus",
                    removedPackages.joinToString(",")
                )
                islandViewModel.appPackages.value = copyOnWriteArrayList
                // The chosen list is saved comma-joined too, so "b,d" in the example.
                AppPrefs.putPref(
                    "key_dynamic_island_notification_receivership_app_packages",
                    copyOnWriteArrayList.joinToString(",")
                )
                // Recomputes the permission state from the text, the view model and the flag after
                // the new packages are set.
                mutableState.value = isPermissionSettingSatisfied(systemCallback, islandViewModel, flag)
                // Hiding the sheet is launched on the given scope, so invoke returns without
                // waiting for it.
                coroutineScope2.launch { sheetStateHolder2.hideSheetAction() }
                Unit
            }
        }
}
