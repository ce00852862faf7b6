package app.photo

/**
 * The watermark layer of a standby widget preview (StandbyWidgetProvider draws drawable
 * 0x7f080795 for STYLE_1 and 0x7f080796 for STYLE_2, by ordinal).
 */
enum class VelroZaSettingViewModel {
    STYLE_1,
    STYLE_2,
}
