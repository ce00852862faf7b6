/*
 * Holds a lazily created state, and its constructor starts a MoreAppsLoader coroutine in
 * viewModelScope, so that work is cancelled when the view model is cleared.
 */
package app.explore.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.island.LyricSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

public final class SettingsViewModel extends ViewModel {
    public final Lazy state;

    public SettingsViewModel() {
        Lazy settingsStore;
        // LyricSupplier of kind 9 runs only on the first access to state.
        settingsStore = LazyKt.lazy(new LyricSupplier(9));
        this.state = settingsStore;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MoreAppsLoader(this, null));
    }
}
