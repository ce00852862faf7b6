/*
 * Builds the small resin counter widget as a view, inflating a CounterBinding into a new
 * FrameLayout on each render. viewForCommon shows current and maximum resin with the recovery
 * time, while viewForException hides the resin rows and shows a message instead. Both paths color
 * text from the edit state's colorRes, falling back to brand_text, and choose a background through
 * renderBackgroundFromStyle. For the DEFAULT style, that choice reads login and VIP state from
 * preferences, the user session and the HTTP token.
 */
package io.belvinor.android.box.widget.genshin

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.ColorInt

import io.belvinor.android.box.R
import io.belvinor.android.box.data.GenshinWidgetData
import io.belvinor.android.box.data.User

import app.viewbinding.CounterBinding

import app.user.UserSession

import app.user.UserSession as UserCache
import io.belvinor.android.box.widget.genshin.GenshinResinWidgetProvider as GenshinWidget2Bindings

import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles

import auth.HttpFacade

import json.JsonUtils as JsonProvider
import util.formatDuration

import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle

import ui.DimenUtils

/**
 * The tag passed to the base constructor matches the value returned by widgetType.
 */
class GenshinResinWidget(context: Context) :
    GenshinWidget(context, GenshinWidget2Bindings::class, R.layout.genshin_resin, "genshin-resin") {
    override fun viewForException(
        text: String,
        editState: WidgetEditState?,
        isPlus: Boolean
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        val container = FrameLayout(context)
        container.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        val binding = CounterBinding.inflate(layoutInflater, container)


        binding.tvException.apply {
            // Although this runs inside the tvException block, it sets the background on
            // binding.root, not on the TextView.
            renderBackgroundFromStyle(binding, editState?.style, isPlus)
            setTextColor(editState?.colorRes ?: context.getColor(R.color.brand_text))
        }

        binding.textFive.apply {
            setTextColor(editState?.colorRes ?: context.getColor(R.color.brand_text))
        }

        // The resin rows are hidden so that only the exception text is shown in the counter
        // layout.
        binding.tvResin.apply {
            visibility = View.GONE
        }

        binding.tvResinTimeTitle.apply {
            visibility = View.GONE
        }

        binding.tvResinTime.apply {
            visibility = View.GONE
        }

        binding.tvException.apply {
            visibility = View.VISIBLE
            this.text = text
        }

        return binding.root
    }

    override suspend fun viewForCommon(
        widgetData: GenshinWidgetData,
        editState: WidgetEditState?,
        isPlus: Boolean
    ): View {
        val layoutInflater = LayoutInflater.from(context)
        val container = FrameLayout(context)
        val binding = CounterBinding.inflate(layoutInflater, container)

        renderBackgroundFromStyle(binding, editState?.style, isPlus)
        renderFontColor(binding, editState?.colorRes ?: context.getColor(R.color.brand_text))

        // Hides the exception text and fills the resin fields from the data.
        widgetData?.apply {
            binding.tvException.visibility = View.GONE

            // For example, 120 current and 160 maximum resin display as "120/160".
            binding.tvResin.text = "${data.current_resin}/${data.max_resin}"

            // The recovery time is taken as seconds and multiplied by 1000 before formatDuration,
            // so 3600 becomes 3600000.
            binding.tvResinTime.text = data.resin_recovery_time.toLong().times(1000).formatDuration()

        }
        return binding.root
    }

    /**
     * isPlus defaults to false, so callers that omit it get the light fallback for non-VIP users.
     */
    private fun renderBackgroundFromStyle(binding: CounterBinding, style: WidgetStyle?, isPlus: Boolean = false) {
        when (style) {
            WidgetStyle.DEFAULT -> {
                val session = UserSession.getInstance()
                // Login requires the stored wechat flag (default false), a cached or stored user,
                // and a non-empty token; isVip additionally requires currentUser.isVip to be true.
                val isLogin = AppPrefs.get(false, "key_user_wechat_is_login") &&
                    loadCachedUser() != null && HttpFacade.getInstance().token.isNotEmpty()
                val isVip = isLogin && session.currentUser?.isVip == true &&
                    HttpFacade.getInstance().token.isNotEmpty() && loadCachedUser() != null

                // Styles in the restricted set fall back to the light background for non-VIP users
                if (!isVip && DarkThemeStyles.styles.contains(style) && !isPlus) {
                    binding.root.setBackgroundResource(R.drawable.shape_plusx_widget_event_light)
                    return
                }

                // Reached when the user is VIP, isPlus is set, or the style is not in
                // DarkThemeStyles.
                binding.root.setBackgroundResource(R.drawable.shape_plusx_widget_event)
            }
            else -> {
                // Covers every non-DEFAULT style, including a null style when there is no edit
                // state.
                binding.root.setBackgroundResource(R.drawable.shape_plusx_widget_event_light)
            }
        }
    }

    // Returns the in-memory user, or the one stored in preferences when none is cached
    private fun loadCachedUser(): User? =
        UserCache.user ?: runCatching {
            // runCatching turns any parse exception into null, so a missing or malformed stored
            // user counts as logged out.
            JsonProvider.get().fromJson(User::class.java, AppPrefs.get("", "key_user_data"))
        }.getOrNull()

    private fun renderFontColor(binding: CounterBinding, @ColorInt colorInt: Int) {
        val contents = listOf<TextView>(binding.textFive, binding.tvResin, binding.tvResinTimeTitle, binding.tvResinTime, binding.tvException)
        contents.forEach {
            it.setTextColor(colorInt)
        }
    }

    override fun widgetType(): String = "genshin-resin"
    override fun widgetFamily(): String = "small"
    /**
     * The widget is 155dp square, converted to pixels for the current context.
     */
    override fun getWidgetSize(): Size = Size(DimenUtils.dp(context, 155), DimenUtils.dp(context, 155))
}
