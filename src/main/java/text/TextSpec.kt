package text

/**
 * The text of one row part in the builder DSL of the setting pages (ItemSpec's title and value
 * blocks fill it, e.g. SubsidyViewModelInitializer 1): its text and where it sits in the row.
 */
class TextSpec {
    var text: String = ""
        private set
    var gravity: TextGravity? = null
        private set

    fun text(value: String) {
        text = value
    }

    fun gravity(value: TextGravity) {
        gravity = value
    }
}
