package app.widget.edit

import io.belvinor.android.box.ui.photo.WealthGodImageSettingActivity

/** Provides the activity's ViewModelStore (kind 0) or its default CreationExtras (other kinds). */
class ActivityViewModelSource(
    private val activity: WealthGodImageSettingActivity,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 yields the ViewModelStore; every other kind yields the default CreationExtras.
     */
    override fun invoke(): Any = when (kind) {
        0 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
