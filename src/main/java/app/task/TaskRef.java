package app.task;

/**
 * The player state that app.dispatch3.MusicHolder holds (its playerState field). Nothing in the tree
 * reads or writes the field's content, so the type declares no members.
 */
public final class TaskRef {
}
