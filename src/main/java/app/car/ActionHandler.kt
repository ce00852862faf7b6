package app.car

/**
 * A merged mapper over the setting pages' state values; the kind picks the mapping.
 * Kind 15 (the birth widget's WidgetViewModel.sampleDataFlow): the picked style index -> whether that
 * style needs VIP. The birth setting page lists the first style without the VIP mark
 * (BirthWidgetSettingContent: SelectorStyle isEnable = false) and every later one with it, so any
 * style but the first needs VIP.
 */
class ActionHandler(val kind: Int) : (Any?) -> Boolean {
    // Kind 15 is the only kind any caller builds.
    override fun invoke(value: Any?): Boolean = (value as Int) != 0
}
