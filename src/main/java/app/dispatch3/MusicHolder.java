package app.dispatch3;

import app.coroutine.CoroutineLauncher;
import app.event.ActionEvent;
import app.job.JobRef;
import app.task.TaskRef;

/**
 * Holds the current music info and player state, plus a job created with the holder.
 */
public final class MusicHolder {
    public ActionEvent musicInfo;
    public TaskRef playerState;
    public final JobRef cache = CoroutineLauncher.newJob();
}
