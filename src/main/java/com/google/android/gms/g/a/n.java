/*
 * Converts d objects to and from a Parcel using two numbered fields. Field 1 is an int, item.a
 * when writing and versionCode when reading. Field 2 is a com.google.android.gms.c.b.c_2 read
 * through its CREATOR. a(Parcel) reads until the position reaches end, keeps 0 or null for a field
 * that is absent, and throws if the read ends past end.
 */
package com.google.android.gms.g.a;

import android.os.Parcel;
import android.os.Parcelable;

public class n
  implements Parcelable.Creator
{
  static void a(d item, Parcel parcel, int flags)
  {
    int header = com.google.android.gms.c.b.a.c_2.a(parcel);
    com.google.android.gms.c.b.a.c_2.a(parcel, 1, item.a);
    // Number 2 must stay paired with case 2 in a(Parcel), which is what fills content.
    com.google.android.gms.c.b.a.c_2.a(parcel, 2, item.a(), flags, false);
    com.google.android.gms.c.b.a.c_2.a(parcel, header);
  }

  public d a(Parcel parcel)
  {
    int end = com.google.android.gms.c.b.a.b_2.b(parcel);
    int versionCode = 0;
    com.google.android.gms.c.b.c_2 content = null;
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
        content = com.google.android.gms.c.b.a.b_2.a(parcel, fieldHeader, com.google.android.gms.c.b.c_2.CREATOR);
      }
    }
    if (parcel.dataPosition() != end)
      throw new com.google.android.gms.c.b.a.b_2.a_2("Overread allowed size end=" + end, parcel);
    // The constructor takes versionCode and content in this order, matching field numbers 1 and 2.
    return new d(versionCode, content);
  }

  public d[] a(int size)
  {
    return new d[size];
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
