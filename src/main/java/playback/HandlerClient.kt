package playback

import handler.SystemHandlerWrapper

/** A client that owns the handler its tasks are posted to (io.sentry.android.replay.OooO0OO_2 kind 3). */
open class HandlerClient(@JvmField val handler: SystemHandlerWrapper)
