/*
 * Defines the six user-guide pages, each pairing title and subtitle string resources with a
 * bundled video asset path and a placeholder drawable. UserGuidePagerAdapter takes its page count
 * from the list size and passes each page its position as the "index" argument, so position n
 * corresponds to entry n of the list.
 */
package app.guide.questionnaire

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.belvinor.android.box.R

/**
 * Content definition for one user-guide video — its title/subtitle,
 * the bundled video file and a placeholder image.
 */
data class UserGuideItem(
    @StringRes
    val title: Int,
    @StringRes
    val subtitle: Int,
    val previewAssetName: String,
    @DrawableRes
    val placeholder: Int
) {
    companion object {
        /**
         * The six entries give the pager six pages, positions 0 to 5, titled "Video 1" to "Video
         * 6". Adding or removing an entry changes the page count with no other edit.
         */
        val items: List<UserGuideItem> = listOf(
            UserGuideItem(
                R.string.guide_share_journey,
                R.string.guide_share_journey_desc,
                "video/user_guide_01.mp4",
                R.drawable.preview_share
            ),
            UserGuideItem(
                R.string.guide_like_and_bookmark,
                R.string.guide_like_and_bookmark_desc,
                "video/user_guide_02.mp4",
                R.drawable.preview_favorite
            ),
            UserGuideItem(
                R.string.guide_quote_parent_posts,
                R.string.guide_quote_parent_posts_desc,
                "video/user_guide_03.mp4",
                R.drawable.preview_quote_repost
            ),
            UserGuideItem(
                R.string.guide_ask_and_reply_messages,
                R.string.guide_ask_and_reply_messages_desc,
                "video/user_guide_04.mp4",
                R.drawable.preview_ask_and_reply
            ),
            UserGuideItem(
                R.string.guide_tell_and_listen_messages,
                R.string.guide_tell_and_listen_messages_desc,
                "video/user_guide_05.mp4",
                R.drawable.preview_tell_and_listen
            ),
            UserGuideItem(
                R.string.guide_personalize_your_page,
                R.string.guide_personalize_your_page_desc,
                "video/user_guide_06.mp4",
                R.drawable.preview_personalize
            )
        )
    }
}
