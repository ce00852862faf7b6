package pageevent

/** Posted on the event bus to close the open distance-widget pages. */
class FinishPageEvent
