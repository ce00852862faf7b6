/*
 * Does one of three jobs for the search fragment, picked by kind. Kind 1 copies the type and text
 * arguments from a Bundle into the fragment. Kind 0 wires the binding's list, headers, app bar,
 * input and footer. Any other kind handles a changed query. All shared state (type, text, the
 * cached cities and the adapter) lives on the fragment, and kind 0 reads type, so kind 0 only
 * takes the weather_city path if kind 1 has run first. Only that path attaches the text listener
 * that creates the query-handling instance.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.zentenix.ActivityFinisher
import app.appbar.SaveAction
import app.callback.FragmentBindingAction
import app.bluetooth.ui2.EntityInsertionAdapter2
import app.callback2.CallbackDispatcher
import app.page.AdLogMessageSupplier as Checker
import app.click.ClickWrapper
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.utils.setupTouchFeedback
import app.dispatch.WidgetLambdaDispatcher
import app.ui.action2.BackAction
import app.ui.action2.ViewClickAction
import app.util2.ResourceHelper
import json.JsonUtils
import app.viewbinding.FragmentEditWithSearchBinding
import io.belvinor.android.box.data.SearchResult
import java.io.InputStreamReader

// kind 0 sets up the views, 1 reads the arguments, any other value reacts to text changes
class SearchFragmentAction(val fragment: SearchFragment, val kind: Int) : Function1<Any?, Any?> {
    /**
     * param1 is cast according to kind: a binding for 0, a Bundle for 1 and a String otherwise, so
     * a value of the wrong type throws ClassCastException.
     */
    override operator fun invoke(param1: Any?): Any {
        when (kind) {
            0 -> {
                val binding = param1 as FragmentEditWithSearchBinding
                val recyclerView = binding.recyclerView
                val input = binding.nameInput

                recyclerView.layoutManager = LinearLayoutManager(fragment.rootContext)
                recyclerView.adapter = fragment.adapter
                // Clears any header left by an earlier setup and reports the first row as removed,
                // so running setup again does not stack a second history header.
                if (fragment.adapter.hasHeaderLayout()) {
                    fragment.adapter.headerLayout?.removeAllViews()
                    fragment.adapter.notifyItemRemoved(0)
                }
                // The list starts with the history header, and the query handler swaps it for the
                // results header once the query is not empty.
                val historyHeader = TextView(fragment.context)
                historyHeader.text = historyHeader.context.getString(2131887020)
                historyHeader.setTextColor(ResourceHelper.getColor(historyHeader.context, 2131100117))
                fragment.adapter.addHeaderView(historyHeader)
                fragment.adapter.itemClickListener = EntityInsertionAdapter2(fragment, 13)
                // Only weather_city pages get the custom header, the hidden app bar title, the
                // 20-character input and the text listener; other types keep the layout as
                // inflated and never filter.
                if (fragment.type == "weather_city") {
                    binding.layHeader.also {
                        val title = fragment.getString(2131887018)
                        it.iconImage.setImageResource(2131231809)
                        it.titleText.text = title
                    }
                    binding.layAppbar.also {
                        val saveAction = SaveAction(12)
                        it.iconImage.setClickListenerSafe(BackAction(fragment, 0))
                        // The title is given a save click but is hidden just below, so on this
                        // page it takes no taps.
                        it.titleText.setClickListenerSafe(ClickWrapper(saveAction))
                        it.titleText.visibility = View.GONE
                    }
                    input.setHint(fragment.getString(2131887019))
                    input.setMaxLength(20)
                    input.setCountMode(0)
                    // This is a new instance with kind 2, which reaches the else branch on each
                    // text change.
                    fragment.binding.nameInput.afterTextChangeListener =
                        SearchFragmentAction(
                            fragment,
                            2
                        ) as (String) -> Unit
                }
                // Restores the text from the arguments, which is empty when none was passed.
                input.setTextAndSelection(fragment.text)
                binding.layFooter.also {
                    val save = it.titleText
                    val delete = it.subtitleText
                    // Both footer buttons hold this one dispatcher object, so the later
                    // reassignments of target and extra are what their clicks reach, and the
                    // Checker values set here are overwritten before setup ends.
                    val deleteCallback = CallbackDispatcher(8)
                    deleteCallback.target = Checker(4)
                    deleteCallback.extra = Checker(4)
                    delete.setupTouchFeedback()
                    delete.background = ImageHelper.roundedBackground(2131100884, 0, Float.MAX_VALUE, 1.0f, 24)
                    delete.setClickListenerSafe(ViewClickAction(deleteCallback, 0))
                    save.setupTouchFeedback()
                    save.background = ImageHelper.roundedBackground(2131099748, 0, Float.MAX_VALUE, 0.0f, 28)
                    save.setClickListenerSafe(ViewClickAction(deleteCallback, 1))
                    // Delete is always hidden, and on weather_city pages save is hidden too.
                    delete.visibility = View.GONE
                    deleteCallback.extra = ActivityFinisher(fragment, 3)
                    if (fragment.type == "weather_city") {
                        save.visibility = View.GONE
                    }
                    deleteCallback.target =
                        FragmentBindingAction(8, fragment, binding)
                }

            }

            1 -> {
                val bundle = param1 as Bundle
                WidgetLambdaDispatcher(fragment, 13).invoke(bundle)
                // Missing keys default to an empty string, so the weather_city paths run only when
                // that type is passed.
                fragment.type = bundle.getString("type", "")
                fragment.text = bundle.getString("text", "")
            }

            else -> {
                val query = param1 as String
                // An empty query shows the history header, and any other query shows the results
                // header, in place of the one shown before.
                fragment.adapter.removeAllHeaderView()
                if (query.isEmpty()) {
                    val historyHeader = TextView(fragment.context)
                    historyHeader.text = historyHeader.context.getString(2131887020)
                    historyHeader.setTextColor(ResourceHelper.getColor(historyHeader.context, 2131100117))
                    fragment.adapter.addHeaderView(historyHeader)
                } else {
                    val resultHeader = TextView(fragment.context)
                    resultHeader.text = resultHeader.context.getString(2131887021)
                    resultHeader.setTextColor(ResourceHelper.getColor(resultHeader.context, 2131100117))
                    fragment.adapter.addHeaderView(resultHeader)
                }
                // The filter reads the input's current text, not the query argument.
                val keyword = fragment.binding.nameInput.text
                if (fragment.type == "weather_city") {
                    try {
                        // Cities are read from the weather-city.json asset on the first query and
                        // cached on the fragment. A null parse result means the file is read again
                        // on the next query.
                        if (fragment.cities == null) {
                            InputStreamReader(fragment.rootContext.assets.open("weather-city.json")).use { reader ->
                                fragment.cities = JsonUtils.fromJson(reader, JsonUtils.getListType(SearchResult::class.java))
                            }
                        }
                        fragment.cities?.also {
                            // Matching is a case-sensitive substring test, so an empty keyword
                            // keeps every city, because each name contains "".
                            val filtedData = it.filter { item ->
                                item.name.contains(keyword)
                            }
                            fragment.adapter.setList(filtedData)
                            // Exactly one of the list and the empty text is visible. Three matches
                            // show only the list, and zero matches show only the empty text.
                            fragment.binding.recyclerView.visibility =
                                if (filtedData.isNotEmpty()) View.VISIBLE else View.GONE
                            fragment.binding.emptyText.visibility =
                                if (filtedData.isNotEmpty()) View.GONE else View.VISIBLE

                        }
                    } catch (e: Throwable) {
                        // A missing asset or bad JSON is only logged, and the adapter keeps
                        // whatever it showed before.
                        e.printStackTrace()
                    }
                }

            }
        }
        return Unit
    }
}
