/*
 * ViewModel exposing a MutableLiveData that the LyricSupplier(28) factory creates on the first
 * getLiveData call; the same instance is then reused for the ViewModel's lifetime.
 */
package app.album;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.island.LyricSupplier;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class LiveDataViewModel extends ViewModel {

    public final Lazy state = LazyKt.lazy(new LyricSupplier(28));

    public final MutableLiveData getLiveData() {
        return (MutableLiveData) state.getValue();
    }
}
