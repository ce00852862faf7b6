/*
 * Bundles many unrelated one-argument callbacks into one Function1, and the case index fixed at
 * construction picks the branch on each call. Each branch casts its argument to the type it
 * expects, so passing the wrong type throws ClassCastException. Branches create fresh CaseAction
 * instances for each other: case 10 uses 11 or 8 to fill a Sentry user, case 20 uses 22, and cases
 * 21 and 22 install 23 and 24 to set a reference string. Most branches return Unit; case 16 and
 * the final branch return a value.
 */
package app.page

import io.belvinor.android.box.R
import json.JsonUtils
import toast.ToastUtils
import app.page.AfUpdateLog as ActionTask
import app.explore.actions.ExploreDataHolder
import app.identity.Identity
import app.identity.IdentityStore
import app.model3.RequestState
import app.music.ui.FilmMusicFragment
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.birth.SystemCompat
import app.params.GoogleLogin
import app.sentry.SentryLogger
import app.user.UserSession
import util.DimenUtils as TrackUtils
import analytics.events.EventReporter
import androidx.core.os.bundleOf
import app.auth.google.GoogleAuthResult
import app.widget.content.ConfigSetter
import app.widget.content.ReservedBuilderC
import app.widget.content.PageType
import global.AppGlobals
import app.dispatch.ActionTask as IdentityTask
import network.ErrorParser
import auth.HttpFacade
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.ralrero.widgetbox.proto.EventInfo
import io.belvinor.android.box.base.FragHubActivity
import io.belvinor.android.box.data.ErrorResponse
import io.belvinor.android.box.data.NormelioResponse
import io.belvinor.android.box.data.SearchResultResponse
import io.belvinor.android.box.data.SuccessResponse
import io.belvinor.android.box.data.UserBoot
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider
import io.sentry.Sentry
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.protocol.User
import java.nio.charset.Charset

/**
 * Several small callbacks sharing one class; the case index selects the behaviour.
 */
class CaseAction(val `$case_index`: Int) : Function1<Any?, Any?> {

    /**
     * Any index not listed below falls to the final branch, which requires a SearchResultResponse
     * argument.
     */
    override operator fun invoke(p0: Any?): Any? {
        when (`$case_index`) {
            // These indexes ignore their argument and do nothing, as do 13, 15 and 25 to 27.
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                return Unit
            }

            8 -> {
                // Sets only the device UUID on the Sentry user; case 10 uses this when it finds no
                // logged-in user with a token.
                val user = p0 as User
                user.setId(IdentityStore.identity.uuid)
                return Unit
            }

            9 -> {
                val aThrowable = p0 as Throwable
                aThrowable.printStackTrace()
                return Unit
            }

            // Stores the device identity and reports the current user to Sentry.
            10 -> {
                val identity = p0 as Identity
                // The OAID is read before the identity task is launched and is saved only when
                // non-empty, so an empty OAID never overwrites a value already stored.
                val oaid = IdentityStore.identity.oaid
                AppGlobals.launchTask(null, IdentityTask(identity, 3))
                if (oaid.length > 0) {
                    AppPrefs.putPref("key_android_oaid", IdentityStore.identity.oaid)
                }
                UserSession.refresh()
                // The login flag reads as false when absent; the user comes from the in-memory
                // cache first, then from the JSON stored under key_user_data.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean) {
                    var cachedUser = AppGlobals.cachedUser
                    if (cachedUser == null) {
                        // Any read or parse failure yields null, which sends control to the
                        // device-UUID fallback below.
                        cachedUser = runCatching {
                            val json = AppPrefs.getPref("", "key_user_data") as String
                            JsonUtils.get().fromJson(
                                io.belvinor.android.box.data.User::class.java,
                                json
                            ) as io.belvinor.android.box.data.User?
                        }.getOrNull()
                    }
                    // A logged-in user needs both a user object and a non-empty HTTP token;
                    // failing either, the UUID-only Sentry user is set instead.
                    if (cachedUser != null && HttpFacade.getInstance().token.length > 0) {
                        val userConfig = CaseAction(11)
                        if (SentryLogger.lookerInstalled) {
                            if (!SentryLogger.lookerMuted) {
                                val sentryUser = User()
                                userConfig.invoke(sentryUser)
                                Sentry.setUser(sentryUser)
                            }
                            // Returning here skips the fallback, so a logged-in user is not also
                            // reported by UUID; when Sentry is muted no user is set at all.
                            return Unit
                        }
                        SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when setUser")
                        return Unit
                    }
                }
                // Same Sentry flow as above, but case 8 fills the user, so only the UUID is
                // attached.
                val userConfig = CaseAction(8)
                if (SentryLogger.lookerInstalled) {
                    if (!SentryLogger.lookerMuted) {
                        val sentryUser = User()
                        userConfig.invoke(sentryUser)
                        Sentry.setUser(sentryUser)
                    }
                } else {
                    SentryLogcatAdapter.e("BoxSentry", "Looker Not Installed!! when setUser")
                }
                return Unit
            }

            11 -> {
                // The Sentry user gets the session user id, and the current user's nickname or an
                // empty name when there is no user or no nickname.
                val user = p0 as User
                UserSession.refresh()
                user.setId(UserSession.getUserId())
                user.setUsername(UserSession.refresh().currentUser?.nickname ?: "")
                return Unit
            }

            12 -> {
                val context = p0 as Context
                // runCatching swallows any failure from the widget manager or the pin request, so
                // errors inside it never escape this branch.
                runCatching {
                    val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                    val myProvider =
                        ComponentName(context, MiuiLargeSystemInfoWidgetProvider::class.java)

                    // Pinning is tried only on API 26 and above and only when the launcher reports
                    // pin support; otherwise nothing happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appWidgetManager.isRequestPinAppWidgetSupported) {
                        val bundle = Bundle()
                        bundle.putString("addType", "appWidgetDetail")
                        bundle.putString(
                            "widgetName",
                            "packageName/io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider"
                        )

                        // Request to pin the widget
                        SystemCompat.requestPinWidgetWithBundle(
                            appWidgetManager,
                            myProvider,
                            bundle
                        )
                    }
                }
                return Unit
            }

            13 -> {
                return Unit
            }

            14 -> {
                // Copies each boot setting into preferences under its own key; some keys differ
                // from the field names, for example buyPageShowIntervalDay is stored as
                // key_purchase_vip_show_internal_days, so readers must use the key.
                val bootData = p0 as UserBoot
                AppPrefs.putPref(
                    "key_daily_widget_add_reward_ads_shown_count",
                    bootData.dailyWidgetAddRewardAdsShowCount
                )
                AppPrefs.putPref("key_daily_open_ads_show_count", bootData.dailyOpenAdsShowCount)
                AppPrefs.putPref("key_daily_open_ads_show_interval", bootData.dailyOpenAdsShowInterval)
                AppPrefs.putPref("key_purchase_vip_show_internal_days", bootData.buyPageShowIntervalDay)
                AppPrefs.putPref("key_interstitial_ads_show_count", bootData.interstitialAdsShowCount)
                AppPrefs.putPref(
                    "key_interstitial_ads_show_interval",
                    bootData.interstitialAdsShowInterval
                )
                AppPrefs.putPref("key_drift_bottle_is_signup", bootData.isSignupRenleVel)
                AppPrefs.putPref(
                    "key_widget_slot_display_limit_days",
                    bootData.widgetSlotDisplayLimitDays
                )
                return Unit
            }

            15 -> {
                return Unit
            }

            16 -> {
                // Unlike most branches this returns a value: a GoogleLogin built from the auth
                // result's ID token.
                return GoogleLogin((p0 as GoogleAuthResult).idToken)
            }

            17 -> {
                val success = p0 as SuccessResponse
                // The task runs and key_need_update_af_info is cleared only on success; a failed
                // response leaves the flag as it was.
                if (success.success) {
                    AppGlobals.launchTask(null, ActionTask(5))
                    AppPrefs.putPref("key_need_update_af_info", false)
                }
                return Unit
            }

            18 -> {
                // Tags the content being built with the film-music page type.
                val builder = p0 as ReservedBuilderC
                builder.setPageName(PageType.FILM_MUSIC)
                return Unit
            }

            19 -> {
                // Applies center-crop scaling and the rounded placeholder drawable to the Glide
                // request passed in.
                val options = p0 as RequestBuilder<*>
                options.centerCrop()
                options.placeholder(R.drawable.shape_rounded_10_image_placehold)
                return Unit
            }

            20 -> {
                val view = p0 as View
                val context = view.context
                // The click is tracked only when a trackable is found for the view's context; case
                // 22 then sets the event reference to filmMusic through case 24.
                val trackable = TrackUtils.findTrackable(context)
                if (trackable != null) {
                    TrackUtils.trackClick("explore_header_btn_click", trackable, CaseAction(22))
                }
                val launchContext = view.context
                // The medium film-music item from ExploreDataHolder goes under widget_data, so the
                // hub activity receives it alongside the fragment class.
                val widgetData = bundleOf(Pair(
                        "widget_data",
                        ExploreDataHolder.getInstance()
                            .findItem("film-music", "medium", "")
                    ))
                val intent = Intent(launchContext, FragHubActivity::class.java)
                // fragment_hub names the fragment class for FragHubActivity to host; putAll merges
                // widget_data into this same bundle.
                val bundle = bundleOf(Pair("fragment_hub", FilmMusicFragment::class.java))
                bundle.putAll(widgetData)
                ActivityLauncher.putExtrasAndStart(intent, bundle, intent, launchContext, intent)
                return Unit
            }

            21 -> {
                val holder = p0 as EventReporter
                // Cases 21 and 22 differ only in the reference they install: 21 gives DIYPhoto
                // through case 23, and 22 gives filmMusic through case 24.
                holder.contentBuilder = CaseAction(23)
                return Unit
            }

            22 -> {
                val holder = p0 as EventReporter
                holder.contentBuilder = CaseAction(24)
                return Unit
            }

            23 -> {
                (p0 as ConfigSetter).setReference("DIYPhoto")
                return Unit
            }

            24 -> {
                (p0 as ConfigSetter).setReference("filmMusic")
                return Unit
            }

            25, 26, 27 -> {
                return Unit
            }

            28 -> {
                // Only failed states are handled; when the failed throwable is null the branch
                // returns Unit without showing a toast.
                val requestState = p0 as RequestState

                // Handle failed state
                val throwable = requestState.failed
                if (throwable != null) {
                    // The same error bytes are parsed twice, once as ErrorResponse and once as
                    // NormelioResponse, so either shape can supply the message.
                    val errorResponse: ErrorResponse? =
                        ErrorParser.parseErrorResponse(requestState.errorStreams)
                    val errorStreams = requestState.errorStreams
                    val normelioResponse: NormelioResponse? =
                        try {
                            // Null error bytes become an empty JSON string, and any decode or
                            // parse exception yields null, so a bad body just skips this format.
                            val json = errorStreams?.let {
                                String(
                                    it,
                                    Charset.defaultCharset()
                                )
                            } ?: ""
                            JsonUtils.get().fromJson(NormelioResponse::class.java, json) as NormelioResponse?
                        } catch (error0: Exception) {
                            null
                        }

                    // A non-empty message in the NormelioResponse shape wins over the other error
                    // format.
                    if (normelioResponse != null) {
                        val message = normelioResponse.error.message
                        if (!message.isNullOrEmpty()) {
                            ToastUtils.show(normelioResponse.error.message)
                            return Unit
                        }
                    }
                    // Fallback order: the ErrorResponse error field first, then its toast field;
                    // if neither is non-empty, nothing is shown.
                    if (errorResponse != null && errorResponse.error.length > 0) {
                        ToastUtils.show(errorResponse.error)
                    } else if (errorResponse != null && errorResponse.toast.length > 0) {
                        ToastUtils.show(errorResponse.toast)
                    } else {
                        throwable.cause
                    }
                }
                return Unit
            }

            else -> {
                // Every unmatched index lands here, so the argument must be a
                // SearchResultResponse; its data is returned.
                return (p0 as SearchResultResponse).data
            }
        }
    }
}
