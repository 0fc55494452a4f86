/*
 * Converts e objects to and from a Parcel using three numbered fields: an int, a
 * com.google.android.gms.c.a_2 and a com.google.android.gms.c.b.d. The static a writes them in
 * order 1, 2, 3 inside a header. a(Parcel) accepts them in any order until the position reaches
 * end, and builds e from whatever it found. createFromParcel and newArray only forward to the
 * typed overloads.
 */
package com.google.android.gms.g.a;

import android.os.Parcel;
import android.os.Parcelable;

public class o
  implements Parcelable.Creator
{
  static void a(e item, Parcel parcel, int flags)
  {
    int header = com.google.android.gms.c.b.a.c_2.a(parcel);
    com.google.android.gms.c.b.a.c_2.a(parcel, 1, item.a);
    // item.a() is written as field 2 and comes back as first; item.b() is field 3 and comes back
    // as second. Swapping these numbers here or in the switch swaps the two values.
    com.google.android.gms.c.b.a.c_2.a(parcel, 2, item.a(), flags, false);
    com.google.android.gms.c.b.a.c_2.a(parcel, 3, item.b(), flags, false);
    com.google.android.gms.c.b.a.c_2.a(parcel, header);
  }

  public e a(Parcel parcel)
  {
    int end = com.google.android.gms.c.b.a.b_2.b(parcel);
    int versionCode = 0;
    com.google.android.gms.c.a_2 first = null;
    com.google.android.gms.c.b.d second = null;
    while (parcel.dataPosition() < end)
    {
      int fieldHeader = com.google.android.gms.c.b.a.b_2.a(parcel);
      switch (com.google.android.gms.c.b.a.b_2.a(fieldHeader))
      {
      default:
        com.google.android.gms.c.b.a.b_2.b(parcel, fieldHeader);
        break;
      case 1:
        versionCode = com.google.android.gms.c.b.a.b_2.d(parcel, fieldHeader);
        break;
      case 2:
        first = com.google.android.gms.c.b.a.b_2.a(parcel, fieldHeader, com.google.android.gms.c.a_2.CREATOR);
        break;
      case 3:
        second = com.google.android.gms.c.b.a.b_2.a(parcel, fieldHeader, com.google.android.gms.c.b.d.CREATOR);
      }
    }
    // Any read that finishes past end throws instead of returning an e built from partial data.
    if (parcel.dataPosition() != end)
      throw new com.google.android.gms.c.b.a.b_2.a_2("Overread allowed size end=" + end, parcel);
    return new e(versionCode, first, second);
  }

  public e[] a(int size)
  {
    return new e[size];
  }

  @Override
  public Object createFromParcel(Parcel parcel)
  {
    return a(parcel);
  }

  @Override
  public Object[] newArray(int size)
  {
    return a(size);
  }
}
