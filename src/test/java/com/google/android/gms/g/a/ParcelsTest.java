/*
 * Writes parcelable objects into a Robolectric Parcel and reads them back through their CREATORs.
 * The tests check three things: field values survive the round trip, a field id the reader does
 * not know is skipped, and a declared length that runs past the object or past the parcel makes
 * reading throw.
 */
package com.google.android.gms.g.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.c.a.j;
import com.google.android.gms.c.b.a.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {

    @Test
    public void creatorsReadBackWhatTheirWriterWrote() {
        Parcel parcel = Parcel.obtain();
        // Both objects go into one parcel, one after the other, so the second one reading
        // correctly also shows that the first read consumed exactly its own bytes.
        new c_2(2, new Account("ann", "com.example"), new j[]{new j("x"), new j("y")}, "v").writeToParcel(parcel, 0);
        new e(3, new com.google.android.gms.c.a_2("f"), null).writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data, so it must be rewound to 0 before
        // any read.
        parcel.setDataPosition(0);
        c_2 first = (c_2) c_2.CREATOR.createFromParcel(parcel);
        e second = (e) e.CREATOR.createFromParcel(parcel);
        assertEquals(2, first.a);
        assertEquals("ann", first.a().name);
        assertEquals("y", first.b()[1].a);
        assertEquals("v", first.c());
        assertEquals(3, second.a);
        assertEquals("f", second.a().a);
        assertNull(second.b());
    }

    @Test
    public void unknownFieldIsSkipped() {
        Parcel parcel = Parcel.obtain();
        // The object is built by hand: the int this first call returns is passed back to the
        // closing call after the fields, so that the written length covers them.
        int header = com.google.android.gms.c.b.a.c_2.a(parcel);
        com.google.android.gms.c.b.a.c_2.a(parcel, 1, 4);
        // Field id 9 is one the reader has no slot for; the value of field 1 and the string of
        // field 2 still being read shows that it was skipped.
        com.google.android.gms.c.b.a.c_2.a(parcel, 9, "unknown", false);
        com.google.android.gms.c.b.a.c_2.a(parcel, 2, new com.google.android.gms.c.b.c_2("c"), 0, false);
        com.google.android.gms.c.b.a.c_2.a(parcel, header);
        parcel.setDataPosition(0);
        d item = (d) d.CREATOR.createFromParcel(parcel);
        assertEquals(4, item.a);
        assertEquals("c", item.a().a);
    }

    @Test
    public void readPastTheEndThrows() {
        Parcel parcel = Parcel.obtain();
        new d(1, new com.google.android.gms.c.b.c_2("c")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        parcel.writeInt(4); // the object now ends inside its first field
        parcel.setDataPosition(0);
        assertThrows(b_2.a_2.class, () -> d.CREATOR.createFromParcel(parcel));
        parcel.setDataSize(8); // the parcel now ends before the object does
        parcel.setDataPosition(0);
        // The first int is rewritten to 100, more than the 8 bytes left, so reading must fail
        // instead of running past the data.
        parcel.writeInt(100);
        parcel.setDataPosition(0);
        assertThrows(b_2.a_2.class, () -> d.CREATOR.createFromParcel(parcel));
    }
}
