package com.google.android.gms.g.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.c.b.c_2;

/**
 * Stand-in for the Play services parcelable that n writes and builds: a version and its content.
 */
public class d implements Parcelable {
    public static final Parcelable.Creator CREATOR = new n();

    final int a;
    private final c_2 content;

    d(int a, c_2 content) {
        this.a = a;
        this.content = content;
    }

    public c_2 a() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        n.a(this, out, flags);
    }
}
