package app.charging

/*
 * Case 18 of app.charging.ActionLambda (the merged-lambda class), moved out of its `when (kind)`:
 * nothing in the tree constructs this ActionLambda with kind 18 (its constructors take four values,
 * and no four-value call passes 18; the tutorial cards' clicks go through app.cache2.DispatchLambda,
 * item.onClick). It is written against AppSettings.showGuideHint, a setting that stands nowhere in the
 * tree, and posts io.sentry.okhttp.OooO00o_2 kind 26, a case that class does not have (the guide hint).
 * The case lines stand as they were, in one private function.
 */

import analytics.actions.TrackingAction as EventLambda
import app.explore3.ActivityLauncher as Navigator
import app.links.TutorialItem as GuideItem
import app.rallanex.AppSettings
import databinding.ListItemWidgetAddTutorialBinding as GuideBinding
import ext.ContextExt
import guideview.GuideCardView
import io.sentry.okhttp.OooO00o_2 as GuideHintRunnable

private fun actionLambdaCase18(first: Any?, second: Any?, third: Any?): Any? {
                val card = first as GuideCardView
                val item = second as GuideItem
                val binding = third as GuideBinding
                val page = ContextExt.findTrackPage(card.context)
                if (page != null) {
                    val title = item.title
                    ContextExt.trackEvent("guide_click", page, EventLambda(title, 10))
                }
                // The URL provider is called at click time, so it yields the current URL rather
                // than one fixed when the card was built.
                Navigator.openUrl(card.context, item.link.invoke() as String?, false, false, false, 382)
                // The hint is posted 500 ms later on the root view, after the URL has been opened.
                if (AppSettings.showGuideHint.get() as Boolean) {
                    binding.root.postDelayed(GuideHintRunnable(26, item, card), 500L)
                }
                return Unit
}
