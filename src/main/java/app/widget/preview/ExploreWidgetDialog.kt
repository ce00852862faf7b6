package app.widget.preview

import android.app.Dialog
import android.content.Context

/** The explore widget dialog that applies a widget from its card (HomeDialogHandler reads its context). */
class ExploreWidgetDialog(context: Context) : Dialog(context)
