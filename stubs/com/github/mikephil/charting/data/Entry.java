package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for MPAndroidChart's Entry (PhilJay/MPAndroidChart, a JitPack-only library): one chart
 * point, x and y plus optional attached data. It parcels as x, y, a 1/0 marker and the data when the
 * marker is 1, the layout the app's own creator (app/parcel3/ColorContext, kind 6) reads back.
 */
public class Entry implements Parcelable {
    public float x;
    public float y;
    public Object mData;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
        if (mData instanceof Parcelable) {
            dest.writeInt(1);
            dest.writeParcelable((Parcelable) mData, flags);
        } else {
            dest.writeInt(0);
        }
    }
}
