/*
 * Receives system and app broadcasts that should refresh widgets and passes each one, unchanged,
 * to a single Dispatcher held by the receiver. The companion's ACTION_FILTER lists the actions to
 * register for, and intentFilter refers to that same object rather than a copy. Several of the
 * listed actions, such as battery changes, the minute tick and screen on/off, reach only receivers
 * registered at runtime, so the filter is meant for Context.registerReceiver rather than a
 * manifest entry.
 */
package io.belvinor.android.box.widget.domain.update.common

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import core.logD
import dispatch.Dispatcher

class WidgetUpdateReceiver : BroadcastReceiver() {

    /**
     * Runs on the main thread for each matching broadcast. The intent text is built inside the
     * lambda handed to logD, and every intent goes to the dispatcher with no filtering here.
     */
    override fun onReceive(context: Context, intent: Intent) {
        logD {
            intent.toString()
        }
        updateDispatcher.onIntent(context, intent)
    }

    /**
     * Created once per receiver instance, so all broadcasts reaching this instance share one
     * dispatcher. It is ready before onReceive can run even though it is declared after it.
     */
    val updateDispatcher = Dispatcher(9)

    companion object {
        // @JvmField exposes the filter to Java callers as a plain static field with no getter.
        @JvmField
        val ACTION_FILTER: IntentFilter =
            IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
                addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)

                // Actions without an SDK constant are written as literal strings. IntentFilter
                // compares action strings exactly, so a typo silently stops that broadcast from
                // arriving.
                addAction("android.intent.action.SIM_STATE_CHANGED")
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)

                addAction(Intent.ACTION_TIME_CHANGED)
                addAction(Intent.ACTION_TIME_TICK)
                addAction(Intent.ACTION_DATE_CHANGED)

                // App-defined actions arrive only if a sender broadcasts this exact string.
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PLAY")

                // 蓝牙电量变化广播
                addAction("android.bluetooth.device.action.BATTERY_LEVEL_CHANGED")
                // 耳机断开广播
                addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_PAUSE")


                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_BL_CONNECTED")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_Y")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_X")


                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_REFRESH")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_PREVIEW")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DISMISS")

                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_NOTIFICATION_POSTED")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_LYRIC_CHANGED")

                //动感点
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_SHOW_DOT")

                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_Y")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_X")


                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_REFRESH")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_DOT_DISMISS")

                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_HEIGHT")
                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_UPDATE_DOT_WIDTH")

                addAction("io.belvinor.android.box.ACTION_DYNAMIC_ISLAND_MUSIC_POSITION")



                // Together with ACTION_ACL_DISCONNECTED above, this lets the dispatcher see
                // Bluetooth links both opening and closing.
                addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                addAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_CONNECTED")
                // 电量变化
                addAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_BATTERY_CHANGED")
                // 新耳机接入

                addAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_NEW_DEVICE_CONNECTED")
                addAction("android.media.VOLUME_CHANGED_ACTION")

                // This action has no package prefix, so it must be broadcast under exactly this
                // short name.
                addAction("charging_animation_preview")

                // 灭屏
                addAction(Intent.ACTION_SCREEN_OFF)
                // 亮屏
                addAction(Intent.ACTION_SCREEN_ON)
                // 关闭动画
                addAction("io.belvinor.android.box.ACTION_BLUETOOTH_HEADSET_DISMISS")
                // 配置发生变化
                addAction(Intent.ACTION_CONFIGURATION_CHANGED)
                //屏幕截屏
                addAction("android.intent.action.SCREENSHOT")

                // 热榜--微博
                addAction("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_WEIBO")
                // 热榜--知乎
                addAction("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_ZHIHU")
                // 热榜--36kr
                addAction("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_36KR")
                // 热榜--bilibili
                addAction("io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_BILIBILI")
            }

        // The same filter under the name ReceiverActionText 0 reads.
        @JvmField
        val intentFilter: IntentFilter = ACTION_FILTER
    }

}
