package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.rallanex.AppSettings
import app.rallanex.AppState
import org.greenrobot.eventbus.EventBus
import app.model.SearchResultHolder
import app.ui.binding.BaseBindingFragment
import json.JsonUtils
import toast.ToastUtils
import app.viewbinding.FragmentEditWithSearchBinding
import io.belvinor.android.box.data.SearchResult

/**
 * View setup runs through SearchFragmentAction kind 0, and argument reading runs through kind 1.
 */
class SearchFragment : BaseBindingFragment<FragmentEditWithSearchBinding>() {
    /**
     * This is null until the first weather_city query loads the asset. After that it stays cached
     * for the life of the fragment.
     */
    var cities: List<SearchResult>? = null

    override fun createBindingCallback(): Function1<Any?, Any?> = SearchFragmentAction(this, 0)
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentEditWithSearchBinding> = SearchFragmentBindingInflater.inflater

    override fun createAltTrackingParams(): Function1<Any?, Any?> = SearchFragmentAction(this, 1)

    val adapter = SearchResultAdapter()
    var type: String = ""
    var text = ""

    private fun delete() {

    }

    companion object {
        /** Reaches the private delete() from a merged lambda (ActivityFinisher 3), as R8's accessor did. */
        @JvmStatic
        fun onInitAction(fragment: SearchFragment) = fragment.delete()
    }

    /**
     * Only the "weather_city" type stores the choice, in AppState and as JSON in settings, and
     * posts it as an event. Every type closes the search and shows the toast. A null name is
     * stored as "".
     */
    fun saveCity(id: String, name: String?) {
        if (this.type == "weather_city") {
            val searchResult = SearchResult(name ?: "", id)
            AppState.searchResult = searchResult
            val json = JsonUtils.toJson(searchResult)
            AppSettings.shortcutWeatherCityJson.set(json)
            EventBus.getDefault().post(SearchResultHolder(searchResult))
        }
        closeSearch()
        ToastUtils.show(getString(2131888163))
    }

    /**
     * The footer save in the (name, id) order the other rename of this page's save calls it
     * (ComposeCallback 8, FragmentBindingAction 8): the typed name goes with [id], or an empty id.
     */
    fun updateName(name: String?, id: String?) = saveCity(id ?: "", name)

    // Leaves the search page once a result is chosen.
    fun closeSearch() {
        activity?.finish()
    }

}
