package events

/** EventBus event: the shared album changed; AlbumMainFragment switches to its shared-album page. */
class UpdateSharedAlbumEvent
