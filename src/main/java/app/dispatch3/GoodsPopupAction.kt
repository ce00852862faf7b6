package app.dispatch3

/**
 * The callback FunctionalAdapter's kinds 11 and 12 run for each item: a plain function whose
 * class no file declares, so it is taken as the function type it is called through.
 */
typealias GoodsPopupAction = (Any?) -> Any?
