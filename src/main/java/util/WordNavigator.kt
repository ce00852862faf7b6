package util

import android.content.Context
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import io.belvinor.android.box.ui.setting.CommonSettingActivity
import io.belvinor.android.box.data.Word

/**
 * The word card style screen WordSettingActivity's "word card style" row opens: the word widget's
 * style page (WidgetSettingActivity with WordSettingHandler, whose light/dark card previews show the
 * same sample word). The tree holds no other page that shows a word card, so [word], the four flags
 * and [requestCode] are not read by that page.
 */
object WordNavigator {
    @JvmStatic
    fun open(
        context: Context,
        word: Word,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        flag4: Boolean,
        requestCode: Int,
    ) {
        // The widget the calling setting page edits, else the word widget's explore entry.
        val item = (context as? CommonSettingActivity)?.widgetItem?.widgetData?.value?.takeIf { it.widgetFamily.isNotEmpty() }
            ?: ExploreDataHolder.getInstance().findItem("word", "medium", "")
            ?: ExploreItemData<ExploreItemDefaultEntry>(type = "widget", widgetType = "word", widgetFamily = "medium")
        ActivityLauncher.openExploreItem(context, item)
    }
}
