/*
 * Holds the editing state for a widget that shows a four-letter MBTI code in one of two styles,
 * draws its setting screen and animated preview, and stores the result through MbtiWidgetDao. Each
 * letter lives in its own state holder (mbti1 to mbti4), filled by selector clicks, by refresh
 * from a stored row, or by a sticky ResultHolder event. getMbtiCode joins them, and canAddWidget,
 * save and update all read that joined code. The preview instead shows mbtiCode, which the code
 * passes along through pendingMbtiCode. onReset registers this handler with ResourceHelper and
 * onClear unregisters it.
 */
package mbti

import analytics.actions.AnalyticsEvents
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.sentry.AppContextHolder
import helpers.ResourceHelper
import app.compose.components.SelectorStyle
import app.compose.components.SettingContainer
import app.compose.components.RemoteViewContainer
import app.compose.components.widgetStyleSelector
import app.language.ui.UiHelpers
import app.widget.data.MyLocalWidget
import app.widget.dao.MbtiWidgetDao
import app.db.migration.WidgetRepository
import app.model.ResultHolder
import org.greenrobot.eventbus.Subscribe
import io.belvinor.android.box.R
import io.belvinor.android.box.data.ExploreItemData
import io.belvinor.android.box.data.ExploreItemDefaultEntry
import app.widget.data.ImageWidgetSettings
import app.widget.data.MBTIWidgetDbData
import app.charging.ui.NavigationAction
import kotlinx.coroutines.CoroutineScope
import app.theme.WidgetSettingHandler
import toast.ToastUtils
import analytics.events.WidgetTrackable
import app.widget3.WidgetViewModel

class MBTISettingHandler(widgetFamily: String, scope: CoroutineScope) : WidgetSettingHandler("mbti", widgetFamily, scope) {
    /**
     * Looked up once when the handler is built and shared by save, refresh and update.
     */
    val mbtiDao: MbtiWidgetDao = WidgetRepository.getInstance().database.mbtiWidgetDao()
    /**
     * The code actually drawn in the preview; only the fade effect writes it, so it lags
     * getMbtiCode until the fade-out finishes.
     */
    val mbtiCode = mutableStateOf("")
    /**
     * Set from getMbtiCode by the first preview effect; its changes restart the fade effect.
     */
    val pendingMbtiCode = mutableStateOf("")
    /**
     * Each letter holder is either empty (nothing picked yet) or one letter of its pair, so the
     * joined code is 0 to 4 characters long.
     */
    val mbti1 = mutableStateOf("")
    val mbti2 = mutableStateOf("")
    val mbti3 = mutableStateOf("")
    val mbti4 = mutableStateOf("")
    /**
     * 0 matches the light icon and 1 the dark icon in the style selector below.
     */
    val style = mutableIntStateOf(0)

    /**
     * A length of 4 can only happen when all four pairs have a letter, e.g. "E" + "N" + "" + "P"
     * gives length 3 and shows the toast instead. The analytics label is passed as a lambda that
     * reads the code when called.
     */
    override fun WidgetTrackable.canAddWidget(startToAddWidget: () -> Unit): Boolean {
        return when (getMbtiCode().length) {
            4 -> {
                AnalyticsEvents.trackClick("choose_mbti_click", this) { getMbtiCode() }
                true
            }
            else -> {
                ToastUtils.show(AppContextHolder.instance.getContext().getString(R.string.widget_please_input_mbti))
                false
            }
        }
    }

    @Composable
    override fun setting() {
        // The test banner sits above the letter selector.
        MBTITest(Modifier)
        SettingContainer.SettingSection(title = R.string.widget_mbti_select_title) {
            // Each callback writes one holder; because these are Compose state, the selector and
            // preview recompose with the new letter.
            MBTISelector(
                Modifier,
                mbti1.value,
                mbti2.value,
                mbti3.value,
                mbti4.value,
                { mbti1.value = it },
                { mbti2.value = it },
                { mbti3.value = it },
                { mbti4.value = it }
            )
        }
        // The selector lists the dark option first, so its index is the inverse of the style value
        widgetStyleSelector(
            Modifier.fillMaxWidth(),
            listOf(
                SelectorStyle(R.drawable.ic_widget_style_dark, false),
                SelectorStyle(R.drawable.ic_widget_style_light, false)
            ),
            if (style.intValue == 0) 1 else 0,
            { style.intValue = if (it == 0) 1 else 0 }
        )
    }

    @Composable
    override fun preview() {
        val appearance by viewModel<WidgetViewModel>().combinedState.collectAsState()
        val mbti = getMbtiCode()
        // Keyed on the joined code, so it reruns only when a letter changes and forwards the new
        // code to pendingMbtiCode.
        LaunchedEffect(mbti) {
            pendingMbtiCode.value = getMbtiCode()
        }
        val alpha = remember { Animatable(0f, Float.VectorConverter) }
        // Fade the preview out and back in whenever the entered code changes
        LaunchedEffect(pendingMbtiCode.value) {
            alpha.animateTo(0f)
            mbtiCode.value = pendingMbtiCode.value
            alpha.animateTo(1f)
        }
        Box(
            Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Reading the animated value inside graphicsLayer lets alpha changes redraw
                    // the layer without recomposing the container.
                    this.alpha = alpha.value
                },
            Alignment.Center
        ) {
            // The preview row uses id 0 and mbtiCode, so the text swaps only while the box is
            // fully faded out. If the code changes again mid-fade, the keyed effect restarts and
            // the newest code is shown.
            RemoteViewContainer(
                "mbti",
                widgetFamily,
                MBTIWidgetDbData(0, mbtiCode.value, style.intValue),
                appearance
            )
        }
    }

    /**
     * Writes a new MBTI row, then links a MyLocalWidget to it through the row id narrowed to Int.
     * It returns whatever insertAndReturnColor yields for that local widget.
     */
    override suspend fun save(): Int {
        val data = MBTIWidgetDbData(0, getMbtiCode(), style.intValue)
        val id = mbtiDao.insert(data)
        return UiHelpers.insertAndReturnColor(
            WidgetRepository.getInstance().database.myLocalWidgetDao(),
            MyLocalWidget().also {
                it.widgetDataId = id.toInt()
                it.type = widgetType
                it.family = widgetFamily
            },
            id.toInt()
        )
    }

    /**
     * A stored row's result is read by index 0 to 3, so it must hold at least four characters. A
     * missing row leaves the current state untouched.
     */
    override fun refresh(id: Int, widgetData: ExploreItemData<*>) {
        mbtiDao.getById(id)?.let {
            mbti1.value = it.result[0].toString()
            mbti2.value = it.result[1].toString()
            mbti3.value = it.result[2].toString()
            mbti4.value = it.result[3].toString()
            style.intValue = it.style
        }
        // A negative id takes the style from the explore entry instead. Pattern "0" gives 0, and
        // any other pattern or a null entry gives 1. This runs after the row lookup, so it wins.
        if (id < 0) {
            style.intValue = when ((widgetData.entry as ExploreItemDefaultEntry?)?.pattern) {
                "0" -> 0
                else -> 1
            }
        }
    }

    override fun onClear() {
        // Undoes the registration made in onReset.
        ResourceHelper.unregisterPage(this)
    }

    override fun onReset() {
        ResourceHelper.registerPage(this)
    }

    /**
     * Keeps the stored row's id and rewrites its code and style. If no row exists, nothing is
     * written but the id is still returned.
     */
    override suspend fun update(id: Int): Int {
        mbtiDao.getById(id)?.let {
            mbtiDao.update(MBTIWidgetDbData(it.id, getMbtiCode(), style.intValue))
        }
        return id
    }

    /**
     * The summary is only the style number, "0" or "1".
     */
    override fun getSummary(): String {
        return style.intValue.toString()
    }

    @Composable
    fun MBTICharacter(modifier: Modifier, text: String, selected: Boolean) {
        // Remembered so the font family is not rebuilt on every recomposition.
        val fontFamily = remember { FontFamily(Font(R.font.ys_text_numeric)) }
        Box(
            modifier
                .background(colorResource(R.color.theme_dark_color), RoundedCornerShape(6.dp))
                .border(
                    if (selected) 3.dp else 0.dp,
                    if (selected) colorResource(R.color.theme_color) else Color.Transparent,
                    RoundedCornerShape(6.dp)
                ).size(42.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                color = if (selected) colorResource(R.color.theme_color) else colorResource(R.color.text_secondary_color),
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontWeight = FontWeight(400),
                    fontFamily = fontFamily
                )
            )
        }
    }

    @Composable
    fun MBTISelector(
        modifier: Modifier,
        ei: String,
        ns: String,
        ft: String,
        jp: String,
        onEIChanged: (String) -> Unit,
        onNSChangedL: (String) -> Unit,
        onFTChanged: (String) -> Unit,
        onJPChanged: (String) -> Unit
    ) {
        Row(
            modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TwoWaySelector(
                Modifier, "E", "I", ei, onEIChanged
            )
            Spacer(modifier = Modifier.width(12.dp))
            TwoWaySelector(
                Modifier, "N", "S", ns, onNSChangedL
            )
            Spacer(modifier = Modifier.width(12.dp))
            TwoWaySelector(
                Modifier, "F", "T", ft, onFTChanged
            )
            Spacer(modifier = Modifier.width(12.dp))
            TwoWaySelector(
                Modifier, "J", "P", jp, onJPChanged
            )
        }
    }

    @Composable
    fun TwoWaySelector(
        modifier: Modifier,
        first: String,
        second: String,
        selectedCharacter: String,
        onSelected: (String) -> Unit
    ) {
        Column(
            modifier
                .background(
                    colorResource(R.color.theme_dark_color), RoundedCornerShape(12.dp)
                ).padding(8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            MBTICharacter(Modifier.clickable { onSelected(first) }, first, selectedCharacter == first)
            Spacer(modifier = Modifier.height(8.dp))
            MBTICharacter(Modifier.clickable { onSelected(second) }, second, selectedCharacter == second)
        }
    }

    @Composable
    fun MBTITest(modifier: Modifier) {
        val context = LocalContext.current
        Box(
            modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.widget_preview_bg_color),
                    RoundedCornerShape(12.dp)
                )
                .padding(vertical = 12.dp)
                .clickable { NavigationAction(context, 11).invoke() },
            Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_widget_mbti_test),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    contentScale = ContentScale.FillBounds
                )
                Spacer(modifier = Modifier.widthIn(min = 4.dp))
                Text(
                    text = stringResource(R.string.widget_mbti_test),
                    fontSize = 14.sp,
                    color = colorResource(R.color.theme_color)
                )
            }
        }
    }

    /**
     * Plain concatenation, so empty holders simply shorten the result and leave no placeholder.
     */
    fun getMbtiCode(): String {
        return mbti1.value + mbti2.value + mbti3.value + mbti4.value
    }

    /**
     * As a sticky subscriber it can also receive the last ResultHolder posted before registration.
     * An empty result is ignored, and a non-empty one must have at least four characters to fill
     * all four letters.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: ResultHolder) {
        if (event.result.isNotEmpty()) {
            mbti1.value = event.result[0].toString()
            mbti2.value = event.result[1].toString()
            mbti3.value = event.result[2].toString()
            mbti4.value = event.result[3].toString()
        }
    }
}
