package feed

import androidx.compose.runtime.State

/**
 * Reading: the feed grid page app.charging.ActionLambda 11 lays out (its only caller): the page's
 * type filter (empty = the unfiltered feed, the one that shows the header) and its feed state.
 */
class FeedPage(val type: String, val state: State<FeedState>)

/** Reading: a feed's loaded items and whether more pages remain (the footer shows once none do). */
class FeedState(val items: State<List<Any?>>, val hasMore: State<Boolean>)
