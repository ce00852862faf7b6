package app.widget.edit

import app.toast.ToastUtils
import app.viewbinding.DetailSettingsBinding

/**
 * Kind 6: the audio-photo page's check before its submit (VelroZaSettingContent hands it to
 * SubmitWidget): without a picked photo it tells the user to pick one and answers false, as the
 * photo and AlvaDex pages' checks do; otherwise true.
 */
class PhotoSettingCallback(
    @JvmField val kind: Int,
    @JvmField val binding: DetailSettingsBinding,
    @JvmField val fragment: VelroZaWidgetFragment,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        if (fragment.selectedPhotos.isEmpty()) {
            ToastUtils.showShort(2131888124)
            false
        } else {
            true
        }
}
