package app.rallanex

/**
 * The car brand the car widgets show, stored by name.
 */
enum class CarType {
    NORMELIO;

    companion object {
        fun fromString(value: String): CarType = entries.firstOrNull { it.name == value } ?: NORMELIO
    }
}
