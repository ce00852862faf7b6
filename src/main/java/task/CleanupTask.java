package task;

import purchase.PurchaseManager;

public final class CleanupTask extends BaseTask {
   public CleanupTask(PurchaseManager host) {
      super(host);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      this.host.cachedState = null;
      return null;
   }
}
