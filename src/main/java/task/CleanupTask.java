/*
 * Clears the holder's cached state in the background and returns null to the finishing step.
 */
package task;

import ref.TaskStateHolder;

public final class CleanupTask extends BaseTask {
   public CleanupTask(TaskStateHolder host) {
      super(host);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      this.host.cachedState = null;
      return null;
   }
}
