package cache

import io.belvinor.android.box.data.ExploreClassify

/** The explore classifies last received (WidgetLambdaDispatcher 10 stores them here as it saves them). */
object ExploreCache {
    @JvmStatic
    var exploreClassifies: List<ExploreClassify>? = null
}
