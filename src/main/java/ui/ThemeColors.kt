package ui

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Resolves a color resource against the context's current theme (day/night variants included), as the
 * vehicle door-status spans do for their good/bad state backgrounds.
 */
fun Context.getColorFromTheme(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)
