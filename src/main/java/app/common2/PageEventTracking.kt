package app.common2

import analytics.events.EventReporter
import app.widget.content.PageType

/** Sends the named event under [pageType], filled by [block] (tracking.DimenUtils.trackForPageType). */
fun DimenUtils.trackPageEvent(pageType: PageType?, name: String, block: ((EventReporter) -> Any?)?) =
    tracking.DimenUtils.trackForPageType(pageType, name, block)
