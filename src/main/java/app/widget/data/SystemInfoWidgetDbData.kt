package app.widget.data

/**
 * Only selectedStyle lacks a default, so a caller must always choose a style when building one.
 */
data class SystemInfoWidgetDbData(
    val id: Int = 0,
    val family: String = "",
    val type: String= "",
    val name: String = "",
    val selectedStyle: Int,
) {
    /**
     * The form decompiled default-argument calls take (SaveWidgetLambda): family, type, name and the
     * selected style, then the defaults mask the call carried (1 = id left to its default, so the
     * insert assigns it).
     */
    constructor(family: String, type: String, name: String, selectedStyle: Int, defaultsMask: Int) :
        this(family = family, type = type, name = name, selectedStyle = selectedStyle)
}
