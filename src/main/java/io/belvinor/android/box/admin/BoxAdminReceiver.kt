package io.belvinor.android.box.admin

import android.app.admin.DeviceAdminReceiver

/**
 * 空实现，用于接收回调
 */
class BoxAdminReceiver : DeviceAdminReceiver()
