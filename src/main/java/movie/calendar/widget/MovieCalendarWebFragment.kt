/*
 * Shows movie-calendar details in a web view, with both setup callbacks coming from
 * MovieCalendarCallback.
 */
package movie.calendar.widget

import app.widget.content.PageType
import app.web.WebFragment

class MovieCalendarWebFragment : WebFragment() {

    override fun getWidgetInfoProvider() = PageType.MOVIE_CALENDAR_DETAIL

    override fun createAltTrackingParams() = MovieCalendarCallback(this, 1)

    override fun createBindingCallback() = MovieCalendarCallback(this, 0)

    override fun loadData(force: Boolean) {
        // The force flag is ignored, and true is always passed on before loading initialUrl.
        super.loadData(true)
        binding.webView.loadUrl(initialUrl)
    }
}
