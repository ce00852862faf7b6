package explore.widget

import androidx.compose.ui.graphics.ImageBitmap

/** A page of the delivery setting pager: the delivery widget rendered as a bitmap (DeliverySettingActivity.loadPreviewData, DeliveryComposables.bitmapPreview). */
typealias DeliveryPreviewData = ImageBitmap
