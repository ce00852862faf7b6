/*
 * Shows the location setting UI and runs IslandLocationAction once the widget service is running.
 * It also broadcasts a dismiss action whenever the screen pauses.
 */
package io.belvinor.android.box.ui.zenteNix

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import coroutines.CoroutineLauncher
import androidx.compose.runtime.currentComposer
import app.zentenix.IslandLocationAction
import app.zentenix.LocationSettingContent
import app.widget.WidgetUtils
import app.explore3.ActivityLauncher
import app.explore3.DelayedOneSecondCallback
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.widget.domain.WidgetService

class ZenteNixLocationSettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            LocationSettingContent(this, 1).invoke(currentComposer, 0)
        }
        val permissionManager = ActivityLauncher
        val runnable = IslandLocationAction(this, 1)
        // runCatching discards any exception from the service check, the service start or the
        // action. If the service is not yet running, it is started, and the action is handed to
        // DelayedOneSecondCallback on the default scope instead of running now.
        runCatching {
            if (!permissionManager.isServiceRunning(
                    this, WidgetService::class.java.name
                )
            ) {
                // 服务未运行时先启动服务，再延迟执行回调
                WidgetUtils.startWidgetService(this)
                CoroutineLauncher.launch(
                    CoroutineLauncher.defaultScope(), null, null,
                    DelayedOneSecondCallback(runnable), 3
                )
            } else {
                runnable.invoke()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The broadcast is limited to this package, and FLAG_INCLUDE_STOPPED_PACKAGES lets it
        // reach receivers even in a stopped state.
        val intent = Intent()
            .setAction("com.example.android.box.ACTION_DYNAMIC_ISLAND_DOT_DISMISS")
            .setPackage(packageName)
            .addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES)
        sendBroadcast(intent)
    }

}
