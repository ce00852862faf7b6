package model

/** The target a click event is tracked for; AccountCenter 19 hands it to the event's extra provider. */
class TrackTarget
