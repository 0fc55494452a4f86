package com.google.android.gms.c.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for a Play services parcelable that k (as an array) reads back through its CREATOR. It holds
 * one string.
 */
public class j implements Parcelable {
    public static final Parcelable.Creator<j> CREATOR = new Parcelable.Creator<j>() {
        @Override
        public j createFromParcel(Parcel in) {
            return new j(in.readString());
        }

        @Override
        public j[] newArray(int size) {
            return new j[size];
        }
    };

    public final String a;

    public j(String a) {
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
