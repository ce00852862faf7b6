package app.velroza;

import androidx.lifecycle.ViewModel;

import o0o0Oo0.o0OOO0OO_2;
import o0o0Oo0.o0OOOO00_2;

public final class VelroZaViewModel extends ViewModel {
    /**
     * Starts true; the preview action toggles it.
     */
    public final o0OOO0OO_2 flag = o0OOOO00_2.OooO00o(Boolean.TRUE);
}
