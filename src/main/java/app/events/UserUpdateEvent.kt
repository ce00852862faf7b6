package app.events

/** Posted on the event bus after the signed-in user's data has changed. */
class UserUpdateEvent
