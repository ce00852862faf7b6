package explorecache

import app.explore3.AppPrefs
import io.belvinor.android.box.data.ExploreClassify
import json.JsonUtils

/** The explore classifies as saved under key_explore_widget_data; [reload] reads them again after a save (WidgetLambdaDispatcher 10). */
object ExploreWidgetCache {
    @JvmStatic
    var classifies: List<ExploreClassify> = emptyList()

    @JvmStatic
    fun reload() {
        val json = AppPrefs.getString("key_explore_widget_data", "")
        classifies = if (json.isEmpty()) emptyList()
        else JsonUtils.fromJson<List<ExploreClassify>>(json, JsonUtils.listType(ExploreClassify::class.java)) ?: emptyList()
    }
}
