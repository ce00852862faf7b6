package app.ui.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colour set for Compose screens. Each base colour is held in a snapshot state, so a
 * screen reading it recomposes when the set is changed in place; the other names are the roles the
 * screens ask for, each mapped onto one base colour.
 */
@Stable
class BoxColors(
    primary: Color,
    background: Color,
    surface: Color,
    textPrimary: Color,
    textSecondary: Color,
    textTertiary: Color,
    border: Color,
    inverse: Color,
    disabled: Color,
    price: Color,
) {
    val primaryState: MutableState<Color> = mutableStateOf(primary)
    private val backgroundState = mutableStateOf(background)
    private val surfaceState = mutableStateOf(surface)
    private val textPrimaryState = mutableStateOf(textPrimary)
    private val textSecondaryState = mutableStateOf(textSecondary)
    private val textTertiaryState = mutableStateOf(textTertiary)
    private val borderState = mutableStateOf(border)
    private val inverseState = mutableStateOf(inverse)
    private val disabledState = mutableStateOf(disabled)
    private val priceState = mutableStateOf(price)

    // Base colours
    val primary: Color get() = primaryState.value
    val background: Color get() = backgroundState.value
    val surface: Color get() = surfaceState.value
    /** The background of a card on a page (the surface colour). */
    val cardBackground: Color get() = surface
    val textPrimary: Color @JvmName("getTextPrimary") get() = textPrimaryState.value
    val textSecondary: Color @JvmName("getTextSecondary") get() = textSecondaryState.value
    val tertiaryText: Color get() = textTertiaryState.value
    val border: Color get() = borderState.value
    val inverse: Color get() = inverseState.value
    val buttonText: Color get() = inverse
    val onPrimary: Color get() = inverse

    // Text roles
    val textColor: Color @JvmName("getTextColor") get() = textPrimary
    val text: Color get() = textPrimary
    val primaryText: Color get() = textPrimary
    val titleColor: Color get() = textPrimary
    val defaultColor: Color get() = textPrimary
    val secondaryText: Color get() = textSecondary
    val secondary: Color get() = textSecondary
    val tipText: Color get() = textSecondary
    val ambientText: Color get() = textSecondary
    val hintColor: Color get() = tertiaryText
    val hint: Color get() = tertiaryText
    val tertiary: Color get() = tertiaryText
    val textTertiary: Color get() = tertiaryText
    val textCaption: Color get() = tertiaryText
    val foreground: Color get() = textPrimary
    val normalText: Color get() = textPrimary
    val iconTint: Color get() = textSecondary

    // Accent roles
    val accent: Color get() = primary
    val highlight: Color get() = primary
    val cursor: Color get() = primary
    val activeBackground: Color get() = primary
    val indicatorSelected: Color get() = primary
    val btnBg: Color get() = primary
    val link: Color get() = primary
    val highlightText: Color get() = primary
    val buttonBackground: State<Color> get() = primaryState
    val buttonContent: Color get() = inverse
    val disabledButtonBackground: Color get() = disabledState.value
    val disabledButtonContent: Color get() = inverse

    // Surfaces and lines
    val card: Color get() = surface
    val surfaceBackgroundTertiary: Color get() = background
    val outline: Color get() = border
    val borderColor: Color get() = border
    val indicatorUnselected: Color get() = border
    val inactiveBackground: Color get() = disabledState.value
    val disabled: Color get() = disabledState.value

    fun textColor(): Color = textPrimary
    fun textPrimary(): Color = textPrimary
    fun primaryText(): Color = textPrimary
    fun titleColor(): Color = textPrimary
    fun labelColor(): Color = textSecondary
    fun hintTextColor(): Color = tertiaryText
    fun selectedText(): Color = primary
    fun unselectedText(): Color = textSecondary
    fun accent(): Color = primary
    /** A slider's active track (the folder radius and count selectors): the accent. */
    fun accentTrack(): Color = primary
    fun color(): Color = primary
    fun buttonBackground(): Color = primary
    fun textOnButton(): Color = inverse
    fun priceColor(): Color = priceState.value
    fun background(): Color = background
    fun backgroundColor(): Color = background
    fun onBackground(): Color = textPrimary

    companion object {
        /** The light set the app's screens are drawn with, from the app's palette in [AppColors]. */
        fun light(): BoxColors = BoxColors(
            primary = color(AppColors.palette03),
            background = color(AppColors.palette15),
            surface = color(AppColors.White),
            textPrimary = color(AppColors.palette08),
            textSecondary = color(AppColors.palette07),
            textTertiary = color(AppColors.palette12),
            border = color(AppColors.palette14),
            inverse = color(AppColors.White),
            disabled = color(AppColors.palette10),
            price = color(AppColors.palette18),
        )

        // AppColors holds Compose's packed form of each colour.
        private fun color(packed: Long): Color = Color(packed.toULong())
    }
}
