/*
 * Overlays a widget preview with a trial panel, a buy-VIP panel or nothing, judged from the
 * session's login and VIP state and the payment info of the entry fetched for widgetType.
 * Construction inflates the mask, starts fetchWidgetData, observes UserLiveData with the host
 * activity and wires the refresh icon and text. The fetched entry goes to a LoginConsumer wrapping
 * VipMaskAction kind 1, and setupView, reached through setupDataView, sets view visibility and
 * maskShown. The context must be an AppCompatActivity, since both the observer and the lifecycle
 * binding cast it.
 */
package io.belvinor.android.box.ui.base

import app.user.UserSession as AccountCenter
import app.user.UserLiveData
import app.album.LoginConsumer
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.eventbus.DefaultCropSettings
import time.TimeUtils
import app.explore.actions.ExploreDataHolder
import app.widget.WidgetUtils
import app.viewfilter.ViewTypeFilter as ViewMatcher
import helpers.TrackerFactory
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreDefaultEntryItemData
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import layouts.VipPurchaseMaskBinding
import matchers.ConfigMatcher
import auth.HttpFacade
import account.AccountCenter as ClickHandlerData
import app.observable.MappedObservable
import app.user.UserSession
import tracking.ExposureTracker
import app.language.ui.ActionDispatcher as RefreshAction
import app.explore3.AppPrefs
import app.explore3.ImageHelper
import app.explore3.DeviceUtils as RxUtils
import util.ViewUtils
import app.compose.host.VipMaskAction
import app.compose.host.VipMaskViewAction
import java.util.Date

class VipPurchaseMaskView(
    context: Context
) : ConstraintLayout(context, null, 0) {

    /**
     * Only widgetType goes into the request path; itemData looks up the literals "sentence" and
     * "medium", so changing these fields does not change that lookup.
     */
    val widgetType: String = "sentence"
    val widgetFamily: String = "medium"

    private val binding: VipPurchaseMaskBinding

    private val itemData =
        ExploreDataHolder.getInstance().findItem("sentence", "medium", "")

    private val exposureTracker: ExposureTracker

    /**
     * True while either panel is showing; set false only when setupView hides the root.
     */
    var maskShown = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_explore_widget_vip_mask, this, true)

        // Inflation attached the layout to this view, so binding to this finds its children.
        binding = VipPurchaseMaskBinding.bind(this)
        exposureTracker = TrackerFactory.create()

        // Reading (a capture-less listener of the mask's background; app.settings.ClickHandler's kind 1
        // is the time picker's): the mask takes the clicks so the preview below it does not react.
        binding.layBackground.setOnClickListener { }

        // The first load skips composeWithContext; setLoggedIn later reloads with true.
        fetchWidgetData(false)

        UserLiveData.getInstance()
            .observe((context as AppCompatActivity), VipMaskAction(this, 2))

        // One action serves both refresh views; they differ only in the kind, 0 or 1, given to
        // VipMaskViewAction.
        val refreshAction = RefreshAction(20, context, this)
        ViewUtils.setOnSingleClick(binding.ivRefresh, VipMaskViewAction(refreshAction, 0))
        ViewUtils.setOnSingleClick(binding.tvRefresh, VipMaskViewAction(refreshAction, 1))
    }

    /**
     * Chooses the panel in two passes. The trial panel shows when the user fails a login or VIP
     * check and paymentInfo is trialing; otherwise, for such a user with no paymentInfo or an
     * unpaid one, the buy panel shows; all other cases hide the root. Example: a non-VIP user with
     * paymentInfo trialing gets the trial panel, one with paymentInfo null gets the buy panel, and
     * a user passing every check gets the hidden mask. A null config returns first, leaving the
     * previous state.
     */
    private fun setupView(entry: ExploreDefaultEntryItemData) {
        val config = entry.config ?: return

        val user = AccountCenter.Instance.refresh().currentUser

        val wechatIsLogin: Boolean = AppPrefs.get(false, "key_user_wechat_is_login")

        val b: VipPurchaseMaskBinding = binding
        // True when any check fails: no WeChat login flag, no session user, an empty token, or a
        // user who is missing or not VIP.
        if (!wechatIsLogin || UserSession.getCurrentUser() == null || HttpFacade.getCredentials().token.length <= 0 || user == null || !user.isVip || HttpFacade.getCredentials().token.length <= 0 || UserSession.getCurrentUser() == null) {
            val paymentInfo = config.paymentInfo
            if (paymentInfo != null && paymentInfo.isTrialing) {
                b.root.isVisible = true
                maskShown = true
                b.layBackground.isVisible = false
                b.layVipGroup.isVisible = false
                b.layTrial.isVisible = true
                b.tvBeta.background =
                    ImageHelper.roundedDrawable(R.color.colorAccent, 0, 30.0f, 0.0f, 28)
                ViewUtils.setOnSingleClick(b.tvBeta, VipMaskAction(this, 3))

                // This local is a view found under thirdTextView by ConfigMatcher with kind 2; it
                // hides the exposureTracker field, hence this.exposureTracker below.
                val exposureTracker = WidgetUtils.findView(b.thirdTextView, ConfigMatcher(config, 2))

                if (exposureTracker != null) {
                    val itemData: ExploreItemData<ExploreItemDefaultEntry> = entry.toExploreItemData()
                    // Exposure is reported only when the matched view exists.
                    this.exposureTracker.exposeSafely(itemData)

                    exposureTracker.text = exposureTracker.context.getString(R.string.renew)
                    exposureTracker.background =
                        ImageHelper.roundedDrawable(
                            R.color.colorDangerView,
                            R.color.colorNoticeView,
                            30.0f,
                            1.0f,
                            16
                        )
                    ViewUtils.setOnSingleClick(exposureTracker, ClickHandlerData(28, exposureTracker, entry))

                }
                // Inside the trial panel, tvBeta shows the buy text while unpaid and a trial
                // countdown otherwise.
                val paymentInfo2 = config.paymentInfo
                if (paymentInfo2 != null && !paymentInfo2.isPaid) {
                    b.tvBeta.text = context.getString(R.string.buy_stickers)
                } else {
                    val paymentInfo3 = config.paymentInfo
                    if (paymentInfo3 == null || !paymentInfo3.isTrialing) {
                        return
                    }
                    val payment = config.paymentInfo
                    var expiredAt = payment?.trialExpiredAt
                    // A missing expiry is taken as now.
                    if (expiredAt == null) {
                        expiredAt = Date()
                    }
                    // The last argument is one day in milliseconds, 86,400,000; a result of 0
                    // picks the less-than-a-day text and any other count is formatted into
                    // trial_period_will_expire.
                    val remainDays = TimeUtils.daysBetween(expiredAt, Date(), 24 * 60 * 60 * 1000)
                    b.tvBeta.text =
                        if (remainDays == 0L) {
                            context.getString(R.string.trial_period_less_than_a_day)
                        } else {
                            String.format(
                                context.getString(R.string.trial_period_will_expire),
                                *arrayOf<Any>(remainDays)
                            )
                        }

                    val textView = WidgetUtils.findView(
                        b.tvBeta,
                        ViewMatcher(3)
                    )
                    // The click is attached only if ViewMatcher finds a view under tvBeta.
                    if (textView != null) {
                        ViewUtils.setOnSingleClick(textView, VipMaskAction(this, 4))
                    }
                }
                return
            }
        }
        // Reached when the trial panel did not apply; the session is refreshed and the same checks
        // run again.
        val user2 = AccountCenter.Instance.refresh().currentUser
        if (!AppPrefs.get(false, "key_user_wechat_is_login") || UserSession.getCurrentUser() == null || HttpFacade.getCredentials().token.length <= 0 || user2 == null || !user2.isVip || HttpFacade.getCredentials().token.length <= 0 || UserSession.getCurrentUser() == null) {
            val paymentInfo4 = config.paymentInfo
            if (paymentInfo4 == null || !paymentInfo4.isPaid) {
                b.root.isVisible = true
                maskShown = true
                b.layVipGroup.isVisible = true
                b.tvBeta.isVisible = false
                b.firstTextView.background = ImageHelper.roundedDrawable(
                    R.color.colorDangerView,
                    0,
                    100.0f,
                    0.0f,
                    28
                )
                val titleTextView = b.titleTextView
                titleTextView.text =
                    context.getString(R.string.widget_vip_mask_text_title)
                    .format(itemData?.name ?: "")
                b.layBuyVip.background = ImageHelper.roundedDrawable(
                    R.color.colorAccent,
                    0,
                    12.0f,
                    0.0f,
                    28
                )
                ViewUtils.setOnSingleClick(b.layBuyVip, VipMaskAction(this, 0))
                return
            }
        }
        // Hidden when the user passes every check, or fails one but has paid and is not trialing.
        b.root.isVisible = false
        maskShown = false
    }

    /**
     * Requests the entry from /v1/widgets/{widgetType}/get; true routes the observable through
     * RxUtils.composeWithContext with this view's context, false uses it directly. Errors and
     * empty results go to DefaultCropSettings' shared handlers, and the disposable is tied to the
     * host activity's lifecycle.
     */
    fun fetchWidgetData(useCache: Boolean) {
        val dateRequestCreator =
            if (useCache) {
                RxUtils.composeWithContext(
                    HttpFacade.createNavigator(
                        ExploreDefaultEntryItemData::class.java,
                        "/v1/widgets/$widgetType/get"
                    ).dataObservable(),
                    context
                )
            } else {
                HttpFacade.createNavigator(
                    ExploreDefaultEntryItemData::class.java,
                    "/v1/widgets/$widgetType/get"
                ).dataObservable()
            }
        val disposable = MappedObservable(
            dateRequestCreator,
            LoginConsumer(VipMaskAction(this, 1), 23),
            DefaultCropSettings.errorConsumer,
            DefaultCropSettings.emptyAction
        ).subscribe()
        RxUtils.bindToActivityLifecycle(disposable, context as AppCompatActivity)
    }

    /**
     * Called by the refresh icon/text's action (language ActionDispatcher kind 20) once the user is
     * logged in. Reading (its one caller): the mask then reloads the item's payment state, so a
     * purchase or VIP made elsewhere shows; fetchWidgetData's result re-runs setupView.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        if (loggedIn) fetchWidgetData(true)
    }

    companion object {
        // Compose's stability flags ($stable), read by links.ExploreItemTask.
        @JvmField
        val STABILITY_PARAMETER = 0

        /**
         * A null entry is ignored, leaving the mask as it was.
         */
        @JvmStatic
        fun setupDataView(view: VipPurchaseMaskView, entry: ExploreDefaultEntryItemData?) {
            entry?.let {
                view.setupView(entry)
            }
        }

    }
}
