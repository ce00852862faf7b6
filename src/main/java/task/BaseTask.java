/*
 * Base for background tasks that keeps the holder they work on and, after running, detaches from
 * their task reference and notifies it.
 */
package task;

import android.os.AsyncTask;

import ref.TaskStateHolder;

import ref.TaskRef;

public abstract class BaseTask extends AsyncTask {
   public final TaskStateHolder host;
   public TaskRef taskRef;

   public BaseTask(TaskStateHolder host) {
      this.host = host;
   }

   public void finish(String result) {
      TaskRef ref = this.taskRef;
      if (ref != null) {
         ref.runningTask = null;
         ref.onTaskFinished();
      }

   }

   @Override
   public void onPostExecute(Object result) {
      // The cast requires doInBackground to return a String or null.
      this.finish((String)result);
   }
}
