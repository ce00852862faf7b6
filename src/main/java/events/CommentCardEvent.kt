package events

/** EventBus event of the comment card; AlbumMainFragment closes its page on it. */
class CommentCardEvent
