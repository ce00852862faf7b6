package app.model

/** Event on which the my-widget lists redraw their adapters (WidgetTypeFragment.onEvent). */
class FinalMarkerH
