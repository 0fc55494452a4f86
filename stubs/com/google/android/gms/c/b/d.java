package com.google.android.gms.c.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play services parcelable that o reads back through its CREATOR. It holds
 * one string.
 */
public class d implements Parcelable {
    public static final Parcelable.Creator<d> CREATOR = new Parcelable.Creator<d>() {
        @Override
        public d createFromParcel(Parcel in) {
            return new d(in.readString());
        }

        @Override
        public d[] newArray(int size) {
            return new d[size];
        }
    };

    public final String a;

    public d(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
    }
}
