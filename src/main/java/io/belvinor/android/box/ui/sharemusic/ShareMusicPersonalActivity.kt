package io.belvinor.android.box.ui.sharemusic

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.explore3.ImageHelper
import io.belvinor.android.box.base.BaseActivity
import io.belvinor.android.box.data.User
import producers.FactoryProducer
import sharemusic.ShareMusicPersonalScreen
import app.sharemusic.ShareMusicViewModel2

class ShareMusicPersonalActivity : BaseActivity() {

    private val personalViewModel: ShareMusicViewModel2 by viewModels(
        factoryProducer = FactoryProducer(this, 21)
    )
    lateinit var targetUser2: User

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImageHelper.setTransparentBars(this, 6)
        // If the "target_user" extra is missing or is not a User, an empty User is used. This way
        // targetUser2 is always set before the screen composes.
        targetUser2 = intent.getParcelableExtra<Parcelable>("target_user") as? User ?: User()
        setContent { ShareMusicPersonalScreen(personalViewModel, this) }
    }
}
