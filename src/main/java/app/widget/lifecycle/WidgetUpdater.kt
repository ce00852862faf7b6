/*
 * Pairs an enable check and an update tick with Service create, destroy and optional attach hooks.
 */
package app.widget.lifecycle

import android.app.Service

/**
 * 可调度的小组件刷新回调。
 */
interface WidgetUpdater {
    fun enable(): Boolean
    fun onUpdate()
    fun onServiceCreate(service: Service)
    fun onServiceDestroy(service: Service)
    fun onServiceAttach(service: Service) {}
}
