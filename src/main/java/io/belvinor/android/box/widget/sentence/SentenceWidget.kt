/*
 * Builds the "sentence" home-screen widget. onRequest fetches the current month's sentences for a
 * logged-in user, picks today's entry or else the first one, and passes it to setCachedData, which
 * keeps it in memory and saves it as JSON in preferences. cachedData returns the memory copy and
 * reloads it from preferences when that copy is null. Both render callbacks go through render,
 * which ignores any passed data and draws only from cachedData: a footer bitmap holding the
 * content and author, a striped rounded background, and a click that opens AgreementActivity on
 * the sentence tab.
 */
package io.belvinor.android.box.widget.sentence

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.os.bundleOf
import app.explore3.ImageUtils
import app.widget.util.fetchSentence
import auth.HttpFacade
import dimens.dimenPx as dimen
import dimens.pxOfDp as dp
import imagestyle.Stripe
import io.belvinor.android.box.R
import io.belvinor.android.box.data.SentenceWidgetData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.main.AgreementActivity
import json.jsonParser
import json.toJson
import app.widget.music.SettingAgreementIntentFactory
import kotlinx.coroutines.rx2.await
import app.user.UserSession
import app.explore3.AppPrefs as Prefs
import app.explore3.dateFormat
import app.viewbinding.ProfileFooterBinding
import app.widget9.BaseWidget
import sentence.SentenceWidgetProvider
import app.widget8.IntentFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class SentenceWidget(context: Context) :
    BaseWidget<SentenceWidgetData>(
        context = context,
        layoutId = R.layout.widget_sentence,
        widgetType = "sentence",
        provider = SentenceWidgetProvider::class
    ) {
    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "sentence"

    suspend fun render(views: RemoteViews, appWidgetId: Int) {
        // The notice is hidden before the cache check, so it stays hidden even when render returns
        // early.
        views.setViewVisibility(R.id.layNotice, View.GONE)
        // With nothing cached, the footer, background and click action are left as they were.
        val cachedData = cachedData ?: return
        // RemoteViews cannot carry an inflated view, so the footer is inflated detached and drawn
        // into a rounded bitmap of 325×155 dp.
        val footer = ProfileFooterBinding.inflate(LayoutInflater.from(context))
        footer.subtitleText.text = cachedData.data?.content
        footer.titleText.text = cachedData.data?.author
        val contentBitmap = ImageUtils.captureRoundedView(
            footer.root,
            width = context.dp(325),
            height = context.dp(155),
            cornerRadius = context.dimen(R.dimen.radius_regular).toFloat()
        )
        views.setImageViewBitmap(
            R.id.ivFooter,
            contentBitmap
        )
        // The background is 329 dp wide, 4 dp wider than the footer bitmap, and shows a
        // translucent black placeholder until the image loads.
        renderImage(views, appWidgetId, cachedData.data?.imgUrl)

        setClickAction(
            views = views,
            viewId = R.id.ivBg,
            cls = AgreementActivity::class.java,
            appWidgetId = appWidgetId,
            extras = bundleOf("home_main_tab_type" to "home_main_tab_type_sentence")
        )
    }

    private suspend fun renderImage(remoteViews: RemoteViews, appWidgetId: Int, image: String?) {
        renderRoundedImage(
            views = remoteViews,
            appWidgetId = appWidgetId,
            viewId = R.id.ivBg,
            image = image,
            radius = context.dimen(R.dimen.radius_regular),
            size = Size(context.dp(329), context.dp(155)),
            placeholder = R.color.alpha20p_black,
            transforms = listOf(
                Stripe(
                    palette = listOf(
                        context.getColor(R.color.sweet_red),
                        context.getColor(R.color.antarctic_peak)
                    ),
                    angle = 5
                )
            )
        )
    }

    override suspend fun onRenderDefault(views: RemoteViews, appWidgetId: Int) {
        render(views, appWidgetId)
    }

    /**
     * The data argument is unused; render reads cachedData, which onRequest fills through
     * setCachedData.
     */
    override suspend fun onRenderData(
        views: RemoteViews,
        data: SentenceWidgetData,
        appWidgetId: Int
    ) {
        render(views, appWidgetId)
    }

    private val requestFormat = SimpleDateFormat("yyyy-MM", Locale.US)
    override suspend fun onRequest(appWidgetId: Int?) {
        val dateTime = Calendar.getInstance().time
        val month = requestFormat.format(dateTime)
        val today = dateFormat.format(dateTime)
        // Any exception from loading the session, parsing the stored user or fetching collapses to
        // null, so a failed request keeps the previous cache.
        val list = runCatching {
            UserSession.instance.ensureLoaded()
            if (Prefs.getPref(false, "key_user_wechat_is_login")) {
                // The session user is preferred; otherwise the stored user JSON is parsed, and a
                // parse failure counts as no user.
                val user = UserSession.instance.currentUser ?: runCatching {
                    jsonParser().fromJson(User::class.java, Prefs.getPref("", "key_user_data"))
                }.getOrNull()
                // Only logged-in users with a token can request the month's sentences
                if (user != null && HttpFacade.getInstance().token.isNotEmpty()) {
                    return@runCatching fetchSentence(month).await()
                }
            }
            // Reached when the user is not logged in or has no token, which leaves list null so
            // nothing is cached.
            null
        }.getOrNull()?.data
        list?.let {
            // Prefer today's sentence, otherwise fall back to the first one
            val curSentence = list.filter {
                it.date.startsWith(today)
            }.firstOrNull()
            if (curSentence != null) {
                setCachedData(
                    SentenceWidgetData(curSentence)
                )
            } else {
                // An empty list caches nothing, so the old sentence stays.
                val first = list.firstOrNull()
                if (first != null) {
                    setCachedData(
                        SentenceWidgetData(first)
                    )
                }
            }
        }
    }

    private var widgetData: SentenceWidgetData? = null
    fun setCachedData(data: SentenceWidgetData?) {
        widgetData = data
        Prefs.putPref("key_widget_sentence_data", data.toJson())
    }

    /**
     * While widgetData is null, each read parses the stored JSON again; after one successful load
     * the memory copy is reused.
     */
    override val cachedData: SentenceWidgetData? get() {
        if (widgetData == null) {
            widgetData = jsonParser().fromJson(
                SentenceWidgetData::class.java,
                Prefs.getPref("", "key_widget_sentence_data")
            )
        }
        return widgetData
    }

    /**
     * Uses the same sentence-tab extra as the click action in render.
     */
    override val requireVipClickIntentFactory: IntentFactory =
        SettingAgreementIntentFactory(
            arrayOf("home_main_tab_type" to "home_main_tab_type_sentence"), 1
        )
}
