package app.dispatch3

import android.Manifest
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.paging.compose.LazyPagingItems
import analytics.events.WidgetTrackable
import app.ads.AgreeClickListener
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.popup.BluetoothWidgetViewModel
import app.bluetooth.ui2.BluetoothWidgetSettingsAction
import app.explore3.ExploreItemAction
import app.explore3.PermissionUtils
import app.logging.DateUtils
import app.logging.ResourceHelper
import app.permission2.PermissionRequester
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.MaterialItem
import io.belvinor.android.box.data.SearchHotKeyword
import io.belvinor.android.box.service.NotificationMusicListenerService
import io.belvinor.android.box.ui.bluetooth.BluetoothWidgetActivity
import material.search.MaterialSearchFragment

/**
 * Click and clean-up actions of several screens; kind picks the body, the other fields are the
 * values that body captured. Each constructor fixes the kinds it is used with. The companion
 * builds the log messages of the lyric and album look-ups' last-resort match (kinds 3 and 4).
 */
@Suppress("UNCHECKED_CAST")
class ActionRunner private constructor(
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
    private val third: Any?,
) : () -> Unit {

    /** Kind 5: unregisters the data source's receiver once its flow closes. */
    constructor(context: Context, receiver: BroadcastReceiver, kind: Int, filter: IntentFilter) :
            this(context as Any?, receiver, kind, filter)

    /** Kind 16: the enhanced-mode dialog's dismiss; stops the scan and closes the dialog. */
    constructor(scanner: BluetoothLeScanner?, callback: ScanCallback, kind: Int, viewModel: BluetoothPopupViewModel) :
            this(scanner as Any?, callback, kind, viewModel)

    /** Kind 18: the bluetooth widget screen's confirm. */
    constructor(uiState: BluetoothWidgetViewModel, activity: BluetoothWidgetActivity, kind: Int, context: Context) :
            this(uiState as Any?, activity, kind, context)

    /** Kind 20: a row of the permission dialog asks for its permission. */
    constructor(item: AgreeClickListener, context: Context, kind: Int, localContext: Context) :
            this(item as Any?, context, kind, localContext)

    /** Kind 23: a widget of the landing page opens. */
    constructor(clickHandler: WidgetTrackable, data: ExploreItemData<*>, kind: Int, context: Context) :
            this(clickHandler as Any?, data, kind, context)

    /** Kind 25: a material of the grid opens its detail, with the loaded list to page through. */
    constructor(fragment: Fragment, item: MaterialItem, kind: Int, pagingItems: LazyPagingItems<MaterialItem>) :
            this(fragment as Any?, item, kind, pagingItems)

    /** Kind 26: a hot keyword is searched. */
    constructor(fragment: MaterialSearchFragment, context: Context, kind: Int, keyword: SearchHotKeyword) :
            this(fragment as Any?, context, kind, keyword)

    /** Kind 27: a history keyword is handed to the click listener. */
    constructor(fragment: MaterialSearchFragment, clickListener: (String) -> Unit, kind: Int, keyword: String) :
            this(fragment as Any?, clickListener, kind, keyword)

    override fun invoke() {
        when (kind) {
            5 -> {
                val filter = third as IntentFilter
                ResourceHelper.debug(null) {
                    "unregister broadcast for data source: ${filter.actionsIterator().asSequence().joinToString()}"
                }
                (first as Context).unregisterReceiver(second as BroadcastReceiver)
            }
            16 -> {
                (first as BluetoothLeScanner?)?.stopScan(second as ScanCallback)
                (third as BluetoothPopupViewModel).trialState.value = false
            }
            18 -> {
                // Saves the chosen style the widget renders from, then leaves the screen.
                BluetoothWidgetSettingsAction(first as BluetoothWidgetViewModel, 0).invoke()
                (second as BluetoothWidgetActivity).finish()
            }
            20 -> requestPermission(first as AgreeClickListener, second as Context, third as Context)
            23 -> ExploreItemAction(third as Context, second as ExploreItemData<*>).invoke()
            25 -> {
                val page = first as Fragment
                val item = second as MaterialItem
                val items = (third as LazyPagingItems<MaterialItem>).itemSnapshotList.items.map { it.item }
                DateUtils.openMaterialDetail(page.requireContext(), item.item.id ?: "", items)
            }
            26 -> (first as MaterialSearchFragment).viewModel.searchByHotTag(second as Context, (third as SearchHotKeyword).keyword)
            27 -> (second as (String) -> Unit).invoke(third as String)
        }
    }

    /**
     * Runtime permissions go through the permission fragment; the overlay, notification, lock
     * screen and background-start ones through their settings. The dialog re-reads every state on
     * resume, so the result is not handled here.
     */
    private fun requestPermission(item: AgreeClickListener, context: Context, localContext: Context) {
        val activity = generateSequence(localContext) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is FragmentActivity } as FragmentActivity? ?: return
        val permissions = when (item) {
            AgreeClickListener.CLIPS -> when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                else -> arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED,
                )
            }
            AgreeClickListener.CAMERA -> arrayOf(Manifest.permission.CAMERA)
            AgreeClickListener.BLUETOOTH -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                // Before API 31 only the adapter state counts: ask the user to switch it on.
                activity.startActivity(Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"))
                return
            }
            AgreeClickListener.CHAT_VOICE -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            }
            AgreeClickListener.RECORDING -> when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                else -> arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            }
            AgreeClickListener.STORAGE -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            AgreeClickListener.HIGH_FLOW -> {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                )
                return
            }
            AgreeClickListener.NOTIFICATION -> {
                (activity as? AppCompatActivity)?.let { PermissionUtils.requestNotificationPermission(it, true) }
                return
            }
            AgreeClickListener.LOCK_SCREEN, AgreeClickListener.LOCK_VIEW -> {
                PermissionUtils.requireLockScreenPermission(activity) {}
                return
            }
            AgreeClickListener.BACKGROUND_START -> {
                PermissionUtils.requireBgActivityPermission(activity) {}
                return
            }
        }
        PermissionRequester(activity).requestAll(*permissions).subscribe()
    }

    companion object {
        /**
         * Log messages of the last-resort match by song name and singer: kind 3 the Kugou album
         * look-up, 4 the Migu lyric look-up.
         */
        @JvmStatic
        operator fun invoke(item: Any?, songName: String, kind: Int, singer: Any?): () -> String = {
            val source = if (kind == 3) "kugou" else "migu"
            "$source match by song and singer ($songName - $singer): $item"
        }

        /** Log message of a music metadata update: the song, the singer stored on the listener and the art path. */
        @JvmStatic
        operator fun invoke(songName: String, service: NotificationMusicListenerService, path: String): () -> String = {
            "music update: $songName - ${service.musicSinger}, art path: $path"
        }
    }
}
