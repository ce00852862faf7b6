package app.widget.edit

import lyric.Marker

/**
 * The flip-time edit page's colour bar listener (WidgetConfigHandler): a picked colour goes to the
 * page's two hour labels in [binding] (a ColorBarBinding) and to [fragment]'s text colour
 * (ColorBarView.setCurrentColor reads both).
 */
class WidgetEditCallback(@JvmField val binding: Any?, @JvmField val fragment: Any?) : Marker
