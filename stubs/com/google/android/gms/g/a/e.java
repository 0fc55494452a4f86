package com.google.android.gms.g.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.c.a_2;

/**
 * Stand-in for the Play services parcelable that o writes and builds: a version and two parts.
 */
public class e implements Parcelable {
    public static final Parcelable.Creator CREATOR = new o();

    final int a;
    private final a_2 first;
    private final com.google.android.gms.c.b.d second;

    e(int a, a_2 first, com.google.android.gms.c.b.d second) {
        this.a = a;
        this.first = first;
        this.second = second;
    }

    public a_2 a() {
        return first;
    }

    public com.google.android.gms.c.b.d b() {
        return second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        o.a(this, out, flags);
    }
}
