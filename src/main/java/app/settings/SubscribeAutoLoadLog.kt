package app.settings

import io.belvinor.android.box.data.ExploreItemData

/**
 * Debug-log messages of MySubscribeFragment's one-time auto load (TeldeMexCountdownCallback 2
 * logs them through ResourceHelper.postOnMain): the entry it looks for (widget type, family and
 * pattern from the opening bundle), then the item it found (null when none matched).
 */
class SubscribeAutoLoadLog private constructor(
    private val fragment: MySubscribeFragment?,
    private val item: ExploreItemData<*>?,
) : () -> String {

    constructor(fragment: MySubscribeFragment, @Suppress("UNUSED_PARAMETER") kind: Int) : this(fragment, null)

    constructor(@Suppress("UNUSED_PARAMETER") kind: Int, item: ExploreItemData<*>?) : this(null, item)

    override fun invoke(): String = if (fragment != null) {
        "MySubscribeFragment autoLoad ${fragment.title} ${fragment.description} ${fragment.emptyText}"
    } else {
        "MySubscribeFragment autoLoad item $item"
    }
}
