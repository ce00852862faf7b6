package preview

import android.graphics.Bitmap

/** A rendered picture of a widget about to be added, shown in the add-widget dialog. */
class WidgetPreview(val bitmap: Bitmap)
