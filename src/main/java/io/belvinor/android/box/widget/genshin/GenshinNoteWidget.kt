/*
 * Builds the two views of the medium Genshin note widget. The stats view shows the resin,
 * discount, task, home-coin and expedition counters as "label：current/max" lines, plus one avatar
 * tile per expedition. The error view hides those sections and shows a message instead. Both views
 * are returned from GenshinWidget overrides that receive the data, an optional WidgetEditState and
 * a preview flag. Both share renderBackgroundFromStyle, which picks the normal or night background
 * from the style and from login and VIP state read from AppPrefs, UserSession, HttpFacade and
 * ResourceHelper.
 */
package io.belvinor.android.box.widget.genshin

import helper.ResourceHelper
import json.JsonUtils
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.text.inSpans
import io.belvinor.android.box.widget.genshin.GenshinNoteWidgetProvider as ComposableDialogHost
import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles
import app.explore3.ImageHelper
import display.DisplayUtils
import app.user.UserSession
import app.viewbinding.GenshinRoleBinding
import app.viewbinding.StatsBinding
import app.widget9.loadCircleBitmap
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle
import auth.HttpFacade
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Expedition
import io.belvinor.android.box.data.GenshinWidgetData
import io.belvinor.android.box.data.User

/**
 * Passes the genshin_note layout and type "genshin-note" to GenshinWidget; the widgetType override
 * below returns the same string.
 */
class GenshinNoteWidget(context: Context) : GenshinWidget(
    context,
    supportMode = ComposableDialogHost::class,
    widgetContent = R.layout.genshin_note,
    widgetType = "genshin-note"
) {

    /**
     * Expected Expedition.status values, compared exactly and case-sensitively, so any other value
     * falls into the else branches below.
     */
    companion object {
        const val GENSHIN_ROLE_STATUS_FINISHED = "Finished"
        const val GENSHIN_ROLE_STATUS_ONGOING = "Ongoing"
    }

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "genshin-note"

    override fun getWidgetSize(): Size = Size(
            DisplayUtils.dp(context, 329),
            DisplayUtils.dp(context, 155)
        )

    override suspend fun viewForCommon(
        genshinData: GenshinWidgetData,
        editState: WidgetEditState?,
        preview: Boolean,
    ): View {
        // A fresh FrameLayout serves only as the inflation parent; the caller gets binding.root.
        val viewBinding = StatsBinding.inflate(LayoutInflater.from(context), FrameLayout(context))
        viewBinding.renderBackgroundFromStyle(editState?.style, preview)
        val data = genshinData.data
        // With current_resin 120 and max_resin 160 the resin line reads label：120/160; the other
        // four counters follow the same pattern.
        viewBinding.textFive.text = createSpannedString(
            context.getString(R.string.genshin_resin),
            data.current_resin,
            data.max_resin,
            editState?.colorRes
        )
        viewBinding.textOne.text = createSpannedString(
            context.getString(R.string.genshin_transform),
            data.remain_resin_discount_num,
            data.resin_discount_num_limit,
            editState?.colorRes
        )
        viewBinding.textThree.text = createSpannedString(
            context.getString(R.string.genshin_trip),
            data.finished_task_num, data.total_task_num,
            editState?.colorRes
        )
        viewBinding.textFour.text = createSpannedString(
            context.getString(R.string.genshin_hommet),
            data.current_home_coin, data.max_home_coin,
            editState?.colorRes
        )
        viewBinding.textSix.text = createSpannedString(
            context.getString(R.string.genshin_form),
            data.current_expedition_num, data.max_expedition_num,
            editState?.colorRes
        )
        // Removes any children the layout already holds, so the row ends with exactly one tile per
        // expedition, or none for an empty list.
        viewBinding.linearSix.removeAllViews()
        data.expeditions.forEach {
            viewBinding.linearSix.addView(createRoleView(it))
        }

        return viewBinding.root
    }


    override fun viewForException(
        text: String,
        editState: WidgetEditState?,
        preview: Boolean,
    ): View {
        // Unlike viewForCommon, the inflation parent here gets MATCH_PARENT layout params.
        val viewBinding = StatsBinding.inflate(
            LayoutInflater.from(context),
            FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        )
        val errorView = viewBinding.tvException
        viewBinding.renderBackgroundFromStyle(editState?.style, preview)
        errorView.setTextColor(editState?.colorRes ?: context.getColor(R.color.black))
        // Hides every counter section and the expedition row, so only the message remains visible.
        viewBinding.llResin.visibility = View.GONE
        viewBinding.llDiscount.visibility = View.GONE
        viewBinding.llHomeCoin.visibility = View.GONE
        viewBinding.llExpedition.visibility = View.GONE
        viewBinding.llRoleExpeditions.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.text = text
        return viewBinding.root
    }

    suspend fun createRoleView(expedition: Expedition): View {
        val viewBinding = GenshinRoleBinding.inflate(
            LayoutInflater.from(context),
            FrameLayout(context)
        )
        // Fills a rounded shape of radius 5 with the status color: role_stat_done for Finished,
        // widget_textpink for anything else.
        val drawable =
            ImageHelper.createSolidRoundedDrawable(5f, getStatusColor(expedition.status))
        viewBinding.container.background = drawable
        viewBinding.avatar.setImageBitmap(loadCircleBitmap(expedition.avatar_side_icon))
        return viewBinding.root
    }

    /**
     * Both parts are sized 12 dp. A null color falls back to widget_title_text for the label only,
     * while the numbers always use widget_textpink. SpannedString freezes the builder into an
     * immutable result.
     */
    private fun createSpannedString(
        name: String,
        curent: Int,
        max: Int,
        @ColorInt color: Int?,
    ): SpannedString {
        val spannedText = SpannableStringBuilder()
        spannedText.inSpans(
            AbsoluteSizeSpan(12, true),
            ForegroundColorSpan(
                color ?: ResourceHelper.getColor(context, R.color.widget_title_text)
            )
        ) {
            append("$name：")
        }
        spannedText.inSpans(
            AbsoluteSizeSpan(12, true),
            ForegroundColorSpan(ResourceHelper.getColor(context, R.color.widget_textpink))
        ) {
            append("${curent}/${max}")
        }
        return SpannedString(spannedText)
    }

    private fun getStatusColor(
        status: String,
    ) = when (status) {
        GENSHIN_ROLE_STATUS_FINISHED -> ResourceHelper.getColor(
            context, R.color.role_stat_done
        )
        GENSHIN_ROLE_STATUS_ONGOING -> ResourceHelper.getColor(
            context, R.color.widget_textpink
        )
        else -> ResourceHelper.getColor(
            context, R.color.widget_textpink
        )
    }

    /**
     * Maps a status to its label: genshin_form_over, genshin_form_going, or genshin_form_other for
     * unknown values.
     */
    @Suppress("UNUSED")
    private fun getStatusString(
        status: String,
    ) = when (status) {
        GENSHIN_ROLE_STATUS_FINISHED -> context.getString(R.string.genshin_form_over)
        GENSHIN_ROLE_STATUS_ONGOING -> context.getString(R.string.genshin_form_going)
        else -> context.getString(R.string.genshin_form_other)
    }

    /**
     * Parses the JSON saved under key_user_data, which defaults to an empty string, as a User; any
     * exception from the cast or the parse yields null.
     */
    private fun storedUser(): User? =
        runCatching {
            AppPrefs.getPref("", "key_user_data").let {
                JsonUtils.gson().fromJson(User::class.java, it as String)
            }
        }.getOrNull()

    // Non-VIP users get the night background for dark styles, except in preview
    private fun StatsBinding.renderBackgroundFromStyle(style: WidgetStyle?, isPreview: Boolean = false) {
        // Any style other than DEFAULT, null included, gets the night background without a login
        // or VIP check.
        if (style != WidgetStyle.DEFAULT) {
            root.setBackgroundResource(R.drawable.imbox_bg_widget_night)
        } else {
            val userBean = UserSession.Instance.getSession().currentUser
            // eligible requires the WeChat login flag, a user from ResourceHelper.user or
            // storedUser, and a non-empty token; isVip additionally requires a session user with
            // isVip set.
            val eligible = AppPrefs.getPref(false, "key_user_wechat_is_login") as Boolean
                    && (ResourceHelper.user ?: storedUser()) != null
                    && HttpFacade.getCredentials().token.isNotEmpty()
            val isVip = eligible && userBean != null && userBean.isVip
                    && HttpFacade.getCredentials().token.isNotEmpty()
                    && (ResourceHelper.user ?: storedUser()) != null
            when {
                // In this branch the style is DEFAULT, so the night background is used only when
                // DarkThemeStyles.styles contains DEFAULT, the user is not VIP and this is not a
                // preview.
                !isVip && DarkThemeStyles.styles.contains(style) && !isPreview -> root.setBackgroundResource(
                    R.drawable.imbox_bg_widget_night
                )
                else -> root.setBackgroundResource(R.drawable.imbox_bg_widget)
            }
        }
    }
}
