package io.belvinor.android.box.ui.sharemusic

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.explore3.ImageHelper
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.User
import androidx.lifecycle.ViewModelProvider
import app.widget.action2.ActionDispatcher as FactoryProducer
import app.sharemusic.ShareMusicPersonalContent
import app.sharemusic.ShareMusicViewModel2

class ShareMusicPersonalActivity : BaseActivity() {

    val viewModel: Lazy<ShareMusicViewModel2> = viewModels(
        factoryProducer = FactoryProducer(this, 21) as () -> ViewModelProvider.Factory
    )
    lateinit var targetUser: User

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImageHelper.setTransparentBars(this, 6)
        // If the "target_user" extra is missing or is not a User, an empty User is used. This way
        // targetUser is always set before the screen composes.
        targetUser = intent.getParcelableExtra<Parcelable>("target_user") as? User ?: User()
        setContent { ShareMusicPersonalContent(this, 1).invoke() }
    }
}
