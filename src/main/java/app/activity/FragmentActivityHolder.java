/*
 * Keeps a fragment and its host activity behind weak references, so this holder alone never keeps
 * either alive; getActivity returns the activity, or null once it has been collected.
 */
package app.activity;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class FragmentActivityHolder {
    public final WeakReference activityRef;
    public final WeakReference fragmentRef;

    public FragmentActivityHolder(Fragment fragment) {
        // Fragment.getActivity is null when the fragment is not attached, in which case
        // activityRef holds null from the start.
        FragmentActivity activity = fragment.getActivity();
        new ActivityResultContracts.StartActivityForResult();
        this.activityRef = new WeakReference(activity);
        this.fragmentRef = new WeakReference(fragment);
    }

    @Nullable
    public Activity getActivity() {
        return (Activity) this.activityRef.get();
    }
}
