package click

import android.view.View
import app.explore3.setClickListenerSafe

/** View.onClick { } as ObreNiaCardView calls it: the click guard of ViewUtils.onClick in extension form. */
fun View.onClick(action: (View) -> Any?) = setClickListenerSafe { action(it) }
