package push.handler

/** Receives push messages for the app; PushManager keeps the one in use. */
interface PushHandler
