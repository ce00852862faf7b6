package app.subsidy.widget

/*
 * Cases 4 and 6 of app.subsidy.widget.ActionDispatcher (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs an ActionDispatcher of kind 4 or 6 (every constructor
 * call passes a literal kind: 1 PermissionSettingLambda, 2 EditProfileAction, 7 WebFragment, 9 ComposeCallback
 * (handed on to ShortcutResetAction), 13/14/15/16/17/18/19 WidgetBridgeHandler (18 handed on to
 * WidgetCallbackRunner 11), 20 its own case 19, 21 WebCameraCallbackActivity, 22 DragVerticalView,
 * 23 TrimClickListener, 27 TeldeMexCountdownController, 29 RenleVelListener).
 * They are written against pieces that stand nowhere in the tree: case 4 a list page
 * listpage.ListPageFragment (with repository: Lazy<request>.fetch() and addDisposable), its
 * listpage.ListPageCallbacks(fragment, 2), listresult.ResultCallbacks(4) and a doOnFailure on the
 * tree's MappedObservable; case 6 the suspend block jobs.LaunchBlocks(2, null), whose body nothing states.
 * The case lines stand as they were, one private function per case.
 */

import standby.ConsumerAdapter
import defaults.DefaultCropSettings
import app.observable.MappedObservable as DoOnEachSource
import app.explore3.DeviceUtils as RxUtil
import app.explore3.withLoading
import jobs.LaunchBlocks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listpage.ListPageCallbacks
import listpage.ListPageFragment
import listresult.ResultCallbacks

private fun actionDispatcherCase4(target: Any?): Any? = run {
            // case 4
                val fragment = target as ListPageFragment
                val source = RxUtil.withLoading(fragment.repository.value.fetch(), fragment.requireContext())
                // Wraps the loading source so every emitted item goes to ResultCallbacks(4) while
                // the completion and other hooks do nothing.
                val tracked = DoOnEachSource(
                    source,
                    ConsumerAdapter(ResultCallbacks(4), 12),
                    DefaultCropSettings.EMPTY_CONSUMER,
                    DefaultCropSettings.EMPTY_ACTION,
                )
                // The subscription is handed to the fragment so it can be disposed along with the
                // fragment.
                val disposable = tracked.doOnFailure(ConsumerAdapter(ListPageCallbacks(fragment, 2), 13)).subscribe()
                fragment.addDisposable(disposable)
                Unit
}

private fun actionDispatcherCase6(target: Any?): Any? = run {
            // case 6
                (target as CoroutineScope).launch(block = LaunchBlocks(2, null))
                Unit
}
