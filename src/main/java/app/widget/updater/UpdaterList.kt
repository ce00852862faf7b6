/*
 * Holds the list of widget updaters as one value.
 */
package app.widget.updater

import app.widget.lifecycle.WidgetUpdater

class UpdaterList(
    val updaters: List<WidgetUpdater>
)
