/*
 * Parcelable creator that rebuilds GifViewSavedState objects from a Parcel and allocates correctly
 * typed GifViewSavedState arrays for unparceling.
 */
package pl.droidsonroids.gif;

import android.os.Parcel;
import android.os.Parcelable;

public final class OooO0o implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel in) {
        return new GifViewSavedState(in);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new GifViewSavedState[size];
    }
}
