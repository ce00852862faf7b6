package files;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Holds a shared executor that runs tasks one at a time on a single background thread. */
public abstract class BackgroundExecutor {
  /**
   * Tasks run one after another in submission order; one that blocks delays all later ones.
   */
  public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
