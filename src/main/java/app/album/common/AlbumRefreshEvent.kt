package app.album.common

/** Event-bus event asking album pages to reload. */
class AlbumRefreshEvent
