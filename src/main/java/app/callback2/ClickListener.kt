package app.callback2

/** Event posted when a tab is selected; [tabIndex] is the selected tab's position. */
class ClickListener(val tabIndex: Int)
