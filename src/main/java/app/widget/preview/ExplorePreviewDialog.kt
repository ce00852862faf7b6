package app.widget.preview

import android.app.Dialog
import android.content.Context

/** The explore preview dialog that applies a widget from its card (HomeDialogHandler reads its context). */
class ExplorePreviewDialog(context: Context) : Dialog(context)
