package events

/** Posted on the event bus when the dynamic island guide is done; it carries nothing. */
class DynamicIslandGuideEvent
