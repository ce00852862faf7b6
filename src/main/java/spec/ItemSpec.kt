package spec

import text.TextSpec

/**
 * One row in the builder DSL of the setting pages: a title and a value, each filled by a block
 * that configures a TextSpec (SubsidyViewModelInitializer 0 sets both).
 */
class ItemSpec {
    var titleBlock: ((TextSpec) -> Any?)? = null
    var valueBlock: ((TextSpec) -> Any?)? = null
}
