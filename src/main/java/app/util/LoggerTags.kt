package app.util

import app.logging.AbstractLogger
import app.logging.TaggedLogger

/** This logger under a fixed tag: every line it passes on carries tag instead of the caller's. */
fun AbstractLogger.withTag(tag: String): AbstractLogger = TaggedLogger(this, tag, 1)
