package res

import android.content.Context
import androidx.annotation.ColorRes

/** The colour int of colour resource [id] for this context's theme (ResourceHelper.getColor as an extension). */
fun Context.getColorInt(@ColorRes id: Int): Int = ResourceHelper.getColor(this, id)
