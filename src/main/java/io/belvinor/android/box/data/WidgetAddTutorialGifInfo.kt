package io.belvinor.android.box.data

import androidx.annotation.Keep

/**
 * The config's widgetAddTutorialGif entry; no code reads its fields, so it keeps none.
 */
@Keep
class WidgetAddTutorialGifInfo
