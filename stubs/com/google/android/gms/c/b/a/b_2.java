package com.google.android.gms.c.b.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' SafeParcel reader, for the format c_2 writes: a field header is the
 * field id, and every object and field value is preceded by its int byte length. A length of 0
 * reads as null.
 */
public class b_2 {

    /**
     * Thrown when a parcel is read past its end.
     */
    public static class a_2 extends RuntimeException {
        public a_2(String message, Parcel parcel) {
            super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
        }
    }

    // Reads a length and returns where that object or value ends.
    public static int b(Parcel parcel) {
        int length = parcel.readInt();
        int end = parcel.dataPosition() + length;
        if (length < 0 || end > parcel.dataSize()) {
            throw new a_2("Size read is invalid length=" + length, parcel);
        }
        return end;
    }

    public static int a(Parcel parcel) {
        return parcel.readInt();
    }

    public static int a(int header) {
        return header;
    }

    // Skips a field.
    public static void b(Parcel parcel, int header) {
        parcel.setDataPosition(b(parcel));
    }

    public static int d(Parcel parcel, int header) {
        b(parcel);
        return parcel.readInt();
    }

    public static String h(Parcel parcel, int header) {
        return b(parcel) == parcel.dataPosition() ? null : parcel.readString();
    }

    public static <T> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return b(parcel) == parcel.dataPosition() ? null : creator.createFromParcel(parcel);
    }

    public static <T> T[] b(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return b(parcel) == parcel.dataPosition() ? null : parcel.createTypedArray(creator);
    }
}
