package zalbenia

import android.content.Context
import android.graphics.Bitmap
import app.widget.data.DrinkWidgetDbData

/**
 * The drink widgets' render helper, which this package's file is named for: the two steps every
 * drink render takes (clear a stale signed count and store it, then draw the sign bitmap), as
 * members. CommonDrink2x2Widget/4x2Widget create one lazily (widget11 MessageProvider kinds 13
 * and 14 are those initializers).
 */
class ZalbeNiaRenderHelper {
    /** The stored copy of [data], its signed count cleared when its time is no longer valid. */
    fun persist(data: DrinkWidgetDbData): DrinkWidgetDbData = persistZalbeNia(data)

    /** The sign picture of [data] for its widget family. */
    fun buildBitmap(context: Context, data: DrinkWidgetDbData): Bitmap = buildSignBitmap(context, data)
}
