/*
 * Mutable holder for the current music event and player-state reference, plus a Job created with
 * each holder.
 */
package app.dispatch3;

import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.Job;
import app.event.ActionEvent;
import app.task.TaskRef;

public final class MusicHolder {
    public ActionEvent musicInfo;
    public TaskRef playerState;
    public final Job cache = new JobImpl(null);
}
