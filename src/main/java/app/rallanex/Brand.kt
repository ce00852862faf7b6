package app.rallanex

/**
 * The car brand the car widgets are signed in with. [value] is the form stored in the settings and
 * mapped back by value.
 */
enum class Brand(val value: String) {
    NORMELIO("normelio"),
    NORMELIO_WF("normelio_wf"),
    GEELY("geely"),
    FAW_VW("faw_vw"),
    SAIC_VW("saic_vw"),
    ;

    companion object {
        // The settings store the brand by its name; an unknown or empty name reads as NORMELIO.
        @JvmStatic
        fun fromString(value: String): Brand = entries.firstOrNull { it.name == value } ?: NORMELIO
    }
}
