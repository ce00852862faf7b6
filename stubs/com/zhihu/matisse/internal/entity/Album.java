package com.zhihu.matisse.internal.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Matisse's Album (zhihu/Matisse, not served by the registry): one media folder, its id,
 * cover image, name and item count. Parcels in that order; the app's own creator
 * (app/parcel3/ColorContext, kind 7) builds it back with the Parcel constructor.
 */
public class Album implements Parcelable {
    public final String id;
    public final Uri coverUri;
    public final String displayName;
    public long count;

    public Album(Parcel source) {
        id = source.readString();
        coverUri = source.readParcelable(Uri.class.getClassLoader());
        displayName = source.readString();
        count = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }
}
