/*
 * Each body first casts value to the type it expects, so a wrong argument throws before any work
 * is done. The bodies fall into a few kinds: pure type checks returning Unit, builders given a
 * fixed tag, size or crop setting, setters writing integer preferences, predicates over an Int or
 * a FeatureState, and one keyframe animation spec.
 */
package app.ui.list

import android.graphics.Bitmap
import android.view.View
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.Dp
import app.blur.StringListConverter
import analytics.events.EventReporter
import app.explore3.AppPrefs
import app.bluetooth.ui.FeatureState
import app.bluetooth.ui.FeatureType
import app.permission2.Permission
import listscroll.LazyScrollState
import app.text.span.SpanTextBuilder
import app.viewbinding.ComposeBinding
import app.viewbinding.FrameSlotBinding
import app.widget.content.AudioBuilder
import app.widget.content.PreviewLayoutHolder
import com.ralrero.widgetbox.proto.WidgetSizeType
import com.bumptech.glide.RequestBuilder
import com.yalantis.ucrop.UCrop
import androidx.compose.runtime.Composable
import countdown.ui.CountDownComposablesA
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

// Several small lambdas share this class; caseIndex selects which body runs.
class SettingsLambda(val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The converter is ignored. This constructor always yields the case-23 body, which only checks
     * that value is a View.
     */
    constructor(converter: StringListConverter) : this(23)

    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                value as FrameSlotBinding
                Unit
            }
            1 -> {
                // Only the first element is used, and it must be an Int. An empty list throws
                // here.
                val list = value as List<*>
                LazyScrollState(list[0] as Int)
            }
            2 -> {
                val builder = value as AudioBuilder
                builder.setTag("daily-mood")
                Unit
            }
            3 -> {
                val binding = value as ComposeBinding
                binding.secondaryComposeView.apply {
                    // DisposeOnViewTreeLifecycleDestroyed ties disposal of the composition to the
                    // view tree's lifecycle rather than to window detachment. The content
                    // therefore survives a detach and reattach.
                    setViewCompositionStrategy(
                        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                    )
                    setContent(CountDownComposablesA.countDownLambdaA as @Composable () -> Unit)
                }
                Unit
            }
            4 -> {
                value as Int
                Unit
            }
            // Cases 5, 24 and 27 accept any Function0 without calling it, and always return true.
            5 -> {
                value as Function0<*>
                true
            }
            6 -> {
                val builder = value as AudioBuilder
                builder.setTag("delivery")
                Unit
            }
            // Cases 7 and 22 are the same predicate. For example, 0 and 3 give true, and -1 gives
            // false.
            7 -> {
                (value as Int) >= 0
            }
            8 -> {
                value as SpanTextBuilder
                Unit
            }
            9 -> {
                // This is a 300 ms shake. The offset swings to -10 and 10, then -8 and 8, then -5
                // and 5 dp, returning to 0 every 25 ms between swings. Only the 25 ms keyframe
                // carries LinearOutSlowInEasing; the rest keep the default easing.
                val config = value as KeyframesSpec.KeyframesSpecConfig<Dp>
                config.durationMillis = 300
                
                val zeroDp = Dp(0f)
                val minusTenDp = Dp(-10f)
                val tenDp = Dp(10f)
                val minusEightDp = Dp(-8f)
                val eightDp = Dp(8f)
                val minusFiveDp = Dp(-5f)
                val fiveDp = Dp(5f)
                
                with(config) {
                    zeroDp at 0
                    minusTenDp at 25 with LinearOutSlowInEasing
                    zeroDp at 50
                    tenDp at 75
                    zeroDp at 100
                    minusEightDp at 125
                    zeroDp at 150
                    eightDp at 175
                    zeroDp at 200
                    minusFiveDp at 225
                    zeroDp at 250
                    fiveDp at 275
                    zeroDp at 300
                }
                Unit
            }
            10 -> {
                val options = value as RequestBuilder<Any?>
                // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is loaded at the
                // source's own size rather than the target view's size.
                options.override(Int.MIN_VALUE, Int.MIN_VALUE)
                Unit
            }
            11 -> {
                // This is a nullable cast, so null passes here, unlike the other pure type-check
                // cases.
                value as Permission?
                Unit
            }
            12 -> {
                value as Int
                Unit
            }
            13 -> {
                val builder = value as AudioBuilder
                builder.setTag("drink")
                Unit
            }
            14 -> {
                val builder = value as AudioBuilder
                builder.setTag("dynamic-island")
                Unit
            }
            15 -> {
                val builder = value as EventReporter
                // The reporter's pageBuilder becomes the case-14 body, which tags an AudioBuilder
                // with "dynamic-island".
                builder.pageBuilder = SettingsLambda(14)
                Unit
            }
            16 -> {
                val widthValue = value as Int
                // Cases 16 to 19 each store one integer under its own key. No range check is done,
                // so negative offsets or sizes are written as given.
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_dot_width", widthValue)
                Unit
            }
            17 -> {
                val xOffset = value as Int
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_x_value", xOffset)
                Unit
            }
            18 -> {
                val yOffset = value as Int
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_y_value", yOffset)
                Unit
            }
            19 -> {
                val heightValue = value as Int
                AppPrefs.putPref("key_bluetooth_headset_dynamic_island_dot_height", heightValue)
                Unit
            }
            20 -> {
                val featureState = value as FeatureState
                // Cases 20 and 21 return a Pair. The first value says whether the state's type
                // matches the expected FeatureType, and the second is always true.
                val isPreview = featureState.type == FeatureType.Preview
                Pair(isPreview, true)
            }
            21 -> {
                val featureState = value as FeatureState
                val isOverlay = featureState.type == FeatureType.OverplayPermission
                Pair(isOverlay, true)
            }
            22 -> {
                (value as Int) >= 0
            }
            23 -> {
                value as View
                Unit
            }
            24 -> {
                value as Function0<*>
                true
            }
            25 -> {
                val layout = value as PreviewLayoutHolder
                layout.setSize(WidgetSizeType.SMALL)
                Unit
            }
            26 -> {
                val builder = value as AudioBuilder
                builder.setTag("folder")
                Unit
            }
            27 -> {
                value as Function0<*>
                true
            }
            28 -> {
                // PNG output keeps the transparency that JPEG compression would drop.
                val options = value as UCrop.Options
                options.withAspectRatio(1.0f, 1.0f)
                options.setCompressionFormat(Bitmap.CompressFormat.PNG)
                Unit
            }
            else -> {
                // Reached for any caseIndex outside 0 to 28, including negatives. It only checks
                // that value is ApplicationData.
                value as ApplicationData
                Unit
            }
        }
    }
}
