/*
 * Returns, on each call, the activity's view model store when the selector is 0, and its default
 * view model creation extras for any other selector.
 */
package app.zentenix

import io.belvinor.android.box.ui.zenteNix.ZenteNixTypeSwitchSettingActivity

class ActivityStoreLookup(val activity: ZenteNixTypeSwitchSettingActivity, val which: Int) : () -> Any {
    public override operator fun invoke(): Any = when (which) {
        0 -> this.activity.viewModelStore
        else -> this.activity.defaultViewModelCreationExtras
    }
}
