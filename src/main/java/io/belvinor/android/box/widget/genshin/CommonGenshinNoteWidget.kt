/*
 * Builds the views of a 4x2 note widget in two forms. The normal view shows five current/maximum
 * counters and one avatar tile per expedition. The error view hides those rows and shows a message
 * instead. Both forms inflate StatsBinding into a throwaway FrameLayout, set the background
 * through renderBackgroundFromStyle, and pass the update-time view to debugTime. Counter text
 * comes from createSpannedString, and expedition tiles come from createRoleView, which colors each
 * tile through getStatusColor.
 */
package io.belvinor.android.box.widget.genshin

import app.user.UserSession
import android.content.Context
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import auth.HttpFacade as AuthStore
import display.DimenUtils
import helper.ResourceHelper
import io.belvinor.android.box.R
import io.belvinor.android.box.data.Expedition
import io.belvinor.android.box.data.GenshinWidgetData
import io.belvinor.android.box.data.User
import io.belvinor.android.box.widget.common.Common4x2WidgetProvider
import json.JsonUtils
import app.explore3.AppPrefs
import app.explore3.DarkThemeStyles
import app.explore3.ImageHelper
import app.viewbinding.GenshinRoleBinding
import app.viewbinding.StatsBinding
import app.widget9.loadCircleBitmap
import app.widget.data.WidgetEditState
import app.widget.data.WidgetStyle

class CommonGenshinNoteWidget(context: Context) : GenshinWidget(
    context,
    Common4x2WidgetProvider::class,
    R.layout.view_diary,
    "genshin-note"
) {

    /**
     * These strings are matched against Expedition.status by exact, case-sensitive equality.
     */
    companion object {
        const val GENSHIN_ROLE_STATUS_FINISHED = "Finished"
        const val GENSHIN_ROLE_STATUS_ONGOING = "Ongoing"
    }

    override fun widgetType() = "genshin-note"

    override fun widgetFamily() = "medium"

    /**
     * Fixed size of 329 by 155 dp passed through DimenUtils.dp, independent of the data shown.
     */
    override fun getWidgetSize(): Size = Size(DimenUtils.dp(context, 329), DimenUtils.dp(context, 155))

    /**
     * Builds one expedition tile: a rounded drawable with corner value 5F in the status color,
     * plus the avatar loaded from avatar_side_icon. The returned root must be a LinearLayout, or
     * the cast throws ClassCastException.
     */
    suspend fun createRoleView(expedition: Expedition): LinearLayout {
        val inflater = LayoutInflater.from(context)
        val roleBinding = GenshinRoleBinding.inflate(inflater, FrameLayout(context))
        val color = getStatusColor(expedition.status)
        val drawable = ImageHelper.createSolidRoundedDrawable(5F, color)
        roleBinding.background.background = drawable
        roleBinding.avatar.setImageBitmap(loadCircleBitmap(expedition.avatar_side_icon))
        return roleBinding.root as LinearLayout
    }

    /**
     * Produces "title：current/max", with both parts sized 12 in dip units. Only the title takes
     * the caller's color, falling back to text_gray when that is null; the numbers are always
     * text_red. colorRes is applied as a color value, not looked up as a resource. Example: title
     * A, 120 and 160 give "A：120/160".
     */
    private fun createSpannedString(
        title: String,
        currentVal: Int,
        maxVal: Int,
        @ColorInt colorRes: Int?
    ): SpannedString {
        return buildSpannedString {

            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(colorRes ?: ResourceHelper.getColor(context, R.color.text_gray))
            ) {
                append("$title：")
            }

            inSpans(
                AbsoluteSizeSpan(12, true),
                ForegroundColorSpan(ResourceHelper.getColor(context, R.color.text_red))
            ) {
                append("$currentVal/$maxVal")
            }
        }
    }

    /**
     * Only "Finished" maps to text_green; "Ongoing" and any unrecognized status both give
     * text_red.
     */
    private fun getStatusColor(status: String): Int {
        return when (status) {
            GENSHIN_ROLE_STATUS_FINISHED -> ResourceHelper.getColor(context, R.color.text_green)
            GENSHIN_ROLE_STATUS_ONGOING -> ResourceHelper.getColor(context, R.color.text_red)
            else -> ResourceHelper.getColor(context, R.color.text_red)
        }
    }

    /**
     * Unlike getStatusColor, an unrecognized status gets its own text,
     * genshin_diary_expedition_unknow, rather than sharing the ongoing one.
     */
    private fun getStatusString(status: String): String {
        return when (status) {
            GENSHIN_ROLE_STATUS_FINISHED -> context.getString(R.string.genshin_diary_expedition_finish)
            GENSHIN_ROLE_STATUS_ONGOING -> context.getString(R.string.genshin_diary_expedition_ongoing)
            else -> context.getString(R.string.genshin_diary_expedition_unknow)
        }
    }

    // Dark styles fall back to the default background unless the user is a logged-in VIP or it is a label.
    private fun renderBackgroundFromStyle(
        diaryBinding: StatsBinding,
        style: WidgetStyle?,
        isLabel: Boolean = false
    ) {
        // A null style goes to the else branch, as does every style other than DEFAULT, so only
        // DEFAULT reaches the login and VIP checks.
        when (style) {
            WidgetStyle.DEFAULT -> {
                val session = UserSession.instance
                // Being logged in needs three things: the key_user_wechat_is_login flag, a User
                // that is either cached or parsed from the key_user_data JSON, and a non-empty
                // token. A parse failure becomes null through runCatching.
                val isLoggedIn = if (AppPrefs.get(false, "key_user_wechat_is_login")) {
                    val user = ResourceHelper.cachedUser ?: runCatching {
                        val json = AppPrefs.get("", "key_user_data")
                        JsonUtils.getInstance().fromJson(User::class.java, json)
                    }.getOrNull()
                    user != null && AuthStore.getInstance().token.isNotEmpty()
                } else {
                    false
                }
                // VIP also needs the session user to be non-null and isVip, and it repeats the
                // token and user checks.
                val isVip = if (isLoggedIn) {
                    val sessionUser = session.user
                    if (sessionUser != null && sessionUser.isVip &&
                        AuthStore.getInstance().token.isNotEmpty()
                    ) {
                        val user = ResourceHelper.cachedUser ?: runCatching {
                            val json = AppPrefs.get("", "key_user_data")
                            JsonUtils.getInstance().fromJson(User::class.java, json)
                        }.getOrNull()
                        user != null
                    } else {
                        false
                    }
                } else {
                    false
                }
                // This branch runs only for DEFAULT, so the dark-style test reduces to whether
                // DarkThemeStyles.styles contains DEFAULT. If it does not, DEFAULT always gets the
                // custom background.
                if (!isVip && DarkThemeStyles.styles.contains(style) && !isLabel) {
                    diaryBinding.root.setBackgroundResource(R.drawable.bg_genshin_note_default)
                    return
                }
                diaryBinding.root.setBackgroundResource(R.drawable.bg_genshin_note_custom)
            }
            else -> diaryBinding.root.setBackgroundResource(R.drawable.bg_genshin_note_default)
        }
    }

    override fun viewForException(text: String, style: WidgetEditState?, isLabel: Boolean): View {
        val diaryBinding =
            StatsBinding.inflate(LayoutInflater.from(context), FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            })

        val tvContent = diaryBinding.tvException

        renderBackgroundFromStyle(diaryBinding, style?.style, isLabel)

        // With no style, the message text takes text_gray_btn.
        val textColor = style?.colorRes ?: context.getColor(R.color.text_gray_btn)
        tvContent.setTextColor(textColor)

        // All five counter rows are hidden so only the message shows. viewForCommon leaves these
        // visibilities as the layout inflates them.
        diaryBinding.llResin.visibility = View.GONE
        diaryBinding.llDiscount.visibility = View.GONE
        diaryBinding.llHomeCoin.visibility = View.GONE
        diaryBinding.llExpedition.visibility = View.GONE
        diaryBinding.llRoleExpeditions.visibility = View.GONE
        tvContent.visibility = View.VISIBLE

        tvContent.text = text
        debugTime(diaryBinding.tvUpdateTime)
        return diaryBinding.root
    }

    override suspend fun viewForCommon(
        basicData: GenshinWidgetData,
        style: WidgetEditState?,
        isLabel: Boolean
    ): View {
        val diaryBinding =
            StatsBinding.inflate(LayoutInflater.from(context), FrameLayout(context))

        renderBackgroundFromStyle(diaryBinding, style?.style, isLabel)

        // Each row below pairs one view with a current/maximum field pair. For example,
        // current_resin 120 and max_resin 160 show as 120/160 after the title.
        val diary = basicData.data

        val resinTitle = context.getString(R.string.genshin_diary_title_resin)
        diaryBinding.textFive.text = createSpannedString(
            resinTitle,
            diary.current_resin,
            diary.max_resin,
            style?.colorRes
        )

        val cardTitle =
            context.getString(R.string.genshin_diary_title_card)
        diaryBinding.textOne.text = createSpannedString(
            cardTitle,
            diary.remain_resin_discount_num,
            diary.resin_discount_num_limit,
            style?.colorRes
        )

        val daily = context.getString(R.string.genshin_diary_title_daily_task)
        diaryBinding.textThree.text = createSpannedString(
            daily,
            diary.finished_task_num,
            diary.total_task_num,
            style?.colorRes
        )

        val coinTitle = context.getString(R.string.genshin_diary_title_coin)
        diaryBinding.textFour.text = createSpannedString(
            coinTitle,
            diary.current_home_coin,
            diary.max_home_coin,
            style?.colorRes
        )

        val expedition = context.getString(R.string.genshin_diary_title_expedition)
        diaryBinding.textSix.text =
            createSpannedString(
                expedition,
                diary.current_expedition_num,
                diary.max_expedition_num,
                style?.colorRes
            )

        // Clears whatever children the inflated layout already holds, so the strip ends with one
        // tile per expedition, in list order; an empty list leaves it empty. createRoleView
        // suspends, so the inline forEach builds the tiles one after another.
        diaryBinding.linearSix.removeAllViews()
        diary.expeditions.forEach {
            diaryBinding.linearSix.addView(createRoleView(it))
        }
        debugTime(diaryBinding.tvUpdateTime)
        return diaryBinding.root
    }
}
