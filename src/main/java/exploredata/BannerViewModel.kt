package exploredata

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.belvinor.android.box.data.ExploreBanner

/**
 * The explore banners last loaded (WidgetLambdaDispatcher kind 9 posts the response array as a
 * list), held for the page that observes them, as ExploreViewModel holds its widget entries.
 */
class BannerViewModel : ViewModel() {
    val banners = MutableLiveData<List<ExploreBanner>>()
}
