package app.widget.preview

import android.app.Dialog
import android.content.Context

/** The explore detail dialog that applies a widget from its card (HomeDialogHandler reads its context). */
class ExploreDetailDialog(context: Context) : Dialog(context)
