package app.album.common

/** Event-bus event: the shared album changed, so album pages reload. */
class AlbumChangedEvent
