package app.zentenix

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bluetooth.popup.ZenteNixViewModel
import app.compose.host.Toolbar
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import settingitems.settingItemBackground
import settingitems.switchableHorizontalItem

/**
 * The island's music card configuration, opened by tapping the music item of the island type
 * settings (MusicSwitchSettingItem): the music switch and, while it is on, the lyric check box,
 * both read from and written through ZenteNixViewModel like the type settings page.
 */
class MusicTileConfigurationActivity : BaseActivity() {

    private val viewModel: ZenteNixViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val title = stringResource(R.string.dynamic_island_setting_type_music)
            Column {
                Toolbar(title, onClick = { finish() })
                Column(
                    Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .padding(horizontal = 20.dp)
                ) {
                    Spacer(Modifier.height(15.dp))
                    val isOpen = viewModel.musicOpen.value
                    Column(Modifier.settingItemBackground()) {
                        switchableHorizontalItem(
                            showDivider = false,
                            img = R.drawable.ic_music,
                            title = title,
                            checked = isOpen,
                            onCheckedChange = { checked, _ -> viewModel.updateMusicIsOpen(checked) },
                        )
                        if (isOpen) {
                            Spacer(Modifier.padding(5.dp))
                            val isLyricOpen = viewModel.lyricOpen.value
                            CheckBoxItem(stringResource(R.string.dynamic_island_setting_lyric), isLyricOpen) {
                                viewModel.updateMusicLyricIsOpen(!isLyricOpen)
                            }
                        }
                    }
                }
            }
        }
    }
}
