/*
 * Converts c_2 objects to and from a Parcel as numbered fields. The static a writes four fields
 * between an opening call that returns header and a closing call given header. a(Parcel) reads
 * fields by number, in any order, until the position reaches end, and builds a c_2 from them.
 * createFromParcel and newArray only forward to the typed a overloads.
 */
package com.google.android.gms.g.a;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

public class k
  implements Parcelable.Creator
{
  static void a(c_2 item, Parcel parcel, int flags)
  {
    int header = com.google.android.gms.c.b.a.c_2.a(parcel);
    // The field numbers 1 to 4 written here must match the case labels in a(Parcel). Renumbering
    // one side alone makes the reader fill the wrong variables.
    com.google.android.gms.c.b.a.c_2.a(parcel, 1, item.a);
    com.google.android.gms.c.b.a.c_2.a(parcel, 2, item.a(), flags, false);
    com.google.android.gms.c.b.a.c_2.a(parcel, 3, item.b(), flags, false);
    com.google.android.gms.c.b.a.c_2.a(parcel, 4, item.c(), false);
    com.google.android.gms.c.b.a.c_2.a(parcel, header);
  }

  public c_2 a(Parcel parcel)
  {
    int end = com.google.android.gms.c.b.a.b_2.b(parcel);
    int versionCode = 0;
    Account account = null;
    com.google.android.gms.c.a.j[] entries = null;
    String value = null;
    while (parcel.dataPosition() < end)
    {
      int fieldHeader = com.google.android.gms.c.b.a.b_2.a(parcel);
      // A field that never appears leaves its variable at 0 or null, and c_2 is still built from
      // those defaults.
      switch (com.google.android.gms.c.b.a.b_2.a(fieldHeader))
      {
      default:
        com.google.android.gms.c.b.a.b_2.b(parcel, fieldHeader);
        break;
      case 1:
        versionCode = com.google.android.gms.c.b.a.b_2.d(parcel, fieldHeader);
        break;
      case 2:
        account = com.google.android.gms.c.b.a.b_2.a(parcel, fieldHeader, Account.CREATOR);
        break;
      case 3:
        entries = com.google.android.gms.c.b.a.b_2.b(parcel, fieldHeader, com.google.android.gms.c.a.j.CREATOR);
        break;
      case 4:
        value = com.google.android.gms.c.b.a.b_2.h(parcel, fieldHeader);
      }
    }
    // The loop stops once the position reaches end, so a mismatch here means the last field read
    // went past end; the read then fails instead of returning a c_2.
    if (parcel.dataPosition() != end)
      throw new com.google.android.gms.c.b.a.b_2.a_2("Overread allowed size end=" + end, parcel);
    return new c_2(versionCode, account, entries, value);
  }

  public c_2[] a(int size)
  {
    return new c_2[size];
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
