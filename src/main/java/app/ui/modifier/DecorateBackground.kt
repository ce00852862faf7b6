package app.ui.modifier

import androidx.compose.ui.Modifier
import app.compose.components.boxSettingDecorator

/**
 * The background layer the share-music page's selected-app row draws ("绘制一层背景"): the card look of
 * the setting rows around it (boxSettingDecorator: white rounded card with a soft shadow and padding).
 */
@Suppress("FunctionName")
fun Modifier.DecorateBackground(): Modifier = boxSettingDecorator()
