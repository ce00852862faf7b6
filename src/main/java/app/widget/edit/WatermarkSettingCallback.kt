package app.widget.edit

import app.toast.ToastUtils

/**
 * Kind 5: the watermark photo page's check before its submit (WatermarkPhotoSettingContent hands it
 * to SubmitWidget): without a picked photo (the page keeps its path in widgetType, as
 * WidgetFragmentHandler 0 loads it) it tells the user to pick one and answers false, as the photo
 * and AlvaDex pages' checks do; otherwise true.
 */
class WatermarkSettingCallback(
    @JvmField val fragment: CommonWidgetEditFragment,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        if (fragment.widgetType.isEmpty()) {
            ToastUtils.showShort(2131888124)
            false
        } else {
            true
        }
}
