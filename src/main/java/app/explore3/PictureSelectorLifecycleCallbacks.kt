/*
 * Lifecycle callbacks that react only to the creation of the two picture selector activities. When
 * EdgeToEdgeFlags.enabled is set, the content view gets a BottomInsetPaddingListener seeded with
 * its bottom padding at that moment and 3. The other callbacks do nothing. None of this runs
 * unless the instance is registered with the Application.
 */
package app.explore3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import com.yalantis.ucrop.BottomInsetPaddingListener

/**
 * 为图片选择页面的内容视图设置窗口边衬区监听
 */
class PictureSelectorLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PictureSelectorSupporterActivity ||
            activity is PictureSelectorTransparentActivity
        ) {
            if (EdgeToEdgeFlags.enabled) {
                val container = activity.findViewById<View>(android.R.id.content)
                // A missing content view skips the listener instead of failing.
                if (container != null) {
                    ViewCompat.setOnApplyWindowInsetsListener(
                        container,
                        BottomInsetPaddingListener(container.paddingBottom,3)
                    )
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
