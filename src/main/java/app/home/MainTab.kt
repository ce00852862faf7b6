/*
 * Holds one main tab's display title and the tag used to select it.
 */
package app.home

data class MainTab(val title: String, val tag: String)
