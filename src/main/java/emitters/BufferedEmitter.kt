package emitters

/** The same queue-draining emitter as [QueuedEmitter] (io.sentry.android.replay.OooO0OO_2 kind 20 names it so). */
typealias BufferedEmitter = QueuedEmitter
