package app.model

/** Event posted when the home pager shows another page (HomePageChangeCallback); HomeFragment turns the status bar dark on it. */
class FinalMarkerB
