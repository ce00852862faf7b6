/*
 * Shows the About settings screen in Compose. onCreate sets the content to aboutSettingPage, which
 * reads the stored agreement flag and renders AboutSettingPageContent inside BoxTheme. Two more
 * composables draw white, rounded, shadowed cards: a centered feedback card with an icon, a title
 * and a hint, and a row card with a label and a trailing pointer icon. Each card runs its click
 * callback when tapped.
 */
package io.belvinor.android.box.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.settings.AboutSettingPageContent
import app.compose.host.advancedShadow
import app.language.ui.clipToRoundedCorners
import io.belvinor.android.box.R
import io.belvinor.android.box.base.BaseActivity
import app.rallanex.AppSettings
import app.ui.theme.BoxTheme

class AboutActivity : BaseActivity() {

    @Composable
    fun aboutSettingPage() {
        // The setting value is cast with as, so any stored value that is not a Boolean, including
        // null, throws here during composition.
        val agreement = AppSettings.appAgreement.get() as Boolean
        BoxTheme(null) {
            // The content object is built from this activity and the flag, then invoked so it
            // emits its UI inside the theme.
            AboutSettingPageContent(this@AboutActivity, agreement).invoke()
        }
    }

    /**
     * Draws a full-width feedback card; onClick runs on a tap anywhere on it because clickable is
     * on the outer Column.
     */
    @Composable
    fun feedbackSection(
        onClick: () -> Unit,
    ) {
        // Modifier order matters: the shadow comes before the clip so the clip does not cut it
        // off, and clickable follows the clip and background so its ripple stays inside the
        // rounded white shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp)
                .clipToRoundedCorners(12f)
                .background(Color.White)
                .clickable { onClick() },
            verticalArrangement = Arrangement.Top
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 19.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // contentDescription is null, so accessibility services skip the icon and announce
                // only the title text.
                Image(
                    painter = painterResource(id = R.drawable.pick_feedback_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .align(Alignment.Top)
                        .size(20.dp),
                    contentScale = ContentScale.FillBounds,
                )
                Text(
                    text = stringResource(id = R.string.box_feedback),
                    fontSize = 16.sp,
                    color = BoxTheme.colors.textPrimary
                )
            }

            // Together with the first Row, this gives 19dp above the title, 30dp between the title
            // and the tips, and 19dp below the tips.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 19.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.feedback_detail_tips),
                    color = colorResource(id = R.color.miao_gray_50),
                    fontSize = 14.sp
                )
            }
        }
    }

    /**
     * Builds a list-style card with the same shadow, clip and click order as the feedback card,
     * showing a label with a pointer icon.
     */
    @Composable
    fun settingItem(
        text: String,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .advancedShadow(Color.Black, 0.07f, 12.dp, 20.dp)
                .clipToRoundedCorners(12f)
                .background(Color.White)
                .clickable { onClick() },
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
            ) {
                Text(text = text, fontSize = 14.sp, color = BoxTheme.colors.textPrimary)

                // This inner Row takes the width left after the label, and End arrangement pushes
                // the icon right; the outer 15dp padding plus this 15dp end padding places the
                // icon 30dp from the card edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.icon_pointer),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 15.dp)
                            .size(20.dp),
                        contentScale = ContentScale.FillBounds
                    )

                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's whole view is the About page composed by aboutSettingPage.
        setContent {
            aboutSettingPage()
        }
    }
}
