package text

/** Where a TextSpec's text sits in its row (SubsidyViewModelInitializer 1 centres the value). */
enum class TextGravity {
    MIDDLE,
}
