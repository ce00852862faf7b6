/*
 * Hands a two-argument callback to one of many screen actions: invoke picks a branch by kind and
 * casts ctx, p1 and p2 to the types that branch expects. A dispatcher built with the wrong kind,
 * or given arguments of the wrong type, therefore fails with ClassCastException. Kinds 0 to 14
 * each serve their own screen, such as switches, dialogs, lifecycle events, widget sizing, deep
 * links and a questionnaire submit. Any other kind refreshes paged items on resume. Branches share
 * no state, and only kind 6 returns a value other than Unit.
 */
package app.explore.actions

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.view.Display
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.popup.HeadsetVoiceContinuation
import app.cache.ImageSizeTable
import app.collection.MapEntryTask
import app.deeplink2.DeepLinkHandler
import app.deeplink2.DelayedIntentLauncher
import app.rallanex.RallaNexManager
import app.upload2.ExploreViewModel
import app.folder.coroutine.FolderWidgetViewModel
import app.folder.preview.CircleFolderSettingHandler
import auth.HttpFacade
import markread.ReadItem
import app.sentry.SentryLogger
import app.guide.questionnaire.AssetVideoState as AggregateLandingViewModel
import app.guide.questionnaire.QuestionnaireCallback
import io.reactivex.internal.functions.Functions
import app.observable.MappedObservable as CallbackStream
import sysinfo.widget.SystemInfoFragment
import app.theme2.WidgetTaskRunner
import toast.showToast
import app.explore3.AppPrefs
import app.island.CallbackAdapter
import app.explore3.bindToLifecycle
import app.videotrim.BackgroundTask
import app.viewbinding.DetailHeaderBinding
import app.widget.countdown.CountDownViewModel
import app.widget.data.CountDownEventDbData
import app.widget.edit.PhotoWidgetFragment
import com.safedk.android.utils.Logger
import io.belvinor.android.box.data.QuestionnaireResponse
import io.belvinor.android.box.main.domain.BoxReadRecyclerView
import io.belvinor.android.box.ui.countdown.CountDownEventActivity
import io.belvinor.android.box.ui.guide.GuideQuestionnaireActivity
import io.belvinor.android.box.ui.health.NucleicAcidActivity
import io.belvinor.android.box.view.BoxSwitchView
import io.belvinor.android.box.view.videotrim.VideoTrimmerView
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Two-argument callback whose behaviour is selected by [kind]; [ctx] is the object the callback acts on.
class CallbackDispatcher(ctx: Any?, kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Chosen once at construction; it alone decides which branch of invoke runs, so it must match
     * the type of ctx.
     */
    @JvmField
    val kind: Int = kind

    /**
     * Receiver of the callback; its expected type differs per kind, for example a
     * BoxReadRecyclerView for 0 and a LinkedHashMap for 13.
     */
    @JvmField
    val ctx: Any? = ctx

    /**
     * Builds a kind-0 dispatcher whose ctx is the given recycler view.
     */
    constructor(item: ReadItem, view: BoxReadRecyclerView) : this(view, 0)

    companion object {
        // Used by kind 8 to start the first launch intent when the scan option type is 2.
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(
            context: Context?,
            intent: Intent?
        ) {
            // Logging happens before the null check, so a call is recorded even when no activity
            // is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns quietly, which covers a launch-intent lookup that found
            // nothing.
            if (intent == null) {
                return
            }
            // With a non-null intent, a null context throws NullPointerException here.
            context!!.startActivity(intent)
        }
    }

    /**
     * Declared to return Any because kind 6 returns an ImageSizeTable; every other branch falls
     * through to the Unit at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                // The casts of p1 and p2 only check their types and throw ClassCastException on a
                // mismatch; the values themselves are not used.
                val recyclerView = ctx as BoxReadRecyclerView
                p1 as View
                p2 as Rect
                // Any exception from trackVisibleItems is swallowed, so a failed tracking pass
                // never breaks the caller.
                runCatching {
                    recyclerView.trackVisibleItems()
                }
            }
            1 -> {
                val binding = ctx as DetailHeaderBinding
                val text = p1 as String
                p2 as Dialog
                // The temple block page's three floating texts sit in tvDesc, tvDate and
                // tvCopyright (as TempleBlockBindingInflater binds them).
                binding.tvDesc.text = text
                binding.tvDate.text = text
                binding.tvCopyright.text = text
                // Saved under a fixed key after the three views are updated.
                AppPrefs.putPref("key_audio_temple_block_text", text)
            }
            2 -> {
                // p1 is the switch's new checked state; p2, the switch itself, may be null and is
                // unused.
                val viewModel = ctx as BluetoothPopupViewModel
                val isChecked = p1 as Boolean
                p2 as BoxSwitchView?
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = HeadsetVoiceContinuation(viewModel, isChecked, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
                )
            }
            // Lifecycle observer branch; events other than pause and resume are ignored.
            3 -> {
                val viewModel = ctx as AggregateLandingViewModel
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // On pause playback stops (playWhenReady off); resume restarts playback through the
                // view model.
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // The pause counterpart of AssetVideoState.play().
                    viewModel.logger.debug { "pause" }
                    // Only the play-when-ready flag is cleared here, so the player keeps its
                    // position for the next play().
                    viewModel.player.playWhenReady = false
                } else if (event == Lifecycle.Event.ON_RESUME) {
                    viewModel.play()
                }
            }
            // Note the argument order: p1 is the data and p2 the position, but updateEvent takes
            // the position first.
            4 -> {
                val viewModel = ctx as CountDownViewModel
                val data = p1 as CountDownEventDbData
                val position = p2 as Int
                viewModel.updateEvent(position, data)
            }
            5 -> {
                // Same update as kind 4, reached through the activity's view model instead of a
                // view model passed in directly.
                val activity = ctx as CountDownEventActivity
                val data = p1 as CountDownEventDbData
                val position = p2 as Int
                activity.viewModel.updateEvent(position, data)
            }
            6 -> {
                val viewModel = ctx as FolderWidgetViewModel
                // p1 and p2 are the widget width and height, used only as table indices here.
                val width = p1 as Int
                val height = p2 as Int
                if (viewModel.widgetData.isSmallWidget()) {
                    // check throws IllegalStateException when a size is outside its preset range,
                    // before any table lookup can go out of bounds.
                    check(width in ImageSizeTable.presetSmall)
                    check(height in ImageSizeTable.presetMedium)
                    // Tables are indexed from zero by subtracting the start of each preset range,
                    // e.g. a width equal to presetSmall.first reads row 0.
                    // Small grids read the five-value rows of sizeTableA (maxSideLimit's n x n
                    // grids), large ones the eight-value rows of scaleTable and their radius from
                    // offsetTable, as the tables' shapes give.
                    val scale = ImageSizeTable.sizeTableA[width - ImageSizeTable.presetSmall.first]
                    // The row comes from the width and the column from the height; for example
                    // width presetSmall.first + 1 and height presetMedium.first read
                    // sizeTableB[1][0].
                    val sizeA = ImageSizeTable.sizeTableB[width - ImageSizeTable.presetSmall.first][height - ImageSizeTable.presetMedium.first]
                    // Five row values fill eight slots: scale[0], scale[2] and scale[3] are each
                    // passed twice, and the final slot takes sizeA.
                    return ImageSizeTable(
                        scale[0],
                        scale[0],
                        scale[1],
                        scale[2],
                        scale[2],
                        scale[3],
                        scale[3],
                        scale[4],
                        sizeA
                    )
                } else {
                    // Large widgets use a separate pair of ranges, checked the same way as the
                    // small ones.
                    check(width in ImageSizeTable.presetLarge)
                    check(height in ImageSizeTable.presetDefault)
                    val offset = ImageSizeTable.scaleTable[width - ImageSizeTable.presetLarge.first]
                    val sizeD = ImageSizeTable.offsetTable[width - ImageSizeTable.presetLarge.first][height - ImageSizeTable.presetDefault.first]
                    // Here each of the eight row values fills one slot in order, and sizeD is
                    // last.
                    return ImageSizeTable(
                        offset[0],
                        offset[1],
                        offset[2],
                        offset[3],
                        offset[4],
                        offset[5],
                        offset[6],
                        offset[7],
                        sizeD
                    )
                }
            }
            7 -> {
                val activity = ctx as NucleicAcidActivity
                val index = p1 as Int
                p2 as Dialog
                // The item id comes from the activity, not from the callback arguments; the dialog
                // in p2 is only type-checked.
                activity.viewModel.updateItem(index, activity.itemId)
            }
            8 -> {
                val handler = ctx as DeepLinkHandler
                val context = p1 as Context
                p2 as Intent
                // The scan option is read again for each comparison; types 0 to 3 choose fixed
                // intents, and any other type takes the same package-launch path as type 1.
                val launchIntents: Array<Intent?> = if (RallaNexManager.getScanOption().type == 0) {
                    arrayOf(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startapp?appId=10000007&chInfo=YOUR_CHANNEL_ID&sceneCode=KF_CHANGSHANG&shareUserId=YOUR_SHARE_USER_ID&partnerId=YOUR_CHANNEL_ID&pikshemo=YES")
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else if (RallaNexManager.getScanOption().type == 1) {
                    arrayOf(
                        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let {
                            it.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                } else if (RallaNexManager.getScanOption().type == 2) {
                    // Type 2 is the only option that builds two intents; the second opens a page
                    // within the same target.
                    arrayOf(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startapp?appId=2021001135679870")
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startapp?appId=2021001135679870&page=pages/codeScanning/index")
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else if (RallaNexManager.getScanOption().type == 3) {
                    arrayOf(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("shaismy://platformapi/startapp?code=SCANCODE")
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } else {
                    arrayOf(
                        context.packageManager.getLaunchIntentForPackage("com.tencent.mm")?.let {
                            it.putExtra("LauncherUI.From.Scaner.Shortcut", true)
                            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
                // All launching happens inside runCatching, so a failure reaches the error logger
                // instead of the caller.
                runCatching {
                    if (RallaNexManager.getScanOption().type == 2) {
                        // Resolving first lets a missing target app produce a toast instead of a
                        // failed start.
                        if (launchIntents[0]?.resolveActivity(context.packageManager) != null) {
                            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, launchIntents[0])
                            // Any earlier delayed launch is cancelled before a new one starts, so
                            // only the latest one runs.
                            handler.job?.cancel()
                            // requireNoNulls cannot fail here, because both type-2 intents are
                            // built directly and are never null.
                            handler.job = MainScope().launch(
                                block = DelayedIntentLauncher(context, launchIntents.requireNoNulls())
                            )
                        } else {
                            // Shown when no installed app can handle the first type-2 intent;
                            // nothing is launched in that case.
                            showToast("未安装北京健康宝App，请安装")
                        }
                    } else {
                        // For every type except 2, only the first intent is used, and it may be
                        // null.
                        DeepLinkHandler.startActivitySafely(context, launchIntents[0])
                    }
                }.exceptionOrNull()?.let {
                    // Exceptions are logged and not rethrown, so invoke still returns Unit.
                    SentryLogger.logException(it)
                }
            }
            9 -> {
                val photoWidget = ctx as PhotoWidgetFragment
                val author = p1 as String
                val model = p2 as String

                // Both values are saved before buildAuthorCaption is called.
                AppPrefs.putPref("key_water_photo_widget_author", author)
                AppPrefs.putPref("key_water_photo_model", model)

                photoWidget.buildAuthorCaption()
            }
            10 -> {
                val fragment = ctx as SystemInfoFragment
                val render = p1 as String
                val version = p2 as String
                val viewModel = fragment.viewModel

                // From API 30 the display comes from the fragment's context; older versions use
                // the activity's window manager.
                val display: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    fragment.requireContext().display
                } else {
                    fragment.requireActivity().windowManager.defaultDisplay
                }

                // The rate is truncated, not rounded (59.94 gives "59 Hz"); a null display falls
                // back to "60 Hz".
                val refreshRate = "${display?.refreshRate?.toInt() ?: 60} Hz"

                // The display page shows these three in its refresh-rate and GL vendor/renderer rows.
                viewModel.noteText.value = refreshRate
                // p1 and p2 are copied unchanged into the view model's text holders.
                viewModel.badgeText.value = render
                viewModel.tagText.value = version
            }
            11 -> {
                val trimmerView = ctx as VideoTrimmerView
                // p2 may be null and is only type-checked.
                val bitmap = p1 as Bitmap?
                p2 as Int?
                if (bitmap != null) {
                    // A null bitmap is skipped. A zero delay still queues the task on the handler
                    // instead of running it inline.
                    BackgroundTask.handler.postDelayed(BackgroundTask(0, trimmerView, bitmap), 0L)
                }
            }
            12 -> {
                val settingHandler = ctx as CircleFolderSettingHandler
                val enabled = p1 as Boolean
                // Only the switch's new state is used; the switch view in p2 may be null.
                p2 as BoxSwitchView?
                settingHandler.circleIcon.value = enabled
            }
            13 -> {
                val map = ctx as LinkedHashMap<String, Int>
                val key = p1 as String
                val value = p2 as Int
                // The map update is not done here: it is posted as a task carrying the map, key
                // and value.
                WidgetTaskRunner.post(null, MapEntryTask(map, key, 14, value))
            }
            14 -> {
                val activity = ctx as GuideQuestionnaireActivity
                val selectedOption = p1 as String
                val bloggerName = p2 as String

                // The label is always sent; the blogger entry is added only when the name has
                // non-whitespace text.
                val answer = mutableMapOf("label" to selectedOption)
                if (!bloggerName.isBlank()) answer["blogger"] = bloggerName

                val request = HttpFacade.request("/v1/questionnaire/submit", QuestionnaireResponse::class)
                request.addParam("source", "type")
                request.addParam(answer, "answer")
                // The subscription is bound to the activity lifecycle, so it is disposed when the
                // activity is destroyed.
                CallbackStream(
                    request.asObservable(),
                    CallbackAdapter(QuestionnaireCallback(activity, 0), 19),
                    Functions.emptyConsumer(),
                    Functions.EMPTY_ACTION
                ).subscribe(Functions.emptyConsumer(), CallbackAdapter(QuestionnaireCallback(activity, 1), 20))
                    .bindToLifecycle(activity.lifecycle)
            }
            else -> {
                // Any kind outside 0 to 14 lands here, so ctx must be LazyPagingItems for such a
                // dispatcher.
                val items = ctx as LazyPagingItems<*>
                p1 as LifecycleOwner
                val event = p2 as Lifecycle.Event
                // Paged data reloads on every resume; other lifecycle events do nothing.
                if (event == Lifecycle.Event.ON_RESUME) items.refresh()
            }
        }
        // Every branch except kind 6 ends here.
        return Unit
    }
}
