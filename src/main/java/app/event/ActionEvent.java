package app.event;

/**
 * The current music info that app.dispatch3.MusicHolder holds (its musicInfo field). Nothing in the
 * tree reads or writes the field's content, so the type declares no members.
 */
public final class ActionEvent {
}
