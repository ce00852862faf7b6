package app.widget9

import app.explore3.AppPrefs
import auth.HttpFacade
import io.belvinor.android.box.data.WidgetSlotResponse
import json.JsonUtils
import network.await

/**
 * 从后端拉取 widget-slot 配置数据并写入本地缓存，使后续 widget 渲染可以直接走本地读取路径。
 * 流程：拼装 `/v1/widget-slot/list` 请求、在当前协程里等待响应、把结果序列化后写入 prefs，
 * 最后返回是否成功写入了缓存。
 */
class WidgetSlotCacheLoader {
	/**
	 * 从 `/v1/widget-slot/list` 接口取回 slot 配置，成功时序列化后写入 `key_widget_slot_data`。
	 * @return 成功拿到并缓存配置时返回 `true`；请求失败或结果为空时返回 `false`。
	 */
	suspend fun load(): Boolean {
		// Request, network and parse errors all become null. A failure therefore never overwrites
		// slot data cached earlier.
		val result = try {
			val api = HttpFacade.getRequest<WidgetSlotResponse>("/v1/widget-slot/list").build()
			api.await(1) as WidgetSlotResponse?
		} catch (ex: Throwable) {
			null
		}
		if (result != null) {
			// Only a non-null response is serialized and stored.
			AppPrefs.putPref("key_widget_slot_data", JsonUtils.toJson(result))
			return true
		}
		return false
	}
}
