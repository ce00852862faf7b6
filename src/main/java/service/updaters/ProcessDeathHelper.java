/*
 * Keeps a singleton that stores a status code, message and current timestamp in a private
 * SharedPreferences file, and clears that same file through
 * ConfirmClickForwarder.clearPreferences. Building the singleton also creates
 * SessionStoreUtil.sInstance if it is still null, and keeps ConfirmClickForwarder.instance as
 * store.
 */
package service.updaters;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.Status;

public final class ProcessDeathHelper {

  public static final ProcessDeathHelper instance = new ProcessDeathHelper();

  public final ConfirmClickForwarder store;

  public ProcessDeathHelper() {
    ConfirmClickForwarder forwarder = ConfirmClickForwarder.instance;
    if (SessionStoreUtil.sInstance == null) {
      SessionStoreUtil.sInstance = new SessionStoreUtil();
    }
    store = forwarder;
  }

  public static void saveStatus(Context context, Status status) {
    SharedPreferences prefs =
        context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("statusCode", status.OooO0oO);
    editor.putString("statusMessage", status.OooO0oo);
    editor.putLong("timestamp", System.currentTimeMillis());
    // commit writes to disk before returning, unlike the apply used in
    // SessionStoreUtil.clearPreferences.
    editor.commit();
  }

  public final void clearState(FragmentActivity activity) {
    ConfirmClickForwarder.clearPreferences(
        activity.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper", 0));
  }
}
