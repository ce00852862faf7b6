/*
 * Holds the guide screen's state: whether to show the guide, the mode being introduced, and an
 * ordered list of feature steps with done flags. The secondary constructor builds the steps from
 * the mode's feature list. The current step is always the first step not yet done. Title,
 * description, icon, video path and the permission check each map that step to a value. Once every
 * step is done they fall back to defaults: an empty string, 0 or the default description. All
 * fields are vals, so recording progress means building a new instance, for example with the list
 * returned by mapEvents.
 */
package app.bluetooth.ui

import android.content.Context
import io.belvinor.android.box.R

/**
 * 引导界面状态数据类
 *
 * @property needShowGuide 是否需要显示引导
 * @property guideType 当前引导的灵动岛模式类型
 * @property previewHasDone 预览是否已完成
 * @property events 引导事件状态列表
 */
data class GuideUiState(
    val needShowGuide: Boolean,
    val guideType: ZenteNixMode,
    val previewHasDone: Boolean,
    val events: List<FeatureState>
) {

    /**
     * 根据guideType自动生成引导事件状态列表
     */
    constructor(
        needShowGuide: Boolean,
        guideType: ZenteNixMode,
        previewHasDone: Boolean
    ) : this(
        needShowGuide,
        guideType,
        previewHasDone,
        guideType.features.map {
            // Every step starts not done except Preview, which takes previewHasDone. For example,
            // features [Preview, BooleanSetting] with previewHasDone true give getCurrentIndex()
            // == 1, so BooleanSetting becomes the current step.
            FeatureState(
                feature = it,
                done = if (it == FeatureType.Preview) previewHasDone else false
            )
        }
    )

    /**
     * 是否有待处理的引导事件
     * @return 是否有未完成的事件
     */
    fun hasPendingEvent() = needShowGuide && events.any { !it.done }

    /**
     * 是否所有事件都已完成
     * @return 是否所有事件都已完成
     */
    fun allEventsDone() = events.all { it.done }

    /**
     * 获取当前事件的描述文本
     * @param context 上下文
     * @return 当前事件的描述文本
     */
    fun getDescription(
        context: Context
    ): String = when (events.firstOrNull { !it.done }?.feature) {
        FeatureType.BooleanSetting -> context.getString(R.string.guide_feature_event_boolean_setting_description)
        FeatureType.Preview -> {
            // Only ZenteNix mode gets its own preview description; Earphone and ChargingAnimation
            // share the generic text below.
            if (guideType == ZenteNixMode.ZenteNix) {
                context.getString(R.string.guide_feature_event_preview_description_dynamic_island)
            } else {
                context.getString(R.string.guide_feature_event_preview_description)
            }
        }

        FeatureType.AutoStartPermission -> context.getString(R.string.guide_feature_event_auto_start_permission_description)
        // BackgroundStartPermission, ShowLockViewPermission and the all-done case have no branch
        // here. In the all-done case the current feature is null, so all three fall to the default
        // description.
        FeatureType.FloatingWindowPermission -> context.getString(R.string.guide_feature_event_floating_window_permission_description)
        else -> context.getString(R.string.guide_feature_event_default_description)
    }

    /**
     * 是否需要权限授予
     * @return 是否需要权限授予
     */
    fun needsPermission(): Boolean =
        events.firstOrNull { !it.done }?.feature == FeatureType.BackgroundStartPermission || events.firstOrNull { !it.done }?.feature == FeatureType.ShowLockViewPermission

    /**
     * 获取当前事件的索引
     * @return 当前事件的索引
     */
    fun getCurrentIndex(): Int = events.indexOfFirst { !it.done }

    /**
     * 映射事件状态
     * @param predicate 映射函数，接收事件，返回是否允许修改及是否完成
     * @return 映射后的事件状态列表
     */
    fun mapEvents(predicate: (event: FeatureState) -> Pair<Boolean, Boolean>): List<FeatureState> =
        events.map { event ->
            predicate(event)
                .let { (isCurrent, done) ->
                    // 只有当前步骤才允许修改完成状态
                    if (isCurrent) event.copy(
                        done = done
                    ) else event.copy()
                }
        }

    /**
     * 获取当前事件的图标资源
     * @return 当前事件的图标资源，无资源时返回0
     */
    fun getIconRes(): Int = when (events.firstOrNull { !it.done }?.feature) {
        // Preview uses one icon for every mode. Steps not listed here, and the all-done case, give
        // 0, so callers must treat 0 as having no icon.
        FeatureType.Preview -> R.drawable.lottie_icon
        FeatureType.BooleanSetting -> R.drawable.lottie_feature_page_earphone_lottie_boolean_setting_icon
        FeatureType.AutoStartPermission -> R.drawable.lottie_feature_page_earphone_lottie_auto_start_permission_icon
        FeatureType.FloatingWindowPermission -> R.drawable.lottie_feature_page_earphone_lottie_floating_window_permission_icon
        FeatureType.BackgroundStartPermission -> R.drawable.lottie_feature_page_earphone_lottie_background_start_permission_icon
        FeatureType.ShowLockViewPermission -> R.drawable.lottie_feature_page_earphone_lottie_show_on_lock_permission_icon

        else -> 0
    }

    /**
     * 获取当前事件的预览视频路径
     * @return 当前事件的预览视频路径
     */
    fun getPreviewVideoPath(): String = when (events.firstOrNull { !it.done }?.feature) {
        // The inner when lists every ZenteNixMode value with no else, so adding a mode makes
        // this a compile error until a video path is given here.
        FeatureType.Preview -> when (guideType) {
            // Each mode maps to its own relative video path. Any non-Preview step, or all steps
            // done, gives an empty string instead.
            ZenteNixMode.Earphone -> "video/earphone-popup-preview.mp4"
            ZenteNixMode.ZenteNix -> "video/dynamic-island-preview.mp4"
            ZenteNixMode.ChargingAnimation -> "video/charging-animation-preview.mp4"
        }

        else -> ""
    }

    /**
     * 获取当前事件的标题文本
     * @param context 上下文
     * @return 当前事件的标题文本
     */
    fun getTitle(context: Context): String = when (events.firstOrNull { !it.done }?.feature) {
        // Like the video path, this inner when covers every ZenteNixMode with no else; a new
        // mode must get its own title string.
        FeatureType.Preview -> when (guideType) {
            // Each mode has its own Preview title, matching the mode-specific video path above.
            ZenteNixMode.Earphone -> context.getString(R.string.need_see_earphone_popup_boot_prompt)
            ZenteNixMode.ZenteNix -> context.getString(R.string.need_see_dynamic_island_boot_prompt)
            ZenteNixMode.ChargingAnimation -> context.getString(R.string.need_see_animation_boot_prompt)
        }

        // Each non-Preview step has a fixed title that does not depend on the mode. When every
        // step is done the current feature is null and the title is empty.
        FeatureType.BooleanSetting -> context.getString(R.string.need_validate_boolean_setting_boot_prompt)
        FeatureType.AutoStartPermission -> context.getString(R.string.need_validate_auto_start_permission_boot_prompt)
        FeatureType.FloatingWindowPermission -> context.getString(R.string.need_validate_floating_window_permission_boot_prompt)
        FeatureType.BackgroundStartPermission -> context.getString(R.string.need_validate_background_start_permission_boot_prompt)
        FeatureType.ShowLockViewPermission -> context.getString(R.string.need_validate_show_on_lock_permission_boot_prompt)
        else -> ""
    }
}
