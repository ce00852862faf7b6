package io.belvinor.android.box.ui.delivery

import androidx.compose.runtime.Composable
import explore.widget.DeliveryContentLambda

/** The delivery setting page's content: the page (DeliveryContentLambda 0) inside the activity host (kind 1). */
@Composable
fun DeliverySettingContent(activity: DeliverySettingActivity) = DeliveryContentLambda(activity, 1).invoke()
