/*
 * Pairs a FeatureType with a done flag; as a data class, equality and copy cover both values.
 */
package app.bluetooth.ui

data class Event(val name: FeatureType, val hasDone: Boolean)
