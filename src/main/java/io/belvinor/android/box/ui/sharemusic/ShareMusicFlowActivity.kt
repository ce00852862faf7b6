/*
 * Hosts the share-music flow screen. onCreate makes the bars transparent and sets the Compose
 * content. Then, only if notification listener access is not enabled, it shows a dialog over the
 * content. The check runs once per creation and is not repeated on resume.
 */
package io.belvinor.android.box.ui.sharemusic

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.explore3.ActivityLauncher
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModelProvider
import app.explore3.StringSupplier as DefaultFactoryProducer
import app.explore3.ImageHelper
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.base.BaseActivity
import app.sharemusic.ShareMusicFlowLambda
import app.sharemusic.ShareMusicViewModel

class ShareMusicFlowActivity : BaseActivity() {

    val shareMusicFlowViewModel: ShareMusicViewModel by viewModels(
        factoryProducer = DefaultFactoryProducer(29) as () -> ViewModelProvider.Factory
    )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImageHelper.setTransparentBars(this, 6)
        setContent { ShareMusicFlowLambda(this, 1).invoke(currentComposer, 0) }
        if (!ActivityLauncher.isNotificationListenerEnabled(this)) {
            DialogHelper.showBackgroundDialog(this)
        }
    }
}
