package app.explore3

import android.content.Context
import app.toast.ToastUtils
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData

/**
 * A locked widget was opened ([data]: unpaid, and the user is not a logged-in VIP; the music
 * preview's theme pages check this): the user is told that the VIP access is missing and is sent
 * to log in, as the Bluetooth headset's theme switch does on the same check.
 */
fun ActivityLauncher.showUnlockPrompt(context: Context, data: ExploreItemData<*>) {
    ToastUtils.show(context.getString(R.string.vip_expired_to_login))
    launch(context, null)
}
