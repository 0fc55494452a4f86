package com.google.android.gms.c.b.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Play services' SafeParcel writer, in a format of its own (read back by b_2): an
 * object is its int byte length, then its fields; a field is its int id, its int byte length, then
 * its value. A null value is left out, or written with length 0 when writeNull is set.
 */
public class c_2 {

    // Starts an object or a field's value with a length placeholder; returns where it stands.
    public static int a(Parcel parcel) {
        int header = parcel.dataPosition();
        parcel.writeInt(0);
        return header;
    }

    // Fills in the length of what was written since a(parcel) returned header.
    public static void a(Parcel parcel, int header) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(header);
        parcel.writeInt(end - header - 4);
        parcel.setDataPosition(end);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(id);
        return a(parcel);
    }

    public static void a(Parcel parcel, int id, int value) {
        int header = begin(parcel, id);
        parcel.writeInt(value);
        a(parcel, header);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null || writeNull) {
            int header = begin(parcel, id);
            if (value != null) {
                parcel.writeString(value);
            }
            a(parcel, header);
        }
    }

    public static void a(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value != null || writeNull) {
            int header = begin(parcel, id);
            if (value != null) {
                value.writeToParcel(parcel, flags);
            }
            a(parcel, header);
        }
    }

    public static <T extends Parcelable> void a(Parcel parcel, int id, T[] value, int flags, boolean writeNull) {
        if (value != null || writeNull) {
            int header = begin(parcel, id);
            if (value != null) {
                parcel.writeTypedArray(value, flags);
            }
            a(parcel, header);
        }
    }
}
