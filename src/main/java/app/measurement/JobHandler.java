/*
 * Declares handlers for a scheduled job and for an intent, and a call that takes a start id and
 * returns a boolean.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHandler {
   void handleJob(JobParameters params);

   void handleIntent(Intent intent);

   boolean stopSelfById(int startId);
}
