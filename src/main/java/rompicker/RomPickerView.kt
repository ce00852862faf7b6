package rompicker

import android.content.Context
import android.widget.LinearLayout

/** The rom picker; AgreeClickListener case 7 reads its context to name each row. */
class RomPickerView(context: Context) : LinearLayout(context)
