/*
 * Data event holding an address and a name, with an empty no-argument form.
 */
package app.bluetooth.event

public data class RematchingEvent(val address: String, val name: String) {

    public constructor() : this("", "")
}
