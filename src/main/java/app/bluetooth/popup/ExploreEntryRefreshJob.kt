package app.bluetooth.popup

import app.explore.actions.ExploreDataHolder as LogicApiService
import app.explore3.AppPrefs
import app.explore3.translateDurationUnits
import app.sentry.AppContextHolder
import app.user.UserSession
import auth.HttpFacade
import ext.awaitResultAsKotlin
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import java.util.Date
import utils.TimeUtils

class ExploreEntryRefreshJob(
	private val viewModel: BluetoothHeadsetViewModel,
) {
	/**
	 * Any exception thrown while loading or applying the entry is caught here and only logged, so
	 * a failed refresh leaves the previous view-model state in place.
	 */
	suspend operator fun invoke() {
		runCatching {
			val widgetType = viewModel.deviceType
			val resp = HttpFacade.getRequest(
				"/v1/widgets/$widgetType/get",
				ExploreDefaultEntryItemData::class
			).dataObservable().awaitResultAsKotlin(2) as ExploreDefaultEntryItemData?

			// A null response changes nothing; the old entry and hint stay as they were.
			if (resp != null) {
				ResourceHelper.log(null) { "explore entry loaded" }
				LogicApiService.getInstance().incExploreRecommendCountLog(
					widgetType, viewModel.windowSize,
					resp.config
				)

				val entry = resp.toExploreItemData()
				viewModel.exploreItemState.value = entry
				val session = UserSession.getInstance()
				// Login, union id and token are all required before VIP status is trusted; a VIP
				// with any of them missing falls through to the trial logic below.
				if (
					AppPrefs.get(false, "key_user_wechat_is_login")
					&& ResourceHelper.getUnionId() != null
					&& HttpFacade.getCredentials().token.isNotEmpty()
				) {
					val account = session.currentUser
					if (account != null && account.isVip
						&& HttpFacade.getCredentials().token.isNotEmpty()
						&& ResourceHelper.getUnionId() != null
					) {
						// VIP users logged in with WeChat get no trial hint
						viewModel.setContentEnabled(false)
						// Leaves only the lambda, so the success log still runs.
						return@runCatching
					}
				}
				val config = resp.config
				if (config != null && config.isFreeTrialed) {
					// Only an explicit false counts as unpaid; a null payment info goes to the
					// remaining-time branch.
					if (resp.config?.paymentInfo?.isPaid == false) {
						viewModel.setContentEnabled(true)
						viewModel.updateContent(
							AppContextHolder.context.getString(
								R.string.try_free_user
							)
						)
					} else {
						// show how long the free trial still lasts
						val trialExpiredAt = resp.config?.paymentInfo?.trialExpiredAt ?: Date()
						val now = Date()
						// For example, an expiry 90 minutes ahead gives a span of 5,400,000 ms.
						val timeSpan = TimeUtils.getFitTimeSpan(trialExpiredAt.time - now.time)
						val remaining = translateDurationUnits(timeSpan)
						viewModel.setContentEnabled(true)
						viewModel.updateContent(
							AppContextHolder.context.getString(
								R.string.free_trial_remaining
							) + " " + remaining + " >>"
						)
					}
				} else if (resp.config?.paymentInfo?.isPaid == true) {
					viewModel.setContentEnabled(false)
				} else {
					viewModel.setContentEnabled(true)
					viewModel.updateContent(
						AppContextHolder.context.getString(
							R.string.try_free_user
						)
					)

				}

			}
		}.onSuccess {
			ResourceHelper.log(null) { "explore entry refreshed" }
		}.onFailure { e ->
			ResourceHelper.log(null) { e.toString() }
		}
	}

}
